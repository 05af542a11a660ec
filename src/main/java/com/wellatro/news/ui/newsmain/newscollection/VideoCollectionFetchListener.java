package com.wellatro.news.ui.newsmain.newscollection;

import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;

/**
 * Told when a video collection prefetch or load-more has its response.
 */
public interface VideoCollectionFetchListener {
    void fetchFinish(NewsCollectionResponse response);
}
