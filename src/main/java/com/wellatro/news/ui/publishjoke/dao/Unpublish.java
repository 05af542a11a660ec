package com.wellatro.news.ui.publishjoke.dao;

/**
 * A saved draft: its type, text and location, keyed by the time it was saved. Stored by UnpublishDao.
 */
public class Unpublish {
    private long update_ts;
    private String type;
    private String content_string;
    private byte[] location;
    private String extra_info;

    public Unpublish() {
    }

    public Unpublish(long update_ts, String type, String content_string, byte[] location, String extra_info) {
        this.update_ts = update_ts;
        this.type = type;
        this.content_string = content_string;
        this.location = location;
        this.extra_info = extra_info;
    }

    public long getUpdate_ts() {
        return update_ts;
    }

    public void setUpdate_ts(long update_ts) {
        this.update_ts = update_ts;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent_string() {
        return content_string;
    }

    public void setContent_string(String content_string) {
        this.content_string = content_string;
    }

    public byte[] getLocation() {
        return location;
    }

    public void setLocation(byte[] location) {
        this.location = location;
    }

    public String getExtra_info() {
        return extra_info;
    }

    public void setExtra_info(String extra_info) {
        this.extra_info = extra_info;
    }
}
