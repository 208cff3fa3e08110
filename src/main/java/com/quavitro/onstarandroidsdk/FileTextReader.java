/*
 * Reads a UTF-8 text value stored inside a file's signing block. ChannelBlockReader first finds
 * the block on a read-only channel, then splits it into entries keyed by integer id, and the entry
 * under one fixed id is copied out and decoded. An IOException or SdkException, a missing block or
 * entry, or a failed decode all make the method return null instead of throwing.
 */
package com.quavitro.onstarandroidsdk;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

final public class FileTextReader {
    public static String readFileText(File textFile) {
        RandomAccessFile aFile = null;
        FileChannel inChannel = null;
        Map<Integer, ByteBuffer> chunks = null;
        try {
            aFile = new RandomAccessFile(textFile, "r");
            inChannel = aFile.getChannel();
            // Only the block buffer from the returned pair is kept; the id-to-buffer map built
            // from it is what the rest of the method reads.
            ByteBuffer buffer = ChannelBlockReader.findSigningBlock(inChannel).first;
            chunks = ChannelBlockReader.findIdValues(buffer);
        } catch (IOException e) {
        } catch (SdkException e) {
        } finally {
            // The channel and the file are closed in separate try blocks, so a failure closing one
            // does not stop the other from closing.
            try {
                if (null != inChannel) {
                    inChannel.close();
                }
            } catch (IOException e) {
            }

            try {
                if (null != aFile) {
                    aFile.close();
                }
            } catch (IOException e) {
            }
        }

        byte[] data = null;
        // id of the block that holds the text
        ByteBuffer group0 = null == chunks ? null : chunks.get(1903654775);
        if (null != group0) {
            byte[] array = group0.array();
            // Adding arrayOffset keeps the copy correct when the buffer is a slice of a larger
            // backing array; only the bytes from position to limit are taken.
            int offset = group0.arrayOffset() + group0.position();
            int limit = group0.arrayOffset() + group0.limit();
            data = Arrays.copyOfRange(array, offset, limit);
        }

        String ret;
        try {
            ret = null == data ? null : new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ret = null;
            e.printStackTrace();
        }

        return ret;
    }
}
