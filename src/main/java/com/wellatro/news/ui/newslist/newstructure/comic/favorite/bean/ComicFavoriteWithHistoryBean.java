package com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean;

import com.wellatro.news.data.comic.ComicChapter;

/**
 * A comic favorite with the chapter the user last read in it; the chapter is null when the user
 * has not read it.
 */
public class ComicFavoriteWithHistoryBean {
    private final ComicFavoriteBean comicFavoriteBean;
    private ComicChapter comicChapter;

    public ComicFavoriteWithHistoryBean(ComicFavoriteBean comicFavoriteBean, ComicChapter comicChapter) {
        this.comicFavoriteBean = comicFavoriteBean;
        this.comicChapter = comicChapter;
    }

    public ComicFavoriteBean getComicFavoriteBean() {
        return comicFavoriteBean;
    }

    public ComicChapter getComicChapter() {
        return comicChapter;
    }

    public void setComicChapter(ComicChapter comicChapter) {
        this.comicChapter = comicChapter;
    }
}
