/*
 * Opens a tapped reading-history card and reports the click. Video live cards go to the vine video
 * screen, and every other card starts NewsActivity with the document id, log metadata and
 * impression id as extras. Reporting is a separate call made by the view holder after openDoc.
 * Only content cards are reported.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder;

import android.content.Context;
import android.content.Intent;

import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.report.YdReportConstants;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.report.ReportProxy;

import javax.inject.Inject;

/**
 * News Operation Helper
 */
public class ReadingHistoryCardActionHelper implements IOpenDocHelper<Card> {

    /**
     * Used both to build the navigator or intent and to start it.
     */
    public final Context context;

    @Inject
    public ReadingHistoryCardActionHelper(Context context) {
        this.context = context;
    }

    @Override
    public void openDoc(Card card) {
        // 防止快速点击
        if (ClickUtil.isFastClick(500L)) {
            // This early return skips only the navigation; reportOpenDoc is called separately by
            // the view holder, so a click that is dropped here is still reported.
            return;
        }

        // Video live cards are checked first, so they never reach the NewsActivity branch below.
        if(card instanceof VideoLiveCard) {
            new VineNavigator(context, 5)
                    .setPlayCardId(card.id)
                    .setPlayCardImpId(card.impId)
                    .setActionDocid(card.id)
                    .setChannelFromId(card.cardChannelFromId)
                    .navigate(context);
        } else {
            // source_type 15 matches the value passed to both report calls in reportOpenDoc.
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("docid", card.id);
            intent.putExtra("source_type", 15);
            intent.putExtra("logmeta", card.log_meta);
            intent.putExtra("impid", card.impId);


            // Because the branch above takes every VideoLiveCard, this extra is always false here.
            intent.putExtra("video_live", card instanceof VideoLiveCard);
            if (card instanceof ContentCard) {
                // Non-content cards open without a sourcename extra.
                intent.putExtra("sourcename", ((ContentCard) card).source);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void reportOpenDoc(Card card) {
        // Cards that are not ContentCard still open but send no click or read report.
        if (card instanceof ContentCard) {
            YdReportHelper.reportClickDoc(4, card, 15, null, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
            ReportProxy.reportReadDoc(null, YdReportConstants.getActionSrcByTypeForList(15));
        }
    }
}
