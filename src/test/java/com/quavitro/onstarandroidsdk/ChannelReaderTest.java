/*
 * Tests ChannelReader.getChannel by writing a hand-built APK to a temporary file and pointing the
 * Robolectric application's sourceDir at it. apk lays out the entries, an optional signing block,
 * a central directory and an end record that holds the directory's offset. pair builds one
 * id/value record for the block. The tests expect the channel field of the JSON stored under one
 * id. They expect null when the block, the id, the zip structure, the pair length or the JSON is
 * wrong.
 */
package com.quavitro.onstarandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelReaderTest {

    /** Entries, then a signing block holding the pairs, then a central directory and its EOCD. */
    static byte[] apk(byte[] pairs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("PK\3\4 local file entries".getBytes(StandardCharsets.US_ASCII));
        if (pairs != null) {
            // The block is an 8-byte size, the pairs, the size again and a 16-byte magic, hence
            // pairs + 32. The stored size, pairs + 24, leaves out the first size field, so a
            // 20-byte pair gives a 52-byte block that records 44.
            ByteBuffer block = le(pairs.length + 32);
            block.putLong(pairs.length + 24).put(pairs).putLong(pairs.length + 24)
                    .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
            out.writeBytes(block.array());
        }
        // The directory's offset is written into the end record, so a reader can find the signing
        // block just before it.
        int centralDir = out.size();
        out.writeBytes("PK\1\2 central directory".getBytes(StandardCharsets.US_ASCII));
        // The end record is 22 bytes; only the offset at byte 16 is set after the leading int, and
        // every other field stays zero.
        ByteBuffer eocd = le(22).putInt(0x06054b50);
        eocd.position(16);
        eocd.putInt(centralDir);
        out.writeBytes(eocd.array());
        return out.toByteArray();
    }

    static byte[] pair(int id, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // Each pair is an 8-byte length, a 4-byte id and the value, and the length counts the id
        // plus the value. A value of "abc" gives a 15-byte pair that records 7.
        return le(12 + bytes.length).putLong(4 + bytes.length).putInt(id).put(bytes).array();
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static String channelOf(byte[] apk) throws Exception {
        // The reader gets the file through the application's sourceDir, so the bytes must exist on
        // disk.
        File file = File.createTempFile("app", ".apk");
        file.deleteOnExit();
        Files.write(file.toPath(), apk);
        Application app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = file.getPath();
        return ChannelReader.getChannel(app);
    }

    @Test
    public void readsTheChannelFromTheSigningBlock() throws Exception {
        ByteArrayOutputStream pairs = new ByteArrayOutputStream();
        // A pair with another id comes first, so the reader has to skip it by its length to reach
        // the channel pair.
        pairs.writeBytes(pair(0x7109871a, "signature v2"));
        // Only the channel field is expected back; the extra field is ignored.
        pairs.writeBytes(pair(1903654775, "{\"channel\":\"store_a\",\"extra\":1}"));
        assertEquals("store_a", channelOf(apk(pairs.toByteArray())));
    }

    @Test
    public void answersNullWithoutABlockOrTheId() throws Exception {
        assertNull(channelOf(apk(null)));
        // The second case has a block with pairs but not the channel id; the third is a file with
        // no zip structure at all.
        assertNull(channelOf(apk(pair(0x7109871a, "signature v2"))));
        assertNull(channelOf("not a zip".getBytes(StandardCharsets.US_ASCII)));
    }

    @Test
    public void answersNullForADamagedPairOrBadJson() throws Exception {
        byte[] damaged = pair(1903654775, "{\"channel\":\"x\"}");
        damaged[0] = 99; // the pair's length runs past the block
        assertNull(channelOf(apk(damaged)));
        // The value must be JSON; plain key=value text gives null.
        assertNull(channelOf(apk(pair(1903654775, "channel=x"))));
    }
}
