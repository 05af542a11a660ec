package com.wellatro.news.ui.newslist.newstructure.comic.board.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the comic boards. The list has no parameters.
 */
public class ComicBoardListRequest extends RefreshRequest {
}
