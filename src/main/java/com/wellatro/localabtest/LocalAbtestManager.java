/*
 * Assigns this device to local experiment variants from the decimal text of the absolute hash of
 * its MD5 Android ID, computed once when the holder builds the singleton. Each bucketing method
 * reads one digit near the end of that text and maps it to a variant, with a default when the text
 * is too short.
 */
package com.wellatro.localabtest;

import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.thor.util.TextUtils;

public class LocalAbtestManager {
    public String androidIdhashCode;

    public int androidIdhashCodeLen;

    public static LocalAbtestManager getInstance() {
       return InstanceHolder.instance;
    }


    private LocalAbtestManager() {
        String androidIdmd5 = DeviceInfoUtil.getMD5AndroidId();
        // An empty MD5 gives an empty string and length 0, so the bucketing methods fall back to
        // their short-input results.
        androidIdhashCode = TextUtils.isEmpty(androidIdmd5) ? "" : String.valueOf(Math.abs(androidIdmd5.hashCode()));
        androidIdhashCodeLen = androidIdhashCode.length();
    }

    public int fakedAbTestForShortcutStyle() {
        int lastNum = 0;
        if (androidIdhashCodeLen >= 1) {
            try {
                // Reads the last digit: "123457" gives 7, and 7 % 2 returns 1.
                lastNum = Integer.valueOf(androidIdhashCode.substring(androidIdhashCodeLen - 1 , androidIdhashCodeLen));
            } catch (NumberFormatException e) {
                lastNum = 0 ;
            }
        }
        return lastNum % 2;
    }

    /**
     * @return -1 : 不变
     */
    public int fakeDiscoveryAbtest() {
        return -1;
    }


    /**
     * 按 hashCode 倒数第二位分桶
     * @return -1 / 5 / 6 / 7
     */
    public int fakeOppoHomeInterestUIType() {
        try {
            if(androidIdhashCodeLen >= 2) {
              // Reads the second-to-last digit: "123457" gives substring(4, 5) = "5", which lands
              // in the 4–5 band and returns 5.
              int lastTowNum =  Integer.valueOf(androidIdhashCode.substring(androidIdhashCodeLen - 2 , androidIdhashCodeLen - 1));
                if (lastTowNum <= 3) {
                    return -1;
                } else if (lastTowNum <= 5) {
                    return 5;
                } else if (lastTowNum <= 7) {
                    return 6;
                } else {
                    return 7;
                }
            }
            // Fewer than two digits, including an empty ID, gives variant 5.
            return 5;
        } catch (Exception e) {
            e.printStackTrace();
            return 5;
        }

    }




    public static class InstanceHolder {
        public static final LocalAbtestManager instance = new LocalAbtestManager();
    }
}
