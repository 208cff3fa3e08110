package com.veldanex.core;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringDecoder {
    /**
     * Same as {@link #decode(int[], int, boolean)} without replacing unicode escape sequences.
     */
    public static String decode(int[] value, int key) {
        return decode(value, key, false);
    }

    /**
     * Decodes a string that was encoded from the original string using an XOR value
     *
     * @param value    the encoded bytes
     * @param key      an integer to use as an XOR value
     * @param encoding whether unicode escape sequences are replaced as well
     * @return the decoded value
     */
    public static String decode(
            int[] value,
            int key,
            boolean encoding
    ) {
        // The output is one byte shorter than the input. The last element must XOR to 0, or the
        // write at the last index goes out of bounds. The input needs at least two elements, since
        // shorter arrays fail on the array size or on the write to index 0.
        byte[] buffer = new byte[value.length - 1];
        buffer[0] = (byte) 0;
        for (int i = 0; i < value.length; i++) {
            // The & 255 keeps the low 8 bits. For example, (0x141 ^ 0x100) & 255 = 0x41.
            int c = (value[i] ^ key) & 255;
            if (c != 0 || i != value.length - 1) {
                buffer[i] = (byte) c;
            }
        }
        String decodedValue = new String(buffer, StandardCharsets.UTF_8);

        if (encoding) {
            // Extra option for unicode encoding
            final String patternString = "(\\\\u(\\p{XDigit}{2,4}))";
            final Pattern pattern = Pattern.compile(patternString);
            final Matcher matcher = pattern.matcher(decodedValue);
            while (matcher.find()) {
                int code = Integer.parseInt(matcher.group(2), 16);
                char character = (char) code;
                decodedValue = decodedValue.replace(matcher.group(1), character + "");
            }
        }
        return decodedValue;
    }
}
