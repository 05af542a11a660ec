package com.wellatro.news.ui.newslist.data;

/**
 * A card written by a user, with the author's info.
 */
public interface IUgcInfo extends IAdmirable {
    UgcInfo getUgcInfo();
}
