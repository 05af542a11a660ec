/*
 * Computes an MD5 hex digest incrementally: call write for each chunk, then calculateHash once. If
 * the platform lacks MD5, writes are ignored and the hash is an empty string.
 */
package com.wellatro.news.webapp.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    public MessageDigest digest;

    public MD5() {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public void write(byte[] data, int size) {
        if (digest == null) {
            return;
        }
        digest.update(data, 0, size);
    }

    public String calculateHash() {
        if (digest == null) {
            return "";
        }
        // digest() also resets the MessageDigest, so a second call with no writes in between
        // returns the hash of empty input.
        byte[] messageDigest = digest.digest();
        BigInteger number = new BigInteger(1, messageDigest);
        String md5 = number.toString(16);
        // BigInteger drops leading zeros, so a digest starting with byte 0x0a prints as 31 hex
        // digits; the padding restores the full 32.
        return String.format("%32s", md5).replace(' ', '0');
    }
}
