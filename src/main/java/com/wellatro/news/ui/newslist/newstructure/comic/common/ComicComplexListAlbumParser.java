/*
 * Wraps every parsed album in its own ComicComplexListAlbum, so the response generator receives
 * one wrapper per JSON element rather than bare albums.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.common;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.thor.domain.bean.RefreshResponse;

import org.json.JSONObject;

public class ComicComplexListAlbumParser<RESPONSE extends RefreshResponse<ComicComplexListAlbum>>
        extends ComicParser<ComicComplexListAlbum, RESPONSE> {
    public ComicComplexListAlbumParser(String root, String arrayRoot, String hasMore,
                                       ResponseGenerator<ComicComplexListAlbum, RESPONSE> generator) {
        super(root, arrayRoot, hasMore, generator);
    }

    @Override
    public ComicComplexListAlbum parse(JSONObject object) {
        // A fresh wrapper is made on each call, so each one holds exactly one album in
        // contentList; three array elements give three wrappers.
        ComicComplexListAlbum album = new ComicComplexListAlbum();
        album.contentList.add(ComicAlbum.fromJSON(object));
        return album;
    }
}
