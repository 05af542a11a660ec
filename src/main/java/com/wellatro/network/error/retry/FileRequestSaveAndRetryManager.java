/*
 * Keeps requests that failed with network errors in two places: a map keyed by a name derived from
 * the api name, and one serialized file per key under a retryRequest directory. It resends them
 * later. Saving and retrying are synchronized on the singleton and may be pushed onto the shared
 * ExecutorService; both first load the directory into the map once. A retry round sends each
 * stored request synchronously and rewrites the files of failures with a higher retry count. It
 * then removes successes and requests past the maximum from map and disk. With no file directory
 * configured, everything stays in memory only.
 */
package com.wellatro.network.error.retry;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.wellatro.network.RetrofitCreator;
import com.wellatro.network.intercepter.PersistentRequestData;
import com.wellatro.news.thread.NamedRunnable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Manager used to save failed request and retry.
 */
@SuppressLint("NewThread")
public class FileRequestSaveAndRetryManager {
    /**
     * Created once by getInstance; later calls ignore their config and executor arguments.
     */
    public volatile static FileRequestSaveAndRetryManager mInstance;
    public ExecutorService executorService;
    /**
     * Null when the config has no file directory, which turns every file operation into a no-op.
     */
    public File dir;
    public InternalFilenameFilter filenameFilter;
    public OkHttpClient okHttpClient;
    /**
     * Keyed by getRequestDataMapKey, the same string used as the file name.
     */
    public Map<String, PersistentRequestData> requestDataMap;
    /**
     * Scratch lists rebuilt each round, so entries are removed after iterating requestDataMap
     * rather than during it.
     */
    public List<PersistentRequestData> dirtyRequestDataList;
    public List<PersistentRequestData> successRequestDataList;
    public FileRequestSaveAndRetryConfig config;
    /**
     * Set only after a successful directory listing, so a missing or unreadable directory is tried
     * again on the next call.
     */
    public volatile boolean hasReadRequestsFromDir;
    public volatile boolean isRetrying;
    public OnRetryListener onRetryListener;

    /**
     * Double-checked locking on the volatile field makes concurrent first calls construct only one
     * manager.
     */
    public static FileRequestSaveAndRetryManager getInstance(FileRequestSaveAndRetryConfig config,
                                                             ExecutorService executorService) {
        if (mInstance == null) {
            synchronized (FileRequestSaveAndRetryManager.class) {
                if (mInstance == null) {
                    mInstance = new FileRequestSaveAndRetryManager(config, executorService);
                }
            }
        }
        return mInstance;
    }

    public FileRequestSaveAndRetryManager(FileRequestSaveAndRetryConfig config,
                                          ExecutorService executorService) {
        this.config = config;
        this.executorService = executorService;
        okHttpClient = RetrofitCreator.getOkHttpClient();
        requestDataMap = new HashMap<>();
        dirtyRequestDataList = new ArrayList<>();
        successRequestDataList = new ArrayList<>();
        filenameFilter = new InternalFilenameFilter();
        String fileDir = config.getFileDir();
        if (fileDir != null) {
            dir = new File(config.getFileDir(), "retryRequest");
        }
    }

    /**
     * Save request to file asynchronous;
     *
     * @param requestData request information
     */
    public void savePersistentRequestDataToFileAsync(final PersistentRequestData requestData) {
        executorService.execute(new NamedRunnable("savePersistentRequestDataToFile") {
            @Override
            public void execute() {
                savePersistentRequestDataToFile(requestData);
            }
        });
    }

    /**
     * Save request to file synchronized;
     *
     * @param requestData request information
     */
    public synchronized void savePersistentRequestDataToFile(PersistentRequestData requestData) {
        // Loading before the duplicate check lets requests saved in an earlier run block a
        // duplicate save.
        readRequestsFromDirForFirstTime();
        String requestDataMapKey = getRequestDataMapKey(requestData);

        if (!shouldSaveRequest(requestData.getApiName(), requestDataMapKey)) {
            return;
        }

        // The map entry is added even when the file write fails, so the request is still retried
        // in this process.
        requestDataMap.put(requestDataMapKey, requestData);

        try {
            saveToFile(requestData);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final boolean shouldSaveRequest(String apiName, String requestDataMapKey) {
        if (TextUtils.isEmpty(apiName)) {
            return false;
        }

        // Ordinary whitelisted APIs keep one entry per hash, so an identical request already
        // stored is not saved twice. Requests with different hash codes get separate keys such as
        // api_123 and api_456.
        if (config.getRetryRequestWhiteList() != null &&
                config.getRetryRequestWhiteList().contains(apiName) &&
                requestDataMap.get(requestDataMapKey) == null) {
            return true;
        }

        // Unique-whitelisted APIs always save. Since their key is the api name alone, the newest
        // request replaces the stored one.
        if (config.getUniqueRetryRequestWhiteList() != null && config.getUniqueRetryRequestWhiteList().contains(apiName)) {
            return true;
        }

        return false;
    }

    /**
     * Put {@link #retry()} into thread pool to execute.
     */
    public void retryAsync() {
        executorService.execute(new NamedRunnable("retrySendFileRequest") {
            @Override
            public void execute() {
                retry();
            }
        });
    }

    /**
     * Read the request information from the file and through {@link okhttp3.Call#execute()} method send request again;
     */
    public synchronized void retry() {
        // Loading first means requests left on disk by an earlier process are resent too.
        readRequestsFromDirForFirstTime();
        if (isRetrying) {
            return;
        }

        if (onRetryListener != null) {
            boolean interceptBeforeRetry = onRetryListener.interceptBeforeRetry();
            // A listener that vetoes skips the whole round, and afterRetry is not called for it.
            if (interceptBeforeRetry) {
                isRetrying = false;
                return;
            }
        }

        isRetrying = true;
        dirtyRequestDataList.clear();
        successRequestDataList.clear();
        for (PersistentRequestData requestData : requestDataMap.values()) {
            // A request is retried while its count is at most the maximum. With a maximum of 3, it
            // is sent at counts 0 to 3 and dropped once it reaches 4.
            if (requestData.getRetryCount() > config.getMaxRetryCount()) {
                // 失败次数超过最大限制，删除当前请求
                dirtyRequestDataList.add(requestData);
                continue;
            }

            try {
                //使用execute同步方法
                Call call = okHttpClient.newCall(requestData.toRequest());
                // Blocks the calling thread, which holds the manager's lock for the whole round;
                // retryAsync moves this onto the executor.
                Response response = call.execute();
                boolean successful = response.isSuccessful();
                // Only the success flag is needed, so the response is closed at once to release
                // its connection.
                response.close();
                if (successful) {
                    successRequestDataList.add(requestData);
                } else {
                    // Non-2xx responses and I/O failures both raise the count and rewrite the
                    // file, so the count survives a restart.
                    requestData.increaseRetryCount();
                    saveToFile(requestData);
                }
            } catch (IOException e) {
                try {
                    requestData.increaseRetryCount();
                    saveToFile(requestData);
                } catch (IOException ignored) {
                }
            }
        }

        // 删除发送成功的请求文件
        for (PersistentRequestData requestData : successRequestDataList) {
            deleteRequestFromMemoryAndFile(requestData);
        }
        // 删除失败且次数超过最大限制的请求
        for (PersistentRequestData dirtyRequestData : dirtyRequestDataList) {
            deleteRequestFromMemoryAndFile(dirtyRequestData);
        }

        isRetrying = false;
        if (onRetryListener != null) {
            // Called after every round that got past the isRetrying guard and the listener's veto.
            onRetryListener.afterRetry();
        }
    }

    public final void deleteRequestFromMemoryAndFile(PersistentRequestData dirtyRequestData) {
        requestDataMap.remove(getRequestDataMapKey(dirtyRequestData));
        deleteRequestFile(dirtyRequestData);
    }

    /**
     * Deletes by listing files whose name equals the request's key, reusing the single filter
     * instance.
     */
    public final void deleteRequestFile(PersistentRequestData requestData) {
        if (dir == null) {
            return;
        }

        if (!dir.exists()) {
            dir.mkdir();
        }

        if (!dir.exists()) {
            return;
        }

        File[] files = dir.listFiles(filenameFilter.updateFileName(getRequestDataMapKey(requestData)));
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Each file is deserialized and kept only when its recomputed key equals its name. If the
     * unique whitelist or the request's hash changed since the file was written, the file is
     * deleted. Files that fail to read stay on disk.
     */
    public final void readRequestsFromDirForFirstTime() {
        if (hasReadRequestsFromDir) {
            return;
        }

        if (dir == null) {
            return;
        }

        if (!dir.exists()) {
            dir.mkdir();
        }

        if (!dir.exists()) {
            return;
        }

        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                PersistentRequestData requestData = (PersistentRequestData) readFromFile(file);
                if (requestData == null) {
                    // 读取结果为空，删除文件
                    file.delete();
                } else {
                    String requestDataMapKey = getRequestDataMapKey(requestData);
                    if (TextUtils.equals(requestDataMapKey, file.getName())){
                        requestDataMap.put(requestDataMapKey, requestData);
                    } else {
                        // 文件名和文件内容不一致，删除文件
                        file.delete();
                    }
                }
            } catch (IOException | ClassNotFoundException ignored) {
            }
        }

        hasReadRequestsFromDir = true;
    }

    public final void saveToFile(PersistentRequestData requestData) throws IOException {
        if (dir == null) {
            return;
        }

        if (!dir.exists()) {
            dir.mkdir();
        }

        if (!dir.exists()) {
            return;
        }

        // FileOutputStream truncates an existing file, so saving the same key overwrites the
        // previous copy.
        File file = new File(dir, getRequestDataMapKey(requestData));
        if (!file.exists()) {
            file.createNewFile();
        }
        ObjectOutputStream objectOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;

        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            objectOutputStream = new ObjectOutputStream(bufferedOutputStream);
            objectOutputStream.writeObject(requestData);
            objectOutputStream.flush();
            objectOutputStream.reset();
        } finally {
            if (objectOutputStream != null) {
                objectOutputStream.close();
            }
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
        }
    }

    public final Object readFromFile(File file) throws IOException, ClassNotFoundException {
        // A missing file yields null, which the loader treats as unreadable and deletes.
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream objectInputStream = null;
        BufferedInputStream bufferedInputStream = null;

        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            objectInputStream = new ObjectInputStream(bufferedInputStream);

            return objectInputStream.readObject();
        } finally {
            if (bufferedInputStream != null) {
                bufferedInputStream.close();
            }

            if (objectInputStream != null) {
                objectInputStream.close();
            }
        }
    }

    /**
     * Builds the key from the api name with path separators replaced by '_'. For example, api
     * "user/login" with hash 42 gives "user_login_42", or just "user_login" when it is
     * unique-whitelisted. An empty api name gives "42".
     */
    public final String getRequestDataMapKey(PersistentRequestData requestData) {
        List<String> uniqueRetryRequestWhiteList = config.getUniqueRetryRequestWhiteList();
        String fileName = String.valueOf(requestData.hashCode());
        String apiName = requestData.getApiName();
        if (TextUtils.isEmpty(apiName)) {
            return fileName;
        }

        if (uniqueRetryRequestWhiteList != null &&
                uniqueRetryRequestWhiteList.contains(apiName)) {
            return apiName.replace(File.separatorChar, '_');
        } else {
            return apiName.replace(File.separatorChar, '_') + "_" + fileName;
        }
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    public interface FileRequestSaveAndRetryConfig {
        int getMaxRetryCount();

        List<String> getUniqueRetryRequestWhiteList();

        List<String> getRetryRequestWhiteList();

        String getFileDir();
    }

    /**
     * Matches exactly one file name. updateFileName mutates and returns the shared instance, so it
     * relies on callers holding the manager's lock.
     */
    public static class InternalFilenameFilter implements FilenameFilter {
        public String fileName;

        private InternalFilenameFilter() {
        }

        public InternalFilenameFilter updateFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        @Override
        public boolean accept(File dir, String name) {
            return TextUtils.equals(fileName, name);
        }
    }

    public interface OnRetryListener {
        boolean interceptBeforeRetry();

        void afterRetry();
    }
}
