package com.wellatro.yac.ftdevicefinger.core.scrypt;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Description: AES 加解密，密钥为 key 的 MD5（16 字节），密文为 16 进制字符串
 */
public class AESCryptUtils {

    /**
     * @return 16 进制密文，失败时为 null
     */
    public static String encrypt(String key, String content) {
        if (key == null || content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key));
            byte[] encrypted = cipher.doFinal(content.getBytes(Charset.forName("UTF-8")));
            return Md5Utils.bytes2HexString(encrypted);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return 明文，失败时为 null
     */
    public static String decrypt(String key, String content) {
        if (key == null || content == null || content.isEmpty()) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
            byte[] decrypted = cipher.doFinal(Md5Utils.hexStringToBytes(content));
            return new String(decrypted, Charset.forName("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    public static SecretKeySpec secretKey(String key) {
        return new SecretKeySpec(Md5Utils.hexStringToBytes(Md5Utils.generateMD5(key)), "AES");
    }
}
