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

    /**
     * If either argument is empty, every field stays null and no cache directory is made.
     */
    public RemoteResourceCache(String str, String str2) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return;
        }
        this.baseUrl = str2;
        this.cachePath = str + File.separator + "chameloen_remote";
        this.cacheDir = new File(this.cachePath);
        ensureCacheDir();
        this.executor = ExecutorHolder.getInstance().getExecutor();
    }

    /**
     * A plain file at the cache path is deleted so a directory can replace it. This returns true
     * only if a directory exists afterwards.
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
    public String getUrl(String str) {
        return this.baseUrl + "/" + str;
    }

    @Override // unnamed.ResourceSource
    public InputStream openStream(String str) {
        String[] split = str.split(File.separator);
        if (split != null && split.length != 0) {
            String str2 = split[split.length - 1];
            // Only the last path segment is URL-encoded, e.g. "/img/a b.png" becomes
            // "/img/a+b.png".
            String replace = str.replace(str2, URLEncoder.encode(str2));
            // Unlike getUrl, no "/" is added here, so str should start with a separator.
            String str3 = this.baseUrl + replace;
            String str4 = this.cachePath + File.separatorChar + replace;
            // This blocks until the task ends. Interruption, task failure or a missing file all
            // return null.
            Future submit = this.executor.submit(new RemoteFileTask(str3, str4));
            try {
                File file = (File) submit.get();
                if (file == null) {
                    return null;
                }
                return new FileInputStream(new File(this.cachePath, replace));
            } catch (InterruptedException e) {
                LogUtils.printStackTrace(e);
                return null;
            } catch (ExecutionException e2) {
                LogUtils.printStackTrace(e2);
                return null;
            } catch (IOException e3) {
                LogUtils.printStackTrace(e3);
                return null;
            }
        }
        return null;
    }

    public boolean prepareCache() {
        if (!this.cacheDir.exists()) {
            return ensureCacheDir();
        }
        FileUtils3.deleteRecursively(this.cacheDir);
        return ensureCacheDir();
    }
}
