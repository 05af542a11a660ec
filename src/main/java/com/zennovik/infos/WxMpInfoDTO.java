package com.zennovik.infos;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The WeChat mini program an ad opens: its app id, original id (user name) and page path.
 */
public class WxMpInfoDTO implements Serializable {

    @SerializedName("appId")
    private String appId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("path")
    private String path;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
