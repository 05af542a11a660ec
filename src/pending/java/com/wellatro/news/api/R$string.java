/*
 * Holds one integer resource constant, app_name.
 */
package com.wellatro.news.api;

public final class R$string {
    public static final int app_name = 2131886261;
}
