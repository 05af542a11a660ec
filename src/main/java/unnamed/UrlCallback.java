/*
 * Two callbacks: one checks a pair of URL strings, the other receives a resolved URL.
 */
package unnamed;

import java.net.URL;

public interface UrlCallback {
    boolean checkUrlPair(String url1, String url2);

    void onUrlResolved(String url1, URL url2);
}
