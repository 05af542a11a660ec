/*
 * Declares one view id constant, expose_tag, as a compile-time int.
 */
package com.wellatro.news.ui.content;

public final class R$id {
    public static final int expose_tag=0x7f0a066a;
}
