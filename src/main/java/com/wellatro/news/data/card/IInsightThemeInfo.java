package com.wellatro.news.data.card;

import com.wellatro.news.ui.newslist.data.InsightThemeBean;

/** A card that belongs to an insight theme. */
public interface IInsightThemeInfo {
    InsightThemeBean getInsightThemeInfo();
}
