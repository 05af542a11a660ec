/*
 * Sends location-binding requests. One carries the current Wi-Fi and location data; the other
 * carries a location with Wi-Fi data and also submits a report event. Each entry point returns
 * early when the Gxb permission setting is off. Without an account, the request class is parked in
 * BindLocationWaitQuene, which later calls back into sendBindWifiLocationApi or another API to
 * send it. Wi-Fi data comes from the static state in NewWifiScanUtil, read at send time.
 */
package com.wellatro.news.report.shuwei;

import android.net.wifi.WifiInfo;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.HipuConstants;
import com.wellatro.news.api.account.BindLocationApi;
import com.wellatro.news.api.account.BindWifiLocationApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.util.LocationUtils;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ThreadPoolUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SendBindLocationHelper {
    public static void sendBindWifiLocationApiOnThread() {
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }
        // Runs the Wi-Fi binding call on an io scheduler thread. The Observable emits no items, so
        // the call's side effects are its only result.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) {
                SendBindLocationHelper.sendBindWifiLocationApi();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                            }
                        });
    }

    public static void sendBindWifiLocationApi() {
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }
        sendBindWifiLocationApi(NewWifiScanUtil.getShuweiWifiData(), NewWifiScanUtil.getWifiInfo());
    }

    public static void sendBindWifiLocationApi(String shuweiInfo, WifiInfo wifiInfo) {
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }
        // For the ZIXUN_VERSION build, nothing is sent while a network warning still needs
        // showing, and nothing is queued either.
        if ((HipuConstants.ZIXUN_VERSION && CommonBusinessModule.getInstance().needShowNetworkWarning())) {
            return;
        }

        if (!GlobalDataCache.getInstance().hasAccount()) {
            BindLocationWaitQuene.getInstance().registerBindLocationClass(BindWifiLocationApi.class);
            return;
        }
        BindWifiLocationApi api = new BindWifiLocationApi(null);
        // A missing WifiInfo sends a null BSSID and SSID rather than skipping the call.
        if (wifiInfo != null) {
            api.setCurrentWifiInfo(wifiInfo.getBSSID(), wifiInfo.getSSID());
        } else {
            api.setCurrentWifiInfo(null, null);
        }
        api.setShuweiInfo(shuweiInfo);
        // The address string is passed only when an address JSON exists; otherwise null goes with
        // the coordinates.
        if (LocationUtils.getAddrJson() != null) {
            api.setLocation(LocationUtils.getLatitude(), LocationUtils.getLongitude(), LocationUtils.getAddrJson2String());
        } else {
            api.setLocation(LocationUtils.getLatitude(), LocationUtils.getLongitude(), null);
        }
        api.dispatch();
    }

    public static void sendBindLocationApi(final BaseTaskListener listener) {
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }
        if (!GlobalDataCache.getInstance().hasAccount()) {
            BindLocationWaitQuene.getInstance().registerBindLocationClass(BindLocationApi.class);
            return;
        }

        // The request is built and dispatched on the shared thread pool, so the caller returns
        // before it is sent; the given listener is handed to the API object.
        ThreadPoolUtil.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                BindLocationApi api = new BindLocationApi(listener);
                // Coordinates are narrowed to float here, unlike in the Wi-Fi request above.
                api.setLocation((float) LocationUtils.getLatitude(), (float) LocationUtils.getLongitude(), LocationUtils.getAddrJson2String());
                api.setShuweiInfo(NewWifiScanUtil.getShuweiWifiData());
                WifiInfo wifiInfo = NewWifiScanUtil.getWifiInfo();
                if (wifiInfo != null) {
                    api.setCurrentWifiInfo(wifiInfo.getBSSID(), wifiInfo.getSSID());
                } else {
                    api.setCurrentWifiInfo(null, null);
                }
                new Report.Builder(6009).submit();
                api.dispatch();
                // The last-operation time is saved right after dispatch, on the pool thread.
                RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.BIND_LOCATION_API);
            }
        });
    }
}
