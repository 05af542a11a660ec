/*
 * Static helpers that strip characters drawn from a given set off either end of a string, and test
 * a suffix case-insensitively. trim runs trimLeft first and passes its result to trimRight.
 */
package com.qihoo.answer.sdk.utils;

import android.text.TextUtils;

public class StringUtils
{

    // 去除字符转两端的自定义字符串
    public static String trim(String str, String trimChars) {
        return trimRight(trimLeft(str, trimChars), trimChars);
    }


    /**
     * <p>
     * 向左去除指定字符串中的trimChars中的字符，直到碰到一个非trimChars的字符为止
     * </p>
     *
     * @param str
     * @return
     */
    public static String trimLeft(String str, String trimChars) {
        // A null or empty str or trimChars skips the loop, and the final return then gives str
        // back unchanged; e.g. trimLeft("--ab-", "-") returns "ab-".
        for (int i = 0; !TextUtils.isEmpty(str) && !TextUtils.isEmpty(trimChars) && i < str.length(); i++) {
            if (trimChars.indexOf(str.charAt(i)) != -1) {
                continue;
            } else {
                return str.substring(i, str.length());
            }
        }
        // 全部字符都被去除时返回空串
        return TextUtils.isEmpty(str) || TextUtils.isEmpty(trimChars) ? str : "";
    }


    /**
     * <p>
     * 向右去除指定字符串中的trimChars中的字符，直到碰到一个非trimChars的字符为止
     * </p>
     *
     * @param str
     * @return
     */
    public static String trimRight(String str, String trimChars) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(trimChars)) {
            return str;
        }

        // Scans down from the last index, and the first char not in trimChars fixes the end; e.g.
        // trimRight("ab-", "-") gives "ab".
        for (int i = str.length() - 1; i >= 0; i--) {
            if (trimChars.indexOf(str.charAt(i)) != -1) {
                continue;
            } else {
                return str.substring(0, i + 1);
            }
        }
        return "";

    }


    public static boolean endWithIgnoreCase(String s, String suffix) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(suffix)) {
            return false;
        }

        // Both sides are lowercased with the default locale before endsWith, and an empty suffix
        // still gives false because of the check above.
        s = s.toLowerCase();
        suffix = suffix.toLowerCase();
        return s.endsWith(suffix);
    }

}
