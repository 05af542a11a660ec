/*
 * Holds the share configuration and routes each share request to a handler chosen for the social
 * media. Callers must first call init with a context and then setConfig, or checkInitialized
 * throws. share asks the adapter for that media's data. shareWithData then gets a handler from
 * SocialMediaShareFactory and passes it the activity, config, data and listener.
 */
package unnamed;

import com.wellatro.share2.YdShareConfiguration;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.wellatro.share2.IShareDataAdapter;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.sharedata.IShareData;

/**
 * 分享的工具类：负责初始化、配置管理和分享接口的封装
 */
public final class ShareManager {

    /**
     * Holder idiom: INSTANCE is created when this class is first loaded, which the first
     * getInstance call triggers.
     */
    public static class SingletonHolder {
        public static final ShareManager INSTANCE = new ShareManager();
    }

    public static ShareManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static void init(Context context) {
        ShareAppHelper.init(context);
    }

    public YdShareConfiguration config;

    public ShareManager() {
    }

    public final void checkInitialized() {
        // The context is checked before the config, so a missing init is reported even when the
        // config is also unset.
        if (ShareAppHelper.getAppContext() == null) {
            throw new RuntimeException("init(context) not called");
        } else if (config == null) {
            throw new RuntimeException("configuration not set");
        }
    }

    public YdShareConfiguration getConfig() {
        checkInitialized();
        return config;
    }

    public void setConfig(@NonNull YdShareConfiguration config) {
        this.config = config;
    }

    /**
     * 分享
     */
    public void share(Activity activity, IShareDataAdapter adapter, YdSocialMedia socialMedia, ShareListener shareListener) {
        // Checked here so the adapter is never asked for data with a null media.
        if (socialMedia == null) {
            throw new IllegalArgumentException("socialMedia cannot be null");
        }

        shareWithData(activity,
                adapter.getShareData(socialMedia),
                socialMedia,
                shareListener);
    }

    public void shareWithData(Activity activity, IShareData shareData, YdSocialMedia socialMedia, ShareListener shareListener) {
        checkInitialized();
        if (socialMedia == null) {
            throw new IllegalArgumentException("socialMedia cannot be null");
        }
        BaseShareHandler handler = SocialMediaShareFactory.createShareMedia(socialMedia);
        // A media the factory cannot map yields null, which is reported as unsupported.
        if (handler == null) {
            throw new RuntimeException("unsupported socialMedia: " + socialMedia.name() + " did you forget to implement method in your shareAdapter");
        }
        handler.share(activity, config, shareData, socialMedia, shareListener);
    }
}
