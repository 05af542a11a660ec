/*
 * Fetches files from a server on demand and caches them in a local folder under the given resource
 * folder. Each request becomes a FileTask on the shared IO thread pool, and getFile blocks until
 * the download ends before it opens the cached copy. getFilePath only builds the remote URL and
 * downloads nothing.
 */
package com.wellatro.chameleon.control.provider;

import android.text.TextUtils;

import com.wellatro.chameleon.control.provider.http.FileTask;
import com.wellatro.chameleon.utils.FileUtil;
import com.wellatro.news.thread.ThreadPoolExecutorProvider;
import com.wellatro.news.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class RemoteFileProvider implements IFileProvider {

    public String remoteResourceFilePath;
    public File remoteResourceFile;
    public String baseUrl;

    public ExecutorService executor;

    public RemoteFileProvider(String chameleonResourceFolderPath, String baseUrl) {

        // With an empty folder path or base URL the constructor returns early and leaves every
        // field null; createRemoteFolder then returns false.
        if (TextUtils.isEmpty(chameleonResourceFolderPath) || TextUtils.isEmpty(baseUrl)) {
            return;
        }

        this.baseUrl = baseUrl;
        remoteResourceFilePath = chameleonResourceFolderPath + File.separator + "chameloen_remote";
        remoteResourceFile = new File(remoteResourceFilePath);

        createRemoteFolder();
        this.executor = ThreadPoolExecutorProvider.getInstance().provideIoThreadPool();
    }

    public boolean clearRemoteFolder() {
        if (!remoteResourceFile.exists()){
            return createRemoteFolder();
        }
        FileUtil.deleteStorageFile(remoteResourceFile);
        return createRemoteFolder();
    }


    public final boolean createRemoteFolder() {
        if (TextUtils.isEmpty(remoteResourceFilePath)) {
            return false;
        }

        // A plain file at the folder path is deleted and replaced by a directory. The result
        // reports whether a directory exists afterwards, not whether mkdirs succeeded.
        if (!remoteResourceFile.exists()) {
            remoteResourceFile.mkdirs();
        } else if (remoteResourceFile.isFile()) {
            remoteResourceFile.delete();
            remoteResourceFile.mkdirs();
        }
        return remoteResourceFile.exists() && remoteResourceFile.isDirectory();
    }

    @Override
    public InputStream getFile(String fileName) {
        String[] split = fileName.split(File.separator);
        if (split == null || split.length == 0) {
            return null;
        }

        // Only the last path segment is URL-encoded, e.g. "img/a b.png" becomes "img/a+b.png". The
        // same encoded name is used both in the URL and as the cache file name, so the
        // FileInputStream below opens the downloaded copy.
        String encodeFileName = fileName.replace(split[split.length - 1], URLEncoder.encode(split[split.length - 1]));
        Future<File> future = executor.submit(new FileTask(baseUrl + encodeFileName, remoteResourceFilePath + File.separatorChar + encodeFileName));
        try {
            // get blocks the calling thread until the download finishes. FileTask returns null on
            // network or file errors, which gives a null stream here.
            File fileFuture = future.get();
            if (fileFuture == null) {
                return null;
            }
            return new FileInputStream(new File(remoteResourceFilePath , encodeFileName));
        } catch (InterruptedException e) {
            LogUtils.printStackTrace(e);
        } catch (ExecutionException e) {
            LogUtils.printStackTrace(e);
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    @Override
    public String getFilePath(String fileName) {
        return baseUrl + "/" + fileName;
    }
}
