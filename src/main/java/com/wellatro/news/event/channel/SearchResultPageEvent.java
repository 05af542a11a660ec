/*
 * Immutable event naming a search tab and keyword; only the tab has a getter, and the keyword is
 * read from its field.
 */
package com.wellatro.news.event.channel;

import com.wellatro.news.event.IBaseEvent;

public class SearchResultPageEvent implements IBaseEvent {
    public final String mSearchTab;
    public final String mSearchKeyword;

    public SearchResultPageEvent(String tab, String keyword) {
        mSearchTab = tab;
        mSearchKeyword = keyword;
    }

    public String getSearchTab() {
        return mSearchTab;
    }

}
