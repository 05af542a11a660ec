// Stand-in for the ifeng URL signature library (com.ifeng.signature, not served by any registry):
// its signing scheme is not available, so the statistics URL is sent as it is.
package com.ifeng.signature;

public final class US {
    private US() {
    }

    public static String s(String url) {
        return url;
    }
}
