package com.wellatro.video;

/**
 * An object that may be the null stand-in of its type.
 */
public interface INullable {
    boolean isNullable();
}
