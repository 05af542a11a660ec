package com.zennovik;

/**
 * Maps the single raw resource name, keep, to its int identifier.
 */
public final class R$raw {
    public static final int keep = 2131820544;
}
