/*
 * Supplies the per-element step for board list responses. ComicParser extracts the array and the
 * has-more flag, and each object becomes a ComicBoardList through its fromJson factory.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.common;

import com.wellatro.news.data.comic.ComicBoardList;
import com.wellatro.news.ui.newslist.newstructure.comic.board.domain.ComicBoardListResponse;

import org.json.JSONObject;

public class ComicBoardListParser extends ComicParser<ComicBoardList, ComicBoardListResponse> {

    public ComicBoardListParser(String root, String arrayRoot, String hasMore, ResponseGenerator<ComicBoardList, ComicBoardListResponse> generator) {
        super(root, arrayRoot, hasMore, generator);
    }

    @Override
    public ComicBoardList parse(JSONObject jsonObject) {
        return ComicBoardList.fromJson(jsonObject);
    }
}
