/*
 * Empty event that does not implement IBaseEvent; its type alone is the signal.
 */
package com.wellatro.news.event.ui;

public class ProfileTabEvent {
    public ProfileTabEvent() {
    }
}
