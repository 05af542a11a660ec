/*
 * Plugs album decoding into the shared ComicParser flow. The base class walks the JSON list and
 * calls parse once for each element, and here that call delegates to ComicAlbum.fromJSON.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.common;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.thor.domain.bean.RefreshResponse;

import org.json.JSONObject;

public class ComicAlbumParser<RESPONSE extends RefreshResponse<ComicAlbum>>
        extends ComicParser<ComicAlbum, RESPONSE> {
    public ComicAlbumParser(String root, String arrayRoot, String hasMore,
                            ResponseGenerator<ComicAlbum, RESPONSE> generator) {
        super(root, arrayRoot, hasMore, generator);
    }

    @Override
    public ComicAlbum parse(JSONObject object) {
        return ComicAlbum.fromJSON(object);
    }
}
