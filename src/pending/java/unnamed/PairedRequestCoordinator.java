/*
 * Coordinates a full request and a thumbnail request under one shared lock and reports to an
 * optional parent as a single request. begin starts the thumbnail before the full request, and the
 * callbacks f and d record each request's outcome. A full success clears an unfinished thumbnail.
 * Status queries follow only the full request. setRequests must run before any lifecycle call,
 * because those calls use both requests directly.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestCoordinator;

public class PairedRequestCoordinator implements RequestCoordinator, Request2 {
    public final Object requestLock;
    @Nullable
    public final RequestCoordinator parent;
    /**
     * Both requests are set after construction, and equals against them tells which one a callback
     * is about.
     */
    public volatile Request2 thumbRequest;
    public volatile Request2 fullRequest;
    @GuardedBy("requestLock")
    public RequestState fullState = RequestState.CLEARED;
    @GuardedBy("requestLock")
    public RequestState thumbState = RequestState.CLEARED;
    /**
     * True only while begin runs. clear resets it, so a clear reached from inside the thumbnail's
     * begin on the same thread stops the full request from starting.
     */
    @GuardedBy("requestLock")
    public boolean requestInProgress;

    public PairedRequestCoordinator(Object requestLock, @Nullable RequestCoordinator parent) {
        this.requestLock = requestLock;
        this.parent = parent;
    }

    public void setRequests(Request2 fullRequest, Request2 thumbRequest) {
        this.fullRequest = fullRequest;
        this.thumbRequest = thumbRequest;
    }

    @Override
    public boolean isDisposed() {
        synchronized(requestLock) {
            // The pair counts as disposed as soon as either request is.
            return thumbRequest.isDisposed() || fullRequest.isDisposed();
        }
    }

    // Allowed for the full request, or for the thumbnail until the full request succeeded.
    @Override
    public boolean b(Request2 request) {
        synchronized(requestLock) {
            return this.parentCanSetImage() && (request.equals(this.fullRequest) || this.fullState != RequestState.SUCCESS);
        }
    }

    // Allowed only for the full request while the parent agrees and neither request is disposed.
    @Override
    public boolean c(Request2 request) {
        synchronized(requestLock) {
            return this.parentCanNotifyStatusChanged() && request.equals(this.fullRequest) && !this.isDisposed();
        }
    }

    // Allowed only for the full request while it is not paused.
    @Override
    public boolean i(Request2 request) {
        synchronized(requestLock) {
            return this.parentCanNotifyCleared() && request.equals(this.fullRequest) && this.fullState != RequestState.PAUSED;
        }
    }

    @Override
    public boolean isEquivalentTo(Request2 o) {
        if (o instanceof PairedRequestCoordinator) {
            PairedRequestCoordinator that = (PairedRequestCoordinator)o;
            // Compares full with full and thumbnail with thumbnail; a null on one side matches
            // only a null on the other.
            return (this.fullRequest == null ? that.fullRequest == null : this.fullRequest.isEquivalentTo(that.fullRequest)) && (this.thumbRequest == null ? that.thumbRequest == null : this.thumbRequest.isEquivalentTo(that.thumbRequest));
        } else {
            return false;
        }
    }

    @Override
    public void begin() {
        synchronized(requestLock) {
            requestInProgress = true;
            try {
                // The thumbnail starts only while the full request hasn't succeeded and the
                // thumbnail isn't already running, so a begin after a full success restarts just
                // the full request.
                if (this.fullState != RequestState.SUCCESS && this.thumbState != RequestState.RUNNING) {
                    this.thumbState = RequestState.RUNNING;
                    this.thumbRequest.begin();
                }

                if (requestInProgress && this.fullState != RequestState.RUNNING) {
                    this.fullState = RequestState.RUNNING;
                    this.fullRequest.begin();
                }
            } finally {
                requestInProgress = false;
            }
        }
    }

    @Override
    public void clear() {
        synchronized(requestLock) {
            requestInProgress = false;
            // States are reset before the requests are cleared, so from then on the pair reads as
            // cancelled.
            this.fullState = this.thumbState = RequestState.CLEARED;
            this.thumbRequest.clear();
            this.fullRequest.clear();
        }
    }

    @Override
    public void pause() {
        synchronized(requestLock) {
            // Finished requests keep their state. Only unfinished ones become PAUSED, which then
            // makes i refuse the full request.
            if (!this.thumbState.isComplete()) {
                this.thumbState = RequestState.PAUSED;
                this.thumbRequest.pause();
            }

            if (!this.fullState.isComplete()) {
                this.fullState = RequestState.PAUSED;
                this.fullRequest.pause();
            }

        }
    }

    @Override
    public boolean isRunning() {
        synchronized(requestLock) {
            return this.fullState == RequestState.RUNNING;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized(requestLock) {
            return this.fullState == RequestState.SUCCESS;
        }
    }

    @Override
    public boolean isCancelled() {
        synchronized(requestLock) {
            return this.fullState == RequestState.CLEARED;
        }
    }

    // Called when a request succeeded; a finished full request clears an incomplete thumbnail.
    @Override
    public void f(Request2 request) {
        synchronized(requestLock) {
            if (request.equals(this.thumbRequest)) {
                this.thumbState = RequestState.SUCCESS;
                return;
            }

            this.fullState = RequestState.SUCCESS;
            if (this.parent != null) {
                // The parent is told about success with this coordinator as the request, not the
                // inner one.
                this.parent.f(this);
            }

            // The full result supersedes an unfinished thumbnail, which is cleared; a finished
            // thumbnail is left alone.
            if (!this.thumbState.isComplete()) {
                this.thumbRequest.clear();
            }

        }
    }

    // Called when a request failed; only a failed full request is reported to the parent.
    @Override
    public void d(Request2 request) {
        synchronized(requestLock) {
            // Any request other than the full one is recorded as a thumbnail failure and isn't
            // reported upward.
            if (!request.equals(this.fullRequest)) {
                this.thumbState = RequestState.FAILED;
                return;
            }

            this.fullState = RequestState.FAILED;
            if (this.parent != null) {
                this.parent.d(this);
            }

        }
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized(requestLock) {
            // Follows parent links up to the topmost coordinator; without a parent, this
            // coordinator is the root.
            return this.parent != null ? this.parent.getRoot() : this;
        }
    }

    @GuardedBy("requestLock")
    public final boolean parentCanSetImage() {
        // Without a parent every check passes; otherwise the parent decides, with this coordinator
        // passed as the request.
        return this.parent == null || this.parent.b(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyStatusChanged() {
        return this.parent == null || this.parent.c(this);
    }

    @GuardedBy("requestLock")
    public final boolean parentCanNotifyCleared() {
        return this.parent == null || this.parent.i(this);
    }
}
