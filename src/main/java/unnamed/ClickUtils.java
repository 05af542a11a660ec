package unnamed;

import android.os.SystemClock;
import android.view.View;

/*
 * Prevent the user from quickly clicking the entry multiple times in a short period of time.
 */
public class ClickUtils {
    /**
     * Shared by every caller, so a click anywhere affects the next check everywhere.
     */
    public static volatile long lastClickTime = 0L;

    /**
     * @param intervalMillis Set the interval between two clicks to determine if it is a fast click
     */
    public static boolean isRapidClick(long intervalMillis) {
        // The time is recorded on every call, rapid ones included. A zero or negative interval is
        // not counted as rapid. With an interval of 1000, calls at 0 and 400 ms return true for
        // the second call.
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClickTime;
        lastClickTime = currentTime;
        if (0 < timeInterval && timeInterval < intervalMillis) {
            return true;
        }

        return false;
    }

    public static void setThrottledClickListener(View view, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        // A null listener clears any existing one.
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            public long lastClick;

            @Override
            public void onClick(View v) {
                // Uses uptime, so wall-clock changes do not matter. Each wrapped listener keeps
                // its own 500 ms window, and a blocked click does not restart it.
                long now = SystemClock.uptimeMillis();
                if (now - lastClick < 500) {
                    return;                               // avoid rapid click
                }
                lastClick = now;
                listener.onClick(v);                      // normal click
            }
        });
    }
}
