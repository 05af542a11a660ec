package com.wellatro.news.ui.newslist.data;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Where a card's content was posted: the city and the name of the place.
 */
public class CityInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String city;
    public String name;

    /** Reads the "writer_location" object of a card; null when there is none. */
    public static CityInfo fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        CityInfo info = new CityInfo();
        info.city = json.optString("city");
        info.name = json.optString("name");
        return info;
    }
}
