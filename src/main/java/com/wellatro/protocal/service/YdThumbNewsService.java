/*
 * Exposes thumbs-up and thumbs-down on a news card as a service that returns an Observable of
 * ServiceResponse. call routes "thumbsUpNews" and "thumbsDownNews" to the two handlers, and
 * answers any other action at once with an ACTION_NOT_FOUND response. Each handler builds a Card
 * from the docId and channelId params and marks it up or down locally. It then runs ThumbUpUseCase
 * with the top activity as lifecycle owner, the io scheduler for work and the main thread for
 * results. The use case's reply is turned into a success or error response on the emitter.
 */
package com.wellatro.protocal.service;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.activitylifecycle.appstate.AppStateObservable;
import com.wellatro.protocal.ServiceRequest;
import com.wellatro.protocal.ServiceResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class YdThumbNewsService implements IService {

    /**
     * Lazily created singleton; volatile so a thread reading it outside the lock sees a fully
     * built instance.
     */
    public volatile static YdThumbNewsService INSTANCE;

    public static YdThumbNewsService getInstance() {
        if (INSTANCE == null) {
            synchronized (YdThumbNewsService.class) {
                // The second check inside the lock stops a thread that waited on the lock from
                // creating another instance after the first thread already set it.
                if (INSTANCE == null) {
                    INSTANCE = new YdThumbNewsService();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<ServiceResponse> call(ServiceRequest serviceRequest) {
        String action = serviceRequest.action;
        if (TextUtils.equals(action, "thumbsUpNews")) {
            return doThumbNewsUp(serviceRequest);
        } else if (TextUtils.equals(action, "thumbsDownNews")) {
            return doThumbNewsDown(serviceRequest);
        } else {
            // Unknown or null actions are not errors; they get a normal response carrying
            // ACTION_NOT_FOUND.
            return Observable.just(new ServiceResponse(ServiceConstants.ACTION_NOT_FOUND));
        }
    }

    public final Observable<ServiceResponse> doThumbNewsUp(final ServiceRequest serviceRequest) {
        return Observable.create(emitter -> {
            // optString does not throw on a missing key, so the request still goes out when docId
            // or channelId is absent.
            String docId = serviceRequest.params.optString("docId");
            String channelId = serviceRequest.params.optString("channelId");
            Card card = new Card();
            card.id = docId;
            card.channelId = channelId;
            // thumbUp is applied to the local card before CardRequest.create captures it.
            card.thumbUp();
            // Work runs on the io scheduler and results arrive on the main thread; the lifecycle
            // owner is null when no top activity implements LifecycleOwner.
            ThumbUpUseCase thumbUpUseCase = new ThumbUpUseCase(getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
            CardRequest cardRequest = CardRequest.create(card, 0, card.channelId);
            thumbUpUseCase.execute(cardRequest, new DefaultDisposableObserver<CardResponse>() {
                @Override
                public void onNext(CardResponse cardResponse) {
                    // The card in the reply, not the local one, decides the outcome: only when it
                    // reports isUp is its up count returned under "up"; otherwise the same -222
                    // code is emitted with a state message.
                    if (cardResponse.mCard.isUp) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("up", cardResponse.mCard.up);
                            emitter.onNext(new ServiceResponse.Builder().successResult(result).build());
                        } catch (JSONException e) {
                            LogUtils.printStackTrace(e);
                        }
                    } else {
                        emitter.onNext(new ServiceResponse.Builder().errorResult(-222, "thumb up is called but the result is not up state").build());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failure from the use case becomes an ordinary error ServiceResponse on the
                    // emitter and does not terminate the stream with onError.
                    emitter.onNext(new ServiceResponse.Builder().errorResult(-222, "Api error").build());
                }
            });
        });
    }

    public final Observable<ServiceResponse> doThumbNewsDown(final ServiceRequest serviceRequest) {
        return Observable.create(emitter -> {
            String docId = serviceRequest.params.optString("docId");
            String channelId = serviceRequest.params.optString("channelId");
            Card card = new Card();
            card.id = docId;
            card.channelId = channelId;
            card.thumbDown();
            // Thumbs-down reuses ThumbUpUseCase; it differs from the up path only in the card
            // being marked with thumbDown and in the isDown check on the reply.
            ThumbUpUseCase thumbUpUseCase = new ThumbUpUseCase(getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
            CardRequest cardRequest = CardRequest.create(card, 0, card.channelId);
            thumbUpUseCase.execute(cardRequest, new DefaultDisposableObserver<CardResponse>() {
                @Override
                public void onNext(CardResponse cardResponse) {
                    // Mirrors the up path: success carries the down count under "down", and a
                    // reply not in the down state becomes an error response.
                    if (cardResponse.mCard.isDown) {
                        JSONObject result = new JSONObject();
                        try {
                            result.put("down", cardResponse.mCard.down);
                            emitter.onNext(new ServiceResponse.Builder().successResult(result).build());
                        } catch (JSONException e) {
                            LogUtils.printStackTrace(e);
                        }
                    } else {
                        emitter.onNext(new ServiceResponse.Builder().errorResult(-222, "thumb down is called but the result is not down state").build());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    emitter.onNext(new ServiceResponse.Builder().errorResult(-222, "Api error").build());
                }
            });
        });
    }



    public final LifecycleOwner getLifecycleOwner() {
        // instanceof is false for null, so this returns null both when there is no top activity
        // and when it is not a LifecycleOwner.
        Activity activity = AppStateObservable.getInstance().getTopActivity();
        LifecycleOwner owner = null;
        if (activity != null && activity instanceof LifecycleOwner) {
            owner = (LifecycleOwner) activity;
        }
        return owner;
    }
}
