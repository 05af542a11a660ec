package com.wellatro.news.ui.newslist.data;

import java.io.Serializable;

/**
 * One episode of a long video, as an entry of "serial_infos" gives it: its number, title and url.
 */
public class LongVideoSerialInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int serial_sequence;
    private String title;
    private String url;

    public int getSerial_sequence() {
        return serial_sequence;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
