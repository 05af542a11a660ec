/*
 * Reports whether the user has accepted the login privacy terms.
 */
package com.wellatro.news.ui.guide;

public interface AgreeUserLoginPrivacyListener {
    boolean hasAgreeLoginPrivacy();
}
