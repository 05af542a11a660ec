package com.wellatro.news.ui.newslist.newstructure.comic.common;

import java.io.Serializable;

/**
 * One page of a comic pager: its kind (which page to show), key, tab name and board id.
 */
public class ComicViewPagerData implements Serializable {

    public String kind;
    public String key;
    public String name;
    public String id;

    public ComicViewPagerData(String kind, String key, String name, String id) {
        this.kind = kind;
        this.key = key;
        this.name = name;
        this.id = id;
    }
}
