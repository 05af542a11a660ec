/*
 * Maps color resource names to int identifiers, which rise with the names' sort order but leave
 * gaps, as black to black_qian shows.
 */
package com.zennovik;

public final class R$color {
    public static final int black = 2131099782;
    public static final int black_qian = 2131099845;
    public static final int purple_200 = 2131100971;
    public static final int purple_500 = 2131100972;
    public static final int purple_700 = 2131100975;
    public static final int teal_200 = 2131101191;
    public static final int teal_700 = 2131101192;
    public static final int white = 2131101351;
}
