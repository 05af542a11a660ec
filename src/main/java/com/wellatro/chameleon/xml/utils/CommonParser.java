package com.wellatro.chameleon.xml.utils;

import android.text.TextUtils;

import com.wellatro.chameleon.xml.Value;

/**
 * Splits an attribute string of the form {@code key:value,key2:value2} into pairs. Commas and
 * colons inside braces, as in the scripts {@code ${...}} and paths {@code @{...}}, belong to the
 * value. Each key is cut at its first colon; keys and values are trimmed and empty pieces skipped.
 */
public class CommonParser {

    public interface ICallback {
        void getPair(Pair pair);
    }

    public static class Pair {
        public final String key;
        public final Value value;

        public Pair(String key, Value value) {
            this.key = key;
            this.value = value;
        }
    }

    public static void getPairs(String str, ICallback callback) {
        if (TextUtils.isEmpty(str) || callback == null) {
            return;
        }
        int depth = 0;
        int start = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '{') {
                depth++;
            } else if (c == '}') {
                if (depth > 0) {
                    depth--;
                }
            } else if (c == ',' && depth == 0) {
                notifyPair(str.substring(start, i), callback);
                start = i + 1;
            }
        }
        notifyPair(str.substring(start), callback);
    }

    private static void notifyPair(String item, ICallback callback) {
        int colon = item.indexOf(':');
        if (colon <= 0) {
            return;
        }
        String key = item.substring(0, colon).trim();
        String value = item.substring(colon + 1).trim();
        if (key.isEmpty()) {
            return;
        }
        callback.getPair(new Pair(key, new Value(value)));
    }
}
