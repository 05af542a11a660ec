/*
 * Handles follow, unfollow, status and source-launch taps on a JikeCard header by forwarding each
 * to a JikeHeaderActionHelper and then sending an offline report. The report page and card type
 * come from the caller at construction. UGC info is checked before the we-media channel, so a card
 * with both is reported only as UGC. requestStatus forwards without reporting.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.UgcInfo;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.IAdmireActionHelper;
import com.wellatro.report.Report;

public class JikeContentHeaderActionHelper implements IAdmireActionHelper<JikeCard> {

    public Context context;
    public JikeHeaderActionHelper headerActionHelper;
    /**
     * Both stored values go into every offline report this class sends.
     */
    public int mReportCard;
    public int mReportPage;

    public JikeContentHeaderActionHelper(Context context, int reportCard, int reportPage) {
        this.context = context;
        mReportCard = reportCard;
        mReportPage = reportPage;
        headerActionHelper = new JikeHeaderActionHelper(context);
    }

    @Override
    public void launchSource(JikeCard card, IAdmireActionHelper.IUiCallback callback) {
        if (card == null) return;
        // Forwarded first, then reported: 910 when the card author's utk equals the active
        // account's, 913 for anyone else, or 300 for a we-media channel.
        headerActionHelper.launchSource(card, callback);
        if (isValidUgc(card)) {
            reportUgcOfflineLog(TextUtils.equals(card.getUgcInfo().utk, GlobalDataCache.getInstance().getActiveAccount().utk) ? 910 : 913, card);
        } else if (isValidWemedia(card)) {
            reportWemediaOfflineLog(300, card);
        }
    }

    @Override
    public void requestStatus(JikeCard card, IAdmireActionHelper.IUiCallback callback) {
        // Only forwards; no report is sent for a status request.
        headerActionHelper.requestStatus(card, callback);
    }

    @Override
    public void admire(JikeCard card, IAdmireActionHelper.IUiCallback callback) {
        if (card == null) return;
        // Reports 917 for UGC or 301 for we-media after forwarding, even when the header helper
        // returned early because the network was down.
        headerActionHelper.admire(card, callback);
        if (headerActionHelper.isValidUgc(card)) {
            reportUgcOfflineLog(917, card);
        } else if (headerActionHelper.isValidWemedia(card)) {
            reportWemediaOfflineLog(301, card);
        }
    }

    @Override
    public void dislike(JikeCard card, IAdmireActionHelper.IUiCallback callback) {
        // Reports 923 for UGC or 304 for we-media after forwarding.
        headerActionHelper.dislike(card, callback);
        if(headerActionHelper.isValidUgc(card)) {
            reportUgcOfflineLog(923, card);
        } else if (headerActionHelper.isValidWemedia(card)) {
            reportWemediaOfflineLog(304, card);
        }
    }

    public final void reportUgcOfflineLog(int action, JikeCard card) {
        // Validity is rechecked, so a direct call with a card lacking UGC info sends nothing.
        if (isValidUgc(card)) {
            UgcInfo ugcInfo = card.getUgcInfo();
            new Report.Builder(action).page(mReportPage).card(mReportCard).cType(card.cType).impressionId(card.impId).pageId(card.pageId).docId(card.id).extraParams("display_scope", card.displayScope).extraParams("utk", ugcInfo.utk).extraParams("nickname", ugcInfo.nikeName).submit();
        }
    }

    public final void reportWemediaOfflineLog(int action, JikeCard card) {
        // Sends nothing unless the card has a we-media channel.
        if (isValidWemedia(card)) {
            Channel channel = card.getWeMediaChannel();
            new Report.Builder(action).page(mReportPage).card(mReportCard).cType(card.cType).impressionId(card.impId).pageId(card.pageId).docId(card.id).extraParams("display_scope", card.displayScope).channelName(channel == null ? "" : channel.name).channelFromId(channel == null ? "" : channel.fromId).channelId(channel == null ? "" : channel.id)
                .submit();
        }
    }

    public boolean isInvalidDisplayUgcFollowBtn(String utk) {
        return headerActionHelper.isInvalidDisplayUgcFollowBtn(utk);
    }

    public boolean isValidUgc(JikeCard card) {
        return headerActionHelper.isValidUgc(card);
    }

    public boolean isValidWemedia(JikeCard card) {
        return headerActionHelper.isValidWemedia(card);
    }
}
