package com.wellatro.news.profile.data.model;

/** A request for the activities of a user's own profile, of one type. */
public class MyActivitiesRequest extends BaseUserRequest {
    public final String type;

    public MyActivitiesRequest(String utk, String type) {
        super(utk);
        this.type = type;
    }
}
