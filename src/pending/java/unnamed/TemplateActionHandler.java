/*
 * Turns card and template events into actions and reports. Actions go through dispatchAction,
 * which builds a TemplateProcessor from the action, card, params, context and refreshData, then
 * releases the video view. Reports go to CardClickReporter, YdReportHelper and ReportProxy, keyed
 * by refreshData's uniqueId, or an empty string when refreshData is null. subscribeLiveReservation
 * posts a live-match order and answers through ReserveCallback.
 */
package unnamed;

import com.wellatro.news.report.YdReportHelper;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;

/**
 * Handle card ui-related events here, including clicks and such.
 *
 * For performing the actual action, see {@link TemplateProcessor}.
 */
public class TemplateActionHandler<T extends BaseTemplate> extends BaseCardViewActionHelper<T> implements CardActionListener<T>, CardBindListener<T>, IActionHelper<T> {
    /**
     * Context handed to TemplateProcessor and returned by getContext; set by the constructor and
     * overwritten by updateRelatedData.
     */
    public Context context;
    public ActionHelperRelatedData host;

    /**
     * Leaves context and host null until updateRelatedData runs; onCardDeleted reads host and needs
     * updateRelatedData first.
     */
    public TemplateActionHandler() {
    }

    public TemplateActionHandler(INewsAdapter adapter, Context context, String fromId, RefreshData refreshData) {
        super(adapter, context, refreshData);
        // updateRelatedData later replaces this context with the host's.
        this.context = context;
    }

    public static TemplateActionHandler create() {
        return new TemplateActionHandler();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCardBound(T template) {
        // The template itself serves as the card for dispatch, with its own action and parsed
        // action params.
        dispatchAction(template, template.action, template.getTemplateActionParamJsonObject());
    }

    public void performAction(Card card, String action, JSONObject actionParams) {
        dispatchAction(card, action, actionParams);
    }

    /*
     * Dispatches the action to someone that is actually able to perform it.
     */
    public final void dispatchAction(Card card, String action, JSONObject actionParams) {
        // A null or empty action does nothing, not even releasing the video view.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // processAction runs only after every setter below, and the video view is released after
        // it whichever action ran.
        TemplateProcessor actionChain = new TemplateProcessor()
                .actionProcessor(action)
                .dataParser(card, actionParams)
                .updateContext(context)
                .updateRefreshData(refreshData);

        actionChain.processAction();

        releaseVideoView();
    }

    public void reportTemplateAction(BaseTemplate template, String url, JSONObject postData, int method) {
        CardClickReporter.getInstance()
                .reportClickSectionEvent(refreshData == null ? "" : refreshData.uniqueId, getFromId(), template, url, postData, method);
    }

    @Override
    public void onCardDeleted(T template) {
        // Reads the host's context rather than the field, so this needs updateRelatedData to have been
        // called.
        Context context = host.context;
        // pageEnumId stays 0 unless the host context implements PageEnumAware; channelId is empty
        // without refreshData or its channel.
        int pageEnumId = 0;
        if (context instanceof PageEnumAware) {
            pageEnumId = ((PageEnumAware) context).getPageEnumId();
        }
        ContentValues values = new ContentValues();
        values.put("actionSrc", "newsLisView");
        values.put("option", "-1");
        String channelId = refreshData != null && refreshData.channel != null ? refreshData.channel.id : "";
        values.put("channelId", channelId);
        YdReportHelper.reportDeleteDoc(pageEnumId, CardTypeMapper.cardTypeOf(template), values);
        ReportProxy.reportDeleteDoc(context, "newsListView");
    }


    public void showComplexLayer(TemplateComplexSingleLayer template) {
        ScheduleCardUtils.reportScheduleCard(getFromId(), template);
    }

    @Override
    public void onCardUnbound(T template) {
        CardClickReporter.getInstance().reportClickTemplateEvent(refreshData == null ? "" : refreshData.uniqueId, template);
    }

    public void reportTemplateIndex(BaseTemplate template, int index) {
        CardClickReporter.getInstance().reportTemplateClick(refreshData == null ? "" : refreshData.uniqueId, template, index);
    }

    public void reportTemplateSwitch(BaseTemplate template, BaseTemplate targetTemplate) {
        CardClickReporter.getInstance().reportReservationClick(refreshData == null ? "" : refreshData.uniqueId, getFromId(), template, targetTemplate);
    }

    public void reportTemplateChange(BaseTemplate originalTemplate, BaseTemplate switchToTemplate) {
        // Switches whose target action is "push" are not reported.
        if (TextUtils.equals("push", switchToTemplate.action)) {
            return;
        }
        CardClickReporter.getInstance().reportClickTemplatePairEvent(refreshData == null ? "" : refreshData.uniqueId, originalTemplate, switchToTemplate);
    }

    @Override
    public void onCardAction(T template, BadFeedbackReason data) {
        // A null template is ignored; otherwise the reason goes to doDislike with the flag set to
        // true.
        if (template == null) {
            return;
        }
        doDislike(template, data, true);
    }

    /**
     * Empty string when refreshData or its channel is missing.
     */
    public final String getFromId() {
        if (refreshData != null && refreshData.channel != null) {
            return refreshData.channel.fromId;
        }
        return "";
    }

    public Context getContext() {
        return context;
    }

    /**
     * The order request runs on the io scheduler and the result is delivered on the main thread;
     * callback must be non-null since every outcome calls it.
     */
    public void subscribeLiveReservation(@NonNull JSONObject orderParams, final ReserveCallback callback) {
        ServiceCache.getService(OlympicApi.class).postMatchOrder(orderParams).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DefaultSubscriber<JSONObject>() {
                    @Override
                    public void onFail(Throwable e) {
                        // An ApiException with code 1620 counts as success: callback gets true and
                        // the same prompt as onSuccess shows. Any other failure gives false and
                        // the failure prompt; both branches then reach the superclass onFail.
                        if (e instanceof ApiException && ((ApiException) e).errorCode == 1620) {
                            callback.onResult(true);
                            CustomizedToastUtil.showPrompt("直播开启前将为您发送通知", true);
                        } else {
                            callback.onResult(false);
                            CustomizedToastUtil.showPrompt("暂时无法预约", false);
                        }
                        super.onFail(e);
                    }

                    @Override
                    public void onSuccess(JSONObject result) {
                        callback.onResult(true);
                        CustomizedToastUtil.showPrompt("直播开启前将为您发送通知", true);
                    }
                });
    }

    /**
     * Receives true when the reservation was made or the code-1620 case occurred, false on any
     * other failure.
     */
    public interface ReserveCallback {
        void onResult(boolean result);
    }

    /**
     * Acts on the VideoManager singleton, so it affects whichever video view that singleton
     * currently holds.
     */
    public final void releaseVideoView() {
        VideoManager.getInstance().hideAndReleaseVideoView();
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData host) {
        // The superclass sees the host first; then host is kept and context replaced by the host's
        // context, which later dispatches and getContext use.
        super.updateRelatedData(host);
        this.host = host;
        this.context = host.context;
    }
}
