// Stand-in for the danikula video cache (com.danikula.videocache, not served by any registry): no
// local proxy server runs; a url is answered with its cached file when complete, else the url itself.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    /** The path of the complete cache file of a url. */
    String generate(String url, Boolean proxy);

    /** The path of the file that holds a url while it is being cached. */
    String generateTemp(String url, Boolean proxy);
}
