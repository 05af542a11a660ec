package com.wellatro.news.ui.newslist.newstructure.card.helper;

import com.wellatro.news.data.card.ContentCard;

/**
 * Opens the source of a video card: the we-media channel or the user who posted it.
 */
public interface IVideoSourceHelper {
    void launchWemediaChannel(ContentCard card);

    void launchUGCSource(ContentCard card);
}
