/*
 * Carries out user actions on JikeCard feed cards: opening the detail, opening it at the comments,
 * thumb-up, dislike, and follow or unfollow of the card's author. Open actions go to
 * DNRListActivity when the card is one-fold and to NewsActivity otherwise, and reportOpenDoc keeps
 * the same split. Author actions are forwarded to a JikeHeaderActionHelper, then an offline report
 * is sent whose fields depend on whether the card carries UGC info or a we-media channel; UGC is
 * checked first. Reports use a fixed page 0 and card type 1033, and refreshData, adapter and
 * context are inherited.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.UgcInfo;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.IAdmireActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.DNRListActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class JikeCardViewActionDocHelper extends BaseCardViewActionHelper<JikeCard> implements IOpenDocHelper<JikeCard>, IThumpUpHelper<JikeCard>, IAdmireActionHelper<JikeCard>, IDislikeHelper<JikeCard> {

    /**
     * Fixed label; the thumb-up and like-comment event names below use the same prefix as
     * literals.
     */
    public final String mViewName = "duanneirong";
    public JikeHeaderActionHelper headerActionHelper;
    /**
     * Only passed to the header helper; every other method here uses the inherited context.
     */
    public Context mContext;

    public JikeCardViewActionDocHelper(Context mContext) {
        this.mContext = mContext;
        headerActionHelper = new JikeHeaderActionHelper(mContext);
    }

    /**
     * Static factory equivalent to calling the constructor.
     */
    public static JikeCardViewActionDocHelper createFrom(Context context) {
        return new JikeCardViewActionDocHelper(context);
    }

    @Override
    public int getReportPage() {
        // Every offline report in this class reads this value, so changing it moves all of them.
        return 0;
    }

    @Override
    public int getReportCardType(JikeCard card) {
        // Returned for every card regardless of its content, and attached to every offline report
        // here.
        return 1033;
    }

    public void reportThumbUpAmazingComment(JikeCard card) {
        // The simple event is always logged; the detailed comment report is sent only when the
        // context is a ReportPage.
        ReportProxy.logEvent(context, "likeComment", "duanneirongLikeComment");
        if (context instanceof ReportPage)
            YdReportHelper.reportComment(902, getReportPage(), card, null, null, 0, null, getReportCardType(card), CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
    }

    /**
     * Returns the first amazing comment, or null for a null card, a null list or an empty list.
     */
    public Comment getAmazingComment(JikeCard card) {
        if (card == null) {
            return null;
        }
        List<Comment> comments = card.amazingComments;
        if (comments != null && !comments.isEmpty()) {
            return comments.get(0);
        }
        return null;
    }

    @Override
    public void launchSource(JikeCard card, IAdmireActionHelper.IUiCallback callback) {
        if (card == null) return;
        headerActionHelper.launchSource(card, callback);
        if (headerActionHelper.isValidUgc(card)) {
            // The action is forwarded first, then reported. UGC wins over we-media, so a card with
            // both gets only the UGC report: 910 when the author's utk equals the active
            // account's, 913 otherwise.
            reportUgcOfflineLog(TextUtils.equals(card.getUgcInfo().utk, GlobalDataCache.getInstance().getActiveAccount().utk) ? 910 : 913, card);
        } else if (headerActionHelper.isValidWemedia(card)) {
            reportWemediaOfflineLog(300, card);
        }
    }

    @Override
    public void requestStatus(JikeCard card, IAdmireActionHelper.IUiCallback callback) {
        if (card == null) return;
        headerActionHelper.requestStatus(card, callback);
    }

    @Override
    public void admire(JikeCard card, final IAdmireActionHelper.IUiCallback callback) {
        if (card == null) return;
        // Reported with 917 for a UGC author or 301 for a we-media channel after forwarding; the
        // header helper itself stops early when the network is down, but the report still goes
        // out.
        headerActionHelper.admire(card, callback);
        if (headerActionHelper.isValidUgc(card)) {
            reportUgcOfflineLog(917, card);
        } else if (headerActionHelper.isValidWemedia(card)) {
            reportWemediaOfflineLog(301, card);
        }
    }

    @Override
    public void dislike(JikeCard card, final IAdmireActionHelper.IUiCallback callback) {
        if (card == null) return;
        // Same shape as admire, with 923 for UGC and 304 for we-media.
        headerActionHelper.dislike(card, callback);
        if (headerActionHelper.isValidUgc(card)) {
            reportUgcOfflineLog(923, card);
        } else if (headerActionHelper.isValidWemedia(card)) {
            reportWemediaOfflineLog(304, card);
        }
    }

    public final void reportUgcOfflineLog(int action, JikeCard card) {
        // The validity check is repeated here, so a direct call with a card lacking UGC info sends
        // nothing.
        if (isValidUgc(card)) {
            UgcInfo ugcInfo = card.getUgcInfo();
            new Report.Builder(action).page(getReportPage()).card(getReportCardType(card)).cType(card.cType).impressionId(card.impId).pageId(card.pageId).docId(card.id).extraParams("display_scope", card.displayScope).extraParams("utk", ugcInfo.utk).extraParams("nickname", ugcInfo.nikeName).submit();
        }
    }

    public final void reportWemediaOfflineLog(int action, JikeCard card) {
        // Sends nothing unless the card has a we-media channel.
        if (isValidWemedia(card)) {
            Channel channel = card.getWeMediaChannel();
            new Report.Builder(action).page(getReportPage()).card(getReportCardType(card)).cType(card.cType).impressionId(card.impId).pageId(card.pageId).docId(card.id).extraParams("display_scope", card.displayScope).channelName(channel == null ? "" : channel.name).channelFromId(channel == null ? "" : channel.fromId).channelId(channel == null ? "" : channel.id).submit();
        }
    }

    @Override
    public void openDoc(JikeCard jikeCard) {
        if (jikeCard == null) {
            return;
        }
        // One-fold cards open the DNR list; every other card opens NewsActivity with its source
        // type, data, page type and display type.
        if (isGoToDNRList(jikeCard)) {
            DNRListActivity.Companion.launch(context, jikeCard);
        } else {
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("source_type", refreshData.sourceType);
            intent.putExtra("newsData", jikeCard);
            intent.putExtra("pageType", com.wellatro.news.data.card.Card.PageType.News);
            intent.putExtra("displayType", jikeCard.displayType);
            PushMeta meta = refreshData.pushMeta;
            // push_meta is attached only when YdPushUtil classes the refresh's push meta as a
            // theme push.
            if (YdPushUtil.isThemePush(meta)) {
                intent.putExtra("push_meta", meta);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 点击评论进入详情页时
     */
    public void openDocFromComment(JikeCard jikeCard) {
        // Unlike openDoc, always opens NewsActivity even for one-fold cards, adds no source type
        // or push meta, and sets scroll_to_comment.
        if (jikeCard == null) return;
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsData", jikeCard);
        intent.putExtra("pageType", com.wellatro.news.data.card.Card.PageType.News);
        intent.putExtra("displayType", jikeCard.displayType);
        intent.putExtra("scroll_to_comment", true);
        context.startActivity(intent);
    }

    @Override
    public void reportOpenDoc(JikeCard card) {
        if (card == null) {
            return;
        }
        // Mirrors openDoc: the DNR list path sends only a real-time click with 70, the detail path
        // sends 8 plus the offline open report.
        if (isGoToDNRList(card)) {
            reportRealTimeOpenDoc(card, 70);
        } else {
            reportRealTimeOpenDoc(card, 8);
            reportOfflineOpenDoc(card);
        }
    }

    public final boolean isGoToDNRList(JikeCard card) {
        if (card == null) {
            return false;
        }
        // Null gives false; otherwise the card's one-fold flag decides.
        return card.isOneFold();
    }

    public final void reportRealTimeOpenDoc(JikeCard card, int clickTo) {
        if (card == null) return;
        CardClickReporter cardClickReporter = CardClickReporter.getInstance();
        // The click is keyed by the refresh data's uniqueId.
        cardClickReporter.reportClickEvent(refreshData.uniqueId, card, clickTo);
    }

    public final void reportOfflineOpenDoc(JikeCard card) {
        // Reads refreshData.channel directly, so a channel must be set before this is called.
        new Report.Builder(26).page(getReportPage()).card(getReportCardType(card)).channelId(refreshData.channel.id).channelFromId(refreshData.channel.fromId).pageId(card.pageId).docId(card.id).groupFromId(card.groupFromId).groupId(card.groupId).extraParams("display_scope", card.displayScope).impressionId(card.impId).submit();
    }

    public void reportOpenDocFromComment(JikeCard jikeCard) {
        if (jikeCard == null) return;
        new Report.Builder(903).page(getReportPage()).card(getReportCardType(jikeCard)).docId(jikeCard.id).pageId(jikeCard.pageId).extraParams("display_scope", jikeCard.displayScope).impressionId(jikeCard.impId).submit();
    }

    public void reportShare(JikeCard card) {
        if (card == null) return;
        new Report.Builder(801).page(getReportPage()).card(getReportCardType(card)).docId(card.id).pageId(card.pageId).actionId("share").impressionId(card.impId).submit();
    }

    @Override
    public boolean thumbUpDoc(JikeCard card) {
        if (card == null) {
            return false;
        }
        // A card already marked down is refused: false is returned with nothing logged or sent.
        if (card.isDown) {
            return false;
        }
        ReportProxy.logEvent(context, "duanneirongThumbUp");
        // The local state changes before the request, and the request runs on the io scheduler
        // with delivery on the main thread, tied to the presenter's lifecycle owner; the empty
        // observer ignores the outcome, so true only means the request started.
        card.thumbUp();
        AutoDisposalUseCase<CardRequest, CardResponse> aduc =
                new ThumbUpUseCase(adapter.getPresenter().getLifecycleOwner(),
                        Schedulers.io(),
                        AndroidSchedulers.mainThread());
        aduc.execute(CardRequest.create(card,
                refreshData.sourceType,
                refreshData.channel.id),
                new DefaultDisposableObserver<CardResponse>(){
                });
        return true;
    }

    @Override
    public void reportThumbUpDoc(JikeCard card) {
        // Already-up cards send the cancel report 3080; any other card sends the full thumb-up
        // report with refresh group and channel data.
        if (card.isUp) {
            //取消赞事件上报
            YdReportHelper.reportSimpleActionWithCardData(3080, null, card, getReportPage(), getReportCardType(card));
            ReportProxy.reportThumbUpDocCancel(context);
        } else {
            YdReportHelper.reportThumbUpDoc(getReportPage(), refreshData.groupId, refreshData.groupFromId, card.id, refreshData.channel.id, card.log_meta, card.impId, refreshData.channel.fromId, card.cType, getReportCardType(card), card);
            ReportProxy.reportThumbUpDoc(context);
        }
    }

    @Override
    public void dislikeDoc(JikeCard card, BadFeedbackReason callBackData) {
        // Passes true as the third argument of the inherited doDislike.
        doDislike(card, callBackData, true);
    }

    @Override
    public void reportDislikeDoc(JikeCard card) {
        // The deletion is logged against the card's cardLogId, with option fixed at "-1" and the
        // refresh channel id.
        ContentValues values = new ContentValues();
        //记录行为在哪里
        values.put("actionSrc", "newsLisView");
        values.put("option", "-1");
        //赋值链条Id
        values.put("channelId", refreshData.channel.id);
        YdReportHelper.reportDeleteDoc(getReportPage(), card.cardLogId, values);
        ReportProxy.reportDeleteDoc(context, "newsListView");
    }

    /**
     * Delegates to the header helper; see its rules for empty, own and blacklisted tokens.
     */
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
