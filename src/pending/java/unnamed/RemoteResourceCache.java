/*
 * Serves resources from a remote base URL through a local disk cache. openStream hands the
 * download to RemoteFileTask on a shared executor, waits for it, and then opens the cached file.
 * The cache lives in a fixed subdirectory of the given root; it is created at construction and
 * wiped by prepareCache. If either constructor argument is null or empty, every field stays null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import com.wellatro.news.util.LogUtils;

public class RemoteResourceCache implements ResourceSource {
    public String baseUrl;
    public String cachePath;
    public File cacheDir;
    public ExecutorService executor;

    public RemoteResourceCache(String cacheRoot, String baseUrl) {
        if (TextUtils.isEmpty(cacheRoot) || TextUtils.isEmpty(baseUrl)) {
            return;
        }
        this.baseUrl = baseUrl;
        this.cachePath = cacheRoot + File.separator + "chameloen_remote";
        this.cacheDir = new File(this.cachePath);
        ensureCacheDir();
        this.executor = ExecutorHolder.getInstance().getExecutor();
    }

    /**
     * A plain file at the cache path is deleted and replaced by a directory. The return value
     * reports whether a directory exists afterward, whatever mkdirs returned.
     */
    public final boolean ensureCacheDir() {
        if (TextUtils.isEmpty(this.cachePath)) {
            return false;
        }
        if (!this.cacheDir.exists()) {
            this.cacheDir.mkdirs();
        } else if (this.cacheDir.isFile()) {
            this.cacheDir.delete();
            this.cacheDir.mkdirs();
        }
        return this.cacheDir.exists() && this.cacheDir.isDirectory();
    }

    @Override // unnamed.ResourceSource
    public String getUrl(String path) {
        return this.baseUrl + "/" + path;
    }

    @Override // unnamed.ResourceSource
    public InputStream openStream(String path) {
        String[] segments = path.split(File.separator);
        if (segments != null && segments.length != 0) {
            String fileName = segments[segments.length - 1];
            // String.replace swaps every occurrence of the file name, so a directory segment with
            // the same text is encoded too.
            String encodedPath = path.replace(fileName, URLEncoder.encode(fileName));
            // Unlike getUrl, no "/" is added here, so path should start with a separator.
            String url = this.baseUrl + encodedPath;
            String localPath = this.cachePath + File.separatorChar + encodedPath;
            // future.get() blocks the calling thread until the download task finishes; a null
            // result or any caught exception yields null.
            Future future = this.executor.submit(new RemoteFileTask(url, localPath));
            try {
                File file = (File) future.get();
                if (file == null) {
                    return null;
                }
                return new FileInputStream(new File(this.cachePath, encodedPath));
            } catch (InterruptedException e) {
                LogUtils.printStackTrace(e);
                return null;
            } catch (ExecutionException e) {
                LogUtils.printStackTrace(e);
                return null;
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
                return null;
            }
        }
        return null;
    }

    /**
     * Empties the cache by deleting the whole directory and recreating it, or just creates the
     * directory if it is absent.
     */
    public boolean prepareCache() {
        if (!this.cacheDir.exists()) {
            return ensureCacheDir();
        }
        FileUtils3.deleteRecursively(this.cacheDir);
        return ensureCacheDir();
    }
}
