/*
 * Resolves a path segment such as "2" to that element of a bound array; bindData must come first.
 */
package com.wellatro.chameleon.data.value.array;

import com.wellatro.chameleon.IDataValueParser;

public class ArrayItemPathValueParser<T> implements IDataValueParser<T[], T> {

    public T[] data;

    @Override
    public void bindData(T[] data) {
        this.data = data;
    }

    @Override
    public boolean canAppliedTo(String pathValue) {
        return (data != null && data.length > 0);
    }

    @Override
    public T apply(String pathValue) {
        try {
            // Non-numeric text or an unbound array throws, the exception is swallowed, and the
            // call yields null.
            int index = Integer.valueOf(pathValue);
            if (index >= 0 && index < data.length) {
                return data[index];
            }
        } catch (Exception e) {
        }

        return null;
    }
}
