// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk), which no registry serves:
// the outcome of one request, as it is reported: code, error text, when it started (seconds).
package cn.jiguang.verifysdk.core;

public class VerifyReport {
    /** A request started within this many seconds may still be retried within its time budget. */
    private static final long CURRENT_SECONDS = 10;

    public int code;
    public String errorMessage;
    public long startTime;

    public VerifyReport() {
    }

    public VerifyReport(long startTime) {
        this.startTime = startTime;
    }

    public boolean isCurrent() {
        return startTime > 0 && System.currentTimeMillis() / 1000 - startTime < CURRENT_SECONDS;
    }
}
