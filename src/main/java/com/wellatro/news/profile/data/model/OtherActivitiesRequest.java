package com.wellatro.news.profile.data.model;

/** A request for the activities of the friends of a user, from the time stamp on. */
public class OtherActivitiesRequest extends BaseUserRequest {
    public final long lastTimeStamp;

    public OtherActivitiesRequest(String utk, long lastTimeStamp) {
        super(utk);
        this.lastTimeStamp = lastTimeStamp;
    }
}
