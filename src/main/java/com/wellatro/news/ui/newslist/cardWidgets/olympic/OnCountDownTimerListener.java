/*
 * Declares an interface with no methods, so implementing it adds nothing.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic;

public interface OnCountDownTimerListener {
}
