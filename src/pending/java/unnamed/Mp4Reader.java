/*
 * Static readers that each take one big-endian field from a ByteBuffer at its position and advance
 * past it, so calls must follow the field layout; too few bytes raises BufferUnderflowException.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * Reads big-endian primitive data types from ISO BMFF files.
 */
public final class Mp4Reader {
    public static String readFourCC(ByteBuffer bb) {
        byte[] code = new byte[4];
        bb.get(code);

        try {
            return new String(code, "ISO-8859-1");
        } catch (UnsupportedEncodingException ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Signed int divided by 2^30 (65536 × 16384), two integer bits and thirty fraction bits:
     * 0x40000000 gives 1.0, 0xC0000000 gives -1.0.
     */
    public static double readFixed32(ByteBuffer bb) {
        int i = 0;
        byte[] ch = new byte[4];
        bb.get(ch);
        i += ch[0] << 24 & 0xFF000000;
        i += ch[1] << 16 & 0xFF0000;
        i += ch[2] << 8 & 0xFF00;
        i += ch[3] & 0xFF;
        return i / (65536.0 * 16384.0);
    }

    /**
     * Same assembly divided by 65536, 16.16 fixed point: 0x00018000 gives 1.5.
     */
    public static double readFixed1616(ByteBuffer bb) {
        int i = 0;
        byte[] ch = new byte[4];
        bb.get(ch);
        i += ch[0] << 24 & 0xFF000000;
        i += ch[1] << 16 & 0xFF0000;
        i += ch[2] << 8 & 0xFF00;
        i += ch[3] & 0xFF;
        return i / 65536.0;
    }

    /**
     * The sum is narrowed to a signed short, then divided by 256: 0x0180 gives 1.5, 0xFF00 gives
     * -1.0.
     */
    public static float readFixed88(ByteBuffer bb) {
        short i = 0;
        byte[] ch = new byte[2];
        bb.get(ch);
        i += ch[0] << 8 & 0xFF00;
        i += ch[1] & 0xFF;
        return i / 256f;
    }

    /**
     * Three 5-bit groups, highest first, each plus 0x60; bit 15 is ignored. 0x15C7 splits into 5,
     * 14, 7 and reads "eng".
     */
    public static String readIso639Language(ByteBuffer byteBuffer) {
        int bits = readUInt16(byteBuffer);

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            result.append((char) (((bits >> (2 - i) * 5) & 0x1f) + 0x60));
        }
        return result.toString();
    }

    public static String readString(ByteBuffer byteBuffer, int max) {
        byte[] bytes = new byte[max];
        byteBuffer.get(bytes);
        return StringBytes.decode(bytes);
    }

    public static int readUInt16(ByteBuffer byteBuffer) {
        int i = 0;
        i += Mp4Reader.toUnsigned(byteBuffer.get()) << 8;
        i += Mp4Reader.toUnsigned(byteBuffer.get());
        return i;
    }

    public static int readUInt24(ByteBuffer byteBuffer) {
        int i = 0;
        i += readUInt16(byteBuffer) << 8;
        i += Mp4Reader.toUnsigned(byteBuffer.get());
        return i;
    }

    /**
     * getInt follows the buffer's byte order; a negative int gains 2^32, so -1 becomes 4294967295.
     */
    public static long readUInt32(ByteBuffer byteBuffer) {
        long i = 0;
        i += byteBuffer.getInt();
        if (i < 0) {
            i += (1L << 32);
        }
        return i;
    }

    /**
     * If the high half has its top bit set the value overflows a signed long, so this throws after
     * consuming only four bytes.
     */
    public static long readUInt64(ByteBuffer byteBuffer) {
        long i = 0;
        long high = readUInt32(byteBuffer);
        i += (high << 32);

        if (i < 0) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }

        long low = readUInt32(byteBuffer);
        i += low;

        return i;
    }

    public static int readUInt8(ByteBuffer byteBuffer) {
        return Mp4Reader.toUnsigned(byteBuffer.get());
    }

    /**
     * -1 becomes 255; values 0..127 pass unchanged.
     */
    public static int toUnsigned(byte i) {
        return i >= 0 ? i : 256 + i;

    }
}
