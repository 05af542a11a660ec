/*
 * Describes one entry of the profile page, filled by Gson through the @SerializedName mappings,
 * with type and group-id constants for matching. After parsing, inflate clears the unread badge
 * when the entry's link has already been seen, and pushes banner data into the coin cache for
 * banner entries. isNotValid lets callers drop entries that have no type, or that belong to the
 * novel, tv or movie groups on API 19/20 devices.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellatro.news.data.Banner;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.util.SdkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Keep
public class NaviProfileLineData {
    @SerializedName("banner_info")
    private List<Banner> banners;

    public static final String TYPE_VERSION_UPDATE = "version_update"; // version update
    public static final String TYPE_SPECIAL_SELLING = "special_selling"; // special selling
    public static final String TYPE_NIGHT_MODE = "nightmode"; // switch between night and day
    public static final String TYPE_MALL = "mall";
    public static final String TYPE_FEEDBACK = "feedback"; // Question feedback
    public static final String TYPE_SETTINGS = "settings"; // Setting
    public static final String TYPE_NOTIFICATION = "notification"; // message notification
    public static final String TYPE_PUBLISH = "publish"; // publish
    public static final String TYPE_PUBLISH_ENTRANCE = "publishEntrance"; // publish entrance
    public static final String TYPE_URL = "url"; // general url
    /**
     * The ids listed here are compile-time constants, so they are inlined and the list is filled
     * correctly even though it appears above their declarations.
     */
    public static final List<String> cannotChangeGroupIds = Arrays.asList(NaviProfileLineData.GROUP_ID_CHECK_IN, NaviProfileLineData.GROUP_ID_HEADER, NaviProfileLineData.GROUP_ID_JILI, NaviProfileLineData.GROUP_ID_CARD_MANAGE, NaviProfileLineData.GROUP_ID_TOP, NaviProfileLineData.GROUP_BANNER, NaviProfileLineData.GROUP_ID_WEMEDIA, NaviProfileLineData.GROUP_ID_CLIENT);
    public static final String GROUP_ID_GOAT_DEBUG_AD = "goat_debug_ad";

    public static final String GROUP_GENERAL = "general";
    public static final String GROUP_BOILING = "boiling";
    public static final String GROUP_ID_JILI = "jili";
    public static final String GROUP_AUDIO = "audio";
    public static final String GROUP_ID_HEADER = "header";
    public static final String GROUP_ID_CHECK_IN = "checkin";
    public static final String GROUP_ID_TOP = "top";
    public static final String GROUP_ACTIVITY = "activity";
    public static final String GROUP_ID_CARD_MANAGE = "management";
    public static final String GROUP_BANNER = "banner";
    public static final String GROUP_ID_WEMEDIA = "wemedia";
    public static final String GROUP_ID_CLIENT = "client";
    public static final String GROUP_COMIC = "comic";
    public static final String GROUP_NOVEL = "novel";
    public static final String GROUP_MOVIE = "movie";
    public static final String GROUP_TV = "tv";
    public static final String GROUP_ID_CHUILEI_HISTORY = "media";

    private String name;
    private String icon;
    @SerializedName("nightIcon")
    private String iconNight;
    @SerializedName("word")
    private String desc;
    @SerializedName("new")
    private int unReadCount; //0 not show, 1 show
    private String type;
    private String link;
    private String groupId;
    private String groupName;
    private String channelId;
    private String actionType;
    @SerializedName("actionButton")
    private String actionButtonText;
    @Expose(serialize = false, deserialize = false)
    private List<NaviProflieChuileiData> collections;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconNight() {
        return iconNight;
    }

    public void setIconNight(String iconNight) {
        this.iconNight = iconNight;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionButtonText() {
        return actionButtonText;
    }

    public void setActionButtonText(String actionButtonText) {
        this.actionButtonText = actionButtonText;
    }

    public List<NaviProflieChuileiData> getCollections() {
        return collections;
    }

    /**
     * Stores a copy, so later changes to the caller's list are not seen; a null argument makes the
     * ArrayList constructor throw.
     */
    public void setCollections(List<NaviProflieChuileiData> collections) {
        this.collections = new ArrayList<>(collections);
    }

    public void setShowNewIcon(boolean showNewIcon) {
        unReadCount = showNewIcon ? 1 : 0;
    }

    public boolean getShowNewIcon() {
        return unReadCount > 0;
    }

    /**
     * Run after parsing. The badge state is settled first. Here the banner group id is compared
     * with type, not groupId, and banners are cached only when the payload included them.
     */
    public void inflate() {
        updateNewStatus();
        if (TextUtils.equals(GROUP_BANNER, type) && banners != null) {
            GlobalDataCache.getInstance().getCoinCache().setBanners(banners);
        }
    }

    /**
     * Keeps the parsed unReadCount only when the item has something unseen, otherwise zeroes it.
     * For feedback, an empty link is compared as "-1" against the last feedback id. For example,
     * link "57" against stored "57" clears the badge, while against "56" it keeps it. Version
     * updates always keep the count. All other items compare link with the link stored under this
     * item's name.
     */
    private void updateNewStatus() {
        boolean update;
        if (TextUtils.equals(TYPE_FEEDBACK, type)) {
            update = !TextUtils.equals(TextUtils.isEmpty(link) ? "-1" : link, UpdateFlagsUtil.getInstance().getLastFeedbackId());

        } else if (TextUtils.equals(TYPE_VERSION_UPDATE, type)) {
            update = true;

        } else {
            update = !TextUtils.equals(link, UserConfig.getInstance().getProfileItemLink(name));
        }

        unReadCount = update ? unReadCount : 0;
    }

    /**
     * An entry is invalid if its type is empty, or if on API 19/20 its groupId is novel, tv or
     * movie.
     */
    public boolean isNotValid() {
        return (TextUtils.isEmpty(type))
                || SdkUtil.isApi19or20() && (TextUtils.equals(groupId, GROUP_NOVEL) || TextUtils.equals(groupId, GROUP_TV) || TextUtils.equals(groupId, GROUP_MOVIE));
    }
}
