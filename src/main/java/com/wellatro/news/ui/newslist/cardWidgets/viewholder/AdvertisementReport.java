/*
 * Scroll listener that drives ad exposure reporting. Its single AdvertisementScrollReporter owns
 * the visible and disappeared item maps for the list's lifetime. Scroll state changes are ignored.
 * Every scroll callback runs one update-then-report pass.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.util.ItemExposeUtil;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

@RefreshScope
public class AdvertisementReport implements INewsListV2.OnScrollListener {
    public final AdvertisementScrollReporter reporter;

    @Inject
    public AdvertisementReport() {
        reporter = new AdvertisementScrollReporter();
    }

    @Override
    public void onScrollStateChanged(INewsListV2 rv, int newState) {
    }

    @Override
    public void onScroll(INewsListV2 rv, int firstVisibleItemPos, int visibleItemCount, int totalItemCount, int dx, int dy) {
        // The maps are passed to ItemExposeUtil.onScroll with a threshold of 0.0 before
        // doScrollReport runs. Reversing the two calls would make the report read the maps from
        // the previous scroll.
        ItemExposeUtil.onScroll(rv.getView(), reporter.getVisibleItems(), reporter.getDisappearItems(), 0.0);
        reporter.doScrollReport();
    }
}
