package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import android.content.SharedPreferences;

import com.wellatro.news.util.ContextUtil;

import java.util.HashSet;
import java.util.Set;

public class BrokenCardViewTypeManager {

    public static Set<Integer> viewTypeArray = new HashSet<>();
    public static SharedPreferences sharedPreferences;

    public synchronized static void saveBrokenCardViewType(int viewType) {
        initSharedPreferences();
        // A duplicate view type is ignored. A new one is added to memory, and the whole set is
        // then written back, converted to strings, with an asynchronous apply.
        if (!viewTypeArray.contains(viewType)) {
            viewTypeArray.add(viewType);
            sharedPreferences.edit().putStringSet(
                    "7.5.1.0",
                    convertIntegerSetToStringSet(viewTypeArray)).apply();
        }
    }

    public synchronized static boolean isCardBroken(int viewType) {
        initSharedPreferences();
        return viewTypeArray.contains(viewType);
    }

    public static void initSharedPreferences() {

        // The null check makes loading happen once. After that the in-memory set is the source of
        // truth and the stored data is not read again.
        if (sharedPreferences == null) {
            sharedPreferences = ContextUtil.getSharedPreferences("broken_card_info");
            String lastVersionName = sharedPreferences.getString("current_version", "");
            // clear last version broken card data
            if (!"7.5.1.0".equalsIgnoreCase(lastVersionName)) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("current_version", "7.5.1.0");
                // This removes the string set stored under the previously recorded version name,
                // so broken types from an earlier version are not carried forward.
                editor.remove(lastVersionName);
                editor.apply();
            }
            // When nothing is stored under the current key, getStringSet returns null, and the
            // converter then gives an empty mutable set.
            viewTypeArray = convertStringSetToIntegerSet(sharedPreferences.getStringSet(
                    "7.5.1.0", null));
        }
    }

    public static Set<Integer> convertStringSetToIntegerSet(Set<String> stringSet) {
        Set<Integer> integerSet = new HashSet<>();
        if (stringSet == null) {
            return integerSet;
        }

        for (String cardViewType : stringSet) {
            try {
                // Strings that do not parse as integers, such as "abc", are skipped, so one bad
                // entry does not wipe out the rest of the set.
                integerSet.add(Integer.parseInt(cardViewType));
            } catch (NumberFormatException e) {
                //ignore
            }

        }
        return integerSet;
    }

    public static Set<String> convertIntegerSetToStringSet(Set<Integer> integerSet) {
        Set<String> stringSet = new HashSet<>();
        if (integerSet == null) {
            return stringSet;
        }

        for (Integer cardViewType : integerSet) {
            stringSet.add(String.valueOf(cardViewType));
        }
        return stringSet;
    }

}
