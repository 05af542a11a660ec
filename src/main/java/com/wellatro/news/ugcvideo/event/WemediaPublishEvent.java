/*
 * Event object carrying a single mutable activity id.
 */
package com.wellatro.news.ugcvideo.event;

public class WemediaPublishEvent {

    public int activityId;

    public WemediaPublishEvent(int activityId) {
        this.activityId = activityId;
    }
}
