/*
 * Declares a bandwidth meter that reports bitrate and time-to-first-byte estimates and optional
 * metrics, along with a listener dispatcher. EventDispatcher keeps each listener paired with its
 * Handler in a copy-on-write list. add replaces an earlier registration of the same listener.
 * remove marks matching holders released and drops them. notifyBandwidthSample posts each sample
 * to every unreleased listener through that listener's Handler.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface BandwidthMeter {

    void addEventListener(Handler handler, EventListener eventListener);

    long getBitrateEstimate();

    @Nullable
    MeterMetrics getMetrics();

    long getTimeToFirstByteEstimateUs();

    void removeEventListener(EventListener eventListener);

    interface EventListener {
        void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);

        final class EventDispatcher {
            public final CopyOnWriteArrayList<ListenerHolder> listeners = new CopyOnWriteArrayList<>();

            public void add(Handler eventHandler, EventListener eventListener) {
                Assertions.checkNotNull(eventHandler);
                Assertions.checkNotNull(eventListener);
                // Removing first keeps at most one holder per listener, so re-adding a listener
                // with a new Handler moves its delivery instead of duplicating it.
                remove(eventListener);
                this.listeners.add(new ListenerHolder(eventHandler, eventListener));
            }

            public void remove(EventListener eventListener) {
                Iterator<ListenerHolder> it = this.listeners.iterator();
                while (it.hasNext()) {
                    ListenerHolder listenerHolder = it.next();
                    // Listeners are matched by reference, not by equals.
                    if (listenerHolder.listener == eventListener) {
                        // The released flag matters because notifyBandwidthSample may be iterating
                        // an older snapshot that still contains this holder; once the flag is set,
                        // that snapshot no longer posts new samples to it.
                        listenerHolder.release();
                        this.listeners.remove(listenerHolder);
                    }
                }
            }

            public void notifyBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
                Iterator<ListenerHolder> it = this.listeners.iterator();
                while (it.hasNext()) {
                    ListenerHolder listenerHolder = it.next();
                    if (!listenerHolder.released) {
                        // Delivery is asynchronous on the holder's Handler, and the lambda
                        // captures the three sample values as they were at notify time.
                        listenerHolder.handler.post(() -> listenerHolder.listener.onBandwidthSample(elapsedMs, bytes, bitrateEstimate));
                    }
                }
            }

            public static final class ListenerHolder {
                public final Handler handler;
                public final EventListener listener;
                public boolean released;

                public ListenerHolder(Handler handler2, EventListener eventListener) {
                    this.handler = handler2;
                    this.listener = eventListener;
                }

                public void release() {
                    this.released = true;
                }
            }
        }
    }
}
