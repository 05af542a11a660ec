/*
 * One-shot gate: enableReport arms a shared static flag, and the next reportAndReset call commits
 * one log entry with the given channel, source and page and then disarms the flag. Calls made
 * while disarmed do nothing.
 */
package unnamed;

public class ReportGate {
    public static boolean pendingReport = false;

    public static void enableReport() {
        pendingReport = true;
    }

    public static void reportAndReset(String channelId, String fromId, int page) {
        if (pendingReport) {
            OnlineLogBuilders.newBuilder(21).setFromId(fromId).setChannelId(channelId).setPage(page).commit();
            pendingReport = false;
        }
    }
}
