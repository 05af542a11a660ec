package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation;

/**
 * What a theme discover list is opened with: the album and the ids of its contents.
 */
public class GetThemeDiscoverListData {
    public final String album_id;
    public final String contentids;

    public GetThemeDiscoverListData(String album_id, String contentids) {
        this.album_id = album_id;
        this.contentids = contentids;
    }
}
