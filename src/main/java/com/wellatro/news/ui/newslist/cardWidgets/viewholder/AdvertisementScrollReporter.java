/*
 * Turns per-item exposure data into ad reporting calls. Two TreeMaps are filled from outside, one
 * for visible items and one for items that have disappeared, and doScrollReport walks both after
 * each scroll. Feed ads are found through a ViewReportManager stored in a view tag. Hard ads are
 * found through a News tag, and one shared flag limits how often they are reported.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.AdMonitorHelper;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.ScaleViewUtil;
import com.wellatro.news.R;
import com.wellatro.news.data.card.News;
import com.wellatro.news.util.ItemExposeUtil;

import java.util.TreeMap;

/**
 * 专门用来辨别新闻流中和广告有关的信息，进行View的引用缓存，并将具体的处理事件实现
 * 移动到具体的具体业务所相关的类中
 */
public class AdvertisementScrollReporter {
    public final TreeMap<Integer, ItemExposeUtil.ItemInfo> visibleItems;
    public final TreeMap<Integer, ItemExposeUtil.ItemInfo> disappearItems;
    /**
     * This flag is shared by all News items. Once one hard ad is reported, no other News item is
     * reported until a News item shows up in disappearItems and clears it.
     */
    public boolean hasReportAdvertiorial;

    public AdvertisementScrollReporter() {
        visibleItems = new TreeMap<>();
        disappearItems = new TreeMap<>();
    }

    public TreeMap<Integer, ItemExposeUtil.ItemInfo> getDisappearItems() {
        return disappearItems;
    }

    public TreeMap<Integer, ItemExposeUtil.ItemInfo> getVisibleItems() {
        return visibleItems;
    }

    public void doScrollReport() {
        ItemExposeUtil.ItemInfo value;
        // TreeMap values come back in ascending key order. Entries that are null or have no view
        // are skipped.
        for (ItemExposeUtil.ItemInfo key : visibleItems.values()) {
            value = key;
            if (value == null || value.view == null) {
                continue;
            } else {
                // 广告流处理
                Object o = value.view.getTag(R.id.view_report_manager);
                if (o instanceof ViewReportManager) {
                    Object o1 = value.view.getTag(R.id.advertisement_final_card_animation_end_tag);
                    // skip the whole item while its scale animation is still running
                    if (o1 != null && !ScaleViewUtil.newInstance().isAnimationEnd()) {
                        continue;
                    }
                    ViewReportManager viewReportManager = (ViewReportManager) o;
                    // The exposure time from the experiment config is multiplied by 1000, so a
                    // value of 2 schedules the delayed report for 2000.
                    viewReportManager.doViewDelayReport(AdExperimentConfig.getInstance().getViewExposeTime() * 1000);

                    // The check is strictly greater than 50. At 60% visible, both third-party
                    // delayed reports are scheduled. At exactly 50% they are cancelled.
                    if (value.visiblePercentage > 50) {
                        viewReportManager.doTencentViewDelayReport(1000);
                        viewReportManager.doVivoViewDelayReport(0);
                    } else {
                        viewReportManager.cancelTencentViewDelayReport();
                        viewReportManager.cancelVivoViewDelayReport();
                    }

                    // Any visibility above zero fires the immediate view events. Zero visibility
                    // cancels the pending ad view event.
                    if (value.visiblePercentage > 0) {
                        viewReportManager.reportAdViewEvent();
                        viewReportManager.reportThirdAdViewEvent();
                    } else {
                        viewReportManager.cancelAdViewEvent();
                    }
                }

                // 硬广告
                Object news = value.view.getTag(R.id.news);
                if (news instanceof News) {
                    // The third-party monitor URLs of the first News item seen are reported at
                    // most once before the flag is cleared again.
                    if (!hasReportAdvertiorial) {
                        News newsItem = (News) news;
                        AdMonitorHelper.reportThirdPartyEvents(AdvertisementCard.convertStringArray(newsItem.viewMonitorStrs),
                                newsItem.id, true);
                        hasReportAdvertiorial = true;
                    }
                }
            }
        }

        for (ItemExposeUtil.ItemInfo key : disappearItems.values()) {
            value = key;
            if (value == null || value.view == null) {
                continue;
            }
            // 广告流处理
            Object o = value.view.getTag(R.id.view_report_manager);
            // Once an ad view leaves the screen, all of its pending view events are cancelled.
            // This cancellation is what undoes the delayed reports scheduled in the loop above.
            if (o instanceof ViewReportManager) {
                ((ViewReportManager) o).cancelAllAdViewEvent();
            }
            // 硬广
            Object news = value.view.getTag(R.id.news);
            if (news instanceof News) {
                if (hasReportAdvertiorial) {
                    hasReportAdvertiorial = false;
                }
            }
        }
    }
}
