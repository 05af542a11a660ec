package com.wellatro.news.ui.newslist.newstructure.common.data.helper;

/**
 * Reference count of a shared repository: increased by each page that starts using it and
 * decreased when that page lets it go.
 */
public interface IReferenceCounter {
    void increaseRefCount();

    void decreaseRefCount();
}
