/*
 * Holds one bottom tab's settings, filled through chaining setters, and keeps local copies of its
 * image URLs in a cache directory. The constructor resolves cacheDir under the app's external
 * files. Setting the background, icon or selected icon URL starts a download whose file is named
 * by the URL's hash code. The getCached* methods rebuild that same path and return it only once
 * the file exists. Until then, or when cacheDir could not be resolved, they return an empty
 * string.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.yddownload.data.DownloadEntity;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.preference.GlobalConfig;

public class BottomTabConfig {

    public String type;  //类型，url或者类型
    public String url;  //跳转链接
    public String iconUrl;  //正常状态下的按钮icon
    public String selectedIconUrl; //选中状态下的按钮icon
    public String backgroundUrl;  //背景
    public String badge;
    public String title;  //标题
    public String description;  //描述
    public String lottieUrl;  //正常状态下的lottieUrl
    public String selectedLottieUrl;  //选中状态下的lottieUrl
    public int order; //顺序值
    public String tag;
    public String icon;  //图标类型名，决定 tabType

    /**
     * Stays NONE until setTabType assigns another value.
     */
    public BottomTabType tabType = BottomTabType.NONE;
    /**
     * Absolute path of the tab image cache; it stays null when the constructor's lookup fails,
     * which makes both download and getCachedFile do nothing.
     */
    public String cacheDir;

    public BottomTabConfig() {
        try {
            Application application = HipuApplication.getInstance().getApplication();
            cacheDir = application.getExternalFilesDir(
                    "image" + File.separator + "static_image" + File.separator + "tab_bar").getAbsolutePath();
        } catch (Exception e) {
        }
    }

    /**
     * Queues a download of url into cacheDir, but only when the permission flag is on, cacheDir is
     * set and url is an http(s) address; otherwise it returns without doing anything.
     */
    public void download(final String url) {
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }
        if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(getCachedFile(url))) {
            return;
        }
        if (TextUtils.isEmpty(cacheDir)) {
            return;
        }
        if (TextUtils.isEmpty(url) || !(url.startsWith("http") || url.startsWith("https"))) {
            return;
        }

        // The request is wrapped in a Runnable handed to ThreadUtils.exec, and getCachedFile keeps
        // returning an empty string until the file really exists on disk.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // The file name is url.hashCode() in decimal and may be negative, e.g. "-1234". It
                // must match the name getCachedFile builds; cacheDir is an absolute path.
                DownloadEntity downloadRequest = new DownloadEntityBuilder()
                        .setUrl(url).setPath(cacheDir)
                        .setName(String.valueOf(url.hashCode()))
                        .absolutePath(true)
                        .build();
                YDDownloadManager.Companion.getInstance().addTask(downloadRequest, null);
            }
        });
    }

    public String getBadge() {
        return badge;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Builds cacheDir + separator + url.hashCode(), the same name download uses. For example,
     * cacheDir "/x/tab_bar" and a hash of -1234 give "/x/tab_bar/-1234". It returns that path only
     * if the file exists, and an empty string otherwise, also for an empty url or an unset
     * cacheDir.
     */
    public String getCachedFile(String url) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(cacheDir)) {
            String cachedFile = cacheDir + File.separator + url.hashCode();
            if (new File(cachedFile).exists()) {
                return cachedFile;
            }
        }
        return "";
    }

    public String getCachedBackgroundFile() {
        return getCachedFile(backgroundUrl);
    }

    public String getCachedIconFile() {
        return getCachedFile(iconUrl);
    }

    public String getCachedSelectedIconFile() {
        return getCachedFile(selectedIconUrl);
    }

    /**
     * True only when type is exactly "url" and url is non-empty; any other type value returns
     * false.
     */
    public boolean hasUrl() {
        return "url".equals(type) && !TextUtils.isEmpty(url);
    }

    /**
     * Setters return this so a config can be built in one chain; only the three image URL setters
     * have a side effect.
     */
    public BottomTabConfig setUrl(String url) {
        this.url = url;
        return this;
    }

    public BottomTabConfig setBadge(String badge) {
        this.badge = badge;
        return this;
    }

    public BottomTabConfig setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public BottomTabConfig setTabType(BottomTabType tabType) {
        this.tabType = tabType;
        return this;
    }

    public BottomTabConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public BottomTabConfig setLottieUrl(String lottieUrl) {
        this.lottieUrl = lottieUrl;
        return this;
    }

    public BottomTabConfig setSelectedLottieUrl(String selectedLottieUrl) {
        this.selectedLottieUrl = selectedLottieUrl;
        return this;
    }

    /**
     * Each call triggers download again, even for a URL whose file is already cached.
     */
    public BottomTabConfig setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
        download(backgroundUrl);
        return this;
    }

    public BottomTabConfig setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        download(iconUrl);
        return this;
    }

    public BottomTabConfig setSelectedIconUrl(String selectedIconUrl) {
        this.selectedIconUrl = selectedIconUrl;
        download(selectedIconUrl);
        return this;
    }

    public BottomTabConfig setType(String type) {
        this.type = type;
        return this;
    }
}
