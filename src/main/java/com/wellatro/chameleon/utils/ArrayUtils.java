/*
 * Compares string arrays element by element, either two arrays or one array against each array in
 * a list.
 */
package com.wellatro.chameleon.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * Array相关的工具类
 */
public class ArrayUtils {

    /**
     * 如果两个数组元素序列时相同的，返回TRUE
     */
    public static boolean isSameArray(String[] array1, String[] array2) {
        // The same reference, including both arrays being null, counts as equal.
        if (array1 == array2) {
            return true;
        }
        if (array1 == null || array2 == null) {
            return false;
        }
        if (array1.length != array2.length) {
            return false;
        }
        for (int i = 0; i < array1.length; i++) {
            // TextUtils.equals treats two null elements as equal, so {"a", null} matches {"a",
            // null}.
            if (!TextUtils.equals(array1[i], array2[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * 如果数组的元素序列中包含arr，则返回TRUE
     */
    public static boolean containsArray(List<String[]> arrays, String[] arr) {
        // An empty arr gives false even if the list holds an empty array.
        if (arrays == null || arrays.size() == 0 || arr == null || arr.length == 0) {
            return false;
        }
        for (int i = 0; i < arrays.size(); i++) {
            String[] path = arrays.get(i);
            if (isSameArray(path, arr)) {
                return true;
            }
        }
        return false;
    }
}
