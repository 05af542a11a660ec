/*
 * Handles the "dislike" action of a service request by showing a bad-feedback window for one card
 * and then running a dislike use case for the reason the user picks. The card data and view are
 * looked up through ChameleonHelper by the request's instanceId and ref. The refresh data is
 * looked up by the refreshdata key, and the top activity comes from the shared AppStateObservable.
 * Each emitted reason is turned into a DislikeDocUseCase request, and a successful reply posts an
 * AdapterOpsEvent on the EventBus. Any other action ends in an ActionNotFoundException error.
 */
package com.wellatro.protocal.service;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.chameleon.ChameleonHelper;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardParseHelper;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdapterOpsEvent;
import com.wellatro.news.ui.newslist.newstructure.common.RefreshDataProvider;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.domain.card.DislikeDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.protocal.ServiceManager;
import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CardService implements IService {
    public BadFeedBackHelper helper;
    /**
     * Single shared instance; volatile is needed for the double-checked locking in getInstance to
     * publish a fully built object.
     */
    public static volatile CardService service;

    public CardService() {
        helper = new BadFeedBackHelper();
        appStateObservable = AppStateObservable.getInstance();
    }

    /**
     * Double-checked locking: the unsynchronized null check skips the lock once the instance
     * exists, and the second check inside the lock stops two threads that both saw null from each
     * building one.
     */
    public static CardService getInstance(){
        if (service == null){
            synchronized (CardService.class) {
                if (service == null) {
                    service = new CardService();
                }
            }
        }
        return service;
    }
    public AppStateObservable appStateObservable;

    @Override
    public Observable<ServiceResponse> call(final ServiceRequest request) {
        final String action = request.action;
        if (TextUtils.equals(action,"dislike")){
            // The data stored under instanceId must be a JSONObject for this cast to succeed.
            final Card card = CardParseHelper.createFrom((JSONObject) ChameleonHelper.findDataById(request.params.optString("instanceId")));
            // The view is searched for in the current top activity, matched by both the ref and
            // the instanceId params.
            final View view = ChameleonHelper.findViewByRef(AppStateObservable.getInstance().getTopActivity(),
                    request.params.optString("ref"),request.params.optString("instanceId"));
            // This cast assumes the top activity is an AppCompatActivity, because
            // DislikeDocUseCase is built from it later.
            final AppCompatActivity activity = (AppCompatActivity) appStateObservable.getTopActivity();
            RefreshData data = null;
            String rd = request.params.optString("refreshdata");
            // An absent or empty refreshdata param skips the provider lookup.
            if (!TextUtils.isEmpty(rd)){
                data = RefreshDataProvider.getInstance().get(rd);
            }
            // Both an empty key and a key the provider does not know end here, so refreshData is
            // never null when the flatMap reads channel and sourceType.
            if (data == null)
            {
                data = RefreshData.emptyData("fake refresh data");
            }
            // Copied into a final local so the anonymous Function below can capture it.
            final RefreshData refreshData = data;
            // The window is shown only when all four lookups succeeded and the activity is still
            // alive; otherwise the caller gets FAIL_RESULT.
            if (activity != null && !activity.isFinishing() && card != null && view!= null){
                return helper.showBadFeedbackWindow(activity,card,view)
                        .flatMap(new Function<BadFeedbackReason, ObservableSource<ServiceResponse>>() {
                            @Override
                            public ObservableSource<ServiceResponse> apply(BadFeedbackReason badFeedbackReason) throws Exception {
                                // A new use case is built for each emitted reason and given the io
                                // and main-thread schedulers.
                                final AutoDisposalUseCase<DislikeDocUseCase.Request, CardResponse> useCase = new DislikeDocUseCase(activity, Schedulers.io(), AndroidSchedulers.mainThread());
                                // If the feedback carries no source ids and the card is a
                                // ContentCard, the card's WeMediaFromId is used as the channel
                                // source id.
                                if (com.wellatro.thor.util.TextUtils.isEmpty(badFeedbackReason.getFromIds()) && card instanceof ContentCard) {
                                    badFeedbackReason.setFromIds(((ContentCard) card).WeMediaFromId);
                                }
                                // Only onNext is overridden, and it asks list adapters to refresh
                                // by posting AdapterOpsEvent(0).
                                DefaultDisposableObserver<CardResponse> observer = new DefaultDisposableObserver<CardResponse>() {
                                    @Override
                                    public void onNext(CardResponse cardResponse) {
                                        EventBus.getDefault().post(new AdapterOpsEvent(0));
                                    }
                                };
                                // With a reason the request carries the source ids and the
                                // selected reasons; without one it carries the dlkreason instead.
                                // Both forms ask for the card to be deleted from the repository.
                                if (badFeedbackReason.isReasonGiven()) {
                                    useCase.execute(DislikeDocUseCase.Request.newBuilder()
                                            .card(card)
                                            .channelId(refreshData.channel.id)
                                            .channelFromId(badFeedbackReason.getFromIds())
                                            .finalReason(badFeedbackReason.getSelectedReasons())
                                            .dataType(refreshData.sourceType)
                                            .needDeleteCardFromRepo(true)
                                            .build(), observer);
                                } else {
                                    useCase.execute(DislikeDocUseCase.Request.newBuilder()
                                            .card(card)
                                            .channelId(refreshData.channel.id)
                                            .dataType(refreshData.sourceType)
                                            .dislikeReason(badFeedbackReason.getDlkreason())
                                            .needDeleteCardFromRepo(true)
                                            .build(), observer);
                                }
                                // Success is returned at once and does not wait for the dislike
                                // request, so it only means a reason was chosen.
                                return Observable.just(ServiceConstants.SUCCESS_RESULT);
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread());
            }
            return Observable.just(ServiceConstants.FAIL_RESULT);
        }
        return Observable.error(new ServiceManager.ActionNotFoundException());
    }
}
