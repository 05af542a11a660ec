/*
 * Runs a full-size request and a thumbnail request as one Request2 for a parent coordinator,
 * tracking each one's RequestState under the shared lock. begin starts only the full request. d
 * starts the thumbnail when the full request fails, and from then on only the thumbnail may set
 * the image. Success of either is reported to the parent through f, while a failure reaches the
 * parent only when the thumbnail fails too. setRequests must be called before any other method,
 * since both request fields start null.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestCoordinator;

public final class ThumbnailRequestCoordinator
        implements RequestCoordinator, Request2 {

    public final Object lock;
    @Nullable
    public final RequestCoordinator parent;

    public volatile Request2 fullRequest;
    public volatile Request2 thumbnailRequest;

    /**
     * Both states start CLEARED, so a new coordinator reports isCancelled as true until begin
     * runs.
     */
    @GuardedBy("requestLock")
    public RequestState fullRequestState = RequestState.CLEARED;

    @GuardedBy("requestLock")
    public RequestState thumbnailRequestState = RequestState.CLEARED;

    public ThumbnailRequestCoordinator(Object lock, @Nullable RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    public void setRequests(Request2 fullRequest, Request2 thumbnailRequest) {
        this.fullRequest = fullRequest;
        this.thumbnailRequest = thumbnailRequest;
    }

    @Override
    public void begin() {
        synchronized (lock) {
            // Any state other than RUNNING, including SUCCESS or FAILED, begins the full request
            // again.
            if (fullRequestState != RequestState.RUNNING) {
                fullRequestState = RequestState.RUNNING;
                fullRequest.begin();
            }
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            if (fullRequestState == RequestState.RUNNING) {
                fullRequestState = RequestState.PAUSED;
                fullRequest.pause();
            }
            if (thumbnailRequestState == RequestState.RUNNING) {
                thumbnailRequestState = RequestState.PAUSED;
                thumbnailRequest.pause();
            }
        }
    }

    @Override
    public void clear() {
        // The full request is always cleared; the thumbnail is cleared only if it left CLEARED, so
        // an unstarted thumbnail is left alone.
        synchronized (lock) {
            fullRequestState = RequestState.CLEARED;
            fullRequest.clear();
            if (thumbnailRequestState != RequestState.CLEARED) {
                thumbnailRequestState = RequestState.CLEARED;
                thumbnailRequest.clear();
            }
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return fullRequestState == RequestState.SUCCESS
                    || thumbnailRequestState == RequestState.SUCCESS;
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return fullRequestState == RequestState.RUNNING || thumbnailRequestState == RequestState.RUNNING;
        }
    }

    @Override
    public boolean isCancelled() {
        synchronized (lock) {
            return fullRequestState == RequestState.CLEARED && thumbnailRequestState == RequestState.CLEARED;
        }
    }

    @Override
    public boolean b(Request2 request) {
        synchronized (lock) {
            return parentCanNotifyStatus() && parentCanSetImage(request);
        }
    }

    @Override
    public boolean c(Request2 request) {
        synchronized (lock) {
            return parentCanNotifyStatusChanged();
        }
    }

    /**
     * Marks whichever child matches as SUCCESS; the parent is notified even when the request
     * matches neither.
     */
    @Override
    public void f(Request2 request) {
        synchronized (lock) {
            if (request.equals(fullRequest)) {
                fullRequestState = RequestState.SUCCESS;
            } else if (request.equals(thumbnailRequest)) {
                thumbnailRequestState = RequestState.SUCCESS;
            }
            if (parent != null) {
                parent.f(this);
            }
        }
    }

    /**
     * A failure from anything other than the thumbnail is taken as the full request failing. It is
     * marked FAILED and the thumbnail is begun unless it is already running, without telling the
     * parent. Only a thumbnail failure is passed up.
     */
    @Override
    public void d(Request2 request) {
        synchronized (lock) {
            if (!request.equals(thumbnailRequest)) {
                fullRequestState = RequestState.FAILED;
                if (thumbnailRequestState != RequestState.RUNNING) {
                    thumbnailRequestState = RequestState.RUNNING;
                    thumbnailRequest.begin();
                }
                return;
            }
            thumbnailRequestState = RequestState.FAILED;
            if (parent != null) {
                parent.d(this);
            }
        }
    }

    /**
     * Only the full request may be cleared through this coordinator, and only if the parent allows
     * it.
     */
    @Override
    public boolean i(Request2 request) {
        synchronized (lock) {
            return parentCanNotifyCleared() && request.equals(fullRequest);
        }
    }

    /**
     * For example, while the full request is RUNNING the thumbnail gets false and the full request
     * gets true; once the full request is FAILED, the roles swap.
     */
    @GuardedBy("requestLock")
    public final boolean parentCanSetImage(Request2 request) {
        // Until the full request fails, only it may set the image. Afterwards the thumbnail may.
        if (fullRequestState != RequestState.FAILED) {
            return request.equals(fullRequest);
        }
        return fullRequestState == RequestState.FAILED
                && request.equals(thumbnailRequest);
    }

    /**
     * With no parent these checks are always true; otherwise each defers to the parent's matching
     * call on this coordinator.
     */
    @GuardedBy("requestLock")
    public final boolean parentCanNotifyCleared() {
        return parent == null || parent.i(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyStatus() {
        return parent == null || parent.b(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyStatusChanged() {
        return parent == null || parent.c(this);
    }

    @Override
    public boolean isEquivalentTo(Request2 other) {
        if (other instanceof ThumbnailRequestCoordinator) {
            ThumbnailRequestCoordinator second = (ThumbnailRequestCoordinator) other;
            return fullRequest.isEquivalentTo(second.fullRequest) && thumbnailRequest.isEquivalentTo(second.thumbnailRequest);
        }
        return false;
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (lock) {
            return fullRequest.isAnyResourceSet() || thumbnailRequest.isAnyResourceSet();
        }
    }

    /**
     * Walks up the parents to the topmost coordinator, or returns this one when there is no
     * parent.
     */
    @Override
    public RequestCoordinator getRoot() {
        synchronized (lock) {
            return parent != null ? parent.getRoot() : this;
        }
    }
}
