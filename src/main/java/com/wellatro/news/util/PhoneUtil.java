package com.wellatro.news.util;

import android.text.TextUtils;

import com.wellatro.news.CommonBusinessModule;

public class PhoneUtil {

    public static String encrypt(String str, String key) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(key)) {
            return "";
        }
        byte[] strBytes = str.getBytes();
        byte[] keyBytes = key.getBytes();

        int s = 0;
        for (int i = 0; i < str.length(); i++) {
            strBytes[i] ^= keyBytes[s];
            s++;
            if (s == keyBytes.length) {
                s = 0;
            }
        }
        return new String(strBytes);
    }

    public static String encrypt(String str) {
        final String KEY = "";
        return encrypt(str, KEY);
    }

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
