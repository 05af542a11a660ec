package com.wellatro.news.ui.newslist.data;

import java.io.Serializable;

/**
 * The hot event a video card belongs to: its title, its page and its doc.
 */
public class HotEventInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String title;
    public final String url;
    public final String docId;

    public HotEventInfo(String title, String url, String docId) {
        this.title = title;
        this.url = url;
        this.docId = docId;
    }
}
