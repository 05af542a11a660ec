/*
 * Manages listeners bound to one Looper thread, delivering queued events in order and later
 * reporting each listener's collected event flags through the iteration-finished callback.
 * queueEvent wraps a snapshot of the current listeners into a pending runnable. flushEvents moves
 * pending runnables into the running queue and drains it unless a drain is already underway, so a
 * flush started from inside a listener appends rather than recursing. A message posted at the
 * front of the handler queue then flushes every holder's flags. add, remove and release change a
 * CopyOnWriteArraySet that copies made by copy and copyWithHandler share.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.CheckResult;
import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet<T> {
    /**
     * Clock that created the handler; copy passes it on to the new instance.
     */
    public final Clock handlerWrapper;
    public final IterationFinishedEvent<T> eventCallback;
    /**
     * Handler on the given looper; message 0 runs handleMessage, which reports the collected
     * flags.
     */
    public final HandlerWrapper handler;
    public final CopyOnWriteArraySet<ListenerHolder<T>> listeners;
    /**
     * Set by release; add checks it under releasedLock because add makes no thread assertion and
     * may run on another thread.
     */
    @GuardedBy("releasedLock")
    public boolean released;
    public final Object releasedLock;
    /**
     * Non-empty while a drain is running further up the stack, which is how nested flushes are
     * detected.
     */
    public final ArrayDeque<Runnable> runningQueue;
    /**
     * Set true by the constructor, which turns on the looper-thread check in assertThreadAccess.
     */
    public boolean threadChecked;
    /**
     * Runnables queued by queueEvent but not yet moved by flushEvents.
     */
    public final ArrayDeque<Runnable> pendingQueue;

    public interface InvokeEvent<T> {
        void invoke(T t);
    }

    public interface IterationFinishedEvent<T> {
        void invoke(T t, FlagSet flagSet);
    }

    /**
     * Wraps one listener together with the flags of the events it received since its last report.
     * Equality and hash use only the listener, so the set keeps at most one holder for each equal
     * listener.
     */
    public static final class ListenerHolder<T> {
        public boolean flushed;
        public FlagSet.Builder flagsBuilder;
        public final T listener;
        public boolean released;

        public ListenerHolder(T listener) {
            this.listener = listener;
            this.flagsBuilder = new FlagSet.Builder();
        }

        /**
         * A holder that has unreported events reports them one last time here, so their flags are
         * not lost on removal.
         */
        public void release(IterationFinishedEvent<T> iterationFinishedEvent) {
            this.released = true;
            if (this.flushed) {
                this.flushed = false;
                iterationFinishedEvent.invoke(this.listener, this.flagsBuilder.build());
            }
        }

        /**
         * A flag of -1 records nothing, but the listener is still called and marked as needing a
         * report.
         */
        public void invoke(int eventFlag, InvokeEvent<T> invokeEvent) {
            if (!this.released) {
                if (eventFlag != -1) {
                    this.flagsBuilder.add(eventFlag);
                }
                this.flushed = true;
                invokeEvent.invoke(this.listener);
            }
        }

        /**
         * Swaps in a fresh builder so that each report covers only the events since the previous
         * one.
         */
        public void flush(IterationFinishedEvent<T> iterationFinishedEvent) {
            if (!this.released && this.flushed) {
                FlagSet build = this.flagsBuilder.build();
                this.flagsBuilder = new FlagSet.Builder();
                this.flushed = false;
                iterationFinishedEvent.invoke(this.listener, build);
            }
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            return this.listener.equals(((ListenerHolder) obj).listener);
        }

        @Override
        public int hashCode() {
            return this.listener.hashCode();
        }
    }

    public ListenerSet(Looper looper, Clock clock, IterationFinishedEvent<T> iterationFinishedEvent) {
        this(new CopyOnWriteArraySet(), looper, clock, iterationFinishedEvent);
    }

    /**
     * Takes the set by reference; each instance gets its own queues, lock and handler.
     */
    public ListenerSet(CopyOnWriteArraySet<ListenerHolder<T>> copyOnWriteArraySet, Looper looper, Clock clock, IterationFinishedEvent<T> iterationFinishedEvent) {
        this.handlerWrapper = clock;
        this.listeners = copyOnWriteArraySet;
        this.eventCallback = iterationFinishedEvent;
        this.releasedLock = new Object();
        this.runningQueue = new ArrayDeque<>();
        this.pendingQueue = new ArrayDeque<>();
        this.handler = clock.createHandler(looper, message -> handleMessage(message));
        this.threadChecked = true;
    }

    /**
     * Runs on the looper for message 0, reports each holder's pending flags, and returns true to
     * mark the message handled.
     */
    public final boolean handleMessage(Message message) {
        for (ListenerHolder<T> holder : this.listeners) {
            holder.flush(this.eventCallback);
            // a newer flush message is already queued, let it finish the iteration
            if (this.handler.hasMessages(0)) {
                break;
            }
        }
        return true;
    }

    /**
     * Null fails the assertion, and the call is ignored after release. Adding an equal listener
     * again keeps the existing holder.
     */
    public void add(T listener) {
        Assertions.checkNotNull(listener);
        synchronized (this.releasedLock) {
            if (this.released) {
                return;
            }
            this.listeners.add(new ListenerHolder<>(listener));
        }
    }

    /**
     * The copy shares the listener set with this instance but uses a new handler and callback.
     */
    @CheckResult
    public ListenerSet<T> copyWithHandler(Looper looper, Clock clock, IterationFinishedEvent<T> iterationFinishedEvent) {
        return new ListenerSet<>(this.listeners, looper, clock, iterationFinishedEvent);
    }

    @CheckResult
    public ListenerSet<T> copy(Looper looper, IterationFinishedEvent<T> iterationFinishedEvent) {
        return copyWithHandler(looper, this.handlerWrapper, iterationFinishedEvent);
    }

    public void queueEventAndFlush(int eventFlag, InvokeEvent<T> invokeEvent) {
        queueEvent(eventFlag, invokeEvent);
        flushEvents();
    }

    /**
     * Because of the snapshot, listeners added after queuing miss this event, while removed ones
     * are skipped through their released flag.
     */
    public void queueEvent(final int eventFlag, final InvokeEvent<T> invokeEvent) {
        assertThreadAccess();
        final CopyOnWriteArraySet<ListenerHolder<T>> copyOnWriteArraySet = new CopyOnWriteArraySet<>(this.listeners);
        this.pendingQueue.add(() -> {
            for (ListenerHolder<T> holder : copyOnWriteArraySet) {
                holder.invoke(eventFlag, invokeEvent);
            }
        });
    }

    /**
     * Runs nothing when no events are pending.
     */
    public void flushEvents() {
        assertThreadAccess();
        if (this.pendingQueue.isEmpty()) {
            return;
        }
        // Posts the report at the front of the queue so it comes before other waiting messages;
        // posting only when none is waiting avoids duplicate reports.
        if (!this.handler.hasMessages(0)) {
            HandlerWrapper handlerWrapper = this.handler;
            handlerWrapper.sendMessageAtFrontOfQueue(handlerWrapper.obtainMessage(0));
        }
        // Example: while event A runs, its listener queues B and flushes. The running queue still
        // holds A, so B is only appended, and the outer loop runs it after A.
        boolean isEmpty = this.runningQueue.isEmpty();
        this.runningQueue.addAll(this.pendingQueue);
        this.pendingQueue.clear();
        if (isEmpty) {
            while (!this.runningQueue.isEmpty()) {
                // The event is peeked and removed only after it has run, so the queue stays
                // non-empty during the run.
                this.runningQueue.peekFirst().run();
                this.runningQueue.removeFirst();
            }
        }
    }

    /**
     * Sets released first so that add stops, then reports each holder's remaining flags and
     * empties the shared set.
     */
    public void release() {
        assertThreadAccess();
        synchronized (this.releasedLock) {
            this.released = true;
        }
        Iterator<ListenerHolder<T>> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().release(this.eventCallback);
        }
        this.listeners.clear();
    }

    /**
     * Every holder whose listener is equal is released and dropped; removing while iterating is
     * allowed on the copy-on-write set.
     */
    public void remove(T listener) {
        assertThreadAccess();
        for (ListenerHolder<T> holder : this.listeners) {
            if (holder.listener.equals(listener)) {
                holder.release(this.eventCallback);
                this.listeners.remove(holder);
            }
        }
    }

    /**
     * Fails the state assertion when called from any thread other than the handler looper's
     * thread.
     */
    public final void assertThreadAccess() {
        if (this.threadChecked) {
            Assertions.checkState(Thread.currentThread() == this.handler.getLooper().getThread());
        }
    }
}
