/*
 * Declares one string resource constant, app_name, as a compile-time int.
 */
package com.wellatro.news.ui.content;

public final class R$string {
    public static final int app_name=0x7f1200b5;
}
