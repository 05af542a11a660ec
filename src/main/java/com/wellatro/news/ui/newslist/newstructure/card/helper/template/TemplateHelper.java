/*
 * Handles the clicks, dislikes and reports for template cards in the news list. Opening a card or
 * sub-item goes through processActionInternal, which builds a TemplateProcessor from the card's
 * action name, its action JSON, the current context and the refresh data, runs it, then releases
 * the feed's video view. Click reports use the refresh data's uniqueId as the channel id, or an
 * empty string when there is no refresh data. matchLiveOrder sends a live-order request and
 * reports the outcome to a listener on the main thread.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.apidatasource.api.olympic.OlympicApi;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.ApiException;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.ReportPbUtil;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.TemplateUtils;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class TemplateHelper<T extends BaseTemplate> extends BaseCardViewActionHelper<T> implements IDislikeHelper<T>, IOpenDocHelper<T>, IActionHelper<T>{

    /**
     * Set only by updateRelatedData. reportDislikeDoc reads its context, so updateRelatedData must
     * have run before that method is called.
     */
    public ActionHelperRelatedData actionHelperRelatedData;
    /**
     * Context handed to each action processor. It is set by the four-argument constructor or by
     * updateRelatedData, and stays null after createFrom or the no-argument constructor until one
     * of those runs.
     */
    public Context context;

    public static TemplateHelper createFrom() {
        return new TemplateHelper();
    }

    public TemplateHelper() {
        super();
    }

    public TemplateHelper(INewsAdapter newsAdapter, Context context, String actionSrc, RefreshData refreshData) {
        super(newsAdapter, context, refreshData);
        this.context = context;
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData relatedData) {
        super.updateRelatedData(relatedData);
        this.actionHelperRelatedData = relatedData;
        // The context from the related data replaces any context given to the constructor.
        this.context = relatedData.context;
    }

    @Override
    public void openDoc(BaseTemplate template) {
        // The template itself is passed as the Card, together with its own action name and
        // action-parameter JSON.
        processActionInternal(template, template.action, template.getTemplateActionParamJsonObject());
    }

    @Override
    public void reportOpenDoc(BaseTemplate template) {
        CardClickReporter.getInstance().reportClickEvent(refreshData == null ? "" : refreshData.uniqueId,
                template);
    }

    /**
     * Reports a click on the sub-document at subDocPos through the click-now event rather than the
     * plain click event.
     */
    public void reportOpenDoc(BaseTemplate template, int subDocPos) {
        CardClickReporter.getInstance().reportClickNowEvent(refreshData == null ? "" : refreshData.uniqueId,
                template, subDocPos);
    }

    public void reportProcessSubTemplateAction(BaseTemplate template, BaseTemplate reportItem) {
        // Sub-items whose action is exactly "push" are not reported. The comparison is
        // case-sensitive and null-safe, so an item with a null action is still reported.
        if (TextUtils.equals("push", reportItem.action)) {
            return;
        }

        CardClickReporter.getInstance().reportClickEvent(refreshData == null ? "" : refreshData.uniqueId,
                template, reportItem);
    }

    public void reportOrderBtnClick(BaseTemplate template, BaseTemplate reportItem) {
        String channelId = refreshData == null ? "" : refreshData.uniqueId;
        CardClickReporter.getInstance().reportOrderBtnClick(channelId, getChannelFromId(), template, reportItem);
    }

    public void reportOfflineClickCard(TemplateComplexSingleLayer card) {
        TemplateUtils.reportOfflineClick(getChannelFromId(), card);
    }

    public final String getChannelFromId() {
        String channelFromId = "";
        // Returns "" when there is no refresh data or no channel; otherwise returns the channel's
        // fromId as stored.
        if (refreshData != null && refreshData.channel != null) {
            channelFromId = refreshData.channel.fromId;
        }

        return channelFromId;
    }

    public void reportClickMoreOnTemplate(BaseTemplate templateAndSubItem, String mTemplateMoreAction,
                                                 JSONObject templateActionParamJsonObject, int pos) {
        String channelId = refreshData == null ? "" : refreshData.uniqueId;
        CardClickReporter.getInstance().reportClickMoreEventOnTemplate(channelId, getChannelFromId(), templateAndSubItem, mTemplateMoreAction,
                templateActionParamJsonObject, pos);
    }

    public final void processActionInternal(Card templateAndSubItem, String mTemplateAction,
                                       JSONObject templateActionParamJsonObject) {
        // A null or empty action does nothing, and the video view is left as it is.
        if (TextUtils.isEmpty(mTemplateAction)) {
            return;
        }
        TemplateProcessor templateProcessor = new TemplateProcessor();
        // processAction is called last, after the action name, the parser inputs, the context and
        // the refresh data have been set.
        templateProcessor.actionProcessor(mTemplateAction)
                .dataParser(templateAndSubItem, templateActionParamJsonObject)
                .updateContext(context)
                .updateRefreshData(refreshData)
                .processAction();
        // Runs after every non-empty action, whatever the action was, and hides and releases the
        // shared video view.
        onLeavingFeeds();
    }

    public final void onLeavingFeeds() {
        VideoManager.getInstance().hideAndReleaseVideoView();
    }

    public void processAction(Card templateAndSubItem, String mTemplateAction,
                              JSONObject templateActionParamJsonObject) {
        // Public entry point for sub-items and other callers; it behaves exactly like
        // processActionInternal.
        processActionInternal(templateAndSubItem, mTemplateAction, templateActionParamJsonObject);
    }

    @Override
    public void dislikeDoc(BaseTemplate card, BadFeedbackReason callBackData) {
        if (card == null) {
            return;
        }
        doDislike(card, callBackData, true);
    }

    @Override
    public void reportDislikeDoc(BaseTemplate data) {
        Context context = actionHelperRelatedData.context;
        // The page id stays 0 unless the context is a ReportPage, which supplies its own enum id.
        int pageId = 0;
        if (context instanceof ReportPage) {
            pageId = ((ReportPage) context).getPageEnumId();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("actionSrc", "newsLisView");
        contentValues.put("option", "-1");
        // Unlike the click reports, the dislike report uses the channel's id rather than
        // refreshData.uniqueId, and uses "" when either the refresh data or the channel is
        // missing.
        contentValues.put("channelId", refreshData != null && refreshData.channel != null ? refreshData.channel.id : "");

        YdReportHelper.reportDeleteDoc(pageId, ReportPbUtil.fromCardToPBCardType(data), contentValues);
        ReportProxy.reportDeleteDoc(context, "newsListView");
    }

    public Context getContext() {
        return context;
    }

    public interface MatchLiveOrderListener {
        void matchLiveOrder(boolean b);
    }

    public void matchLiveOrder(@NonNull JSONObject params, MatchLiveOrderListener listener) {
        // The request runs on the io scheduler and its result is observed on the Android main
        // thread, so the listener calls and the toasts all happen on the main thread.
        ApiGenerator.createApi(OlympicApi.class)
                .matchLiveOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiListenerWrapper<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // On success the listener is told true and a confirmation prompt is shown.
                        listener.matchLiveOrder(true);
                        CustomizedToastUtil.showPrompt("直播开启前将为您发送通知", true);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // error 1620: the order already exists, treated as success
                        if (e instanceof ApiException && ((ApiException) e).errorCode == 1620) {
                            listener.matchLiveOrder(true);
                            CustomizedToastUtil.showPrompt("直播开启前将为您发送通知", true);
                        } else {
                            // Any other failure, including errors that are not ApiException,
                            // reports false and shows a failure prompt.
                            listener.matchLiveOrder(false);
                            CustomizedToastUtil.showPrompt("暂时无法预约", false);
                        }
                        // The wrapper's own failure handling still runs after the listener, in
                        // both branches.
                        super.onFail(e);
                    }
                });
    }
}
