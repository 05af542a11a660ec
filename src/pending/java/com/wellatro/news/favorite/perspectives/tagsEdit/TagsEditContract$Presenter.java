package com.wellatro.news.favorite.perspectives.tagsEdit;

import com.wellatro.news.favorite.infrastructure.BasePresenter;

/**
 * Presenter side of the tag edit contract; declares nothing beyond BasePresenter.
 */
public interface TagsEditContract$Presenter extends BasePresenter {
}
