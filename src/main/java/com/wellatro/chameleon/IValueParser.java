package com.wellatro.chameleon;

/**
 * Turns the string value of an attribute into the value a view takes. Callers check
 * {@link #canAppliedTo(String)} before {@link #apply(String)}.
 */
public interface IValueParser<T> {
    boolean canAppliedTo(String value);

    T apply(String value);
}
