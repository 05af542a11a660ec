package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation;

import com.wellatro.news.event.IBaseEvent;

/**
 * Posted when the theme discover list has loaded its theme title.
 */
public class GetThemeDiscoverTitleSucceedEvent implements IBaseEvent {

    public final String title;

    public GetThemeDiscoverTitleSucceedEvent(String title) {
        this.title = title;
    }
}
