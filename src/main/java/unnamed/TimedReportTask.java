package unnamed;

import com.wellatro.news.preference.UserConfig;

public class TimedReportTask implements Runnable {

    /**
     * Hands the session time and terminate flag straight to UserConfig.
     */
    public static void reportDuration(long sessionTime, int lastTermianteFlag) {
        UserConfig.getInstance().setFavouriteSyncStamp(sessionTime, lastTermianteFlag);
    }

    @Override
    public void run() {
    }

}
