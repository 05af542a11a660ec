/*
 * MD5 and hex helpers: generateMD5 digests bytes and renders them with bytes2HexString,
 * hexStringToBytes and charToByte reverse the hex form, and the last two methods convert single
 * bytes.
 */
package com.wellatro.yac.ftdevicefinger.core.scrypt;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 加密工具类
 */

public class Md5Utils {

    public static final Map<String, String> mapCredits = new HashMap<String, String>();
    public static final Map<String, String> mapSign = new HashMap<String, String>();
    /**
     * getBytes uses the platform default charset, so the digest of non-ASCII text depends on it; a
     * null src throws NullPointerException.
     */
    public static String generateMD5(String src) {
        return generateMD5(src.getBytes());
    }

    public static String generateMD5(byte[] src) {
        byte[] md5;
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            md5 = algorithm.digest(src);
        } catch (Exception e) {
            // Returns null if MD5 is unavailable; otherwise the result is 32 lowercase hex
            // characters.
            return null;
        }
        return bytes2HexString(md5);
    }
    /** @return 字节数组转16进制字符串 */
    public static String bytes2HexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte value : b) {
            // Masking gives 0..255, so byte -1 becomes ff rather than ffffffff; single digits are
            // padded, as 10 to 0a.
            String hex = Integer.toHexString(value & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /** @return 16进制字符串转换成字节数组 */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        // Uppercasing lets lowercase input match charToByte's table, where any other character
        // gives -1; an odd trailing character is dropped, so 1f3 yields the single byte 0x1F.
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /** @return 16进制字符对应的数值 */
    public static byte charToByte(char c) {
        return (byte) ("0123456789ABCDEF".indexOf(c));
    }

    /**
     * 字节包装类转无符号整数
     */
    public static int byteToInteger(Byte b) {
        // Unboxing a null Byte throws; -1 maps to 255.
        int integer = b & 0xff;
        return integer;
    }


    /**
     * 把二进制字符串转字节
     */
    public static byte bitToByte(String bitStr) {
        if(bitStr == null){
            return (byte) 0x00;
        }
        int length = bitStr.length();
        if(length != 4 && length != 8){
            return (byte) 0x00;
        }
        // Non-binary characters make parseInt throw NumberFormatException.
        int result = Integer.parseInt(bitStr, 2);
        if(length == 8){
            if(bitStr.charAt(0) == '0'){
                return (byte) result;
            }
            // A leading 1 is the sign bit: 11111111 parses to 255, and 255 - 256 gives -1.
            return (byte) (result - 256);
        }
        return (byte) result;
    }

}
