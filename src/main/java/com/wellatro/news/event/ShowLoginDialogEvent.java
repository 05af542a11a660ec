/*
 * Event asking for the login dialog, carrying an error string set at construction.
 */
package com.wellatro.news.event;

public class ShowLoginDialogEvent {

    public ShowLoginDialogEvent(String errorString) {
        this.errorString = errorString;
    }

    public String errorString;
}
