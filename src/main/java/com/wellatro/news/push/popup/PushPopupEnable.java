package com.wellatro.news.push.popup;

/**
 * Marks a screen on which a pushed news item may pop up while the app is in front.
 */
public interface PushPopupEnable {
}
