/*
 * Callback for reacting to a switch into or out of private mode.
 */
package com.wellatro.news.ui.guide.normalloginway;

public interface IChangePrivacyStatus {

    void changePrivacyStatus(boolean isPrivateMode);
}
