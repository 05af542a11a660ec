package unnamed;

public class ReportGate {
    public static boolean pendingReport = false;

    public static void enableReport() {
        pendingReport = true;
    }

    /**
     * At most one log is sent per enableReport call, and the flag clears only after a send.
     */
    public static void reportAndReset(String ip, String statusName, int errorType) {
        if (pendingReport) {
            OnlineLogBuilders.newBuilder(21).setStatusName(statusName).setPhoneNumber(ip).setErrorType(errorType).send();
            pendingReport = false;
        }
    }
}
