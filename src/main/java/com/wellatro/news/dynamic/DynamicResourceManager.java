/*
 * Checks the server for a newer Chameleon template and supplies the downloader that fetches it.
 * checkChameleonTemplateUpdate runs only when the getAllowGxbPermission flag and the Chameleon
 * online switch are both on. It sends the OEM app id and the current template version. If the
 * reply carries a download URL and a version, it passes them with the md5 to
 * ResourceManager.checkUpdate. The download field adapts IChameleonDownload onto
 * YDDownloadManager, so ResourceManager hears the result first and the optional
 * downloadResourceListener hears it second.
 */
package com.wellatro.news.dynamic;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.app.ClientApi;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.chameleon.control.version.IChameleonDownload;
import com.wellatro.chameleon.control.version.RemoteChameleonVersionInfo;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.config.ChameleonConfig;
import com.wellatro.news.config.OnlineConfigManager;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;
import com.wellatro.yddownload.download.YDDownloadSimpleListener;

import io.reactivex.functions.Consumer;

import java.io.File;

import org.json.JSONObject;

public class DynamicResourceManager {

    /**
     * Volatile is needed for the double-checked locking below, so another thread never sees a
     * reference to a half-built instance.
     */
    public static volatile DynamicResourceManager instance;
    /**
     * A single observer slot, replaced by each setter call and possibly null, which is why every
     * use checks it first.
     */
    public IUpdateResponseListener updateResponseListener;
    public IDownloadResourceListener downloadResourceListener;

    public static DynamicResourceManager getInstance() {
        if (instance == null) {
            synchronized (DynamicResourceManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (instance == null) {
                    instance = new DynamicResourceManager();
                }
            }
        }
        return instance;
    }

    public void setUpdateResponseListener(IUpdateResponseListener updateResponseListener) {
        this.updateResponseListener = updateResponseListener;
    }

    public void setDownloadResourceListener(IDownloadResourceListener downloadResourceListener) {
        this.downloadResourceListener = downloadResourceListener;
    }

    public interface IUpdateResponseListener {
        void onSuccess(JSONObject result);

        void onError(Throwable throwable);
    }

    public interface IDownloadResourceListener {
        void onSuccess(String url, File file);

        void onError(String url, String message);
    }

    /**
     * Returns silently when either gate is off; otherwise the request is asynchronous, and results
     * arrive only through the two consumers below.
     */
    public void checkChameleonTemplateUpdate() {
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }

        if (!OnlineConfigManager.getInstance().getConfig(ChameleonConfig.class).isChameleonOpen()) {
            return;
        }

        ApiGenerator.createApi(ClientApi.class).getClientCpv("036700",
                CommonBusinessModule.getInstance().getOEMAppId(), ResourceManager.getInstance().getCurrentVersion())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        // A null reply or a reply without a result object ends quietly, and in
                        // both cases updateResponseListener is not told.
                        if (jsonObject == null) {
                            return;
                        }

                        JSONObject resultObj = jsonObject.optJSONObject("result");
                        if (resultObj == null) {
                            return;
                        }

                        // optString returns an empty string for a missing key, so these three
                        // values are never null.
                        String md5 = resultObj.optString("md5");
                        String currentCpv = resultObj.optString("cpv");
                        String filePath = resultObj.optString("download_url");
                        // Only the URL and version are required, and md5 is passed along even when
                        // empty. For example, a result with a download_url and a cpv but no md5
                        // still triggers checkUpdate.
                        if (!TextUtils.isEmpty(filePath)
                                && !TextUtils.isEmpty(currentCpv)) {
                            RemoteChameleonVersionInfo remoteChameleonVersionInfo =
                                    new RemoteChameleonVersionInfo(filePath, currentCpv, md5);
                            ResourceManager.getInstance().checkUpdate(remoteChameleonVersionInfo);
                        }
                        // The listener gets the whole reply whenever a result object exists,
                        // whether or not an update was started.
                        if (updateResponseListener != null) {
                            updateResponseListener.onSuccess(jsonObject);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This runs only after the error handlers and default retry applied above
                        // have given up.
                        if (updateResponseListener != null) {
                            updateResponseListener.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Each call queues one task with the given URL and name, built with absolutePath(true).
     */
    public IChameleonDownload download = (url, name, listener) ->
            YDDownloadManager.Companion.getInstance()
                    .addTask(new DownloadEntityBuilder().setUrl(url).setName(name).absolutePath(true).build(), new YDDownloadSimpleListener() {
                        @Override
                        public void onFinish(String url, File path) {
                            // ResourceManager's own listener is notified before the optional
                            // external listener, on both success and failure.
                            listener.onSuccess();
                            if (downloadResourceListener != null) {
                                downloadResourceListener.onSuccess(url, path);
                            }
                        }

                        @Override
                        public void onError(String url, String message) {
                            listener.onFail();
                            if (downloadResourceListener != null) {
                                downloadResourceListener.onError(url, message);
                            }
                        }
                    });

    /**
     * ResourceManager is expected to receive this adapter through this getter.
     */
    public IChameleonDownload getChameleonResourceDownload() {
        return download;
    }
}
