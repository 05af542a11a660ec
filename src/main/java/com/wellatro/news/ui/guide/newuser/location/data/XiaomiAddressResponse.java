package com.wellatro.news.ui.guide.newuser.location.data;

/**
 * The location name found for a new user (empty when none is known).
 */
public class XiaomiAddressResponse {
    public final String location;

    public XiaomiAddressResponse(String location) {
        this.location = location;
    }
}
