/*
 * Keeps one lazily created shared instance that passes network error details and URL reports to a
 * single registered Listener. Callers get the instance through getInstance, register a listener
 * with setListener, then call reportError or reportUrl. While no listener is set, both report
 * methods do nothing.
 */
package unnamed;

import java.net.URL;
import java.util.regex.Pattern;

/**
 * <p>Forwards reported errors and URLs to the registered listener.</p>
 */
public final class ErrorReporter {

    public static final Pattern PATH_PATTERN = Pattern.compile("(/[a-zA-Z0-9]*/)");

    public Listener listener;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile ErrorReporter instance;

    public static ErrorReporter getInstance() {
        if(instance == null) {
            synchronized (ErrorReporter.class) {
                if(instance == null) {
                    instance = new ErrorReporter();
                }
            }
        }
        return instance;
    }

    public void reportError(Throwable throwable, String url, String method, String headers,
                            String body, String response, int responseCode, long time, long size, int dnsCount) {
        if(listener != null){
            listener.onError(throwable, url, method, headers, body, response, responseCode, time, size, dnsCount);
        }
    }

    public void reportUrl(URL url, String method, String headers, String body, int responseCode, long time, long size, int dnscount) {
        // The listener's path argument receives the URL's host, not the path part of the URL.
        String path = url.getHost();
        if(listener != null){
            listener.onUrlReport(url.toString(), path, method, headers, responseCode, time, size, dnscount);
        }
    }

    public void setListener(Listener listener) {
        // A null argument is ignored, so this method cannot clear a listener once one is set.
        if(listener != null) {
            this.listener = listener;
        }
    }

    public interface Listener {

        public void onError(Throwable throwable, String url, String method, String headers,
                            String body, String response, int responseCode, long time, long size, int dnsCount);

        public void onUrlReport(String url, String path, String method, String headers, int responseCode, long time, long size, int dnsCount);
    }
}
