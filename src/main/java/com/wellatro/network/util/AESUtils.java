package com.wellatro.network.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signing of request parameters: whether requests are signed (allowSign, 1 to sign, 0 not to),
 * the urls left unsigned, and the AES encryption of the signed text (AES/CBC/PKCS5Padding,
 * url-safe Base64 without line breaks).
 * <p>
 * The key and iv of each environment are shared with the server and are not held in this tree.
 * In their place each environment gets a key and an iv drawn at random the first time that it is
 * used in the process, so the text is really encrypted, but only with a key of this process.
 */
public final class AESUtils {

    private static final AESUtils INSTANCE = new AESUtils();
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final SecureRandom RANDOM = new SecureRandom();

    private static byte[][] onlineKeyAndIv;
    private static byte[][] testKeyAndIv;
    private static boolean online = true;

    /**
     * 1 signs requests, 0 leaves them unsigned.
     */
    public volatile int allowSign = 1;
    public volatile List<String> exclude;

    private AESUtils() {
    }

    public static AESUtils getInstance() {
        return INSTANCE;
    }

    public void allowSign(int allowSign) {
        this.allowSign = allowSign;
    }

    public void setExclude(List<String> exclude) {
        this.exclude = exclude;
    }

    /**
     * Chooses the key of the online (true) or the test (false) server for later encrypt calls.
     */
    public static synchronized void setEnvironment(boolean isOnline) {
        online = isOnline;
    }

    public static String encrypt(String text) {
        byte[][] keyAndIv = currentKeyAndIv();
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyAndIv[0], "AES"), new IvParameterSpec(keyAndIv[1]));
            byte[] encrypted = cipher.doFinal(text.getBytes(UTF_8));
            return Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // AES/CBC/PKCS5Padding with a 128-bit key is available on every Android version
            throw new IllegalStateException(e);
        }
    }

    private static synchronized byte[][] currentKeyAndIv() {
        if (online) {
            if (onlineKeyAndIv == null) {
                onlineKeyAndIv = randomKeyAndIv();
            }
            return onlineKeyAndIv;
        }
        if (testKeyAndIv == null) {
            testKeyAndIv = randomKeyAndIv();
        }
        return testKeyAndIv;
    }

    private static byte[][] randomKeyAndIv() {
        byte[] key = new byte[16];
        byte[] iv = new byte[16];
        RANDOM.nextBytes(key);
        RANDOM.nextBytes(iv);
        return new byte[][]{key, iv};
    }
}
