/*
 * Offers a repeating-key XOR transform of strings and a phone-number check that is gated by
 * RefreshControlUtil and remembers the last sent value through SettingsUtil.
 */
package com.wellatro.news.util;

import android.text.TextUtils;

import com.wellatro.news.CommonBusinessModule;

public class PhoneUtil {

    /**
     * Empty text or key gives an empty result. Otherwise each text byte is XORed with the key byte
     * at a cycling index; with a 3-byte key, positions 0, 1 and 2 use key bytes 0, 1 and 2, and
     * position 3 wraps back to key byte 0.
     */
    public static String encrypt(String text, String key) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
            return "";
        }
        byte[] strBytes = text.getBytes();
        byte[] keyBytes = key.getBytes();

        int s = 0;
        for (int i = 0; i < text.length(); i++) {
            strBytes[i] ^= keyBytes[s];
            s++;
            if (s == keyBytes.length) {
                s = 0;
            }
        }
        return new String(strBytes);
    }

    public static String encrypt(String text) {
        final String KEY = "";
        return encrypt(text, KEY);
    }

    /**
     * Runs only when RefreshControlUtil says PHONE_NUMBER needs an update. A transformed number
     * that differs from the stored "data_pInfo" is saved and returned without recording the
     * operation time; every other path records the time and returns an empty string.
     */
    public static String checkNumber() {
        if (RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.PHONE_NUMBER, true)) {
            try {
                String number = "";
                CommonBusinessModule.getInstance().getApplicationContext();
                if (!TextUtils.isEmpty(number)) {
                    number = PhoneUtil.encrypt(number);
                    String saved = SettingsUtil.readString("data_pInfo");
                    boolean needSend = !TextUtils.equals(number, saved);
                    if (needSend) {
                        SettingsUtil.writeString("data_pInfo", number);
                        return number;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.PHONE_NUMBER);
        }
        return "";
    }

}
