/*
 * Turns Wi-Fi signal strength into an RxJava stream of NetQuality samples. Subscribing registers a
 * broadcast receiver for RSSI changes, which emits a new reading on each broadcast, and disposing
 * unregisters it. The stream starts with the level read when observeWifiQuality is called and
 * drops repeated levels. Because the receiver field is shared, one instance holds at most one
 * registration at a time.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.wellatro.signal.SampleType;

import io.reactivex.Emitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiPredicate;
import com.wellatro.signal.NetQuality;
import com.wellatro.news.util.LogUtils;

public class WifiQualityObservable {

    public BroadcastReceiver wifiReceiver;

    /**
     * The startWith value is read here, when the Observable is built, not at subscribe time, so a
     * later subscriber first sees the level from that moment.
     */
    public Observable<NetQuality> observeWifiQuality(final Context context) {
        return Observable.<NetQuality>create(new ObservableOnSubscribe<NetQuality>() {
            @Override
            public void subscribe(ObservableEmitter<NetQuality> emitter) throws Exception {
                register(WifiQualityObservable.this, context, emitter);
            }
        })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        unregister(WifiQualityObservable.this, context);
                    }
                })
                .startWith(NetQuality.createNetQuality(SampleType.WIFI, calculateWifiLevel(context)))
                // 过滤掉相同的场强
                .distinctUntilChanged(new BiPredicate<NetQuality, NetQuality>() {
                    @Override
                    public boolean test(NetQuality last, NetQuality current) throws Exception {
                        // Compares only signalLevel, so two samples with the same level count as
                        // duplicates whatever else they contain.
                        return last.signalLevel == current.signalLevel;
                    }
                });
    }

    public static int readWifiLevel(Context context) {
        return calculateWifiLevel(context);
    }

    @SuppressLint("MissingPermission")
    public static int calculateWifiLevel(Context context) {
        // Stays 0 when there is no WifiManager or no connection info, or when the SSID is reported
        // as unknown.
        int level = 0;
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm != null) {
            WifiInfo info = wm.getConnectionInfo();
            if (info != null && !"<unknown ssid>".equalsIgnoreCase(info.getSSID())) {
                // calculateSignalLevel puts the RSSI into one of the buckets 0 to 4, and the +1
                // shifts that to 1 to 5. A readable connection therefore always scores above the 0
                // used for no reading.
                level = WifiManager.calculateSignalLevel(info.getRssi(), 5) + 1;
            }
        }

        LogUtils.d("RxNetQuality", "wifi strength = " + level);
        return level;
    }

    public final void registerWifiReceiver(final Context context, final Emitter<NetQuality> emitter) {
        // If a receiver is already registered, returns early, so the emitter of a second
        // subscriber is never connected to broadcasts.
        if (wifiReceiver != null) {
            return;
        }
        LogUtils.d("RxNetQuality", "registerWifiReceiver");

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);

        wifiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads the current connection again instead of the RSSI in the intent, so the
                // same SSID check and the 1 to 5 scaling apply.
                int level = readWifiLevel(context);
                emitter.onNext(NetQuality.createNetQuality(SampleType.WIFI, level));
            }
        };

        // Registration errors are only printed and are not passed to the emitter.
        try {
            context.registerReceiver(wifiReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void unregisterWifiReceiver(Context context) {
        LogUtils.d("RxNetQuality", "unregisterWifiReceiver");

        if (wifiReceiver != null) {
            try {
                context.unregisterReceiver(wifiReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared after unregistering so that a later subscription can register a new
            // receiver.
            wifiReceiver = null;
        }
    }

    /**
     * Static bridges that the anonymous subscribe and dispose callbacks call to reach the instance
     * methods.
     */
    public static void register(WifiQualityObservable observer, Context context, Emitter<NetQuality> emitter) {
        observer.registerWifiReceiver(context, emitter);
    }

    public static void unregister(WifiQualityObservable observer, Context context) {
        observer.unregisterWifiReceiver(context);
    }
}
