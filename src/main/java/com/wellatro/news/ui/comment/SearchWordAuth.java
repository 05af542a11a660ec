/*
 * Builds an authorization value for a search word with two rounds of HMAC-SHA256: the prefix is
 * signed with the secret, and the resulting hex string is the key that signs the message.
 */
package com.wellatro.news.ui.comment;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SearchWordAuth {
    /**
     * Returns lowercase hex, 64 characters for the 32-byte MAC; key bytes use the platform default
     * charset.
     */
    public static String sha256HMAC(String secret, byte[] message) throws Exception {
        Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
        SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(), "HmacSHA256");
        sha256_HMAC.init(secret_key);

        byte[] result = sha256_HMAC.doFinal(message);

        byte[] resultStr = new byte[result.length * 2];
        for (int i = 0; i < result.length; i++) {
            // Masking with 0xFF keeps negative bytes at two digits, e.g. -1 becomes "ff".
            byte[] hex = String.format("%02x", result[i] & 0xFF).getBytes();
            resultStr[i * 2] = hex[0];
            resultStr[i * 2 + 1] = hex[1];
        }

        return new String(resultStr);
    }

    public static String sign(String secretKey, String authPrefix, byte[] message) throws Exception {
        String signKey = sha256HMAC(secretKey, authPrefix.getBytes());
        String sign = sha256HMAC(signKey, message);

        return String.format("%s/%s", authPrefix, sign);
    }

    public static String getAuthValue(String searchWord) {
        final String SECRET_KEY = "YOUR_SECRET_KEY";
        final String ACCESS_KEY = "YOUR_ACCESS_KEY";
        final String VALID_TIME = "1800";
        // The prefix carries the access key, the current Unix time in seconds and the validity
        // field, and is returned as "prefix/signature".
        String authPrefix = String.format("auth-v2/%s/%s/%s", ACCESS_KEY, String.valueOf(System.currentTimeMillis() / 1000), VALID_TIME);
        try {
            return sign(SECRET_KEY, authPrefix, searchWord.getBytes());
        }
        catch (Exception e) {
            // Any signing failure is only printed, and the method then returns an empty string.
            e.printStackTrace();
        }
        return "";
    }
}
