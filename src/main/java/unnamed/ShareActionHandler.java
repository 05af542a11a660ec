/*
 * Turns two share events from a LogPayload into UI actions on the current top activity and answers
 * with an Observable of ServiceResponse. "doc" rebuilds a Card from stored JSON and shows a
 * ShareFragment. "qrCodeShare" builds a QuickNewsCard from the payload params and runs its share
 * action. Both need a non-finishing FragmentActivity when load is called; otherwise FAIL_RESULT is
 * emitted. Any other event id produces an ActionNotFoundException error. The work runs only when
 * the Observable is subscribed, on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.chameleon.ChameleonHelper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardParseHelper;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.QuickNewsCardViewHelper;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.protocal.ServiceManager;
import com.wellatro.protocal.ServiceResponse;
import com.wellatro.protocal.service.ServiceConstants;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

/**
 * 分享操作处理器
 */
public class ShareActionHandler implements ResultLoader {

    /**
     * Double-checked lazy singleton; volatile publishes the built instance to other threads.
     */
    public static volatile ShareActionHandler INSTANCE;
    public AppStateObservable activityHolder = AppStateObservable.getInstance();

    public static ShareActionHandler getInstance() {
        if (INSTANCE == null) {
            synchronized (ShareActionHandler.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ShareActionHandler();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<ServiceResponse> load(final LogPayload payload) {
        final String eventId = payload.eventId;
        if (TextUtils.equals(eventId, "doc")) {
            // The activity is captured when load runs; the later subscription uses this reference
            // even if the top activity has changed.
            final Activity activity = activityHolder.getTopActivity();
            if (activity instanceof FragmentActivity && !activity.isFinishing()) {
                return Observable.create(new ObservableOnSubscribe<ServiceResponse>() {
                    @Override
                    public void subscribe(ObservableEmitter<ServiceResponse> emitter) throws Exception {
                        // The card JSON is looked up in ChameleonHelper by the instanceId parameter;
                        // the payload does not carry the card itself.
                        final String instanceId = payload.params.optString("instanceId");
                        // A thrown cast or parse failure here is passed to the subscriber as
                        // onError by Observable.create, not thrown to the caller.
                        final JSONObject object = (JSONObject) ChameleonHelper.findDataById(instanceId);
                        final Card docCard = CardParseHelper.createFrom(object);
                        final BaseCardShareDataAdapter shareDataAdapter = BaseCardShareDataAdapter.create(docCard,
                                GroupDataManager.getInstance().getUserChannel(docCard.channelFromId));
                        // skipReport(true) is set on the fragment's arguments.
                        final ShareFragment shareFragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder().shareDataAdapter(shareDataAdapter).skipReport(true));
                        shareFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
                        // SUCCESS_RESULT is emitted once the dialog has been shown, followed by
                        // completion.
                        emitter.onNext(ServiceConstants.SUCCESS_RESULT);
                        emitter.onComplete();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
            }
            return Observable.just(ServiceConstants.FAIL_RESULT);
        }
        if (TextUtils.equals(eventId, "qrCodeShare")) {
            final Activity activity = activityHolder.getTopActivity();
            if (activity instanceof FragmentActivity && !activity.isFinishing()) {
                return Observable.create(new ObservableOnSubscribe<ServiceResponse>() {
                    @Override
                    public void subscribe(ObservableEmitter<ServiceResponse> emitter) throws Exception {
                        // The whole payload params object is parsed as the card, and its summary
                        // is passed as the share text.
                        QuickNewsCard card = (QuickNewsCard) new QuickNewsCard().createFrom(payload.params);
                        QuickNewsCardViewHelper.createFrom().shareAction(activity, card.summary, card);
                        emitter.onNext(ServiceConstants.SUCCESS_RESULT);
                        emitter.onComplete();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
            }
            return Observable.just(ServiceConstants.FAIL_RESULT);
        }
        return Observable.error(new ServiceManager.ActionNotFoundException());
    }
}
