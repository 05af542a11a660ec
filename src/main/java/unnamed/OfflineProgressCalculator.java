/*
 * Turns the started and finished flags into a percentage for offline download progress; in debug
 * mode the finished value is scaled by how much of total has been downloaded.
 */
package unnamed;

import com.wellatro.news.util.LogUtils;

public class OfflineProgressCalculator {

    public volatile int notDownloaded;
    public int total;

    public boolean started = false;
    public boolean finished = false;
    public boolean debug;

    public OfflineProgressCalculator(boolean debug) {
        this.debug = debug;
        if (this.debug) {
            total = 10000;
            notDownloaded = 10000;
        }
    }

    public int getProgress() {
        if (!started) {
            return 0;
        } else if (started && !finished) {
            // While the work is running, a fixed placeholder is returned rather than a measured
            // share.
            return debug ? 10 : 40;
        } else if (finished) {
            if (!debug) {
                return 100;
            } else {
                if (total == 0) {
                    return 100;
                }
                LogUtils.d("OfflineDebugger", "notD: " + notDownloaded + ", all: " + total);
                // The downloaded share fills 75 points above a floor of 25: total 10000 with 4000
                // not downloaded gives (6000 / 10000) * 75 = 45, plus 25 = 70.
                int p = (int) (((float) (total - notDownloaded) / total) * 75) + 25;
                return p > 100 ? 100 : p;
            }
        }
        return 0;
    }
}
