package unnamed;

import com.facebook.network.connectionclass.ConnectionQuality;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Singleton that smooths bandwidth samples and reports a new quality level only after it is
 * confirmed by a later sample.
 */
public final class NetworkQualityManager {
    public static class InstanceHolder {
        public static final NetworkQualityManager INSTANCE = new NetworkQualityManager();
    }

    public static NetworkQualityManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Lower bounds are inclusive: 149.9 is POOR, 150 is MODERATE, 550 is GOOD, 2000 is EXCELLENT;
     * any negative value is UNKNOWN.
     */
    public static ConnectionQuality toQuality(double bandwidthKbps) {
        if (bandwidthKbps < 0.0) {
            return ConnectionQuality.UNKNOWN;
        } else if (bandwidthKbps < 150.0) {
            return ConnectionQuality.POOR;
        } else if (bandwidthKbps < 550.0) {
            return ConnectionQuality.MODERATE;
        } else if (bandwidthKbps < 2000.0) {
            return ConnectionQuality.GOOD;
        } else {
            return ConnectionQuality.EXCELLENT;
        }
    }

    public interface QualityChangeListener {
        void onQualityChanged(ConnectionQuality quality);
    }

    public final BandwidthEstimator bandwidthEstimator = new BandwidthEstimator(0.05);
    public final AtomicReference<ConnectionQuality> currentQuality =
            new AtomicReference<>(ConnectionQuality.UNKNOWN);
    /**
     * Listeners are called on whatever thread calls recordSample, while the manager's lock is
     * held.
     */
    public final List<QualityChangeListener> listeners = new ArrayList<>();

    public volatile boolean pendingChange;
    public int stableCount;
    public AtomicReference<ConnectionQuality> candidateQuality;

    public synchronized void recordSample(long byteCount, long timeInMillis) {
        // A zero interval would give an infinite or NaN rate, so the sample is dropped.
        if (timeInMillis == 0) {
            return;
        }

        double bw = byteCount * 1.0 / timeInMillis;
        // Bytes per millisecond times 8 is kilobits per second; e.g. 1000 bytes in 100 ms is 10
        // B/ms, 80 kbps.
        double kbps = bw * 8.0;
        // The bandwidth is less than 10Kbps, the network quality is very poor, we do not check.
        if (kbps < 10) {
            return;
        }

        bandwidthEstimator.addSample(kbps);

        // If there is a pending change, then we are waiting for a second data point to verify that
        // the network
        // quality has indeed changed. Check the current quality to see if it is the same as the
        // candidate. If
        // so, we should increment the stable count. If not, we should reset the pending flag.
        if (pendingChange) {
            // stabilization check.
            stableCount++;
            // Compares the estimate after this sample with the candidate; a mismatch cancels the
            // pending change. stableCount starts at 0, so the first change needs two confirming
            // samples, later ones one.
            if (getCurrentQuality() != candidateQuality.get()) {
                pendingChange = false;
                stableCount = 1;
            }
            //verify that this is the valid net quality
            if (stableCount >= 2) {
                pendingChange = false;
                stableCount = 1;
                // Commits the candidate, then notifies every listener once.
                currentQuality.set(candidateQuality.get());
                notifyListeners();
            }
        } else {
            // If this measurement is different from the existing state, then set a pending change
            // and store
            // the current quality as the candidate state change. We'll wait until the next data
            // point to
            // verify that there is indeed a change.
            if (currentQuality.get() != getCurrentQuality()) {
                pendingChange = true;
                // Candidate is the estimate's level when the change was first seen.
                candidateQuality = new AtomicReference<>(getCurrentQuality());
            }
        }
    }

    /**
     * Level of the smoothed estimate, which can differ from the committed currentQuality until a
     * change is confirmed.
     */
    public synchronized ConnectionQuality getCurrentQuality() {
        return toQuality(bandwidthEstimator.getEstimate());
    }

    public final void notifyListeners() {
        for (int i = 0, length = listeners.size(); i < length; i++) {
            QualityChangeListener listener = listeners.get(i);
            // Every listener receives the committed quality, not the live estimate.
            listener.onQualityChanged(currentQuality.get());
        }
    }

    /**
     * Add a quality change listener to receive updates whenever the network speed category has
     * changed
     *
     * @return the quality when registering the listener, subsequently, the quality changes should be
     * notified
     * by the callback
     */
    public synchronized ConnectionQuality addListener(QualityChangeListener listener) {
        // Null is ignored; the same listener added twice is called twice.
        if (listener != null) {
            listeners.add(listener);
        }
        // Returns the committed quality, which stays UNKNOWN until the first confirmed change.
        return currentQuality.get();
    }

    public synchronized void removeListener(QualityChangeListener listener) {
        if (listener != null) {
            // Removes only the first matching entry.
            listeners.remove(listener);
        }
    }

    public NetworkQualityManager() {
    }

}
