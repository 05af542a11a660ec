/*
 * Holds the fields shared by the news-list template cards and fills them from a JSON object on top
 * of the Card fields. The factories in this package call parseCommonInfo before reading their own
 * keys, so common fields are set before subclass parsing runs. Static helpers map a template id to
 * a layer count, which the top-layer parser uses to choose how to build each nested item. Equality
 * and hashing both go through getUniqueIdentify, which returns itemid.
 */
package com.wellatro.news.ui.newslist.data.template;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseTemplate extends Card {

    /**
     * Template ids as read from the template_id key: 1002 to 1004 go through
     * complexTemplateLayerCount, the 2xxx ids through subTemplateLayerCount, and 3006 and 3007
     * through both.
     */
    public static final int TEMPLATE_1 = 1;
    public static final int TEMPLATE_1002 = 1002;
    public static final int TEMPLATE_1003 = 1003;
    public static final int TEMPLATE_1004 = 1004;
    public static final int TEMPLATE_2 = 2;
    public static final int TEMPLATE_2002 = 2002;
    public static final int TEMPLATE_2003 = 2003;
    public static final int TEMPLATE_2004 = 2004;
    public static final int TEMPLATE_2005 = 2005;
    public static final int TEMPLATE_2007 = 2007;
    public static final int TEMPLATE_2008 = 2008;

    public static final int TEMPLATE_3 = 3;
    public static final int TEMPLATE_3001 = 3001;
    public static final int TEMPLATE_3002 = 3002;
    public static final int TEMPLATE_3003 = 3003;
    public static final int TEMPLATE_3004 = 3004;
    public static final int TEMPLATE_3005 = 3005;
    public static final int TEMPLATE_3006 = 3006;
    public static final int TEMPLATE_3007 = 3007;

    /**
     * Source-retained marker with no members, so it is dropped at compile time and has no runtime
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ACTION {
    }

    public static final String ACTION_DEFAULT = "action_default";
    public static final String ACTION_URL = "url";
    public static final String ACTION_CLOSE = "close";
    public static final String ACTION_COMIC = "comic";
    public static final String ACTION_IMAGE = "image";
    public static final String ACTION_TOPIC = "topic";
    public static final String ACTION_TALK = "talk";
    public static final String ACTION_PROFILE = "profile";
    public static final String ACTION_WEMEDIA_CENTER = "wemedia_center";
    public static final String ACTION_VIDEO = "video";
    public static final String ACTION_LIVE_VIDEO = "live_video";
    public static final String ACTION_RANK_LIST = "rank_list";
    public static final String ACTION_SYSTEM = "system";
    public static final String ACTION_PUSH = "push";
    public static final String ACTION_UPGRADE = "upgrade";
    public static final String ACTION_APP = "app";
    public static final String ACTION_CHANNEL = "channel";
    public static final String ACTION_TV_STATION = "tv_station";
    public static final String ACTION_TV = "tv";
    public static final String ACTION_TV_JUMP_CHANNEL = "tv_jump_channel";
    public static final String ACTION_NOVEL = "novel";
    public static final String ACTION_DOWNLOAD = "download";

    public static final String ACTION_TASK_CENTER = "task_center";
    public static final String ACTION_JIFEN_CENTER = "jifen_center"; //积分中心

    public static final String ACTION_DAILY_THEME = "daily_theme"; // 日常话题
    public static final String ACTION_AUDIO_ALBUM = "audio"; // 音频专辑
    public static final String ACTION_BOTTOM_TAB = "bottom_tab";
    public static final String ACTION_DOC = "doc";
    public static final String ACTION_JOKE = "joke"; //段子
    public static final String ACTION_GALLERY = "gallery";
    public static final String ACTION_DUANNEIRONG = "duanneirong";
    private static final long serialVersionUID = 1L;
    /**
     * Read from template_id, so it is 0 when the key is missing or not a number; both layer-count
     * helpers map 0 to zero layers.
     */
    public int template;
    public String action;
    /**
     * Held as the JSON text of the actionParams object, or left null when that key is absent or
     * not an object.
     */
    public String actionParams;
    public int ctypeIcon;
    public int image_height;
    public int image_width;
    public String operation;
    public String itemid;
    public String actionName;

    public static void fromJson(BaseTemplate baseTemplate, JSONObject object) {
        parseCommonInfo(baseTemplate, object);
    }

    /**
     * Returns without changes when either argument is null. Card.fromJson runs first, so the keys
     * read here, title and image included, overwrite whatever it set. Missing string keys come
     * back from optString as empty strings and missing numbers as 0, so a sparse object still
     * yields a card.
     */
    public static void parseCommonInfo(BaseTemplate baseTemplate, JSONObject object) {
        if (baseTemplate == null || object == null) {
            return;
        }
        Card.fromJson(baseTemplate, object);
        baseTemplate.title = object.optString("title");
        baseTemplate.image = object.optString("image");
        baseTemplate.template = object.optInt("template_id");
        baseTemplate.action = object.optString("action");
        JSONObject obj = object.optJSONObject("actionParams");
        if (obj != null) {
            baseTemplate.actionParams = obj.toString();
        }
        baseTemplate.ctypeIcon = object.optInt("ctype_icon");
        baseTemplate.operation = object.optString("operation");
        baseTemplate.itemid = object.optString("itemid");
        baseTemplate.image_width = object.optInt("image_width");
        baseTemplate.image_height = object.optInt("image_height");
        baseTemplate.actionName = object.optString("actionName");
    }

    /**
     * Layer count of a complex card: 1002 and 1004 give 2, 1003 gives 3, 3006 and 3007 give 2
     * through the check after the switch, and any other id, 2004 included, gives 0.
     */
    public static int complexTemplateLayerCount(int templateID) {
        int layer = 0;
        switch (templateID) {
            case TEMPLATE_1002:
            case TEMPLATE_1004:
                layer = 2;
                break;
            case TEMPLATE_1003:
                layer = 3;
                break;
            default:
                break;
        }
        if (TEMPLATE_3006 == templateID || TEMPLATE_3007 == templateID) {
            layer = 2;
        }
        return layer;
    }

    public static boolean isThreeLayerTemplate(int templateID) {
        return (templateID == TEMPLATE_1003);
    }

    /**
     * Accepts 1002 alone.
     */
    public static boolean isTwoLayerTemplate(int templateID) {
        return (templateID == TEMPLATE_1002);
    }

    /**
     * Layer count of an item nested in a top-layer card: 2004 gives 2, 2002, 2003, 2005, 2007,
     * 2008, 3006 and 3007 give 1, and any other id gives 0, which makes TemplateComplexTopLayer
     * drop the item.
     */
    public static int subTemplateLayerCount(int templateID) {
        int layer = 0;
        switch (templateID) {
            case TEMPLATE_2004:
                layer = 2;
                break;
            case TEMPLATE_2002:
            case TEMPLATE_2003:
            case TEMPLATE_2005:
                layer = 1;
                break;
            default:
                break;
        }
        if (templateID == TEMPLATE_2007
                || templateID == TEMPLATE_2008
                || TEMPLATE_3006 == templateID
                || TEMPLATE_3007 == templateID) {
            layer = 1;
        }
        return layer;
    }

    /**
     * Equal when both getUniqueIdentify results are equal strings or both are null; here that is
     * itemid, so SingleTemplate instances from fromHyperLink, which leave itemid null, all equal
     * each other.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaseTemplate)) {
            return false;
        }

        final BaseTemplate baseTemplate = (BaseTemplate) o;
        String myUniqueIdentify = getUniqueIdentify();
        if (myUniqueIdentify != null ? !myUniqueIdentify.equals(baseTemplate.getUniqueIdentify()) : baseTemplate.getUniqueIdentify() != null) {
            return false;
        }
        return true;
    }

    public boolean contentEquals(Object object) {
        if (!(object instanceof BaseTemplate)) {
            return false;
        }
        return equals(object);
    }

    /**
     * Hashes the same identifier that equals compares, so equal templates hash alike; a null id
     * hashes to 0.
     */
    @Override
    public int hashCode() {
        String itemId = getUniqueIdentify();
        return (itemId != null ? itemId.hashCode() : 0);
    }

    @Override
    public String getUniqueIdentify() {
        return itemid;
    }

    /**
     * False only when channelFromId equals that one literal; a null channelFromId gives true.
     */
    public boolean needWideDivider() {
        return !TextUtils.equals(channelFromId, "u11848");
    }

    public boolean isTemplate() {
        return true;
    }

    /**
     * A null or empty string, or text that fails to parse, gives a fresh empty object, so callers
     * never receive null.
     */
    public JSONObject getTemplateActionParamJsonObject() {
        if (TextUtils.isEmpty(actionParams)) {
            return new JSONObject();
        }
        try {
            return new JSONObject(actionParams);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

}
