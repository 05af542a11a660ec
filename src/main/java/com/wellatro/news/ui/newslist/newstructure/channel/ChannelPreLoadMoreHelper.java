/*
 * Scroll listener that asks the channel presenter to load the next page shortly before the end of
 * the list is reached, keeping the last visible position between scroll events.
 */
package com.wellatro.news.ui.newslist.newstructure.channel;

import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

/**
 * 新闻提前加载辅助类
 */
public class ChannelPreLoadMoreHelper implements INewsListV2.OnScrollListener {

    private int lastVisiblePos;
    private BaseChannelPresenter presenter;

    public ChannelPreLoadMoreHelper(BaseChannelPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScroll(INewsListV2 newsList, int firstVisibleItem, int visibleItemCount, int totalItemCount, int dx, int dy) {
        if (presenter == null || !presenter.canPreLoadMore()) {
            return;
        }
        int last = firstVisibleItem + visibleItemCount - 1;
        // Acting only when the last visible index changes stops repeated scroll callbacks at the
        // same position from requesting more than once.
        if (last != lastVisiblePos) {
            lastVisiblePos = last;
            // Fires only on exact equality. With 20 items the trigger is last index 16, for
            // example first item 10 with 7 visible; a scroll that jumps straight past 16 does not
            // fire.
            if (lastVisiblePos + 4 == totalItemCount) {
                if (presenter != null) {
                    presenter.onLoadMore();
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(INewsListV2 newsList, int newState) {

    }

}
