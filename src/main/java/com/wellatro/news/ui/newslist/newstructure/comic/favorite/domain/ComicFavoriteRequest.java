package com.wellatro.news.ui.newslist.newstructure.comic.favorite.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the user's comic favorites. It has no parameters.
 */
public class ComicFavoriteRequest extends RefreshRequest {
}
