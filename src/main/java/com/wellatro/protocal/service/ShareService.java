/*
 * Handles two share actions on the current top activity. doc rebuilds a card from the data stored
 * under instanceId and opens a ShareFragment for it. qrCodeShare builds a QuickNewsCard from the
 * params and hands it to QuickNewsCardViewHelper. Both check at call time that the activity is a
 * live FragmentActivity, do the work only on subscription on the main thread, and emit
 * SUCCESS_RESULT once. Otherwise they return FAIL_RESULT, and unknown actions end in an
 * ActionNotFoundException error.
 */
package com.wellatro.protocal.service;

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
import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

public class ShareService implements IService {


    public AppStateObservable appStateObservable;

    public static volatile ShareService service;

    public ShareService() {
        appStateObservable = AppStateObservable.getInstance();
    }

    public static ShareService getInstance() {
        if (service == null) {
            synchronized (ShareService.class) {
                if (service == null) {
                    service = new ShareService();
                }
            }
        }
        return service;
    }

    @Override
    public Observable<ServiceResponse> call(final ServiceRequest request) {
        String action = request.action;
        if (TextUtils.equals(action, "doc")) {
            // The activity is captured when call runs, so the work done on subscription uses this
            // instance even if another activity has come to the top.
            final Activity activity = appStateObservable.getTopActivity();
            if (activity instanceof FragmentActivity && !activity.isFinishing()) {
                return Observable.create(new ObservableOnSubscribe<ServiceResponse>() {
                    @Override
                    public void subscribe(ObservableEmitter<ServiceResponse> e) throws Exception {
                        // Parsing inside subscribe means an exception here reaches the subscriber
                        // through onError instead of being thrown from call.
                        Card card = CardParseHelper.createFrom((JSONObject) ChameleonHelper.findDataById(request.params.optString("instanceId")));
                        // The card's channelFromId selects the user channel that the share data
                        // adapter is built with.
                        BaseCardShareDataAdapter shareDataAdapter = BaseCardShareDataAdapter.create(card, GroupDataManager.getInstance().getUserChannel(card.channelFromId));
                        // skipReport(true) is passed to the fragment, which is shown with a null
                        // tag.
                        ShareFragment.newInstance(
                                new ShareFragment.ArgumentBuilder()
                                        .shareDataAdapter(shareDataAdapter)
                                        .skipReport(true))
                                .show(((FragmentActivity) activity).getSupportFragmentManager(), null);
                        e.onNext(ServiceConstants.SUCCESS_RESULT);
                        e.onComplete();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());

            }
            return Observable.just(ServiceConstants.FAIL_RESULT);
        } else if (TextUtils.equals(action, "qrCodeShare")) {
            final Activity activity = appStateObservable.getTopActivity();
            if (activity instanceof FragmentActivity && !activity.isFinishing()) {
                return Observable.create(new ObservableOnSubscribe<ServiceResponse>() {
                    @Override
                    public void subscribe(ObservableEmitter<ServiceResponse> e) throws Exception {
                        // The request params themselves are the card JSON, and the result of
                        // createFrom is cast back to QuickNewsCard.
                        QuickNewsCard card = (QuickNewsCard) new QuickNewsCard().createFrom(request.params);
                        // The card's summary is passed along with the card and the captured
                        // activity.
                        QuickNewsCardViewHelper.createFrom().shareAction(activity, card.summary, card);
                        e.onNext(ServiceConstants.SUCCESS_RESULT);
                        e.onComplete();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
            }
            return Observable.just(ServiceConstants.FAIL_RESULT);
        }
        return Observable.error(new ServiceManager.ActionNotFoundException());
    }

}
