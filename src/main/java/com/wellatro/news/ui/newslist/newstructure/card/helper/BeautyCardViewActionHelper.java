/*
 * Handles user actions on cards in the beauty picture feed: opening the detail page with an
 * optional shared-element image transition, reporting opens, comment opens and shares, and
 * toggling thumb-up. It relies on context, adapter and refreshData inherited from
 * BaseCardViewActionHelper, so those must be populated before any action runs. A thumb-up first
 * changes the card's local state through thumbUp, then sends the request through ThumbUpUseCase on
 * the IO scheduler with the result delivered on the main thread, passing the presenter's lifecycle
 * owner. Report methods map each card to a numeric report card type and use report page 17.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.ImageView;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.Animate.ShareTransitionManager;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.cardWidgets.CardViewReportUtils;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BeautyCardViewActionHelper<TCard extends Card> extends BaseCardViewActionHelper<TCard> implements IOpenDocHelper<TCard>, IThumpUpHelper<TCard> {
    /**
     * Action source tag, set to "beauty" here; subclasses may overwrite it in their own
     * constructors, as the vine subclass does by clearing it.
     */
    public String mActionSrc;

    public BeautyCardViewActionHelper() {
        mActionSrc = "beauty";
    }

    @Override
    public int getReportCardType(TCard card) {
        // A null card maps to 0, picture cards to 24, news cards with displayType 6 to 11, and
        // every other card to 59. For example, a news card with displayType 3 falls through to 59.
        if (card == null) return 0;
        else if ("picture".equals(card.cType)) {
            return 24;
        } else if ("news".equals(card.cType) && card.displayType == 6) return 11;
        return 59;
    }

    @Override
    public void openDoc(TCard card) {
    }

    public void openDocWithShareElement(TCard card, ImageView shareIv) {
        if (card == null) return;
        UserConfig.getInstance().setReadDocIdForRefresh(card.cType, card.id);
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("newsData", card);
        intent.putExtra("source_type", refreshData.sourceType);
        intent.putExtra("pageType", Card.PageType.Beauty);
        intent.putExtra("scroll_to_comment", false);
        // push_meta is attached only when refreshData carries one, so the detail page gets no such
        // extra otherwise.
        if (refreshData.pushMeta != null) {
            intent.putExtra("push_meta", refreshData.pushMeta);
        }
        // The shared-element transition is used only when an image view was given and
        // ShareTransitionManager accepted it into the intent. Otherwise a fixed pair of window
        // animations is applied right after startActivity, and the cast in that branch requires
        // context to be an Activity.
        boolean disableAnimation = shareIv == null || !ShareTransitionManager.getInstance().putImageView(intent, shareIv);
        if (disableAnimation) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(2130772094, 2130772107);
        } else context.startActivity(intent);
    }

    @Override
    public void reportOpenDoc(TCard card) {
        if (card == null) {
            return;
        }
        // A non-null card is reported twice: once to the offline click report with source type and
        // keyword, and once to the real-time click reporter keyed by the refresh's uniqueId.
        reportOfflineOpenDoc(card);
        reportRealTimeOpenDoc(card);
    }

    public final void reportOfflineOpenDoc(TCard card) {
        CardViewReportUtils.reportClick(context, card, adapter, refreshData.sourceType, refreshData.keyword);
    }

    public final void reportRealTimeOpenDoc(TCard data) {
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, data);
    }

    public void reportOpenDocFromComment(TCard card) {
        ContentValues cv = new ContentValues();
        if (!TextUtils.isEmpty(card.impId)) {
            cv.put("impid", card.impId);
        }
        cv.put("itemid", card.id);
        if (card.log_meta != null) {
            cv.put("logmeta", card.log_meta);
        }

        // Comment action 904 is sent only when context is a HipuBaseAppCompatActivity that is not
        // finishing. It uses that activity's page enum id, this helper's report card type and the
        // current group ids from CommonBusinessModule.
        if (context instanceof HipuBaseAppCompatActivity && !((HipuBaseAppCompatActivity) context).isFinishing()) {
            YdReportHelper.reportComment(904, ((HipuBaseAppCompatActivity) context).getPageEnumId(), card,
                    null, null, 0, null, getReportCardType(card), CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
        }
    }

    public void reportShareDoc(TCard card) {
        ContentValues cv = new ContentValues();
        if (!TextUtils.isEmpty(card.impId)) {
            cv.put("impid", card.impId);
        }
        cv.put("itemid", card.id);
        cv.put("logmeta", card.log_meta);
        // Logged with the application context, so this event does not depend on the helper's own
        // context.
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "beautyShare");
    }

    /**
     * @return 行为是否有效，对于Down置灰时应该不做任何行为
     */
    @Override
    public boolean thumbUpDoc(TCard tCard) {
        // Delegates with a fresh DefaultDisposableObserver.
        return thumbUpDoc(tCard, new DefaultDisposableObserver<CardResponse>());
    }

    /**
     * @return 行为是否有效，对于Down置灰时应该不做任何行为
     */
    public boolean thumbUpDoc(TCard tCard, DefaultDisposableObserver<CardResponse> disposableObserver) {
        // Null cards and cards marked down are left untouched. Otherwise the local state changes
        // before the request is sent. The request carries the refresh's source type and channel
        // id, so refreshData.channel must be non-null here.
        if (tCard != null && !tCard.isDown) {
            tCard.thumbUp();
            AutoDisposalUseCase<CardRequest, CardResponse> useCase = new ThumbUpUseCase(adapter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
            useCase.execute(CardRequest.create(tCard, refreshData.sourceType, refreshData.channel.id), disposableObserver);
            return true;
        }
        return false;
   }

    @Override
    public void reportThumbUpDoc(TCard card) {
        // Branches on isUp as it stands when this is called, so the call order relative to
        // thumbUpDoc decides which report goes out. When the card is up, action 3080 and a
        // thumb-up cancel are reported; otherwise a full thumb-up report with group, channel, log
        // meta and impression data is sent.
        if (card.isUp) {
            YdReportHelper.reportSimpleActionWithCardData(3080, null, card, getReportPage(), getReportCardType(card));
            ReportProxy.reportThumbUpDocCancel(context);
        } else {
            YdReportHelper.reportThumbUpDoc(getReportPage(),
                    refreshData.groupId, refreshData.groupFromId,
                    card.id, refreshData.channel.id,
                    card.log_meta, card.impId, refreshData.channel.fromId,
                    card.cType, getReportCardType(card), card);
            ReportProxy.reportThumbUpDoc(context);
        }
    }

    @Override
    public int getReportPage() {
        // The report page passed to the thumb-up reports in this helper.
        return 17;
    }

}
