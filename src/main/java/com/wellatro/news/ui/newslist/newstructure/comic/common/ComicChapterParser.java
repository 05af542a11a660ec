/*
 * Turns each element of a chapter list into a ComicChapter through fromJson. The array lookup, the
 * has-more flag and building the response all happen in ComicParser.apply.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.common;

import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.thor.domain.bean.RefreshResponse;

import org.json.JSONObject;

public class ComicChapterParser<RESPONSE extends RefreshResponse<ComicChapter>>
        extends ComicParser<ComicChapter, RESPONSE> {
    public ComicChapterParser(String root, String arrayRoot, String hasMore,
                              ResponseGenerator<ComicChapter, RESPONSE> generator) {
        super(root, arrayRoot, hasMore, generator);
    }

    @Override
    public ComicChapter parse(JSONObject object) {
        return ComicChapter.fromJson(object);
    }
}
