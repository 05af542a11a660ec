package com.zennovik.sdkutils;

import android.util.Base64;

import com.zennovik.start.XhMobiLogUtil;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signing of request bodies and unsigning of answers: AES/CBC, then Base64, then upper-case hex
 * of the Base64 text (and the reverse).
 */
public final class AesUtils {
    private static final String TAG = "AesUtils";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String AES_KEY = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER";
    private static final String AES_IV = "1269571569321210";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private AesUtils() {
    }

    public static String sign(String message) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(UTF_8)));
            byte[] base64 = Base64.encodeToString(cipher.doFinal(message.getBytes(UTF_8)), Base64.NO_WRAP)
                    .getBytes(UTF_8);
            StringBuilder sb = new StringBuilder(base64.length * 2);
            for (byte b : base64) {
                sb.append(String.format("%02X", b & 0xFF));
            }
            return sb.toString();
        } catch (Exception e) {
            XhMobiLogUtil.e(TAG, "sign: " + e.getMessage());
            return "";
        }
    }

    public static String unsign(String sign) {
        try {
            byte[] base64 = new byte[sign.length() / 2];
            for (int i = 0; i < base64.length; i++) {
                base64[i] = (byte) Integer.parseInt(sign.substring(i * 2, i * 2 + 2), 16);
            }
            byte[] encrypted = Base64.decode(new String(base64, UTF_8), Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(UTF_8)));
            return new String(cipher.doFinal(encrypted), UTF_8);
        } catch (Exception e) {
            XhMobiLogUtil.e(TAG, "unsign: " + e.getMessage());
            return "";
        }
    }
}
