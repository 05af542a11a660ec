package com.zennovik;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 digests as upper-case hex, used for cache file names and request fields. */
public final class HashUtil {

    private HashUtil() {
    }

    public static String hash(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String md5(byte[] data) {
        return hash(data);
    }
}
