package com.synovan.sdkutils;

import android.util.Base64;

/** Base64 without line breaks, as the signed bodies carry it. */
public final class Base64Encode {

    private Base64Encode() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
