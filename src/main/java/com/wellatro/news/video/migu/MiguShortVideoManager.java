/*
 * Resolves a short-video play URL through the zhiboplug plugin. A request clears older listeners
 * and answers at once with an error when the plugin is below the version passed. Otherwise it
 * stores the listener under the video id and calls the plugin's static requestPlayUrl by
 * reflection, and getOnUrlConvertListener later looks that listener up by id. canVideoLiveCardShow
 * reuses the same version check to decide card visibility.
 */
package com.wellatro.news.video.migu;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.plugin.YdPluginManager;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReflectUtil;
import com.wellatro.news.util.ResourceUtil;

import java.util.WeakHashMap;

/**
 * 单例模式，请求咪咕短视频Url地址
 */
public class MiguShortVideoManager {
    public static MiguShortVideoManager sMiguShortVideoManager;
    public WeakHashMap<String, OnUrlConvertListener> mUrlConvertListenerMap = new WeakHashMap<>(2);

    public static MiguShortVideoManager getInstance() {
        if (sMiguShortVideoManager == null) {
            synchronized (MiguShortVideoManager.class) {
                if (sMiguShortVideoManager == null) {
                    sMiguShortVideoManager = new MiguShortVideoManager();
                }
            }
        }
        return sMiguShortVideoManager;
    }

    public void requestMiguShortVideoUrl(String sdkvid, OnUrlConvertListener listener) {
        // Clearing first means only the newest request keeps a listener; an older request still
        // pending can no longer be found by its id.
        if (!mUrlConvertListenerMap.isEmpty()) {
            mUrlConvertListenerMap.clear();
        }

        boolean lowVersion = YdPluginManager.isLowVersion("zhiboplug", 177);
        if (lowVersion) {
            listener.onError(ResourceUtil.getString(2131887486));
            return;
        }
        // 咪咕短视频转码
        mUrlConvertListenerMap.put(sdkvid, listener);
        // With a null class loader the listener stays stored but nothing is requested, so no
        // callback follows from this call.
        ClassLoader loader = RePlugin.fetchClassLoader("zhiboplug");
        RePlugin.fetchContext("zhiboplug");
        try {
            if (loader != null) {
                ReflectUtil.invokeStaticMethod(loader, "com.wellatro.news.zhiboplug.tvlive.MiguShortVideoUtil", "requestPlayUrl",
                        new Class[]{String.class, String.class, String.class, String.class},
                        sdkvid, "YOUR_MIGU_APP_SECRET",
                        "YOUR_MIGU_APP_KEY", "YOUR_MIGU_APP_ID");
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    // 判断咪咕短视频card是否显示设置
    public static boolean canVideoLiveCardShow(VideoLiveCard card) {
        // Cards not flagged by isMiguShortVideo always show; flagged cards show only when the
        // plugin passes the version check.
        return !card.isMiguShortVideo() || !YdPluginManager.isLowVersion("zhiboplug", 177, true);
    }

    public OnUrlConvertListener getOnUrlConvertListener(String key) {
        return mUrlConvertListenerMap.get(key);
    }

    public interface OnUrlConvertListener {
        void onSuccess(String url);
        void onError(String error);
    }
}
