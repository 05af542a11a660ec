package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdapterOpsEvent;
import com.wellatro.news.ui.newslist.newstructure.common.RefreshDataProvider;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.protocal.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import com.wellatro.cleanmvp.UseCase;

/**
 * Handles only the "dislike" event. It shows the dislike dialog for a card and starts the dislike
 * request. Any other event id yields an ActionNotFoundException error.
 */
public class DislikeActionHandler2 implements ResultLoader {

    public DislikeReasonProvider dislikeHelper = new DislikeReasonProvider();

    public AppLifecycleTracker2 activityManager = AppLifecycleTracker2.getInstance();

    public static volatile DislikeActionHandler2 instance;

    /**
     * Double-checked locking. The field is volatile so other threads see a fully built instance.
     */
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
    public Observable<ActionResult> load(LogPayload payload) {
        if (TextUtils.equals(payload.eventId, "dislike")) {

            // The card is rebuilt from the JSON registered under "instanceId". A null card leads
            // to FAILURE below.
            Card card = CardJsonMapper.fromJson((JSONObject) InstanceRegistry.get(payload.params.optString("instanceId")));

            View view = InstanceRegistry.findView(
                    AppLifecycleTracker2.getInstance().getCurrentActivity(), payload.params.optString("ref"),
                    payload.params.optString("instanceId"));

            final AppCompatActivity activity = (AppCompatActivity) activityManager.getCurrentActivity();
            RefreshData refreshData = null;

            // A missing or unknown key falls back to an empty placeholder, so refreshData is never
            // null once it reaches the request builders.
            String data = payload.params.optString("refreshdata");
            if (!TextUtils.isEmpty(data)) {
                refreshData = RefreshDataProvider.getInstance().getData(data);
            }

            if (refreshData == null) {
                refreshData = RefreshData.emptyData("fake refresh data");
            }

            // Returns FAILURE as a value, not as an error, when there is no live activity or no
            // card or view to anchor the dialog.
            if (activity == null
                    || activity.isFinishing()
                    || card == null
                    || view == null) {

                return Observable.just(ActionConstants.FAILURE);
            }

            // Java lambdas and inner classes need an effectively final variable, and refreshData
            // is reassigned above.
            final RefreshData finalRefreshData = refreshData;
            // Subscribed on the main thread because the dialog is shown from here.
            return dislikeHelper.showDislikeDialog(activity, card, view)
                    .flatMap(new Function<CardBindingData, ObservableSource<ActionResult>>() {
                        @Override
                        public ObservableSource<ActionResult> apply(CardBindingData cardBindingData) throws Exception {
                            UseCase<DislikeUseCase.DislikeRequest, CardItem3> dislikeUseCase = new DislikeUseCase(
                                    activity,
                                    Schedulers.io(),
                                    AndroidSchedulers.mainThread()
                            );
                            // The card's from id is used only when the dialog supplied none and
                            // the card is a ContentCard.
                            if (CharSequenceUtils.isEmpty(cardBindingData.getFromId())
                                    && card instanceof ContentCard) {
                                cardBindingData.setFromId(((ContentCard) card).WeMediaFromId);
                            }

                            DefaultDisposableObserver<CardItem3> userActionSubscriber = new DefaultDisposableObserver<CardItem3>() {
                                @Override
                                public void onNext(CardItem3 cardItem) {
                                    // The adapter event is posted only when the request emits a
                                    // result.
                                    EventBus.getDefault().post(new AdapterOpsEvent(0));
                                }
                            };
                            // A source dislike sends the from id and source name. Any other
                            // dislike sends the chosen reasons instead.
                            if (cardBindingData.isDislikeSource()) {
                                dislikeUseCase.execute(DislikeUseCase.DislikeRequest.newBuilder()
                                        .setCard(card)
                                        .setChannelId(finalRefreshData.channel.id)
                                        .setFromId(cardBindingData.getFromId())
                                        .setSourceName(cardBindingData.getSourceName())
                                        .setSourceType(finalRefreshData.sourceType)
                                        .setReportEnabled(true)
                                        .build(), userActionSubscriber);
                            } else {
                                dislikeUseCase.execute(DislikeUseCase.DislikeRequest.newBuilder()
                                        .setCard(card)
                                        .setChannelId(finalRefreshData.channel.id)
                                        .setSourceType(finalRefreshData.sourceType)
                                        .setReasons(cardBindingData.getReasons())
                                        .setReportEnabled(true)
                                        .build(), userActionSubscriber);

                            }

                            // SUCCESS is emitted once the request has been started, without
                            // waiting for it to finish.
                            return Observable.just(ActionConstants.SUCCESS);
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread());
        } else {
            return Observable.error(new ServiceManager.ActionNotFoundException());
        }
    }

}
