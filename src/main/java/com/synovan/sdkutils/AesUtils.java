/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding, using a fixed key and a fixed IV held
 * in this class. sign encrypts, Base64-encodes, then spells each byte of the Base64 text as two
 * uppercase hex digits, and unSign undoes those steps in reverse order. Failures are logged
 * through the SDK log helper and turned into an empty string or null rather than thrown.
 */
package com.synovan.sdkutils;

import android.util.Log;

import com.synovan.start.ZennovikGroupMobiLogUtil;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesUtils {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Used as the raw key bytes by both directions. decodeAES accepts only a 32-byte key, so
     * unSign works only while this stays exactly 32 bytes.
     */
    public static final String aeskey = "YOUR_32_BYTE_AES_KEY_PLACEHOLDER";


    /**
     * Returns "" when any step throws. Otherwise the result is twice as long as the Base64 text,
     * because every byte becomes two hex characters.
     */
    public static String sign(String message) {

        byte[] result;
        String returnstr = "";
        try {
            byte[] keyBytes = aeskey.getBytes();
            result = encodeAES(keyBytes, message);
            //加密后Base64编码，再转为大写十六进制
            byte[] message1 = Base64Encode.encode(result).getBytes();
            for (int i = 0; i < message1.length; i++) {
                String hex = Integer.toHexString(message1[i] & 0xFF);
                // Zero-pads bytes below 0x10 so each byte is exactly two digits, which unSign
                // relies on when splitting pairs: 0x0A gives "a", padded to "0A".
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                returnstr = returnstr + hex.toUpperCase();
            }
            return returnstr;
        } catch (Exception e) {

            ZennovikGroupMobiLogUtil.d(
                    "AesUtils", Log.getStackTraceString(e));
            return "";
        }
    }

    /**
     * Inverse of sign. It returns "" when parsing fails (null or empty input, or a non-hex
     * character), but returns null when decryption itself fails, because decodeAES's null is
     * passed through.
     */
    public static String unSign(String sign) {
        try {
            //解密过程
            byte inputByte[] = null;
            if (sign.length() < 1) {
                inputByte = null;
            } else {

                // Odd-length input loses its last character because of the integer division.
                inputByte = new byte[sign.length() / 2];

                for (int j = 0; j < sign.length() / 2; j++) {
                    // Each pair becomes high digit * 16 + low digit: "4A" gives 4 * 16 + 10 = 74.
                    inputByte[j] = (byte) (Integer.parseInt(sign.substring(j * 2, j * 2 + 1), 16) * 16
                            + Integer.parseInt(sign.substring(j * 2 + 1, j * 2 + 2), 16));

                }
            }
            // For empty input, inputByte is still null here, so this constructor throws and the
            // catch returns "".
            String base64Text = new String(inputByte, "UTF-8");

            byte[] encrypted = Base64Encode.decode(base64Text);

            byte[] keyBytes = aeskey.getBytes();
            String decrypted = decodeAES(keyBytes, encrypted);
            ZennovikGroupMobiLogUtil.d(
                    "AesUtils", "requestXhAdConfig 解密测试: " + decrypted);
            return decrypted;

        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d(
                    "AesUtils", "requestXhAdConfig 解密测试失败: " + e.getMessage());
            return "";
        }
    }

    /**
     * Returns null on any cipher failure, such as a key length AES rejects. The key must be
     * non-null, since SecretKeySpec is built before the try.
     */
    public static byte[] encodeAES(byte[] needEncType, String content) {
        SecretKeySpec skeySpec = new SecretKeySpec(needEncType, "AES");

        //加密
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV and transformation must match decodeAES exactly, or existing ciphertext will
            // no longer decrypt.
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec("1269571569321210".getBytes(UTF_8)));
            return cipher.doFinal(content.getBytes(UTF_8));
        } catch (Exception e) {
            ZennovikGroupMobiLogUtil.d(
                    "AesUtils", e.getMessage() + " " + Log.getStackTraceString(e));
            return null;
        }
    }

    public static String decodeAES(byte[] needDecType, byte[] result) {
        // Only 32-byte (AES-256) keys are accepted; null or any other length yields null without
        // attempting decryption.
        if(needDecType==null||needDecType.length!=32) return null;
        SecretKeySpec skeySpec = new SecretKeySpec(needDecType, "AES");
        //解密
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec("1269571569321210".getBytes(UTF_8)));
            byte[] original = cipher.doFinal(result);
            String originalString = new String(original, UTF_8);
            return originalString;
        } catch (Exception ex) {
            ZennovikGroupMobiLogUtil.d(
                    "AesUtils", ex.getMessage() + " " + Log.getStackTraceString(ex));
            return null;
        }

    }
}
