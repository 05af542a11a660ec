/*
 * Recognizes goatai links to one of two fixed hosts and turns them into an immutable route of
 * link, track id and token. parse returns null unless the link is supported and both track id and
 * token are non-empty.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.ad;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public final class GoatDebugAdRoute {
    public final Uri sourceUri;
    public final String trackId;
    public final String token;

    public GoatDebugAdRoute(Uri sourceUri, String trackId, String token) {
        this.sourceUri = sourceUri;
        this.trackId = trackId;
        this.token = token;
    }

    public static boolean isSupported(Uri uri) {
        // Scheme and host are compared without case, so GOATAI links with upper-case hosts also
        // pass.
        if (uri == null || !"goatai".equalsIgnoreCase(uri.getScheme()) || TextUtils.isEmpty(uri.getHost())) {
            return false;
        }
        String host = uri.getHost();
        return "adv.news-portal.example".equalsIgnoreCase(host) || "adv-test.news-portal.example".equalsIgnoreCase(host);
    }

    public static GoatDebugAdRoute parse(Uri uri) {
        if (!isSupported(uri)) {
            return null;
        }
        String trackId = extractTrackId(uri);
        String token = uri.getQueryParameter("token");
        // Null signals "not a usable debug ad link"; requestDebugAd also rechecks these two
        // fields.
        if (TextUtils.isEmpty(trackId) || TextUtils.isEmpty(token)) {
            return null;
        }
        return new GoatDebugAdRoute(uri, trackId, token);
    }

    /**
     * A non-empty track_id query parameter wins over the path form.
     */
    public static String extractTrackId(Uri uri) {
        String queryTrackId = uri.getQueryParameter("track_id");
        if (!TextUtils.isEmpty(queryTrackId)) {
            return queryTrackId;
        }
        List<String> segments = uri.getPathSegments();
        int size = segments.size();
        // Stopping at size - 2 keeps i + 2 in range. For segments [a, track, 42, debug], i runs 0
        // and 1, and i = 1 returns "42"; the first match wins.
        for (int i = 0; i < size - 2; i++) {
            if (TextUtils.equals("track", segments.get(i)) && TextUtils.equals("debug", segments.get(i + 2))) {
                return segments.get(i + 1);
            }
        }
        return null;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getToken() {
        return token;
    }
}
