package com.wellatro.news.ui.newslist.data;

import java.io.Serializable;

/**
 * The album of a long video, as the "video_album_meta" object gives it: year, country, and the
 * directors, actors, hosts and guests.
 */
public class LongVideoAlbumMeta implements Serializable {
    private static final long serialVersionUID = 1L;

    private int year;
    private String country;
    private String[] directors;
    private String[] actors;
    private String[] host;
    private String[] guests;

    public int getYear() {
        return year;
    }

    public String getCountry() {
        return country;
    }

    public String[] getDirectors() {
        return directors;
    }

    public String[] getActors() {
        return actors;
    }

    public String[] getHost() {
        return host;
    }

    public String[] getGuests() {
        return guests;
    }
}
