/*
 * Runs a template action named by the request: it resolves the refresh context and the optional
 * card from the params, then drives a fresh TemplateProcessor through its builder-style steps. The
 * work runs on subscription, on the Android main thread. It emits one shared success result and
 * completes, or emits any thrown exception as an error.
 */
package com.wellatro.protocal.service;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.ComplexCardParseHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;
import com.wellatro.news.ui.newslist.newstructure.common.RefreshDataProvider;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

public class TemplateActionService implements IService {
    public static volatile TemplateActionService service;
    /**
     * Taken from the app-wide singleton once, at construction. It is read on each call for the
     * current top activity.
     */
    public AppStateObservable appStateObservable;

    public static TemplateActionService getInstance() {
        if (service == null) {
            synchronized (TemplateActionService.class) {
                if (service == null) {
                    service = new TemplateActionService();
                }
            }
        }

        return service;
    }

    public TemplateActionService() {
        appStateObservable = AppStateObservable.getInstance();
    }

    @Override
    public Observable<ServiceResponse> call(final ServiceRequest request) {
        return Observable.create(new ObservableOnSubscribe<ServiceResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ServiceResponse> e) throws Exception {
                try {
                    RefreshData refreshData = null;
                    // An absent "refreshdata" param gives an empty key, so the provider lookup is
                    // skipped.
                    String refreshDataKey = request.params.optString("refreshdata");
                    if (!TextUtils.isEmpty(refreshDataKey)) {
                        refreshData = RefreshDataProvider.getInstance().get(refreshDataKey);
                    }
                    // The processor always gets non-null refresh data. A missing key or an unknown
                    // one falls back to an empty placeholder.
                    refreshData = (refreshData == null) ? RefreshData.emptyData("fake refresh data") : refreshData;

                    Card card = null;
                    JSONObject cardJSON = request.params.optJSONObject("card");
                    if (cardJSON != null) {
                        // The card is optional. Without a "card" object, null is passed to
                        // dataParser along with the raw params.
                        card = ComplexCardParseHelper.createFrom(cardJSON);
                    }

                    TemplateProcessor processor = new TemplateProcessor();
                    // The chain sets the action, data, context and refresh data on the processor
                    // before processAction runs it.
                    processor.actionProcessor(request.action)
                            .dataParser(card, request.params)
                            .updateContext(appStateObservable.getTopActivity())
                            .updateRefreshData(refreshData)
                            .processAction();

                    // Once the subscriber has disposed, no events are sent. The action has still
                    // run.
                    if (!e.isDisposed()) {
                        e.onNext(ServiceConstants.SUCCESS_RESULT);
                        e.onComplete();
                    }
                } catch (Exception ex) {
                    if (!e.isDisposed()) {
                        e.onError(ex);
                    }
                }
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
