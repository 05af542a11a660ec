/*
 * Turns WiFi RSSI-change broadcasts into an RxJava stream of WIFI samples. Subscribing registers a
 * BroadcastReceiver that reads the current signal level on each broadcast, and disposing
 * unregisters it. The stream begins with a reading taken when observeNetQuality is called, and
 * equal consecutive levels are dropped.
 */
package com.wellatro.signal;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.wellatro.news.util.LogUtils;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiPredicate;

public class WifiObservable {

    private static final String TAG = "RxNetQuality";

    public BroadcastReceiver wifiReceiver;

    public Observable<NetQuality> observeNetQuality(final Context context) {
        return Observable.create(new ObservableOnSubscribe<NetQuality>() {
            @Override
            public void subscribe(ObservableEmitter<NetQuality> emitter) {
                registerWifiReceiver(context, emitter);
            }
        })
                .doOnDispose(new Action() {
                    @Override
                    public void run() {
                        unregisterWifiReceiver(context);
                    }
                })
                .startWith(NetQuality.createNetQuality(SampleType.WIFI, obtainWifiInfo(context)))
                .distinctUntilChanged(new BiPredicate<NetQuality, NetQuality>() {
                    @Override
                    public boolean test(NetQuality q1, NetQuality q2) {
                        // Only the bucketed level is compared, so RSSI changes that stay within
                        // one bucket emit nothing.
                        return q1.signalLevel == q2.signalLevel;
                    }
                });
    }


    public final void unregisterWifiReceiver(Context context) {
        LogUtils.d(TAG, "unregisterWifiReceiver");
        if (wifiReceiver != null) {
            try {
                // Unregistering a receiver the context does not hold throws, so failures are
                // logged and the field is still cleared.
                context.unregisterReceiver(wifiReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            wifiReceiver = null;
        }
    }

    public final void registerWifiReceiver(Context context, final Emitter<NetQuality> emitter) {
        // One receiver per instance; a later subscription made while one is registered gets no
        // receiver of its own.
        if (wifiReceiver != null) {
            return;
        }
        LogUtils.d(TAG, "registerWifiReceiver");
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        wifiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                emitter.onNext(NetQuality.createNetQuality(SampleType.WIFI, obtainWifiInfo(context)));
            }
        };
        try {
            context.registerReceiver(wifiReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    public static int obtainWifiInfo(Context context) {
        int signalLevel = 0;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo info = wifiManager.getConnectionInfo();
            // Returns 0 when there is no connection info or the SSID reads as unknown.
            if (info != null && !"<unknown ssid>".equalsIgnoreCase(info.getSSID())) {
                // calculateSignalLevel with 5 levels yields 0 to 4, so a connected network scores
                // 1 to 5 and 0 is left to mean no usable WiFi. For example the weakest bucket
                // gives 1, which isPoor counts as poor.
                signalLevel = WifiManager.calculateSignalLevel(info.getRssi(), 5) + 1;
            }
        }

        LogUtils.d(TAG, "wifi strength = " + signalLevel);

        return signalLevel;
    }
}
