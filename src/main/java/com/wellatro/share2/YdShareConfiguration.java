/*
 * Holds the app keys, ids, logo resource values and paths that share and auth code reads, plus
 * getters returning fixed download, channel, interest and image URLs. Values are filled through
 * Builder, but the fields are also public and can be set directly. Fields left unset keep Java
 * defaults: null for strings, and zero for the int logos and the long Tencent Weibo key.
 */
package com.wellatro.share2;

public final class YdShareConfiguration {

  /**
   * Unset int and long fields read as zero, so callers cannot tell an unset value from an explicit
   * zero.
   */
  public int shareLogo;
  public int appFullLogo;
  public String imageServer;
  /**
   * This value, cachePath, the Tencent Weibo fields and umcKey have no getter here, so readers
   * must use the public field.
   */
  public String dingdingAppKey;
  public String qqAppId;
  public String qqAppKey;
  public String oemAppId;
  public String wechatAppId;
  public String wechatSecret;
  public String cachePath;
  public String sinaWeiboAppKey;
  public String sinaWeiboCallbackUrl;
  public String sinaWeiboScope;
  public long tencentWeiboAppKey;
  public String tencentWeiboAppKeySec;
  public String tencentWeiboRedirectUri;
  public String umcId;
  public String umcKey;

  public String getImageServer() {
    return imageServer;
  }

  public int getShareLogo() {
    return shareLogo;
  }

  public int getAppFullLogo() {
    return appFullLogo;
  }

  public String getQQAppId() {
    return qqAppId;
  }

  public String getQQAppKey() {
    return qqAppKey;
  }

  /**
   * Getters return fields exactly as stored, with no default or validation, so a missing id only
   * surfaces where a helper uses it.
   */
  public String getWechatAppId() {
    return wechatAppId;
  }

  public String getWechatSecret() {
    return wechatSecret;
  }

  public String getOemAppId() {
    return oemAppId;
  }

  public String getSinaWeiboAppKey() {
    return sinaWeiboAppKey;
  }

  public String getSinaWeiboCallbackUrl() {
    return sinaWeiboCallbackUrl;
  }

  public String getSinaWeiboScope() {
    return sinaWeiboScope;
  }

  public String getUmcId() {
    return umcId;
  }

  /**
   * The URL getters below ignore every field and return constant strings, so changing imageServer
   * or any key does not affect them.
   */
  public String getDownloadUrl() {
    return "https://download.newsapp.example/?f=app_rec";
  }

  public String getShareChannelUrlBase() {
    return "http://www.newsapp.example/channel/w/";
  }

  public String getNewShareChannelUrlBase() {
    return "http://www.newsapp.example/channel/";
  }

  public String getNewShareInterestUrlBase() {
    return "http://www.newsapp.example/interest/";
  }

  public String getShareImageUrl() {
    return "http://static.newsapp.example/img/app_share.jpg";
  }

  public String getShareImageUrlWithWellatroLogo() {
    return "https://i1.imgsrv.example/image.php?url=T_tools_1_01Q63kfqEQQN";
  }


  /**
   * Fluent builder that writes straight into the one configuration instance created in its
   * constructor; each setter returns this for chaining.
   */
  public static final class Builder {
    public final YdShareConfiguration configuration;

    public Builder() {
      configuration = new YdShareConfiguration();
    }

    public Builder imageServer(String imageServer) {
      configuration.imageServer = imageServer;
      return this;
    }

    public Builder shareLogo(int shareLogo) {
      configuration.shareLogo = shareLogo;
      return this;
    }

    public Builder appFullLogo(int appFullLogo) {
      configuration.appFullLogo = appFullLogo;
      return this;
    }

    public Builder dingdingAppKey(String dingdingAppKey) {
      configuration.dingdingAppKey = dingdingAppKey;
      return this;
    }

    public Builder qqAppId(String qqAppId) {
      configuration.qqAppId = qqAppId;
      return this;
    }

    public Builder qqAppKey(String qqAppKey) {
      configuration.qqAppKey = qqAppKey;
      return this;
    }

    public Builder wechatAppId(String wechatAppId) {
      configuration.wechatAppId = wechatAppId;
      return this;
    }

    public Builder wechatSecret(String wechatSecret) {
      configuration.wechatSecret = wechatSecret;
      return this;
    }

    public Builder oemAppId(String oemAppId) {
      configuration.oemAppId = oemAppId;
      return this;
    }

    public Builder cachePath(String cachePath) {
      configuration.cachePath = cachePath;
      return this;
    }

    public Builder sinaWeiboAppKey(String sinaWeiboAppKey) {
      configuration.sinaWeiboAppKey = sinaWeiboAppKey;
      return this;
    }

    public Builder sinaWeiboCallbackUrl(String sinaWeiboCallbackUrl) {
      configuration.sinaWeiboCallbackUrl = sinaWeiboCallbackUrl;
      return this;
    }

    public Builder sinaWeiboScope(String sinaWeiboScope) {
      configuration.sinaWeiboScope = sinaWeiboScope;
      return this;
    }

    /**
     * Takes a long, unlike the other keys, which are strings; an unset value stays zero.
     */
    public Builder tencentWeiboAppKey(long tencentWeiboAppKey) {
      configuration.tencentWeiboAppKey = tencentWeiboAppKey;
      return this;
    }

    public Builder tencentWeiboAppKeySec(String tencentWeiboAppKeySec) {
      configuration.tencentWeiboAppKeySec = tencentWeiboAppKeySec;
      return this;
    }

    public Builder tencentWeiboRedirectUri(String tencentWeiboRedirectUri) {
      configuration.tencentWeiboRedirectUri = tencentWeiboRedirectUri;
      return this;
    }

    public Builder umcId(String umcId) {
      configuration.umcId = umcId;
      return this;
    }

    public Builder umcKey(String umcKey) {
      configuration.umcKey = umcKey;
      return this;
    }

    /**
     * Returns the same instance each time, so setters called on this builder after build still
     * change the configuration already handed to YdShare.
     */
    public YdShareConfiguration build() {
      return configuration;
    }
  }
}
