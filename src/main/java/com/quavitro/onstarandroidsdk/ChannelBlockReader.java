/*
 * Locates an APK's signing block from the ZIP layout alone: findCentralDirOffset scans the file's
 * tail for the End of Central Directory record, findSigningBlock reads the 24-byte footer just
 * before the central directory and then the whole block, and findIdValues splits the returned
 * pairs into a map. All reads go through read, whose positional reads leave the channel's own
 * position untouched. Every malformed layout ends in SdkException, and a read past the end of the
 * file ends in IOException.
 */
package com.quavitro.onstarandroidsdk;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the APK Signing Block: the block that stands right before the ZIP central directory,
 * framed by its size and the magic "APK Sig Block 42", and holding length-prefixed ID-value pairs.
 */
final class ChannelBlockReader {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ChannelBlockReader() {
    }

    /**
     * Returns the signing block (its pairs, without the size fields and the magic) and the block's
     * offset in the file.
     */
    static Pair<ByteBuffer, Long> findSigningBlock(FileChannel channel) throws IOException, SdkException {
        long centralDirOffset = findCentralDirOffset(channel);
        // 32 bytes is the smallest possible block: the 8-byte leading size plus the 24-byte footer
        // of size and magic.
        if (centralDirOffset < 32) {
            throw new SdkException("No room for an APK Signing Block before the central directory");
        }
        ByteBuffer footer = read(channel, centralDirOffset - 24, 24);
        // The size counts everything after the leading size field, the footer included.
        long blockSize = footer.getLong(0);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SdkException("No APK Signing Block before the central directory");
        }
        // Example: central directory at 100000 and size 4096 give an offset of 95896 and 4104
        // bytes to read.
        long blockOffset = centralDirOffset - blockSize - 8;
        // The upper bound keeps blockSize + 8 within an int for the read below.
        if (blockSize < 24 || blockSize > Integer.MAX_VALUE - 8 || blockOffset < 0) {
            throw new SdkException("APK Signing Block size out of range: " + blockSize);
        }
        ByteBuffer block = read(channel, blockOffset, (int) (blockSize + 8));
        if (block.getLong(0) != blockSize) {
            throw new SdkException("APK Signing Block sizes don't match");
        }
        block.position(8);
        // Drops the leading size and the footer; in the example the pairs are block bytes 8 to
        // 4080, 4072 bytes.
        block.limit(block.capacity() - 24);
        return new Pair<>(block.slice().order(ByteOrder.LITTLE_ENDIAN), blockOffset);
    }

    /** Returns the values of the block's ID-value pairs by ID. */
    static Map<Integer, ByteBuffer> findIdValues(ByteBuffer pairs) throws SdkException {
        Map<Integer, ByteBuffer> values = new LinkedHashMap<>();
        ByteBuffer in = pairs.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        while (in.hasRemaining()) {
            if (in.remaining() < 8) {
                throw new SdkException("Truncated ID-value pair");
            }
            // Each pair is an 8-byte length covering a 4-byte ID plus the value, then those bytes;
            // a length below 4 could not hold the ID.
            long length = in.getLong();
            if (length < 4 || length > in.remaining()) {
                throw new SdkException("ID-value pair length out of range: " + length);
            }
            // Taken before getInt moves the position, so the next pair starts right after this
            // one's length bytes.
            int next = in.position() + (int) length;
            int id = in.getInt();
            // Shares content with pairs; slice starts in big-endian order, so a caller reading
            // numbers from a value must set its order.
            ByteBuffer value = in.slice();
            value.limit((int) length - 4);
            // A repeated ID replaces the earlier value.
            values.put(id, value);
            in.position(next);
        }
        return values;
    }

    private static long findCentralDirOffset(FileChannel channel) throws IOException, SdkException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SdkException("File too short for a ZIP");
        }
        // The End of Central Directory record ends the file, after a comment of up to 65535 bytes.
        int tailSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(channel, fileSize - tailSize, tailSize);
        // Scans backward from the last possible start, so the record nearest the end is tried
        // first.
        for (int pos = tailSize - EOCD_MIN_SIZE; pos >= 0; pos--) {
            if (tail.getInt(pos) == EOCD_SIGNATURE
                    && (tail.getShort(pos + 20) & 0xffff) == tailSize - EOCD_MIN_SIZE - pos) {
                // Offset field at byte 16, read as unsigned 32 bits.
                return tail.getInt(pos + 16) & 0xffffffffL;
            }
        }
        throw new SdkException("No ZIP End of Central Directory record");
    }

    private static ByteBuffer read(FileChannel channel, long offset, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            // A read may fill only part of the buffer, so it loops at the next offset; -1 means
            // end of file.
            if (channel.read(buffer, offset + buffer.position()) < 0) {
                throw new IOException("Unexpected end of file");
            }
        }
        // Position back to 0, limit at size, so callers read with absolute offsets from the start.
        buffer.flip();
        return buffer;
    }
}
