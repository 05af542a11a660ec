/*
 * Wraps the connection-class bandwidth listener as an RxJava stream of API samples. Subscribing
 * registers one listener on the shared ConnectionClassManager, each bandwidth change emits a
 * NetQuality whose quality is read back from the manager, and disposing the stream removes the
 * listener again. One instance holds at most one listener, so while the first subscription is
 * active a second one to the same instance gets no events.
 */
package com.wellatro.signal;

import android.content.Context;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionClassManager.ConnectionClassStateChangeListener;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.wellatro.news.util.LogUtils;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiPredicate;

public class ConnectionObservable {

    private static final String TAG = "RxNetQuality";

    public ConnectionClassStateChangeListener stateChangeListener;

    public Observable<NetQuality> observeNetQuality(final Context context) {
        return Observable.create(new ObservableOnSubscribe<NetQuality>() {
            @Override
            public void subscribe(ObservableEmitter<NetQuality> emitter) {
                registerConnectionClassStateChangeListener(context, emitter);
            }
        })
                .doOnDispose(new Action() {
                    @Override
                    public void run() {
                        unregisterConnectionClassStateChangeListener(context);
                    }
                })
                .distinctUntilChanged(new BiPredicate<NetQuality, NetQuality>() {
                    @Override
                    public boolean test(NetQuality q1, NetQuality q2) {
                        // Only the bandwidth class is compared, so repeated callbacks reporting
                        // the same class are dropped.
                        return q1.connectionQuality == q2.connectionQuality;
                    }
                });
    }


    public final void unregisterConnectionClassStateChangeListener(Context context) {
        LogUtils.d(TAG, "unregisterConnectionClassStateChangeListener");
        if (stateChangeListener != null) {
            ConnectionClassManager.getInstance().remove(stateChangeListener);
            stateChangeListener = null;
        }
    }

    public final void registerConnectionClassStateChangeListener(Context context, final Emitter<NetQuality> emitter) {

        // Guards against registering a second listener, which would leave the first one in the
        // manager with no field left to remove it by.
        if (stateChangeListener != null) {
            return;
        }
        LogUtils.d(TAG, "registerConnectionClassStateChangeListener");
        stateChangeListener = new ConnectionClassStateChangeListener() {
            @Override
            public void onBandwidthStateChange(ConnectionQuality bandwidthState) {
                LogUtils.d(TAG, "onBandwidthStateChange = " + bandwidthState.name());
                // The callback's bandwidthState is only logged; createNetQuality reads the
                // manager's current quality instead, and the level is 0 because API samples carry
                // no signal level.
                emitter.onNext(NetQuality.createNetQuality(SampleType.API, 0));
            }
        };
        ConnectionClassManager.getInstance().register(stateChangeListener);
    }
}
