// Stand-in for the mato/maa network acceleration agent (not served by any registry): no proxy runs;
// requests and page loads go straight through.
package com.mato.sdk.instrumentation;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public final class HttpInstrumentation {
    private HttpInstrumentation() {
    }

    public static URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }
}
