/*
 * Callback pair that PollHandler calls on each poll message: updateData first, then
 * pollMessage(false).
 */
package com.wellatro.news.push.notification.poll;

public interface IPollHandler {
    void pollMessage(boolean isPreLoad);

    void updateData();
}
