/*
 * Keeps the home-page pop-window config parsed from the server (web url, version and show flag) in
 * a lazily created holder singleton, and compares its version with the one stored in shared
 * preferences to tell whether the config changed.
 */
package com.wellatro.news.ui.lovereward.util;

import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.SPUtils;

import org.json.JSONObject;

public class LoveRewardEnterHelper {

    public int lastVersion = 0;
    public String mWebUrl;
    public Boolean isSupportShow = false;

    private LoveRewardEnterHelper() {

    }

    public static LoveRewardEnterHelper getInstance() {
        return LoveRewardEnterInnerHelper.sEnterHelpInstance;
    }


    public static class LoveRewardEnterInnerHelper {
        public static final LoveRewardEnterHelper sEnterHelpInstance = new LoveRewardEnterHelper();
    }

    /**
     * 解析服务端数据并保存
     */
    public void parseConfig(JSONObject obj) {
        if (obj != null) {
            mWebUrl = obj.optString("url");
            this.lastVersion = obj.optInt("version");
            // Missing keys give an empty url, version 0 and false.
            this.isSupportShow = obj.optBoolean("valid", false);
        }
    }

    /**
     * 把最新的版本号保存到本地缓存
     */
    public final void saveLastVersion() {
        SPUtils.put("homepage_pop_window", ContextUtil.getContext(), "last_version", this.lastVersion);
    }

    /**
     * 版本号判断，如果更改了版本号就保存本地，返回true，如果没有变化，返回false
     */
    public boolean isChangeVersion() {
        // A parsed version of -1 equals the stored default, so it never counts as a change;
        // otherwise any difference saves the new version, e.g. stored 3 and parsed 5 returns true
        // once, then false on later calls.
        if (lastVersion == -1) {
            return false;
        } else if (Math.abs(getLastVersion() - lastVersion) != 0) {
            saveLastVersion();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 读取本地保存的版本号
     */
    public final int getLastVersion() {
        return SPUtils.getInt("homepage_pop_window", ContextUtil.getContext(), "last_version", -1);
    }

    public Boolean getSupportShow() {
        return isSupportShow;
    }

    public String getWebUrl() {
        return mWebUrl;
    }
}
