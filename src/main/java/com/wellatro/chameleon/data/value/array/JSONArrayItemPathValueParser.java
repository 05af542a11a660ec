/*
 * Resolves a decimal path segment to the element at that position of a bound org.json JSONArray,
 * returning null when the segment or index does not fit.
 */
package com.wellatro.chameleon.data.value.array;

import com.wellatro.chameleon.IDataValueParser;

import org.json.JSONArray;

public class JSONArrayItemPathValueParser<T> implements IDataValueParser<JSONArray, T> {

    public JSONArray array;

    @Override
    public void bindData(JSONArray data) {
        array = data;
    }

    @Override
    public boolean canAppliedTo(String pathValue) {
        return (array != null && array.length() > 0);
    }

    @Override
    public T apply(String pathValue) {
        try {
            int index = Integer.valueOf(pathValue);

            if (index >= 0 && index < array.length()) {
                // Unchecked cast: a mismatched T is not caught here and surfaces only where the
                // caller uses the value.
                return (T) array.get(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
