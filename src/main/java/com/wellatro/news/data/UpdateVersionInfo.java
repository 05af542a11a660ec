/*
 * Parses an app update description from two JSON objects. The first gives the release version,
 * download URL, text, mini version, version codes, force flag and timestamp. The second fills the
 * nested third-party version. Integer codes and the timestamp default to -1 when absent.
 */
package com.wellatro.news.data;

import androidx.annotation.Nullable;

import com.wellatro.news.util.JsonUtil;

import org.json.JSONObject;

public class UpdateVersionInfo {
    public ThirdPartVersion thirdPartVersion; //第三方发布的版本
    public String version; //发布版本
    public String url; // 下载地址
    public String description; //描述文案
    public String miniVersion;// 极速版版本号
    public int miniVersionCode; //极速版版本code
    public int greyVersionCode; //测试版版本code
    public int greyMiniVersionCode; //极速测试版版本code
    public boolean forceUpdate;//是否强制升级。 true 强制升级
    public int versionCode;
    public long updateTimeStamp;
    public String greyVersion; //测试用的版本号
    public String greyMiniVersion; //极速版测试用版本号


    /**
     * Returns null only when jsonObject is null. A null versionInfo still yields a result, and its
     * thirdPartVersion keeps vercode 0 and vername null.
     */
    @Nullable
    public static UpdateVersionInfo fromJSON(JSONObject jsonObject, JSONObject versionInfo) {
        if (jsonObject == null) {
            return null;
        }

        UpdateVersionInfo updateInfo = new UpdateVersionInfo();
        updateInfo.version = JsonUtil.readStringFromJson(jsonObject, "version");
        updateInfo.url = JsonUtil.readStringFromJson(jsonObject, "url");
        updateInfo.description = JsonUtil.readStringFromJson(jsonObject, "description");
        updateInfo.miniVersion = JsonUtil.readStringFromJson(jsonObject, "mini-version");
        // -1 marks an absent code, so it can be told apart from a real code of 0.
        updateInfo.miniVersionCode = jsonObject.optInt("mini-version_code", -1);
        updateInfo.greyMiniVersionCode = jsonObject.optInt("grey_mini-version_code", -1);
        updateInfo.forceUpdate = JsonUtil.readBooleanFromJson(jsonObject, "force_upgrade", false);
        updateInfo.versionCode = jsonObject.optInt("version_code", -1);
        updateInfo.updateTimeStamp= jsonObject.optLong("update_timestamp", -1);

        // Always created, even when versionInfo is null, so callers can read thirdPartVersion
        // without a null check.
        updateInfo.thirdPartVersion = new ThirdPartVersion();
        updateInfo.thirdPartVersion.fromJSON(versionInfo);
        return updateInfo;
    }

    public static class ThirdPartVersion {
        public int vercode;
        public String vername;
        /**
         * Fills this object in place. A null argument returns early and leaves vercode 0, not the
         * -1 used when the key is absent from a non-null object.
         */
        public void fromJSON(JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }

            vername = JsonUtil.readStringFromJson(jsonObject, "vername");
            vercode = jsonObject.optInt("vercode", -1);
        }
    }

}
