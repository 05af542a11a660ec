package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

/**
 * What the FM station list is opened with: the page it was opened from and the classification
 * whose stations it shows.
 */
public class GetStationsData {
    public final int fromId;
    public final String subtype;

    public GetStationsData(int fromId, String subtype) {
        this.fromId = fromId;
        this.subtype = subtype;
    }
}
