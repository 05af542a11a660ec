/*
 * Queries a remote plugin update endpoint and forwards the outcome, and supplies a downloader that
 * fetches files for native action calls. checkUpdate sends a request only when both the permission
 * flag and the update group config are on. A response carrying a download URL and cpv registers a
 * ChameleonListener, and the raw response or the error goes to the update listener. Both listener
 * fields are read when each callback fires, not captured when the request starts.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;

import android.text.TextUtils;

import com.wellatro.yddownload.download.YDDownloadManager;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.json.JSONObject;

public class PluginUpdateChecker {

    /**
     * volatile together with the second null check inside the lock makes concurrent first calls
     * create only one instance.
     */
    public volatile static PluginUpdateChecker instance;

    public UpdateListener updateListener;
    public DownloadListener2 downloadListener;

    public static PluginUpdateChecker getInstance() {
        if (instance == null) {
            synchronized (PluginUpdateChecker.class) {
                if (instance == null) {
                    instance = new PluginUpdateChecker();
                }
            }
        }
        return instance;
    }

    public void checkUpdate() {
        if (!GlobalPrefs.getInstance().isAllowGxbPermission()) {
            // 权限判断
            return;
        }
        if (!GroupConfigManager.getInstance().getConfig(UpdateGroupConfig.class).isEnabled()) {
            // 配置开关
            return;
        }
        // compose applies ApiDispatcher's error handling to the stream before either consumer sees
        // a result or an error.
        ServiceCache.getService(PluginUpdateApi.class)
                .checkPluginUpdate("036600", CommonModule.getInstance().getReferrer(), ChameleonResourceManager.getInstance().getVersion())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new Consumer<JSONObject>() {

                               @Override
                               public void accept(JSONObject object) throws Exception {

                                   // A null body or a missing result object ends here without
                                   // notifying the update listener.
                                   if (object == null) {
                                       return;
                                   }
                                   JSONObject result = object.optJSONObject("result");
                                   if (result == null) {
                                       return;
                                   }
                                   String md5 = result.optString("md5");
                                   String cpv = result.optString("cpv");
                                   String action = result.optString("download_url");

                                   // Registration needs both a download URL and cpv, while md5 may
                                   // be empty. Example: a result with a URL but an empty cpv
                                   // registers nothing, yet the listener still receives the full
                                   // response object.
                                   if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(cpv)) {
                                       ChameleonResourceManager.getInstance().registerListener(new ChameleonListener(action, cpv, md5));
                                   }

                                   if (updateListener != null) {
                                       updateListener.onResult(object);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (updateListener != null) {
                                    updateListener.onError(throwable);
                                }
                            }
                        });

    }

    public NativeActionCaller getDownloader() {
        return downloader;
    }

    public NativeActionCaller downloader = new NativeActionCaller() {
        @Override
        public void callNativeAction(String url, String name, final NativeActionCaller.Callback2 callback) {
            // Each call forces a download of url under name; on both finish and error, the
            // caller's callback runs before the optional download listener.
            YDDownloadManager.Companion.getInstance().download(new DownloadRequestBuilder().setUrl(url).setName(name).setForceDownload(true).build(), new DownloadListenerAdapter() {
                @Override
                public void onFinish(String url, File file) {
                    callback.onSuccess();
                    if (downloadListener != null) {
                        downloadListener.onDownloaded(url, file);
                    }
                }

                @Override
                public void onError(String url, String error) {
                    callback.onFailure();
                    if (downloadListener != null) {
                        downloadListener.onError(url, error);
                    }
                }
            });
        }
    };

    public void setDownloadListener(DownloadListener2 downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }

    public interface DownloadListener2 {
        void onDownloaded(String url, File file);

        void onError(String url, String error);
    }

    public interface UpdateListener {
        void onResult(JSONObject result);

        void onError(Throwable e);
    }
}
