/*
 * A cache key built from either a URL or a non-empty string, plus a HeaderProvider. Digest bytes
 * come from the URL text alone, while equality and hashing also include the headers. The key
 * bytes, the escaped string and the URL object are each computed on first request and then reused.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

/**
 * A class holding a String or a URL, and some optional headers for the request.
 */
public class UrlCacheKey implements CacheKey{
    /**
     * Uri.encode leaves these characters as they are, so URL punctuation and existing percent
     * escapes survive. Other characters, such as spaces, are percent-encoded; for example, "a b"
     * becomes "a%20b".
     */
    private static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%;$";

    @Nullable
    public final String stringUrl;
    @Nullable
    public final URL url;

    @Nullable public String escapedUrl;
    @Nullable public URL cachedUrl;

    public final HeaderProvider headers;
    /**
     * Volatile so that bytes computed on one thread are seen by others. Two threads racing here
     * may both compute them, which yields equal arrays.
     */
    @Nullable public volatile byte[] cacheKeyBytes;

    /**
     * 0 means not yet computed. A key whose real hash is 0 is recomputed on each call.
     */
    public int hash;

    public UrlCacheKey(URL url) {
        this(url, HeaderProvider.DEFAULT);
    }

    public UrlCacheKey(String url) {
        this(url, HeaderProvider.DEFAULT);
    }

    public UrlCacheKey(URL url, HeaderProvider headers) {
        this.url = ObjectChecks.checkNotNull(url);
        this.stringUrl = null;
        this.headers = ObjectChecks.checkNotNull(headers);
    }

    public UrlCacheKey(String url, HeaderProvider headers) {
        this.url = null;
        this.stringUrl = ObjectChecks.checkNotEmpty(url);
        this.headers = ObjectChecks.checkNotNull(headers);
    }

    @Override public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Headers do not feed the digest, so two keys with the same URL but different headers
        // digest alike while not being equal.
        messageDigest.update(getCacheKeyBytes());
    }

    public String getStringUrl(){
        // The constructors set exactly one of stringUrl and url. This returns the string when
        // present, otherwise the URL's text.
        return stringUrl == null ? ObjectChecks.checkNotNull(url).toString() : stringUrl;
    }

    public final byte[] getCacheKeyBytes() {
        if (cacheKeyBytes == null) {
            // The bytes are encoded with CacheKey.CHARSET and kept for all later calls.
            cacheKeyBytes = getStringUrl().getBytes(CacheKey.CHARSET);
        }
        return cacheKeyBytes;
    }

    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    public URL toUrl() throws MalformedURLException {
        // The URL returned is rebuilt from the escaped text, not taken from the url passed to the
        // constructor.
        return getCachedUrl();
    }

    public String getSafeUrl() {
        return getEscapedUrl();
    }

    @Override
    public String toString() {
        return getStringUrl();
    }

    @Override public boolean equals(Object o) {
        if (o instanceof UrlCacheKey) {
            UrlCacheKey other = (UrlCacheKey) o;
            return getStringUrl().equals(other.getStringUrl()) && headers.equals(other.headers);
        }
        return false;
    }

    @Override public int hashCode() {
        if (hash == 0) {
            hash = getStringUrl().hashCode();
            hash = 31 * hash + headers.hashCode();
        }
        return hash;
    }

    public final String getEscapedUrl() {
        // Escaping runs once and is reused, preferring stringUrl over url just as getStringUrl
        // does.
        if (TextUtils.isEmpty(escapedUrl)) {
            String unescapedUrl = TextUtils.isEmpty(stringUrl) ? ObjectChecks.checkNotNull(url).toString() : stringUrl;
            escapedUrl = Uri.encode(unescapedUrl, ALLOWED_URI_CHARS);
        }
        return escapedUrl;
    }

    public final URL getCachedUrl() throws MalformedURLException {
        if (cachedUrl == null) {
            // Built from the escaped text, so characters outside the allowed set are already
            // percent-encoded. If parsing throws, nothing is cached and the next call tries again.
            cachedUrl = new URL(getEscapedUrl());
        }
        return cachedUrl;
    }
}
