/*
 * Reports ad exposure while a RecyclerView scrolls: each scroll lets ItemExposeUtil update the
 * reporter's visible and disappeared item collections, then asks the reporter to send its report.
 */
package com.wellatro.news.ui.content.video.vine.advertisement;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdvertisementScrollReporter;
import com.wellatro.news.util.ItemExposeUtil;

public class VineAdvertisementReport extends RecyclerView.OnScrollListener {
    public final AdvertisementScrollReporter reporter = new AdvertisementScrollReporter();

    public VineAdvertisementReport() {
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // This runs before doScrollReport, so each report uses collections already updated for
        // this scroll step. Scroll state changes are ignored.
        ItemExposeUtil.onScroll(recyclerView,reporter.getVisibleItems(), reporter.getDisappearItems(), 0);
        reporter.doScrollReport();
    }

}
