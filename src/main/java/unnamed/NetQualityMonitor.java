/*
 * Keeps process-wide latest network and video quality samples behind a static enabled switch.
 * start merges four sample sources, moves to the main thread, copies each API sample's connection
 * quality onto the cached non-video entries, and stores every non-API sample in qualityCache under
 * its sample type name. The getters and isGoodQuality read that cache, falling back to an UNKNOWN
 * quality of 0 when nothing is stored. Call setEnabled(true) before start, and call stop before
 * disabling, because start, stop and updateSampleInterval all return early while disabled.
 */
package unnamed;

import android.content.Context;

import com.wellatro.signal.SampleType;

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
import com.wellatro.signal.NetQuality;
import com.wellatro.signal.ConnectionObservable;
import com.wellatro.signal.DataNetObservable;
import com.wellatro.signal.VideoSpeedObservable;
import com.wellatro.news.util.LogUtils;

public class NetQualityMonitor {

    private static final String TAG = "RxNetQuality";
    public static boolean enabled = false;
    /**
     * Keyed by SampleType.name(); written on the main thread by the subscriber in start, and its
     * values are changed in place when API samples arrive.
     */
    public static final Map<String, NetQuality> qualityCache = new HashMap<>();
    /**
     * Holds the disposable from the latest start; stop disposes it but keeps the reference and
     * leaves the cache contents in place.
     */
    public static Disposable subscription;
    /**
     * Assigned as a side effect of createQualityStream so updateSampleInterval can reach the video
     * speed source; stop sets it back to null.
     */
    public static VideoSpeedObservable sampler;

    public static Map<String, NetQuality> getQualityCache() {
        return qualityCache;
    }

    public static Observable<NetQuality> createQualityStream(Context context) {
        return Observable.merge(new WifiQualityObservable().observeWifiQuality(context),
                new DataNetObservable().observeNetQuality(context),
                new ConnectionObservable().observeNetQuality(context),
                (sampler = new VideoSpeedObservable()).observeNetQuality(context));
    }

    /**
     * Get data connection quality, if the quality not exist, return unknown
     *
     * @return The data connection quality
     */
    public static NetQuality getNetQuality(String netType) {
        NetQuality quality;
        // Any type other than wifi or unknown, compared case-insensitively, counts as a data
        // connection: "4G" reads the DATA entry, while "WIFI" and "Unknown" read the WIFI entry.
        if (!"wifi".equalsIgnoreCase(netType) && !"unknown".equalsIgnoreCase(netType)) {
            quality = qualityCache.get(SampleType.DATA.name());
        } else {
            quality = qualityCache.get(SampleType.WIFI.name());
        }
        return null == quality ? NetQuality.createNetQuality(SampleType.UNKNOWN, 0) : quality;
    }

    /**
     * Get video quality, return unknown if not found
     *
     * @return The video quality
     */
    public static NetQuality getVideoQuality() {
        NetQuality quality = qualityCache.get(SampleType.VIDEO.name());
        return quality == null ? NetQuality.createNetQuality(SampleType.UNKNOWN, 0) : quality;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Whether net quality is enabled and both video and data are good
     *
     * @return true if data and video quality are both good
     */
    public static boolean isGoodQuality(String netType) {
        if (!enabled) {
            return false;
        }
        final NetQuality video = getVideoQuality();
        final NetQuality data = getNetQuality(netType);
        return !video.isPoor() && !data.isPoor();
    }

    public static void start(Context context) {
        if (!enabled) {
            return;
        }
        subscription = createQualityStream(context)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<NetQuality, ObservableSource<NetQuality>>() {
                    @Override
                    public ObservableSource<NetQuality> apply(final NetQuality netQuality) throws Exception {
                        // When the cache has entries they are copied into a new list holding the
                        // same objects, and each non-video entry takes the API sample's
                        // connectionQuality. For example, with WIFI good and VIDEO poor cached, a
                        // poor API sample makes WIFI poor, leaves VIDEO as is, and re-emits both
                        // so the subscriber stores them again.
                        if (netQuality.sampleType == SampleType.API && !getQualityCache().isEmpty()) {
                            Collection<NetQuality> values = new ArrayList<>(getQualityCache().values());
                            if (values.isEmpty()) {
                                return Observable.just(netQuality);
                            }
                            for (NetQuality value : values) {
                                if (value.sampleType != SampleType.VIDEO) { // non-video entries take the API sample's state
                                    value.connectionQuality = netQuality.connectionQuality;
                                }
                            }
                            return Observable.fromIterable(values);
                        }
                        // Non-API samples, and API samples arriving while the cache is empty, pass
                        // through unchanged; the subscriber then drops the API ones.
                        return Observable.just(netQuality);
                    }
                })
                .subscribe(new Consumer<NetQuality>() {
                    @Override
                    public void accept(NetQuality netQuality) {
                        LogUtils.d(TAG, "accept netQuality = " + netQuality);
                        if (netQuality.sampleType != SampleType.API) {
                            getQualityCache().put(netQuality.sampleType.name(), netQuality);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An error is only logged, but it ends the merged stream, so no further
                        // samples reach the cache until start runs again.
                        LogUtils.d(TAG, "throwable = " + throwable.getMessage());
                    }
                });
    }

    public static void disposeAll(Disposable... disposableArr) {
        for (Disposable disposable : disposableArr) {
            if (disposable == null || disposable.isDisposed()) {
                continue;
            }
            disposable.dispose();
        }
    }

    public static void updateSampleInterval(long interval) {
        if (!enabled) {
            return;
        }
        if (sampler != null) {
            sampler.sampleTcpSpeed(interval);
        }
    }

    public static void setEnabled(boolean enabled1) {
        enabled = enabled1;
    }

    public static void stop() {
        if (!enabled) {
            return;
        }
        if (subscription == null) {
            return;
        }
        disposeAll(subscription);
        sampler = null;
    }
}
