/*
 * Holds the generated integer resource id for the app name string.
 */
package com.wellatro.report;

public final class R$string {



    public static final int app_name = 2131886261;
}
