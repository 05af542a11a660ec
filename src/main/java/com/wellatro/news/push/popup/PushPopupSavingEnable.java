package com.wellatro.news.push.popup;

/**
 * Marks a screen on which a pushed news item that arrives while the app is in front is kept for
 * later rather than popped up.
 */
public interface PushPopupSavingEnable {
}
