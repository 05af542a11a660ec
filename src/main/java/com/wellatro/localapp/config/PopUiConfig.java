/*
 * Holds the Gson-filled text, image URL and APK URL for one dialog state; the fields have only
 * getters, so values arrive through reflection during parsing.
 */
package com.wellatro.localapp.config;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class PopUiConfig {
    /**
     * 文字
     */
    private String text;
    /**
     * 图片
     */
    private String image;
    /**
     * 下载地址
     */
    @SerializedName("local_apk_url")
    private String apkUrl;

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getApkUrl() {
        return apkUrl;
    }

}
