package com.wellatro.news.util.pay;

/** Base64 text of bytes (one line, no wrapping), and the bytes of such text. */
public final class Base64 {

    private Base64() {
    }

    /** Null for no bytes. */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /** Null for no text or text that is not Base64. */
    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
