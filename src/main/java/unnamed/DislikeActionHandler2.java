/*
 * Handles the "dislike" action event. It resolves the card and its view from ChameleonHelper by
 * the payload's instanceId and ref, shows the bad-feedback window over the top activity, and once
 * the user picks a reason sends a DislikeDocUseCase request that also deletes the card from the
 * repository. The returned Observable emits SUCCESS_RESULT as soon as the request is started,
 * FAIL_RESULT when the activity, card or view is missing, and an ActionNotFoundException error for
 * any other event id. One shared instance is reached through getInstance.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.chameleon.ChameleonHelper;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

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
import com.wellatro.protocal.ServiceResponse;
import com.wellatro.protocal.service.ServiceConstants;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class DislikeActionHandler2 implements ResultLoader {

    public BadFeedBackHelper dislikeHelper = new BadFeedBackHelper();

    public AppStateObservable activityManager = AppStateObservable.getInstance();

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile DislikeActionHandler2 instance;

    public static DislikeActionHandler2 getInstance() {
        if (instance == null) {
            synchronized (DislikeActionHandler2.class) {
                if (instance == null) {
                    instance = new DislikeActionHandler2();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<ServiceResponse> load(LogPayload payload) {
        if (TextUtils.equals(payload.eventId, "dislike")) {

            Card card = CardParseHelper.createFrom((JSONObject) ChameleonHelper.findDataById(payload.params.optString("instanceId")));

            View view = ChameleonHelper.findViewByRef(
                    AppStateObservable.getInstance().getTopActivity(), payload.params.optString("ref"),
                    payload.params.optString("instanceId"));

            final AppCompatActivity activity = (AppCompatActivity) activityManager.getTopActivity();
            RefreshData refreshData = null;

            // Channel id and source type come from a RefreshData registered under the payload's
            // refreshdata key; with no key or no stored entry, a placeholder from
            // RefreshData.emptyData is used so the request builders below always get a
            // RefreshData.
            String data = payload.params.optString("refreshdata");
            if (!TextUtils.isEmpty(data)) {
                refreshData = RefreshDataProvider.getInstance().get(data);
            }

            if (refreshData == null) {
                refreshData = RefreshData.emptyData("fake refresh data");
            }

            // Returns FAIL_RESULT without showing anything when the activity is gone or finishing,
            // or when the card or view could not be resolved.
            if (activity == null
                    || activity.isFinishing()
                    || card == null
                    || view == null) {

                return Observable.just(ServiceConstants.FAIL_RESULT);
            }

            // A final copy is needed because the anonymous Function below reads it.
            final RefreshData finalRefreshData = refreshData;
            // Subscription is moved to the main thread because showing the feedback window works
            // with views.
            return dislikeHelper.showBadFeedbackWindow(activity, card, view)
                    .flatMap(new Function<BadFeedbackReason, ObservableSource<ServiceResponse>>() {
                        @Override
                        public ObservableSource<ServiceResponse> apply(BadFeedbackReason cardBindingData) throws Exception {
                            // A new use case is built for each chosen reason, doing its work on
                            // the io scheduler and delivering results on the main thread.
                            AutoDisposalUseCase<DislikeDocUseCase.Request, CardResponse> dislikeUseCase = new DislikeDocUseCase(
                                    activity,
                                    Schedulers.io(),
                                    AndroidSchedulers.mainThread()
                            );
                            // When the feedback window gave no from ids, a ContentCard's
                            // WeMediaFromId is used instead.
                            if (com.wellatro.thor.util.TextUtils.isEmpty(cardBindingData.getFromIds())
                                    && card instanceof ContentCard) {
                                cardBindingData.setFromIds(((ContentCard) card).WeMediaFromId);
                            }

                            // Each response posts AdapterOpsEvent(0) on the default EventBus;
                            // other callbacks keep DefaultDisposableObserver's behaviour.
                            DefaultDisposableObserver<CardResponse> userActionSubscriber = new DefaultDisposableObserver<CardResponse>() {
                                @Override
                                public void onNext(CardResponse cardItem) {
                                    EventBus.getDefault().post(new AdapterOpsEvent(0));
                                }
                            };
                            // With reasons chosen, the from ids and the chosen reasons are sent.
                            // Otherwise the dislike reason alone is sent.
                            if (cardBindingData.isReasonGiven()) {
                                dislikeUseCase.execute(DislikeDocUseCase.Request.newBuilder()
                                        .card(card)
                                        .channelId(finalRefreshData.channel.id)
                                        .channelFromId(cardBindingData.getFromIds())
                                        .finalReason(cardBindingData.getSelectedReasons())
                                        .dataType(finalRefreshData.sourceType)
                                        .needDeleteCardFromRepo(true)
                                        .build(), userActionSubscriber);
                            } else {
                                dislikeUseCase.execute(DislikeDocUseCase.Request.newBuilder()
                                        .card(card)
                                        .channelId(finalRefreshData.channel.id)
                                        .dataType(finalRefreshData.sourceType)
                                        .dislikeReason(cardBindingData.getDlkreason())
                                        .needDeleteCardFromRepo(true)
                                        .build(), userActionSubscriber);

                            }

                            // Success is reported right away; the use case's result arrives only
                            // through the observer above.
                            return Observable.just(ServiceConstants.SUCCESS_RESULT);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread());
        } else {
            // Any other event id makes the Observable fail instead of emitting a result.
            return Observable.error(new ServiceManager.ActionNotFoundException());
        }
    }

}
