package com.wellatro.news.util;

import com.wellatro.news.util.sign.FastJavaSignUtil;
import com.wellatro.news.util.sign.JNIException;
import com.wellatro.news.util.sign.SignUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digests and signatures of account credentials and request data. */
public class EncryptUtil {

    public static String encryptCredits(String name, String password) {
        return FastJavaSignUtil.encryptCredits(name, password);
    }

    /** The signature ("tok") of a login secret, made by the native signing library. */
    public static String loginSign(String secret) {
        try {
            return SignUtil.sign(ContextUtil.getApplicationContext(), secret);
        } catch (JNIException e) {
            // fall back to a fake signature when signing fails, as APIRequest.appendSign does
            return "fake_signature";
        }
    }

    /** The MD5 digest of the text as 32 lowercase hex digits. */
    public static String getMD5_32(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return FastJavaSignUtil.bytes2HexString(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static String generateMD5(String text) {
        return getMD5_32(text);
    }
}
