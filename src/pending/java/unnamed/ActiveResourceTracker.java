/*
 * Tracks resources in use, keyed by CacheKey, through weak references that share one
 * ReferenceQueue. When a tracked EngineResource is garbage collected, a loop started by the
 * constructor takes its reference off the queue and drops the map entry. If that reference kept
 * the underlying Resource, the loop wraps it in a new EngineResource and reports it to
 * resourceListener as released. activate and deactivate replace or remove entries and reset the
 * old reference so that it triggers no report. getActive returns the live referent and cleans up
 * entries whose referent is gone. Map access is guarded by the tracker's monitor.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ActiveResourceTracker {

    @VisibleForTesting
    public final Map<CacheKey, ResourceWeakReference> activeRefs = new HashMap<>();
    public final ReferenceQueue<EngineResource<?>> refQueue = new ReferenceQueue<>();

    public final Executor executor;

    public final boolean cacheEnabled;

    @Nullable
    public volatile
    CleanupListener cleanupListener;
    public EngineResource.ResourceListener resourceListener;

    public volatile boolean shutdown;

    public ActiveResourceTracker(boolean cacheEnabled) {
        // The default executor runs the cleanup loop on one thread from
        // ActiveResourceThreadFactory, at background priority.
        this(cacheEnabled, Executors.newSingleThreadExecutor(new ActiveResourceThreadFactory()));
    }

    @VisibleForTesting
    public ActiveResourceTracker(boolean cacheEnabled, Executor executor) {
        this.cacheEnabled = cacheEnabled;
        this.executor = executor;

        // The loop does not return while shutdown is false, so it holds the executor's thread for
        // the tracker's life.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                cleanReferenceQueue();
            }
        });
    }

    public synchronized void activate(CacheKey key, EngineResource<?> resource) {
        ResourceWeakReference removed =
                activeRefs.put(
                        key, new ResourceWeakReference(key, resource, refQueue, cacheEnabled));

        // reset drops the kept Resource and clears the referent, so the collector will not enqueue
        // the old reference and the new entry under the same key is left alone.
        if (removed != null) {
            removed.reset();
        }
    }

    public synchronized void deactivate(CacheKey key) {
        ResourceWeakReference removed = activeRefs.remove(key);
        if (removed != null) {
            removed.reset();
        }
    }

    @Nullable
    public synchronized EngineResource<?> getActive(CacheKey key) {
        ResourceWeakReference activeRef = activeRefs.get(key);
        if (activeRef == null) {
            return null;
        }

        EngineResource<?> active = activeRef.get();
        // The referent was collected before the queue thread handled it, so the release is
        // reported here and now, and null is returned.
        if (active == null) {
            cleanupReference(activeRef);
        }

        return active;
    }

    public void cleanReferenceQueue() {
        while (!shutdown) {
            try {
                // Blocks until the collector enqueues a cleared reference.
                ResourceWeakReference ref = (ResourceWeakReference) refQueue.remove();
                cleanupReference(ref);

                final CleanupListener listener = cleanupListener;
                if (listener != null) {
                    listener.onCleanup();
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop keeps running until shutdown is true.
                Thread.currentThread().interrupt();
            }
        }
    }

    public void cleanupReference(@NonNull ResourceWeakReference ref) {
        Resource<?> resource;
        // Only the map removal and the read of the kept Resource are locked; the listener is
        // called outside the lock.
        synchronized (this) {
            activeRefs.remove(ref.key);

            resource = ref.resource;
            // Entries that were not cacheable, references already reset, and references built with
            // retention off stop here with no release report.
            if (!ref.cacheable || resource == null) {
                return;
            }
        }

        // resourceListener must be set before any cacheable entry is cleaned up, since it is used
        // here without a null check.
        EngineResource<?> newResource =
                new EngineResource<>(resource, true, false, ref.key, resourceListener);
        resourceListener.onResourceReleased(ref.key, newResource);
    }

    public void setResourceListener(EngineResource.ResourceListener listener) {
        synchronized (listener) {
            synchronized (this) {
                this.resourceListener = listener;
            }
        }
    }

    @VisibleForTesting
    public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
        public final CacheKey key;
        public final boolean cacheable;

        @Nullable
        public Resource<?> resource;

        public ResourceWeakReference(
                @NonNull CacheKey key,
                @NonNull EngineResource<?> referent,
                @NonNull ReferenceQueue<? super EngineResource<?>> queue,
                boolean retainResource) {
            super(referent, queue);
            this.key = ObjectChecks.checkNotNull(key);
            // The Resource is held strongly only when the referent is memory cacheable and
            // retention is on, so it outlives the referent's collection.
            this.resource =
                    referent.isMemoryCacheable() && retainResource ? ObjectChecks.checkNotNull(referent.getResource()) : null;
            this.cacheable = referent.isMemoryCacheable();
        }

        public void reset() {
            resource = null;
            clear();
        }
    }

    @VisibleForTesting
    public interface CleanupListener {
        void onCleanup();
    }
}
