package com.wellatro.news.ui.content.paikePreview.getTempPlayUrl.api;

/**
 * The answer of "boiling/get-play-url": a code (0 on success) with its reason, and the temporary
 * play URL of a preview video with the server time, in seconds, up to which that URL plays.
 */
public class PreVideoTempUrlResult {
    public int code;
    public String reason;
    public Result result;

    public Result getResult() {
        return result;
    }

    /** Whether the URL still plays at the given server time in seconds. */
    public boolean timeValid(long nowSeconds) {
        return result != null && nowSeconds < result.expire_time;
    }

    public static class Result {
        public String play_url;
        public long expire_time;

        public String getPlay_url() {
            return play_url;
        }
    }
}
