/*
 * Holds the settings for one bottom-bar tab, filled in through setters that each return this so
 * they can be chained. Setting the theme icon, theme highlight icon or refresh icon URL also
 * queues a download into a tab_bar folder under the app's external files directory, with the file
 * named after the URL's hashCode. The matching getters return that file's path once it exists, and
 * an empty string until then. The plain icon URL getters hand back the raw URL instead.
 */
package com.wellatro.news.ui.navibar.homebottom.bean;

import android.app.Application;
import android.text.TextUtils;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;

/**
 * Bottom bar button data class
 */
public class BottomTabItemData {

    /**
     * Starts as BottomTabType.NONE until setId is called.
     */
    public BottomTabType id;
    public String name;
    public String iconUrl;
    public String iconHighUrl;
    public int redPoint;
    /**
     * Download directory for tab images. If the constructor could not resolve it, it stays null,
     * every local lookup returns an empty string and every download call returns early.
     */
    public String localPath;
    public String type;
    public String groupId;
    public String themeIconUrl;
    public String nameColor;
    public String nameHighlingtColor;
    public String themeIconHighlightUrl;
    public String icon;
    public String refreshIcon;

    public BottomTabItemData(){
        id = BottomTabType.NONE;
        // getExternalFilesDir may return null when external storage is unavailable. The resulting
        // exception, like any other here, is swallowed and localPath is left null.
        try {
            Application application = HipuApplication.getInstance().getApplication();
            localPath = application.
                    getExternalFilesDir("image" + File.separator + "static_image" + File.separator + "tab_bar").getAbsolutePath();
        } catch (Exception e) {

        }
    }

    public BottomTabItemData setName(String name) {
        this.name = name;
        return this;
    }

    public BottomTabItemData setId(BottomTabType id) {
        this.id = id;
        return this;
    }

    public BottomTabItemData setType(String type) {
        this.type = type;
        return this;
    }

    public BottomTabItemData setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public BottomTabItemData setThemeIconHighlightUrl(String themeIconHighlightUrl) {
        this.themeIconHighlightUrl = themeIconHighlightUrl;
        // Starts fetching the image right away so getThemeIconHighlightUrl can later find it on
        // disk.
        downloadImg(themeIconHighlightUrl);
        return this;
    }

    /**
     * Returns the downloaded file's path, not the URL stored in the field.
     */
    public String getThemeIconHighlightUrl() {
        return getImageLocalPath(themeIconHighlightUrl);
    }

    public BottomTabItemData setThemeIconUrl(String themeIconUrl) {
        this.themeIconUrl = themeIconUrl;
        downloadImg(themeIconUrl);
        return this;
    }

    public String getThemeIconUrl() {
        return getImageLocalPath(themeIconUrl);
    }

    public BottomTabItemData setNameColor(String textColor) {
        this.nameColor = textColor;
        return this;
    }

    public BottomTabItemData setNameHighlingtColor(String textColor) {
        this.nameHighlingtColor = textColor;
        return this;
    }

    public BottomTabItemData setRefreshIcon(String refreshIcon) {
        this.refreshIcon = refreshIcon;
        downloadImg(refreshIcon);
        return this;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public BottomTabItemData setIconUrl(String iconUrl) {
        // Unlike the theme and refresh icon setters, nothing is downloaded here.
        this.iconUrl = iconUrl;

        return this;
    }

    public String getIconHighUrl() {
        return iconHighUrl;
    }

    public BottomTabItemData setIconHighUrl(String iconHighUrl) {
        this.iconHighUrl = iconHighUrl;
        return this;
    }

    public String getRefreshIcon() {
       return getImageLocalPath(refreshIcon);
    }

    public boolean isArbitrary() {

        // True only for a tab of type "url" that also has a non-empty group id.
        return "url".equals(type) && !TextUtils.isEmpty(groupId);
    }

    /**
     * 获取指定的图片本地路径
     */
    public String getImageLocalPath(String imagePath) {

        if (TextUtils.isEmpty(imagePath) || TextUtils.isEmpty(localPath))
            return "";

        // The file name is the URL's hashCode in decimal, the same name downloadImg gives the
        // file. For example, the string "a" hashes to 97, giving localPath/97, and negative hashes
        // keep their minus sign.
        String localImagePath = localPath + File.separator + imagePath.hashCode();
        File file = new File(localImagePath);
        if (file.exists()) {

            return localImagePath;
        }


        return "";
    }


    public void downloadImg(final String imageUrl) {
        // No download happens unless the global config flag allows it, and the getters then keep
        // returning an empty string.
        if (!GlobalConfig.getInstance().getAllowGxbPermission())
            return;
        if (TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(getImageLocalPath(imageUrl)))
            return;

        if (TextUtils.isEmpty(localPath)){
            return;
        }

        // Only values starting with "http" are fetched, which also covers https; anything else is
        // skipped.
        if (!TextUtils.isEmpty(imageUrl) && (imageUrl.startsWith("http") || imageUrl.startsWith("https"))) {

            ThreadUtils.post2Logic(new Runnable() {
                @Override
                public void run() {
                    // The file is written straight into localPath under the hashCode name, which
                    // is what getImageLocalPath looks for, and no listener is attached.
                    YDDownloadManager.Companion.getInstance().addTask(new DownloadEntityBuilder()
                            .setUrl(imageUrl)
                            .setPath(localPath)
                            .setName(String.valueOf(imageUrl.hashCode()))
                            .absolutePath(true)
                            .build(), null);


                }
            });
        }

    }
}
