/*
 * Coordinates the four network-quality sources and keeps their latest results in a shared map
 * keyed by source type. register merges the WiFi, mobile-signal, bandwidth and video-speed streams
 * on the main thread and stores every sample except API ones. On an API sample it first copies the
 * bandwidth class onto the stored WiFi and data entries, then re-emits them. Callers then query
 * the map to decide whether the network or video speed is poor. setEnableSampler must be switched
 * on before register, sample or isVideoSpeedPoor do anything.
 */
package com.wellatro.signal;

import android.content.Context;

import com.wellatro.news.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class RxNetQuality {

    private static final String TAG = "RxNetQuality";

    public static Disposable netDisposable;
    public static boolean ENABLE_SAMPLER;
    /**
     * Holds at most one entry per SampleType name, so each new WIFI, DATA or VIDEO sample replaces
     * the previous one of its type.
     */
    public static final Map<String, NetQuality> QUALITY_STACK = new HashMap<>();
    /**
     * Set as a side effect of create and cleared by unRegister, so sample reaches a video source
     * only between the two.
     */
    public static VideoSpeedObservable videoSpeedObservable;

    public static void setEnableSampler(boolean enable) {
        ENABLE_SAMPLER = enable;
    }

    public static boolean isEnableSampler() {
        return ENABLE_SAMPLER;
    }

    public static void register(Context context) {
        if (!ENABLE_SAMPLER) {
            return;
        }
        netDisposable = create(context)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<NetQuality, ObservableSource<NetQuality>>() {
                    @Override
                    public ObservableSource<NetQuality> apply(NetQuality netQuality) {
                        // Non-API samples pass straight through; an API sample that arrives before
                        // anything is stored is also passed on, and the subscriber then ignores
                        // it.
                        if (netQuality.sampleType != SampleType.API || QUALITY_STACK.isEmpty()) {
                            return Observable.just(netQuality);
                        }

                        // A snapshot of the values is iterated, so the entries re-emitted below
                        // are not read from the live map while the subscriber writes to it.
                        Collection<NetQuality> qualityCollection = new ArrayList<>(QUALITY_STACK.values());
                        if (qualityCollection.isEmpty()) {
                            return Observable.just(netQuality);
                        }

                        // API 采样的带宽质量同步给除视频外的各取样点，并重新发出
                        for (NetQuality quality : qualityCollection) {
                            if (quality.sampleType != SampleType.VIDEO) {
                                // The stored objects are changed in place, so the map already
                                // holds the new class even before the re-emitted entries are put
                                // back.
                                quality.connectionQuality = netQuality.connectionQuality;
                            }
                        }

                        return Observable.fromIterable(qualityCollection);
                    }
                })
                .subscribe(new Consumer<NetQuality>() {
                    @Override
                    public void accept(NetQuality netQuality) {
                        LogUtils.d(TAG, "accept netQuality = " + netQuality);
                        if (netQuality.sampleType != SampleType.API) {
                            QUALITY_STACK.put(netQuality.sampleType.name(), netQuality);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.d(TAG, "throwable = " + throwable.getMessage());
                    }
                });
    }

    public static void unRegister() {
        if (!ENABLE_SAMPLER) {
            return;
        }
        if (netDisposable == null) {
            return;
        }
        // Disposing the merged stream runs each source's dispose or cancel hook, which unregisters
        // its listener or receiver.
        safelyDispose(netDisposable);
        videoSpeedObservable = null;
    }

    public static void sample(long downloadSpeed) {
        if (!ENABLE_SAMPLER) {
            return;
        }
        if (videoSpeedObservable != null) {
            videoSpeedObservable.sampleTcpSpeed(downloadSpeed);
        }
    }

    public static NetQuality getCurrentNetQuality(String netType) {

        NetQuality netQuality;
        // For example netType "wifi" or "unknown" reads the WIFI entry, while "4g" or any other
        // string reads the DATA entry. With no entry, an UNKNOWN sample is returned, which isPoor
        // treats as not poor.
        if ("wifi".equalsIgnoreCase(netType) || "unknown".equalsIgnoreCase(netType)) {
            netQuality = QUALITY_STACK.get(SampleType.WIFI.name());
        } else {
            netQuality = QUALITY_STACK.get(SampleType.DATA.name());
        }

        if (netQuality == null) {
            netQuality = NetQuality.createNetQuality(SampleType.UNKNOWN, 0);
        }
        return netQuality;
    }

    public static NetQuality getVideoSpeedQuality() {
        NetQuality netQuality = QUALITY_STACK.get(SampleType.VIDEO.name());
        if (netQuality == null) {
            netQuality = NetQuality.createNetQuality(SampleType.UNKNOWN, 0);
        }
        return netQuality;
    }

    /**
     * 视频测速质量与当前网络质量都较差时返回 true
     */
    public static boolean isVideoSpeedPoor(String netType) {
        if (!ENABLE_SAMPLER) {
            return false;
        }
        NetQuality videoQuality = getVideoSpeedQuality();
        NetQuality dataQuality = getCurrentNetQuality(netType);

        // Before any video sample arrives, getVideoSpeedQuality yields an UNKNOWN sample, so this
        // returns false.
        boolean isPoor = videoQuality.isPoor() && dataQuality.isPoor();

        return isPoor;
    }

    public static Observable<NetQuality> create(Context context) {
        return Observable.merge(
                new WifiObservable().observeNetQuality(context),
                new DataNetObservable().observeNetQuality(context),
                new ConnectionObservable().observeNetQuality(context),
                (videoSpeedObservable = new VideoSpeedObservable()).observeNetQuality(context));
    }

    public static void safelyDispose(Disposable... disposables) {
        for (Disposable item : disposables) {
            if (item != null && !item.isDisposed()) {
                item.dispose();
            }
        }
    }
}
