// Stand-in for the danikula video cache (com.danikula.videocache, not served by any registry): no
// local proxy server runs; a url is answered with its cached file when complete, else the url itself.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.DiskUsage;
import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.IOException;

public class HttpProxyCacheServer {
    private final Config config;

    private HttpProxyCacheServer(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    /** No local proxy server runs in this stand-in. */
    public boolean isAlive() {
        return false;
    }

    public String getProxyUrl(String url) {
        return getProxyUrl(url, true);
    }

    /** The cached file when the url is completely cached, else the url itself. */
    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        File cached = allowCachedFileUri ? cachedFile(url) : null;
        if (cached != null) {
            try {
                config.getDiskUsage().touch(cached);
            } catch (IOException e) {
                // The file is still answered; only its use time is not recorded.
            }
            return Uri.fromFile(cached).toString();
        }
        return url;
    }

    /** The complete cache file of the url, under either of its names, or null. */
    private File cachedFile(String url) {
        if (url == null) {
            return null;
        }
        File proxied = config.generateFile(url, true);
        if (proxied.exists()) {
            return proxied;
        }
        File direct = config.generateFile(url, false);
        return direct.exists() ? direct : null;
    }

    public boolean isCached(String url) {
        return cachedFile(url) != null;
    }

    /** Cached and, when a length is known, at least that long. */
    public boolean isCached(String url, Long length) {
        File cached = cachedFile(url);
        return cached != null && (length == null || length <= 0 || cached.length() >= length);
    }

    /** The clients serving the url, or null when none is connected (always, as no server runs). */
    public HttpProxyCacheServerClients getClients(String url) {
        return null;
    }

    public void shutdown() {
    }

    public static final class Builder {
        private final File cacheRoot;
        private FileNameGenerator fileNameGenerator;
        private DiskUsage diskUsage;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
            this.fileNameGenerator = new FileNameGenerator() {
                @Override
                public String generate(String url, Boolean proxy) {
                    return ProxyCacheUtils.computeMD5(url);
                }

                @Override
                public String generateTemp(String url, Boolean proxy) {
                    return ProxyCacheUtils.computeMD5(url) + ".download";
                }
            };
            this.diskUsage = file -> {
                if (file.exists()) {
                    file.setLastModified(System.currentTimeMillis());
                }
            };
        }

        public Builder fileNameGenerator(FileNameGenerator generator) {
            this.fileNameGenerator = generator;
            return this;
        }

        public Builder diskUsage(DiskUsage usage) {
            this.diskUsage = usage;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(new Config(cacheRoot, fileNameGenerator, diskUsage));
        }
    }
}
