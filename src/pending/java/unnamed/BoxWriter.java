/*
 * Writes unsigned integers, fixed-point numbers, a packed three-letter language code and
 * length-prefixed strings into a ByteBuffer, advancing its position.
 */
package unnamed;

import com.coremedia.iso.Utf8;

import java.nio.ByteBuffer;

public final class BoxWriter {

    public static void writeFixed2_30(ByteBuffer bb, double v) {
        // Scales by 2^30 and truncates, so 1.0 becomes 0x40000000, written most significant byte
        // first.
        int val = (int) (v * 1073741824);
        bb.put((byte) ((val & 0xFF000000) >> 24));
        bb.put((byte) ((val & 0xFF0000) >> 16));
        bb.put((byte) ((val & 0xFF00) >> 8));
        bb.put((byte) (val & 0xFF));
    }

    public static void writeFixed16_16(ByteBuffer bb, double v) {
        // Scales by 2^16, so 1.5 becomes 98304 (0x00018000).
        int val = (int) (v * 65536.0);
        bb.put((byte) ((val & 0xFF000000) >> 24));
        bb.put((byte) ((val & 0xFF0000) >> 16));
        bb.put((byte) ((val & 0xFF00) >> 8));
        bb.put((byte) (val & 0xFF));
    }

    public static void writeFixed8_8(ByteBuffer bb, double v) {

        // Scales by 2^8, so 1.5 becomes 384, written as 0x01 then 0x80.
        short val = (short) (v * 256.);
        bb.put((byte) ((val & 0xFF00) >> 8));
        bb.put((byte) (val & 0x00FF));
    }

    public static void writeLanguage(ByteBuffer bb, String language) {
        // The check counts bytes in the platform default charset, not characters.
        if (language.getBytes().length == 3) {
            // three lowercase letters packed as 5-bit values
            int bits = 0;
            for (int i = 0; i < 3; i++) {
                // Each byte minus 0x60 ('a' becomes 1) fills a 5-bit slot at shift 10, 5 and 0;
                // "eng" gives 5<<10 + 14<<5 + 7 = 5575.
                bits += (language.getBytes()[i] - 0x60) << (2 - i) * 5;
            }
            writeUInt16(bb, bits);
        } else {
            throw new IllegalArgumentException("\""
                    + language + "\""
                    + " language string isn't exactly 3 characters long!");
        }
    }

    public static void writeUInt16(ByteBuffer bb, int v) {
        int val = v & 0xFFFF;
        writeUInt8(bb, val >> 8);
        writeUInt8(bb, val & 0xFF);
    }

    public static void writeUInt24(ByteBuffer bb, int v) {
        int val = v & 0xFFFFFF;
        writeUInt16(bb, val >> 8);
        writeUInt8(bb, val);
    }

    public static void writeUInt32(ByteBuffer bb, long v) {
        // The cast keeps the low 32 bits, and putInt follows the buffer's byte order rather than
        // the fixed high-byte-first order of the helpers above.
        bb.putInt((int) v);
    }

    public static void writeUInt64(ByteBuffer bb, long v) {
        bb.putLong(v);
    }

    public static void writeUInt8(ByteBuffer bb, int v) {
        bb.put((byte) (v & 0xFF));
    }

    /**
     * Writes a single length byte followed by the string's bytes.
     */
    public static void writePascalString(ByteBuffer bb, String s) {
        byte[] b = Utf8.convert(s);
        // writeUInt8 keeps only the low 8 bits of the byte count.
        writeUInt8(bb, b.length);
        bb.put(b);
    }
}
