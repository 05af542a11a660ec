package com.zennovik.infos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a click leads: the landing page, the deep link and the app download address.
 */
public class AdConversionInfoDTO implements Serializable {

    @SerializedName("h5Url")
    private String h5Url;
    @SerializedName("deeplinkUrl")
    private String deeplinkUrl;
    @SerializedName("appDownloadUrl")
    private String appDownloadUrl;

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }
}
