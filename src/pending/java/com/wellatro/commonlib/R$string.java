/*
 * Holds one constant, app_name, whose value commontheme's R$string repeats.
 */
package com.wellatro.commonlib;

public final class R$string {
    public static final int app_name = 2131886261;
}
