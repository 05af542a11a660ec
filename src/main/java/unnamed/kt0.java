/*
 * Tracks a current record (d) and a queued next record (e). Each record wraps a weakly held
 * callback, a duration code and a paused flag, and the current one is timed out on the main
 * thread. l posts a what-0 message carrying the record after its delay, and the handler routes it
 * to d. Under lock b, d fires event 2 if the record is still current or next. a cancels a record's
 * pending timeouts before calling the callback's a(event). h drops the current record and promotes
 * the next one via m, and j and k pause and resume the timeout.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class kt0 {

    public interface b {
        void show();

        void a(int event);
    }

    @NonNull
    public final Object b = new Object();

    @Nullable
    public c d;
    @Nullable
    public c e;
    /**
     * Creates the instance on first use; every caller then shares it and its main-thread handler.
     */
    public static kt0 c() {
        if (a == null) {
            a = new kt0();
        }
        return a;
    }

    public static class c {

        @NonNull
        public WeakReference<b> a;
        /**
         * Duration code: -2 never times out, -1 means 1500 ms, any other value of 0 or less means
         * 2750 ms, and a positive value is taken as milliseconds.
         */
        public int b;
        public boolean c;

        public boolean a(@Nullable b callback) {
            // Compares by identity, so it is false for a null argument and once the referenced
            // callback has been collected.
            return callback != null && a.get() == callback;
        }
    }
    public static kt0 a;

    @NonNull
    public final Handler c =
            new Handler(
                    Looper.getMainLooper(),
                    new Handler.Callback() {
                        @Override
                        public boolean handleMessage(@NonNull Message message) {
                            // Only what 0, the timeout posted by l, is handled here; any other
                            // message is left to the handler's default handling.
                            switch (message.what) {
                                case 0:
                                    d((c) message.obj);
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    });
    public final void l(@NonNull c r) {
        int durationMs = r.b;
        // Worked examples: b = -1 waits 1500 ms, b = 0 waits 2750 ms, b = 3000 waits 3000 ms, and
        // b = -2 posts nothing.
        if (durationMs == -2) {
            return;
        }
        if (durationMs <= 0) {
            if (durationMs
                    == -1) {
                durationMs = 1500;
            } else {
                durationMs = 2750;
            }
        }
        // The record is the message object, so this clears its earlier timeout and a restart
        // replaces the old one instead of adding a second.
        c.removeCallbacksAndMessages(r);
        c.sendMessageDelayed(Message.obtain(c, 0, r), durationMs);
    }
    public final boolean a(@NonNull c r, int event) {
        b callback = r.a.get();
        if (callback != null) {
            // Make sure we remove any timeouts for the record
            c.removeCallbacksAndMessages(r);
            callback.a(event);
            return true;
        }
        return false;
    }
    /**
     * Sends the event to whichever record holds this callback, checking the current record before
     * the queued one.
     */
    public void b(b callback, int event) {
        synchronized (b) {
            if (f(callback)) {
                a(d, event);
            } else if (g(callback)) {
                a(e, event);
            }
        }
    }
    public void d(@NonNull c record) {
        synchronized (b) {
            if (d == record || e == record) {
                a(record, 2);
            }
        }
    }
    public boolean e(b callback) {
        synchronized (b) {
            return f(callback) || g(callback);
        }
    }

    public final boolean f(b callback) {
        return d != null && d.a(callback);
    }

    public final boolean g(b callback) {
        return e != null && e.a(callback);
    }
    /**
     * Acts only for the current record's callback; the queued record is shown only through m.
     */
    public void h(b callback) {
        synchronized (b) {
            if (f(callback)) {
                d = null;
                // Schedule showing of the next record, if we have one.
                if (e != null) {
                    m();
                }
            }
        }
    }
    public void i(b callback) {
        synchronized (b) {
            if (f(callback)) {
                l(d);
            }
        }
    }
    public void j(b callback) {
        synchronized (b) {
            // The flag check makes repeat pause calls no-ops.
            if (f(callback) && !d.c) {
                d.c = true;
                c.removeCallbacksAndMessages(d);
            }
        }
    }
    public void k(b callback) {
        synchronized (b) {
            if (f(callback) && d.c) {
                d.c = false;
                // Resuming restarts the full duration rather than the time that was left.
                l(d);
            }
        }
    }
    /**
     * Reads and writes d and e without locking, so callers must already hold b, as h does.
     */
    public final void m() {
        if (e != null) {
            d = e;
            e = null;

            b callback = d.a.get();
            if (callback != null) {
                callback.show();
            } else {
                // The callback doesn't exist any more, clear out the record
                d = null;
            }
        }
    }

}
