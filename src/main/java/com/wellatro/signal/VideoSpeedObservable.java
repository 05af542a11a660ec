package com.wellatro.signal;

import android.content.Context;

import com.facebook.network.connectionclass.ConnectionQuality;

import io.reactivex.Observable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.subjects.PublishSubject;

/**
 * Turns the download speed sampled during video playback into VIDEO-type NetQuality values. The
 * speed is graded with the bandwidth bounds of ConnectionClassManager (150, 550 and 2000 kbps).
 */
public class VideoSpeedObservable {

    public static final int POOR_BANDWIDTH_KBPS = 150;
    public static final int MODERATE_BANDWIDTH_KBPS = 550;
    public static final int GOOD_BANDWIDTH_KBPS = 2000;

    public final PublishSubject<NetQuality> netSubject = PublishSubject.create();

    public Observable<NetQuality> observeNetQuality(Context context) {
        return netSubject.distinctUntilChanged(new BiPredicate<NetQuality, NetQuality>() {
            @Override
            public boolean test(NetQuality q1, NetQuality q2) {
                return q1.connectionQuality == q2.connectionQuality;
            }
        });
    }

    /**
     * @param downloadSpeed bytes per second; a speed of 0 or less is no sample and is dropped
     */
    public void sampleTcpSpeed(long downloadSpeed) {
        if (downloadSpeed <= 0) {
            return;
        }
        double kbps = downloadSpeed * 8 / 1000.0;
        ConnectionQuality quality;
        if (kbps < POOR_BANDWIDTH_KBPS) {
            quality = ConnectionQuality.POOR;
        } else if (kbps < MODERATE_BANDWIDTH_KBPS) {
            quality = ConnectionQuality.MODERATE;
        } else if (kbps < GOOD_BANDWIDTH_KBPS) {
            quality = ConnectionQuality.GOOD;
        } else {
            quality = ConnectionQuality.EXCELLENT;
        }
        netSubject.onNext(NetQuality.createNetQuality(SampleType.VIDEO, quality, 0));
    }
}
