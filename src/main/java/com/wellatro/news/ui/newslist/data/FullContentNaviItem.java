/*
 * Holds one navigation entry parsed from a server JSON object, and can turn channel-like entries
 * into a Channel. fromJson first resolves the "template" string to a TEMPLATE constant and rejects
 * unknown ones. It then reads the common fields and uses the template to decide which key fills
 * actionId, profileId and the other template-specific fields. actionId then serves both as the
 * unique identity through getUniqueIdentify and as the channel id in convertToChannel. The group
 * and channel ids are not read from JSON; they are set afterwards through
 * setCardGroupChannelIdAndFromId.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.base.IUnique;
import com.wellatro.news.data.card.Card;

import java.io.Serializable;

import org.json.JSONObject;

public class FullContentNaviItem implements Serializable, IUnique {
    private static final long serialVersionUID = 5L;
    public static final int UI_CENTER_TITLE = 1;

    public String actionId; // such as docId, interestId.
    public String nameIndex = "";
    public String icon;
    public String textColor;
    public String bgColor;
    public String assist_info = "";
    public boolean supportBook = true;
    public String introduction = "";
    public String channelUrl = "";
    public String channelId = "";
    public String channelFromId = "";

    public String groupId = "";
    public String groupFromId = "";

    public String displayStyle;

    public String summary;
    public String itemId;
    public String profileId;
    public String page;
    public String tab;

    public String title;
    public String landingTitle;
    public String cover;

    public String fromId;
    public String impId;
    public String log_meta;

    public String jumpType;

    public int plusV;
    /**
     * Each constant carries the exact wire text of the JSON "template" field. fromString matches
     * that text case-sensitively and toString returns it, so renaming a constant does not affect
     * parsing but changing its text does.
     */
    public enum TEMPLATE {
        VERTICAL("vertical"),
        NAVI_LEVEL1("navigation_level1"), // navi_level1
        NAVI_LEVEL2("navigation_level2"), // navi_level2
        CHANNEL("channel"), // channel
        DOC("docid"),
        DIVIDER("divider"),
        URL("url"),
        AGGREGATE("aggregate"), // aggregate
        NATIVE_PAGE("native_page"),
        TREND("trend"),
        TAB("tab");
        private final String text;

        TEMPLATE(String text) {
            this.text = text;
        }

        @Nullable
        public static TEMPLATE fromString(String text) {
            if (text != null) {
                for (TEMPLATE template : TEMPLATE.values()) {
                    if (template.text.equals(text)) {
                        return template;
                    }
                }
            }
            return null;
        }

        public String toString() {
            return text;
        }
    }

    /**
     * Maps a template to a short name that differs from the wire text for some constants:
     * NAVI_LEVEL1 gives "navi_level1" while its wire text is "navigation_level1", and DOC gives
     * "doc" rather than "docid". TAB has no case and yields null. A null argument throws
     * NullPointerException from the switch.
     */
    public static String getTemplateName(TEMPLATE template) {
        switch (template) {
            case VERTICAL:
                return "vertical";
            case NAVI_LEVEL1:
                return "navi_level1";
            case NAVI_LEVEL2:
                return "navi_level2";
            case CHANNEL:
                return "channel";
            case DOC:
                return "doc";
            case URL:
                return "url";
            case DIVIDER:
                return "divider";
            case AGGREGATE:
                return "aggregate";
            case TREND:
                return "trend";
            case  NATIVE_PAGE:
                return "native_page";
        }
        return null;
    }

    public TEMPLATE template;

    /**
     * Java serialization skips transient fields. After deserialization they hold type defaults
     * (null, false, 0) rather than the initial values written here, since this class's own field
     * initializers do not run.
     */
    public transient Card parentCard;

    public transient boolean isSelected;
    public transient int centerTitle = -1;  //指定标题文字居中
    public transient boolean hasDivider = true;// 是否需要显示divider
    public String type; //the channel type,like:media
    public String pageId;

    public boolean needVerify;

    public long timestamp;

    @Nullable
    public static FullContentNaviItem fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        // optString gives an empty string when "template" is absent, which matches no constant, so
        // entries without a known template are dropped here.
        TEMPLATE template = TEMPLATE.fromString(jsonObject.optString("template"));
        if (template == null) {
            return null;
        }

        FullContentNaviItem item = new FullContentNaviItem();
        item.title = jsonObject.optString("name");
        item.icon = jsonObject.optString("image");
        item.cover = jsonObject.optString("cover");
        item.assist_info = jsonObject.optString("assist_info");
        item.landingTitle = jsonObject.optString("landing_title");
        item.summary = jsonObject.optString("summary");
        item.pageId = jsonObject.optString("pageId");
        item.page = jsonObject.optString("page");
        item.itemId = jsonObject.optString("itemId");
        item.channelUrl = jsonObject.optString("url");
        item.plusV = jsonObject.optInt("plus_v", 0);
        item.type = jsonObject.optString("type");
        item.bgColor = jsonObject.optString("bgcolor");
        item.textColor = jsonObject.optString("textColor");
        item.timestamp = jsonObject.optLong("timestamp");
        // l1DisplayStyle defaults to "list" when the key is missing.
        item.displayStyle = jsonObject.optString("l1DisplayStyle", "list");

        // landingTitle falls back to the display name when it is empty.
        if (TextUtils.isEmpty(item.landingTitle)) {
            item.landingTitle = item.title;
        }

        item.template = template;
        // The template picks where actionId comes from: interest_id for VERTICAL and both
        // navigation levels, from_id for CHANNEL, docid for DOC, url for URL, and itemId for
        // AGGREGATE. TREND and TAB leave actionId null, so getUniqueIdentify returns null for
        // them. profileId comes from itemId for NAVI_LEVEL1 but from from_id for AGGREGATE.
        switch (template) {
            case VERTICAL:
                item.actionId = jsonObject.optString("interest_id");
                break;
            case NAVI_LEVEL1:
                item.actionId = jsonObject.optString("interest_id");
                item.profileId = jsonObject.optString("itemId");
                item.nameIndex = jsonObject.optString("name_index");
                break;
            case NAVI_LEVEL2:
                item.actionId = jsonObject.optString("interest_id");
                item.nameIndex = jsonObject.optString("name_index");
                break;
            case CHANNEL:
                item.actionId = jsonObject.optString("from_id");
                item.introduction = jsonObject.optString("introduction");
                break;
            case DOC:
                item.actionId = jsonObject.optString("docid");
                break;
            case URL:
                item.actionId = jsonObject.optString("url");
                break;
            case AGGREGATE:
                item.actionId = jsonObject.optString("itemId");
                item.profileId = jsonObject.optString("from_id");
                break;
            case TREND:
                item.profileId = jsonObject.optString("profile_id");
                item.tab = jsonObject.optString("tab");
                break;
            case TAB:
                item.jumpType = jsonObject.optString("jumpType");
                item.fromId = jsonObject.optString("from_id");
            default:
                break;
        }

        // The lowercase "pageid" key is read last, so it decides pageId. optString yields an empty
        // string when that key is absent, which replaces any value read from "pageId" above.
        item.pageId = jsonObject.optString("pageid");
        item.log_meta = jsonObject.optString("meta");
        item.impId = jsonObject.optString("impid");
        item.needVerify = jsonObject.optBoolean("needVerify", false);
        return item;
    }

    @Override
    public String getUniqueIdentify() {
        return actionId;
    }

    /**
     * Arguments pair up as fromId then id, first for the group and then for the channel, so
     * callers must keep that order within each pair.
     */
    public void setCardGroupChannelIdAndFromId(String groupFromId, String groupId, String channelFromId, String channelId) {
        this.groupFromId = groupFromId;
        this.groupId = groupId;
        this.channelFromId = channelFromId;
        this.channelId = channelId;
    }

    @Nullable
    public Channel convertToChannel() {
        // Only CHANNEL and AGGREGATE entries convert; any other template returns null. The
        // channel's id and fromId are both actionId.
        if (TEMPLATE.CHANNEL == template || TEMPLATE.AGGREGATE == template) {
            Channel channel = new Channel();

            channel.id = actionId;
            //使用配置信息中的type
            if(!TextUtils.isEmpty(type)){
                channel.type = type;
            }
            channel.fromId = channel.id;
            // An id beginning with "m" forces type "media" even over a configured type; e.g.
            // actionId "m42" with type "news" ends as "media".
            if (!TextUtils.isEmpty(channel.fromId) && channel.fromId.startsWith("m")) {
                channel.type = "media";
            }
            // The image prefers icon, then cover, and is otherwise null.
            if(TextUtils.isEmpty(icon)){
                if(!TextUtils.isEmpty(cover)){
                    channel.image = cover;
                }else{
                    channel.image = null;
                }
            }else{
                channel.image = icon;
            }
            channel.name = title;
            channel.url = channelUrl;
            if(!TextUtils.isEmpty(summary)) {
                channel.summary = summary;
            }

            return channel;
        }

        return null;
    }
}
