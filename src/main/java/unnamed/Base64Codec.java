/*
 * Converts between bytes and standard Base64 text using two lookup tables filled once in the
 * static initializer. encode packs each 3 bytes into 4 characters and pads a final 1 or 2 bytes
 * with '=', with no line breaks. decode first strips spaces, tabs, CR and LF from a copy of the
 * text, then needs a multiple of 4 characters. decode returns null for any character or padding
 * layout it does not accept. Both methods return null for null input.
 */
package unnamed;

public final class Base64Codec {
    /**
     * Indexed by a char code below 128 and holds its 6-bit value, or -1 for chars outside the
     * alphabet; '=' is -1 too, which isValidChar relies on.
     */
    public static final byte[] decodeTable = new byte[128];
    /**
     * Indexed by a 6-bit value 0..63; the static initializer fills it as the exact inverse of
     * decodeTable.
     */
    public static final char[] encodeTable = new char[64];

    public Base64Codec() {
    }

    public static byte[] decode(String encoded) {
        byte[] result = null;
        if(encoded == null) {
            return null;
        }
        char[] block = encoded.toCharArray();
        // stripWhitespace compacts the copied array in place, so only the first size entries of
        // block are meaningful after this.
        int size = stripWhitespace(block);
        // Length is checked after stripping: "TWE" (3 chars) gives null, while "TW E=" strips to 4
        // chars and is decoded.
        if(size % 4 != 0) {
            return null;
        }
        int quadCount = size / 4;
        if(quadCount == 0) {
            return new byte[0];
        }
        // Sized for full quads; when the last quad carries padding, the bytes are copied into a
        // shorter array instead.
        byte[] decoded = new byte[quadCount * 3];
        int quad = 0;
        int charIndex = 0;
        int byteIndex = 0;

        // All quads but the last hold four data characters.
        for(; quad < quadCount - 1; quad++) {
            char c1 = block[charIndex++];
            if(!isValidChar(c1)) {
                return null;
            }
            char c2 = block[charIndex++];
            if(!isValidChar(c2)) {
                return null;
            }
            char c3 = block[charIndex++];
            if(!isValidChar(c3)) {
                return null;
            }
            char c4 = block[charIndex++];
            if(!isValidChar(c4)) {
                return null;
            }
            byte b1 = decodeTable[c1];
            byte b2 = decodeTable[c2];
            byte b3 = decodeTable[c3];
            byte b4 = decodeTable[c4];
            // Four 6-bit values give 24 bits: b1 and the top 2 bits of b2 form byte one, the low 4
            // of b2 and top 4 of b3 form byte two, and the low 2 of b3 with b4 form byte three;
            // the byte cast drops bits above 8.
            decoded[byteIndex++] = (byte)(b1 << 2 | b2 >> 4);
            decoded[byteIndex++] = (byte)((b2 & 15) << 4 | b3 >> 2 & 15);
            decoded[byteIndex++] = (byte)(b3 << 6 | b4);
        }

        // The last quad may end with one or two padding characters.
        char c1 = block[charIndex++];
        if(isValidChar(c1)) {
            char c2 = block[charIndex++];
            if(isValidChar(c2)) {
                byte b1 = decodeTable[c1];
                byte b2 = decodeTable[c2];
                char c3 = block[charIndex];
                char c4 = block[charIndex + 1];
                if(isValidChar(c3) && isValidChar(c4)) {
                    byte b3 = decodeTable[c3];
                    byte b4 = decodeTable[c4];
                    decoded[byteIndex] = (byte)(b1 << 2 | b2 >> 4);
                    decoded[byteIndex + 1] = (byte)((b2 & 15) << 4 | b3 >> 2 & 15);
                    decoded[byteIndex + 2] = (byte)(b4 | b3 << 6);
                    return decoded;
                }

                // Two padding chars leave one byte: "TQ==" gives b1 = 19 and b2 = 16, so 19 << 2 |
                // 16 >> 4 = 77.
                if(isPadding(c3) && isPadding(c4)) {
                    // The low 4 bits of b2 are not part of the kept byte, so they must be zero;
                    // "TR==" (b2 = 17) is rejected.
                    if((b2 & 15) != 0) {
                        return null;
                    }
                    // quad equals quadCount - 1 here, so copied counts the bytes of the full
                    // quads, and byteIndex already points just past them.
                    int copied = quad * 3;
                    byte[] shorter = new byte[copied + 1];
                    System.arraycopy(decoded, 0, shorter, 0, copied);
                    shorter[byteIndex] = (byte)(b1 << 2 | b2 >> 4);
                    return shorter;
                }

                // One padding char leaves two bytes: "TWE=" gives b1 = 19, b2 = 22, b3 = 4,
                // decoding to 77 and 97.
                if(isValidChar(c3) && isPadding(c4)) {
                    byte b3 = decodeTable[c3];
                    // The low 2 bits of b3 fall outside the two kept bytes and must be zero.
                    if((b3 & 3) != 0) {
                        return null;
                    }
                    int copied = quad * 3;
                    result = new byte[copied + 2];
                    System.arraycopy(decoded, 0, result, 0, copied);
                    result[byteIndex] = (byte)(b1 << 2 | b2 >> 4);
                    result[byteIndex + 1] = (byte)(b3 >> 2 & 15 | (b2 & 15) << 4);
                }
            }
        }
        // Reached with result still null when the last quad's first or second char is invalid or
        // '=', or when its last two chars mix data and padding in any other way, such as "=A".
        return result;
    }

    /**
     * Moves each non-whitespace char down over the whitespace, keeping order, and returns the new
     * length; later entries keep stale chars, so ['A',' ','B'] becomes ['A','B','B'] with 2
     * returned. A null array gives 0.
     */
    public static int stripWhitespace(char[] chars) {
        if(chars == null) {
            return 0;
        } else {
            int len = chars.length;
            int count = 0;

            for(int i = 0; i < len; ++i) {
                if(!isWhitespace(chars[i])) {
                    chars[count++] = chars[i];
                }
            }

            return count;
        }
    }

    public static boolean isWhitespace(char ch) {
        // Space, carriage return, line feed and tab.
        return ch == 32 || ch == 13 || ch == 10 || ch == 9;
    }

    public static boolean isPadding(char ch) {
        return ch == 61;
    }

    public static boolean isValidChar(char ch) {
        // The bound check keeps chars of 128 and above from indexing past the table.
        return ch < 128 && decodeTable[ch] != -1;
    }

    public static String encode(byte[] data) {
        if(data == null) {
            return null;
        }
        // Works in bits: each 24-bit group is three bytes and four characters, and a remainder of
        // 8 or 16 means one or two bytes are left; e.g. 4 bytes give 32 bits, one group, remainder
        // 8, so 8 output characters.
        int size = data.length * 8;
        if(size == 0) {
            return "";
        }
        int remainder = size % 24;
        int groups = size / 24;
        char[] out = new char[(remainder != 0 ? groups + 1 : groups) * 4];
        int group = 0;
        int dataIndex = 0;
        int outIndex = 0;

        while(group < groups) {
            // Traced for "Man" (77, 97, 110): high1 = 19, then 1 << 4 | 6 = 22, then 1 << 2 | 1 =
            // 5, then 110 & 63 = 46, giving "TWFu".
            byte b1 = data[dataIndex++];
            byte b2 = data[dataIndex++];
            byte b3 = data[dataIndex++];
            byte low2 = (byte)(b2 & 15);
            byte low1 = (byte)(b1 & 3);
            // Shift right without carrying the sign bit along.
            byte high1 = (byte)((b1 & -128) == 0 ? b1 >> 2 : b1 >> 2 ^ 192);
            // XOR with 240 or 252 likewise clears the 4 or 6 copied sign bits that the byte cast
            // would keep; e.g. b1 = -128 gives -32 after >> 2, and XOR 192 leaves 32, the unsigned
            // 0x80 >> 2.
            byte high2 = (byte)((b2 & -128) == 0 ? b2 >> 4 : b2 >> 4 ^ 240);
            byte high3 = (byte)((b3 & -128) == 0 ? b3 >> 6 : b3 >> 6 ^ 252);
            out[outIndex++] = encodeTable[high1];
            out[outIndex++] = encodeTable[low1 << 4 | high2];
            out[outIndex++] = encodeTable[low2 << 2 | high3];
            out[outIndex++] = encodeTable[b3 & 63];
            group++;
        }

        // One byte left: its 8 bits fill one character and 2 bits of the next, and two '='
        // complete the quad, so the single byte 77 encodes as "TQ==".
        if(remainder == 8) {
            byte b1 = data[dataIndex];
            byte low1 = (byte)(b1 & 3);
            byte high1 = (byte)((b1 & -128) == 0 ? b1 >> 2 : b1 >> 2 ^ 192);
            out[outIndex++] = encodeTable[high1];
            out[outIndex++] = encodeTable[low1 << 4];
            out[outIndex++] = 61;
            out[outIndex] = 61;
        } else if(remainder == 16) {
            byte b1 = data[dataIndex];
            dataIndex++;
            byte b2 = data[dataIndex];
            byte low2 = (byte)(b2 & 15);
            byte low1 = (byte)(b1 & 3);
            byte high1 = (byte)((b1 & -128) == 0 ? b1 >> 2 : b1 >> 2 ^ 192);
            byte high2 = (byte)((b2 & -128) == 0 ? b2 >> 4 : b2 >> 4 ^ 240);
            out[outIndex++] = encodeTable[high1];
            out[outIndex++] = encodeTable[high2 | low1 << 4];
            out[outIndex++] = encodeTable[low2 << 2];
            out[outIndex] = 61;
        }

        return new String(out);
    }

    static {
        // Runs once on class load, before any method reads the tables: all 128 decode entries
        // start at -1, then A-Z, a-z, 0-9, '+' and '/' get 0..63 in that order.
        int i;
        for(i = 0; i < 128; ++i) {
            decodeTable[i] = -1;
        }

        for(i = 65; i <= 90; ++i) {
            decodeTable[i] = (byte)(i - 65);
        }

        for(i = 97; i <= 122; ++i) {
            decodeTable[i] = (byte)(26 + (i - 97));
        }

        for(i = 48; i <= 57; ++i) {
            decodeTable[i] = (byte)(52 + (i - 48));
        }

        decodeTable[43] = 62;
        decodeTable[47] = 63;

        char letter;
        for(letter = 0; letter <= 25; letter = (char)(letter + 1)) {
            encodeTable[letter] = (char)(65 + letter);
        }

        i = 0;

        char index;
        for(index = 26; index <= 51; index = (char)(index + 1)) {
            encodeTable[index] = (char)(97 + i);
            ++i;
        }

        i = 0;

        for(index = 52; index <= 61; index = (char)(index + 1)) {
            encodeTable[index] = (char)(48 + i);
            ++i;
        }

        encodeTable[62] = 43;
        encodeTable[63] = 47;
    }
}
