package unnamed;

public class TimedReportTask implements Runnable {

    /**
     * Hands the session time and terminate flag straight to AppSession.
     */
    public static void reportDuration(long sessionTime, int lastTermianteFlag) {
        AppSession.getInstance().setSyncLastTimeStamp(sessionTime, lastTermianteFlag);
    }

    @Override
    public void run() {
    }

}
