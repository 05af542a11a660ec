package com.wellatro.chameleon;

/**
 * Reads one step of a data path: bound to the data D reached so far, it gives the item T that a
 * path segment names.
 */
public interface IDataValueParser<D, T> extends IValueParser<T> {
    void bindData(D data);
}
