/*
 * Stores per-channel expiry times in the "homepage_setting_pref" preference store and checks
 * whether a channel supports the home setting. The expiry key is built from the current group id
 * in CommonBusinessModule plus the channel id, so the same channel gets a separate value in each
 * group. Resetting only writes when a positive expiry is stored.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.preference.BaseConfig;
import com.wellatro.news.ui.navibar.GroupDataManager;

public class HomePageSettingConfig extends BaseConfig {
    public static String currentChannelId;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile HomePageSettingConfig instance;

    public HomePageSettingConfig() {
        super("homepage_setting_pref");
    }

    public static HomePageSettingConfig getInstance() {
        if (instance == null) {
            synchronized (HomePageSettingConfig.class) {
                if (instance == null) {
                    instance = new HomePageSettingConfig();
                }
            }
        }
        return instance;
    }

    /**
     * 设置当前定制频道的过期时间
     */
    public void setChannelExpiredTime(String channelFromId, long channelExpiredTime) {
        // A null group id becomes "", so group g1 with channel c9 gives key "g1_c9" and no group
        // gives "_c9".
        String key = CommonBusinessModule.getInstance().currentGroupFromId;
        if (key == null) {
            key = "";
        }
        commitLong(key.concat("_").concat(channelFromId), channelExpiredTime);
    }

    /**
     * 获取当前定制频道的过期时间
     */
    public long getChannelExpiredTime(String channelFromId){
        String key = CommonBusinessModule.getInstance().currentGroupFromId;
        if (key == null) {
            key = "";
        }
        // Returns 0 when nothing has been stored for this group and channel.
        return getLong(key.concat("_").concat(channelFromId), 0);
    }

    public boolean isChannelSupportHomeSetting(String channelFromId) {
        Channel userChannel = GroupDataManager.getInstance().getUserChannel(channelFromId);
        // Unknown channels count as unsupported, and so does any homeFlag value other than 1.
        return userChannel != null && userChannel.homeFlag == 1;
    }

    public void resetExpiredTimeWhenChannelUnbooked(String channelFromId) {
        // Skips the write when the stored value is 0 or below, including the 0 default when no
        // value exists.
        if (getChannelExpiredTime(channelFromId) > 0L) {
            setChannelExpiredTime(channelFromId, 0L);
        }
    }

}
