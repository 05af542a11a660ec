package com.zennovik;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/** Keys of the image cache, and the Base64 decoding of the server's encoded fields. */
public final class ImageCacheKeyHasher {

    private ImageCacheKeyHasher() {
    }

    public static String hash(byte[] data) {
        return HashUtil.hash(data);
    }

    public static byte[] decode(String base64) throws UnsupportedEncodingException {
        return Base64.decode(base64.getBytes("UTF-8"), Base64.DEFAULT);
    }
}
