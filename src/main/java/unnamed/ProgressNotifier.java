/*
 * Runnable that gives one listener the source's percent, bytes so far and total length, read when
 * it runs.
 */
package unnamed;

public class ProgressNotifier implements Runnable {
    public final ProgressForwardingSource forwardingSource;
    public final AdActionParam listener;
    public ProgressNotifier(ProgressForwardingSource forwardingSource, AdActionParam listener) {
        this.forwardingSource = forwardingSource;
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.onProgress(forwardingSource.percent, forwardingSource.lastNotified, forwardingSource.responseBody.contentLength());
    }
}
