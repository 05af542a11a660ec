/*
 * Maps one entry point's pop-up JSON through Gson into two UI configs: "new" for the download
 * state and "active" for when the app is installed. @Keep stops shrinking from renaming the fields
 * that reflection-based mapping needs.
 */
package com.wellatro.localapp.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PopConfig {

    /**
     * 下载按钮配置
     */
    @SerializedName(value = "new")
    private PopUiConfig downloadConfig;
    /**
     * 激活按钮配置
     */
    @SerializedName(value = "active")
    private PopUiConfig activeConfig;

    public PopUiConfig getDownloadConfig() {
        return downloadConfig;
    }

    public void setDownloadConfig(PopUiConfig downloadConfig) {
        this.downloadConfig = downloadConfig;
    }

    public PopUiConfig getActiveConfig() {
        return activeConfig;
    }

    public void setActiveConfig(PopUiConfig activeConfig) {
        this.activeConfig = activeConfig;
    }
}
