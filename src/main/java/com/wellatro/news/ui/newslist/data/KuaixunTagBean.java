package com.wellatro.news.ui.newslist.data;

import java.io.Serializable;

/**
 * One tag of the quick news channel: its tag, name, channel from id, kv, source and whether it is
 * the tag being shown.
 */
public class KuaixunTagBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tag;
    private String name;
    private String fromid;
    private String kv;
    private String from;
    private boolean currentTag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFromid() {
        return fromid;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }

    public String getKv() {
        return kv;
    }

    public void setKv(String kv) {
        this.kv = kv;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isCurrentTag() {
        return currentTag;
    }

    public void setCurrentTag(boolean currentTag) {
        this.currentTag = currentTag;
    }
}
