package com.wellatro.news.webapp.data;

/**
 * A web page's request answer kept in the webview_cache table, keyed by request method and url.
 */
public class RequestCacheEntry {
    public final String key;
    public final String data;
    public final long timeMillis;

    /**
     * An entry as read back from the table.
     */
    public RequestCacheEntry(String key, String data, long timeMillis) {
        this.key = key;
        this.data = data;
        this.timeMillis = timeMillis;
    }

    /**
     * A new answer to store, stamped now.
     */
    public RequestCacheEntry(int method, String url, String data) {
        this(generateKey(method, url), data, System.currentTimeMillis());
    }

    /**
     * The table key of a request, such as "0:https://host/path" for method 0.
     */
    public static String generateKey(int method, String url) {
        return method + ":" + url;
    }

    @Override
    public String toString() {
        return key + " @" + timeMillis;
    }
}
