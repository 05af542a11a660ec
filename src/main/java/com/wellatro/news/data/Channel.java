/*
 * Models one feed channel as a serializable bean and converts it to and from the JSON the channel
 * service sends and stores. The static fromJSON builds a Channel from a server object by filling
 * defaults and reconciling the id and fromId keys. Channels round-trip through toJSON, though the
 * key set written there is narrower than the one read. Three permission bits in a private flag
 * field, plus the disableSubscribe code, decide whether a channel can be moved, deleted, shared or
 * subscribed. Many static predicates classify a channel by comparing its id, fromId or type
 * against fixed constants. One optional listener per instance is told when the news list changes.
 */
package com.wellatro.news.data;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Channels are compared and hashed by id, name and type only, so two instances with different
 * flags or fromId still count as equal in sets and maps.
 */
public class Channel implements Serializable {

    /**
     * Fixed so that instances written by Java serialization stay readable while the serialized
     * fields keep compatible types.
     */
    private static final long serialVersionUID = 15L;

    private static final String TAG = Channel.class.getSimpleName();
    public static final int PAGE_INVISIBLE = -1;
    public static final int PAGE_MANAGEMENT = 1;
    public static final String CHANNEL315 = "u985";
    /**
     * Defaults to an empty string rather than null, but the Builder and the four-argument
     * constructor may still set it to null.
     */
    public String groupId = "";
    public String id = "";
    public String name = "";

    /**
     * This default only applies to channels made with the constructor; fromJSON overwrites it with
     * an empty string when the JSON has no "type" key.
     */
    public String type = "category";
    public String checksum = "";
    public boolean bSelected;
    public String image = "";

    public String leftImage = ""; // 二楼左上角浮标
    public ArrayList<Card> newsList = new ArrayList<>();
    public String tag;
    public String emoji;
    public String color;
    public String action;
    /**
     * Being transient, this is null after Java deserialization, and toJSON never writes it, so it
     * exists only for instances built by fromJSON in the current process.
     */
    public transient JSONObject actionParams;
    public String summary;
    public String url;
    public String shareId;
    public String source;
    public String category;
    public int ref_count;

    public boolean dataChanged;
    public String bookedInfo = "";

    public String log_meta = "";

    public int rate;
    public int heatRate; //迷你地球的百分比

    public boolean isOnKeywordSearch;

    public int startUPChannel;//是否是启动栏目的标识

    /**
     * Read from "channel_fake"; the value "suggest" is what isRecommendChannel tests for.
     */
    private String channelFake = "";


    public static final String INSIGHT = "e2959951";
    public static final String INSIGHT_CHANNEL_NAME = "洞悉";

    public String fromId;
    public String childFromId;
    public String subFromId;
    public String impid = ""; //for log
    public String indexName = "";
    public String sugString = "";//推荐关键词
    public String sugImgUrl = "";//推荐关键词的icon
    public String desctype = "";
    public String sugType = "";//推荐关键词类型：被加入到谁谁收藏

    public int backFlag;//话题频道后退flag ：0 退到其他频道，1：退到前一个话题频道

    public int homeFlag; //1: 回到home
    public static final String RE_BANG_CHANNEL_FROMID = "t2579244"; //热榜栏目
    public static final String OPTIONAL_STOCK_CHANNEL_FROMID = "t32403";//自选股栏目
    public static final String COMIC_CHANNEL_FROM_ID = "u504";
    // 积分热榜栏目
    public static final String RE_BANG_CHANNEL_BOILING_POINT = "e2652923";

    public static final String REAL_ESTATE_CHANNEL_FROM_ID = "c8";
    public static final String QUICK_NEWS_CHANNEL_FROMID = "t2433472";

    public static final String QUICK_NEWS_INTEGRATED_CHANNEL_FROMID = "t2623180"; //快讯综合频道ID
    public static final String QUICK_NEWS_WINTER_OLYMPIC_CHANNEL_FROMID = "t2828008"; //冬奥快讯频道ID
    public static final String QUICK_NEWS_FINANCE_CHANNEL_FROMID = "t2623182"; //快讯资讯频道ID
    public static final String MIGU_CHANNEL_FROMID = "t2214612";
    // 音乐榜单id
    public static final String KUWO_FROMID = "e33578";
    public static final String VINE_CHANNEL_FROM_ID = "v33616";
    public static final String VIDEO_FROMID = "u13746";
    public static final String YIDIANHAO_FROM_ID = "u25582";
    public static final String YYZHIBO_FROMID = "u2093931";
    // 快讯
    public static final String KUAIXUN_FROMID = "e35878";
    public static final String DNR_LIST_CHANNEL_FAKE_ID = "fake_duanneirong_999";
    // 内容来源标识

    public static final String ENTRY_COMMON = "common";
    public static final String ENTRY_PRIVATE = "exclusive";
    public static final String ONLY_BROWSE_CHANNEL_FROM_ID = "e2776219";   //只看一点栏目的from id
    public static final String THEME_FROM_ID = "-993";
    public static final String NEWHEAT_CHANNEL_FROMID = "e2702359"; //新热帖栏目

    public static final String RADIO_CHANNEL_FROMID = "t19189"; //电台栏目
    public static final String FM_CHANNEL_FROMID = "t19189"; //电台栏目
    public static final String DAILY_PAPER_CHANNEL_FROMID = "e2721317"; //电子报栏目
    public static final String HOT_CHANNEL_ID = "-998";
    public static final String POPULAR_CHANNEL_ID = "-999";
    public static final String INTEREST_FOLDER_ID = "-997";
    public static final int INTEREST_FOLDER_POSITION = 2;
    public static final String DISCOVERY_CHANNEL_ID = "-996";
    public static final String YIDIANHAO_ID = "-994";
    public static final String GLORY_CHANNEL_ID = "-995";
    public static final String GLORY_STRATEGY_CHANNEL_ID = "strategy";

    public static final String WORLDCUP_CHANNEL_FROMID = "u9607"; //世界杯
    public static final String WINTER_OLYMPIC = "t12041";//冬奥频道
    public static final String WORLDCUP_JOKE_CHANNEL_FROMID = "t36357"; //世界杯笑话
    public static final String WORLDCUP_VIDEO_CHANNEL_FROMID = "t36358"; //世界杯视频
    public static final String VIDEO_CHANNEL_ID = "t24661"; //视频栏目
    public static final String OLYMPIC_TOKYO = "u11848";//东京奥运会频道FromId
    public static final String NOVEL_CHANNEL_FROMID = "u32999"; //小说

    public static final String TYPE_CATEGORY = "category"; // News type channel
    public static final String TYPE_ENTRY = "entry"; // Entry type channel
    public static final String TYPE_LOCAL = "local"; // Local type channel
    public static final String TYPE_TOPIC = "topic"; // Topic new type channel
    public static final String TYPE_MEDIA = "media"; // Media type channel
    public static final String TYPE_SOURCE = "source"; // Source type channel
    public static final String TYPE_PICTURE = "picture"; // Picture type channel
    public static final String TYPE_SUGKW = "sugkwd"; // 推荐关键词
    public static final String TYPE_URL_CHANNEL = "url_channel"; // URL 栏目
    public static final String TYPE_USER_CHANNEL = "user_channel"; // 用户自定义栏目
    public static final String TYPE_SPORT = "c2";
    public static final String TYPE_SPECIAL = "special"; //查看更多的栏目
    public static final String TYPE_REAL_ESTATE = "realestate"; //房产频道
    public static final String TYPE_FILM = "film"; //电影频道
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_PICTURE_BEAUTY = "picture_beauty"; // Picture type channel
    public static final String TYPE_FM = "fm"; //电台频道
    public static final String TYPE_THEME = "theme";
    public static final String TYPE_INTEREST_CHANNEL = "interest_channel";//兴趣栏目
    public static final String TYPE_GROUP = "group";// 兴趣栏目分组
    public static final String TYPE_JOKE = "joke";// 段内容栏目
    public static final String TYPE_KEYWORD = "keyword";// keyword search 栏目
    public static final String TYPE_VIDEO = "video";   //视频分会栏目
    public static final String TYPE_VIDEO_IMMERSIVE = "video_immersive";   //视频沉浸式分会栏目
    public static final String TYPE_KUAISHOU_VIDEO = "video_waterfall";  //快视频

    public static final String TYPE_APP_GROUP_1 = "groupext";
    public static final String TYPE_APP_GROUP_2 = "groupext2";

    public static final String TYPE_OPTIONAL_STOCK = "kstock"; //自选股栏目
    public static final String TYPE_PLUGIN = "plugin";


    public String authentication = "";
    public String contentType = "";

    public boolean isStockIndex;    //判断是否大盘指数

    public String highLight;
    public long highLight_end_ts;

    public String searchType = "";

    /**
     * Bit masks over flag: MOVABLE is bit 0, DELETABLE bit 4 and SUPER_DISPLAY bit 8, so a
     * movable, deletable, non-super channel has flag 0x11 (17).
     */
    public static final int DELETABLE = 0x00000010;
    public static final int MOVABLE = 0x00000001;
    public static final int SUPER_DISPLAY = 0x00000100;
    private int flag;

    /**
     * Shared no-op listener that stands in when none is registered, so notifications can be sent
     * without registering first.
     */
    private static final ChannelNewsListChangedListener sChannelNewsListChangedDummyListener =
            new ChannelNewsListChangedListener() {
                @Override
                public void onChannelNewsListChanged() {
                }
            };

    /**
     * Read from "insert_at"; -1 is both the field default and the fromJSON default when the key is
     * absent.
     */
    public int insertAt = -1; // A flag to decide whether need to insert to the first position of home channel

    public String wemediaHeaderBgImg = ""; // personal channel bg image
    public String wemediaHeaderBgColor = ""; // personal channel bg color
    public int wemediaVPlus = 0; //if this channel is yidianhao, show V+ in yidianhao manage list.
    public String adImage = "";
    public String apiUrl = "";
    public int bookPosition = 1;

    public boolean adNoTag;
    public String adShareLogo = "";

    /**
     * Codes for disable_op: 0 allows sharing and subscribing, 1 allows only sharing, 2 allows only
     * subscribing, and 3 allows neither. Any other integer also allows neither, because the checks
     * compare for equality with 0, 1 or 2.
     */
    private static final int DISABLE_OP_0 = 0; // 不禁
    private static final int DISABLE_OP_1 = 1;// 禁止订阅
    private static final int DISABLE_OP_2 = 2;// 禁止分享
    public static final int DISABLE_OP_3 = 3; // 禁止分享和订阅
    /**
     * Defaults to 3, so a channel built without fromJSON, and a JSON object without "disable_op",
     * can neither be shared nor subscribed until a setter changes it.
     */
    public int disableSubscribe = DISABLE_OP_3; // 默认禁止分享和订阅

    public boolean isBlocked;
    public String packageName;
    public String stockCode = "";
    public String stockType = "";
    public String stockMarket = "";
    public int create_status;
    public int hidden;
    public boolean unshareFlag;

    /**
     * Transient, and Java deserialization does not run field initializers for a Serializable
     * class, so a deserialized instance holds 0 here rather than Short.MIN_VALUE.
     */
    public transient short order = Short.MIN_VALUE;

    // for 自选股栏目
    public double stockRate;
    public double stockValue;
    public double stockMarketValue;
    public double stockRatio;
    public long startTime;
    public long endTime;
    public int redpoint;
    public int mIsBookable = 1;

    public String annotation;

    public boolean isStockHalt;
    public boolean unSubscribable; //empty card要不要显示“未订阅”标注
    /**
     * Transient for the same reason, so this is null after deserialization instead of the dummy
     * listener; notifyChannelNewsListChanged checks for that.
     */
    private transient ChannelNewsListChangedListener mListener = sChannelNewsListChangedDummyListener;

    //非真实内容栏目的 from id
    public static Set<String> fixedUnContentMap = new HashSet<>(50);

    static {
        //电台
        fixedUnContentMap.add(FM_CHANNEL_FROMID);
    }

    /**
     * Builds a new Channel, reading each field with an opt getter and a default, so missing or
     * mistyped keys never throw. It resolves identity in order: id from "channel_id" or else "id",
     * fromId from "fromId" or else "fromid", then each fills the other when empty. For example,
     * {"fromid":"x"} yields id "x" and fromId "x".
     */
    public static Channel fromJSON(JSONObject jsonObject) {
        final Channel channel = new Channel();
        channel.id = jsonObject.optString("channel_id", "");
        // TextUtils.isEmpty treats both null and "" as empty; optString with a "" default never
        // returns null here, so this checks for an absent or blank "channel_id".
        if (TextUtils.isEmpty(channel.id)) channel.id = jsonObject.optString("id", "");
        channel.channelFake = jsonObject.optString("channel_fake", "");
        channel.name = jsonObject.optString("name", "");
        channel.checksum = jsonObject.optString("checksum", "");
        // -1 marks a missing "create_status", which keeps it apart from a real 0 sent by the
        // server.
        channel.create_status = jsonObject.optInt("create_status", -1);
        channel.type = jsonObject.optString("type", "");
        channel.disableSubscribe = jsonObject.optInt("disable_op", DISABLE_OP_3);
        channel.bSelected = jsonObject.optBoolean("selected", false);
        channel.image = jsonObject.optString("image", "");
        // 左上角浮标
        channel.leftImage = jsonObject.optString("corner_icon", "");
        channel.bookedInfo = jsonObject.optString("bookcount", "");
        channel.tag = jsonObject.optString("tag", "");
        channel.emoji = jsonObject.optString("emoji", "");
        channel.color = jsonObject.optString("color", "");

        channel.summary = jsonObject.optString("summary", "");
        channel.url = jsonObject.optString("url", "");
        channel.shareId = jsonObject.optString("share_id", "");
        channel.source = jsonObject.optString("source", "");
        channel.category = jsonObject.optString("category", "");
        channel.log_meta = jsonObject.optString("meta", "");
        channel.fromId = jsonObject.optString("fromId", "");
        channel.wemediaVPlus = jsonObject.optInt("plus_v", 0);
        // optString without a default returns an empty string for a missing key, while
        // optJSONObject on the next line returns null for a missing or non-object value.
        channel.action = jsonObject.optString("action");
        channel.actionParams = jsonObject.optJSONObject("actionParams");

        // This step must run before the id fallback below, or a JSON object that carries only the
        // lowercase "fromid" would leave id empty.
        if (TextUtils.isEmpty(channel.fromId)) {
            channel.fromId = jsonObject.optString("fromid", "");
        }
        if (TextUtils.isEmpty(channel.id)) {
            channel.id = channel.fromId;
        }
        channel.annotation = jsonObject.optString("annotation", "");
        // The reverse fallback: when neither fromId spelling is present, fromId takes the resolved
        // id, so both are empty only if the JSON carried no id at all.
        if (TextUtils.isEmpty(channel.fromId)) {
            channel.fromId = channel.id;
        }
        channel.impid = jsonObject.optString("impid", "");
        channel.indexName = jsonObject.optString("index", "");
        channel.adImage = jsonObject.optString("ad_image", "");
        channel.insertAt = jsonObject.optInt("insert_at", -1);
        channel.wemediaHeaderBgImg = jsonObject.optString("bg_image", "");
        channel.wemediaHeaderBgColor = jsonObject.optString("bg_color", "");
        // These three keys fill the sug* fields and not desctype, so desctype stays empty for
        // channels built here.
        channel.sugString = jsonObject.optString("desc");
        channel.sugImgUrl = jsonObject.optString("icon");
        channel.sugType = jsonObject.optString("desctype");

        channel.mIsBookable = jsonObject.optInt("channel_bookable", 1);
        channel.bookPosition = jsonObject.optInt("book_position", 1);
        channel.stockCode = jsonObject.optString("stock_code");
        channel.isStockIndex = jsonObject.optBoolean("is_stock_index", false);
        channel.stockType = jsonObject.optString("stock_type");
        channel.stockMarket = jsonObject.optString("market");
        channel.hidden = jsonObject.optInt("hidden", 0);

        channel.startUPChannel = jsonObject.optInt("startupchannel", 0);
        channel.packageName = jsonObject.optString("package_name");
        channel.stockRatio = jsonObject.optDouble("stock_ratio", 0);
        channel.stockRate = jsonObject.optDouble("stock_rate", 0);
        channel.stockValue = jsonObject.optDouble("stock_value", 0);
        channel.stockMarketValue = jsonObject.optDouble("stock_market_value", 0);
        channel.highLight = jsonObject.optString("highlight");
        // -1 marks a missing highlight end time, so it cannot be confused with a real timestamp of
        // 0.
        channel.highLight_end_ts = jsonObject.optLong("highlight_end_ts", -1);
        // The red-point window and count come from a nested object; when it is absent the three
        // fields keep 0.
        JSONObject redpoint = jsonObject.optJSONObject("redpoint");
        if (redpoint != null) {
            channel.startTime = redpoint.optLong("start_time");
            channel.endTime = redpoint.optLong("end_time");
            channel.redpoint = redpoint.optInt("redpoint");
        }

        //mini world参数
        channel.heatRate = jsonObject.optInt("heatRate");

        // flag starts at 0 on the new instance, so each else branch leaves the bit clear. The bits
        // default differently: movable and deletable are on unless the key is present and not 1,
        // while super display is on only when the value is exactly 1. For example,
        // {"deletable":0,"super_display":1} gives 0x101 (257).
        int movable = jsonObject.optInt("movable", 1);
        if (movable == 1) {
            channel.flag |= MOVABLE;
        } else {
            channel.flag &= (~MOVABLE);
        }

        int deletable = jsonObject.optInt("deletable", 1);
        if (deletable == 1) {
            channel.flag |= DELETABLE;
        } else {
            channel.flag &= (~DELETABLE);
        }

        int superDisplay = jsonObject.optInt("super_display", 0);
        if (superDisplay == 1) {
            channel.flag |= SUPER_DISPLAY;
        } else {
            channel.flag &= (~SUPER_DISPLAY);
        }

        channel.apiUrl = jsonObject.optString("api", "");
        channel.authentication = jsonObject.optString("authentication", "");
        // The key "context" wins, with "contentType" as the fallback; toJSON writes "contentType",
        // so a stored channel comes back through that fallback.
        channel.contentType = jsonObject.optString("context", "");
        if (TextUtils.isEmpty(channel.contentType)) channel.contentType = jsonObject.optString("contentType", "");

        channel.homeFlag = jsonObject.optInt("home_flag", 0);
        channel.backFlag = jsonObject.optInt("back_flag", 0);
        return channel;
    }

    /**
     * This and the similar checks below return false for null and compare the constant against id
     * ignoring case, so "-999" matches regardless of how the id is cased.
     */
    public static boolean isPopularChannel(Channel channel) {
        if (channel == null) {
            return false;
        }
        return POPULAR_CHANNEL_ID.equalsIgnoreCase(channel.id);
    }

    public static boolean isHotChannel(Channel channel) {
        if (channel == null) {
            return false;
        }
        return HOT_CHANNEL_ID.equalsIgnoreCase(channel.id);
    }

    /**
     * Compares the constant against id, not fromId, even though the constant's name refers to a
     * fromId.
     */
    public static boolean isKuaiXunChannel(Channel channel) {
        if (channel == null) {
            return false;
        }
        return KUAIXUN_FROMID.equalsIgnoreCase(channel.id);
    }

    public static boolean isInterestFolder(Channel channel) {
        if (channel == null) {
            return false;
        }
        return INTEREST_FOLDER_ID.equalsIgnoreCase(channel.id);
    }

    //发现频道（-996）
    public static boolean isDiscoveryChannel(Channel channel) {
        if (channel == null) {
            return false;
        }
        return DISCOVERY_CHANNEL_ID.equalsIgnoreCase(channel.id);
    }

    public static boolean isYidianhaoChannel(Channel channel) {
        // Delegates to the String overload, which alone handles a null id by returning false
        // through equalsIgnoreCase.
        return channel != null && isYidianhaoChannel(channel.id);

    }

    public static boolean isYidianhaoChannel(String id) {
        return YIDIANHAO_ID.equalsIgnoreCase(id);
    }

    public static boolean isThemeChannel(Channel channel) {
        return channel != null && isThemeChannel(channel.id);
    }

    public static boolean isThemeChannel(String id) {
        return THEME_FROM_ID.equalsIgnoreCase(id);
    }

    /**
     * Unlike isThemeChannel, which matches the fixed id, this tests the type field, so it picks
     * out sub-channels rather than the theme channel itself.
     */
    public static boolean isThemeSubChannel(Channel channel) {
        return channel != null && isThemeSubChannel(channel.type);
    }

    public static boolean isThemeSubChannel(String type) {
        return TYPE_THEME.equalsIgnoreCase(type);
    }

    public static boolean isFMChannel(Channel channel) {
        return channel != null && isFMChannel(channel.type);
    }

    public static boolean isFMChannel(String type) {
        return TYPE_FM.equalsIgnoreCase(type);
    }

    /**
     * A channel counts as media if its type is "media" ignoring case, or if fromId or id starts
     * with a lowercase "m". For example, fromId "m123" with type "category" returns true, while
     * "M123" does not.
     */
    public static boolean isWeMediaChannel(Channel channel) {
        if (channel == null) {
            return false;
        }

        if (TYPE_MEDIA.equalsIgnoreCase(channel.type)) {
            return true;
        }

        if (!TextUtils.isEmpty(channel.fromId) && channel.fromId.startsWith("m")) {
            return true;
        }

        return !TextUtils.isEmpty(channel.id) && channel.id.startsWith("m");

    }

    /**
     * Same rule for BottomChannel, whose id field is chnId.
     */
    public static boolean isWeMediaChannel(BottomChannel channel) {
        if (channel == null) {
            return false;
        }

        if (TYPE_MEDIA.equalsIgnoreCase(channel.type)) {
            return true;
        }

        if (!TextUtils.isEmpty(channel.fromId) && channel.fromId.startsWith("m")) {
            return true;
        }

        return !TextUtils.isEmpty(channel.chnId) && channel.chnId.startsWith("m");

    }

    public static boolean isStockChannel(Channel channel) {
        if (channel == null) {
            return false;
        }
        return TYPE_OPTIONAL_STOCK.equalsIgnoreCase(channel.type);
    }

    public static boolean isStockChannel(BottomChannel channel) {
        if (channel == null) {
            return false;
        }
        return TYPE_OPTIONAL_STOCK.equalsIgnoreCase(channel.type);
    }

    /**
     * Unlike the id-based checks above, this one matches on fromId.
     */
    public static boolean isVideoChannel(Channel channel) {
        if (channel == null) {
            return false;
        }
        return VIDEO_FROMID.equalsIgnoreCase(channel.fromId);
    }

    /**
     * Uses case-sensitive equals, unlike most checks here.
     */
    public static boolean isOptionalStockChannel(Channel channel) {
        if (channel == null) {
            return false;
        }
        return OPTIONAL_STOCK_CHANNEL_FROMID.equals(channel.fromId);
    }

    public static boolean isKuaiShouVideoChannel(Channel channel) {
        return channel != null && TYPE_KUAISHOU_VIDEO.equalsIgnoreCase(channel.type);
    }

    // 如果name 或者 channel id 不为空、我们就认为是有效的 channel
    public static boolean isChannelValid(Channel channel) {
        if (channel == null) {
            return false;
        }
        return !TextUtils.isEmpty(channel.name) || !TextUtils.isEmpty(channel.id);
    }

    public static boolean isChannelRealContentChannel(String fromId) {
        // Any fromId not in the set, including null, counts as real content.
        return !fixedUnContentMap.contains(fromId);
    }

    public static boolean isRecommendChannel(Channel channel) {
        if (channel != null) {
            return "suggest".equals(channel.channelFake);
        }
        return false;
    }

    /**
     * Static form of the same rule the instance methods apply to disableSubscribe: codes 0 and 1
     * allow sharing, and 0 and 2 allow subscribing.
     */
    public static boolean canShare(int disableOP) {
        return (disableOP == DISABLE_OP_0 || disableOP == DISABLE_OP_1);
    }

    public static boolean canSubscribe(int disableOP) {
        return (disableOP == DISABLE_OP_0 || disableOP == DISABLE_OP_2);
    }

    public static boolean isInsight(Channel channel) {
        return channel != null && TextUtils.equals(INSIGHT, channel.fromId);
    }

    public static boolean isWorldCup(Channel channel) {
        return channel != null && TextUtils.equals(WORLDCUP_CHANNEL_FROMID, channel.fromId);
    }

    public static boolean isWinterOlympic(Channel channel) {
        return channel != null && TextUtils.equals(WINTER_OLYMPIC, channel.fromId);
    }

    //用户本身地域的local 频道
    public static boolean isLocalChannel(Channel channel) {
        // Matches either the "local" type, which is case-sensitive here, or the literal name "本地",
        // so a renamed local channel still matches by type.
        return channel != null && (TYPE_LOCAL.equals(channel.type) || "本地".equals(channel.name));

    }

    public static boolean isNovelChannel(String fromId) {
        return NOVEL_CHANNEL_FROMID.equalsIgnoreCase(fromId);
    }

    public String getChannelFake() {
        return channelFake;
    }

    /**
     * Writes the id as "id" and the fromId as "fromId", keys fromJSON reads as fallbacks. Fields
     * not written here, such as disable_op, create_status, corner_icon and redpoint, come back
     * with fromJSON's defaults after a round trip. The bit flags go out as 0 or 1 so that fromJSON
     * rebuilds the same flag value.
     */
    public JSONObject toJSON() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("channel_fake", channelFake);
        jsonObject.put("name", name);
        jsonObject.put("checksum", checksum);
        jsonObject.put("type", type);
        jsonObject.put("selected", bSelected);
        jsonObject.put("image", image);
        jsonObject.put("bookcount", bookedInfo);
        jsonObject.put("tag", tag);
        jsonObject.put("summary", summary);
        jsonObject.put("url", url);
        jsonObject.put("share_id", shareId);
        jsonObject.put("source", source);
        jsonObject.put("category", category);
        jsonObject.put("meta", log_meta);
        jsonObject.put("fromId", fromId);
        jsonObject.put("annotation", annotation);
        jsonObject.put("impid", impid);
        jsonObject.put("index", indexName);
        jsonObject.put("stock_code", stockCode);
        jsonObject.put("is_stock_index", isStockIndex);

        jsonObject.put("hidden", hidden);
        jsonObject.put("stock_type", stockType);
        jsonObject.put("market", stockMarket);
        jsonObject.put("book_position", bookPosition);

        jsonObject.put("contentType", contentType);

        // The four stock numbers are stored only for "kstock"-typed channels; for other types
        // fromJSON reads them back as 0.
        if (Channel.isStockChannel(this)) {
            jsonObject.put("stock_ratio", stockRatio);
            jsonObject.put("stock_rate", stockRate);
            jsonObject.put("stock_value", stockValue);
            jsonObject.put("stock_market_value", stockMarketValue);
        }

        jsonObject.put("package_name", packageName);
        // These three keys are written only when non-empty, and fromJSON reads a missing key as an
        // empty string, so the stored values come back unchanged.
        if (!TextUtils.isEmpty(adImage)) {
            jsonObject.put("ad_image", adImage);
        }
        if (!TextUtils.isEmpty(wemediaHeaderBgColor)) {
            jsonObject.put("bg_color", wemediaHeaderBgColor);
        }
        if (!TextUtils.isEmpty(wemediaHeaderBgImg)) {
            jsonObject.put("bg_image", wemediaHeaderBgImg);
        }

        jsonObject.put("api", apiUrl);
        // Each flag is written as 0 or 1, not as a boolean.
        jsonObject.put("movable", (flag & MOVABLE) != 0 ? 1 : 0);
        jsonObject.put("deletable", (flag & DELETABLE) != 0 ? 1 : 0);
        jsonObject.put("super_display", (flag & SUPER_DISPLAY) != 0 ? 1 : 0);
        jsonObject.put("home_flag", homeFlag);
        jsonObject.put("back_flag", backFlag);

        return jsonObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Channel)) {
            return false;
        }

        Channel channel = (Channel) o;

        if (id != null ? !id.equals(channel.id) : channel.id != null) {
            return false;
        }
        if (name != null ? !name.equals(channel.name) : channel.name != null) {
            return false;
        }
        if (type != null ? !type.equals(channel.type) : channel.type != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; a null field adds 0, so the hash of a Channel with
        // all three fields null is 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    /**
     * Sends only "channel_id" and "name". If put throws, the error is printed and whatever keys
     * were already added are returned rather than propagated.
     */
    public JSONObject toJSonForUpdate() {
        final JSONObject object = new JSONObject();
        try {
            object.put("channel_id", id);
            object.put("name", name);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return object;
    }

    /**
     * Only sets the dataChanged marker; it notifies no listener.
     */
    public void setUpdated() {
        dataChanged = true;
    }

    public Channel() {

    }

    /**
     * fromId is set to the same value as id, matching what fromJSON does when the JSON has no
     * fromId.
     */
    public Channel(String id, String name, String type, String checksum) {
        this.id = id;
        this.fromId = id;
        this.name = name;
        this.type = type;
        this.checksum = checksum;
    }

    @Override
    public String toString() {
        // Includes flag as its raw integer, so 17 means movable and deletable.
        return "Channel{"
                + "name='" + name + '\''
                + ", id='" + id + '\''
                + ", fromid = " + fromId + '\''
                + ", bookposition = " + bookPosition + '\''
                + ", api = " + apiUrl + '\''
                + ", flag = " + flag + '\''
                + '}';
    }

    /**
     * Parses the "subchannels" array with fromJSON. A missing key makes getJSONArray throw, which
     * yields an empty list. A non-object element stops the loop, but channels parsed before it are
     * kept; for example, if element 2 fails, elements 0 and 1 are returned.
     */
    public static List<Channel> getSubChannels(JSONObject jsonObject) {
        List<Channel> channelList = new ArrayList<>();
        try {
            JSONArray subChannels = jsonObject.getJSONArray("subchannels");
            if (subChannels != null) {
                for (int i = 0; i < subChannels.length(); i++) {
                    JSONObject object = subChannels.getJSONObject(i);
                    Channel subChannel = Channel.fromJSON(object);
                    if (subChannel != null) {
                        channelList.add(subChannel);
                    }
                }
            }
        } catch (JSONException ex) {
        }
        return channelList;
    }

    /**
     * Requires a non-empty name and one of five types, compared case-sensitively, unlike
     * isAllowToPutIntoGroup.
     */
    public boolean isSpecialTypeToTellBook() {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(type) &&
                (type.equals(Channel.TYPE_LOCAL) || type.equals(Channel.TYPE_MEDIA)
                        || type.equals(Channel.TYPE_SOURCE) || type.equals(Channel.TYPE_PICTURE)
                        || type.equals(Channel.TYPE_URL_CHANNEL));
    }

    public interface ChannelNewsListChangedListener {
        void onChannelNewsListChanged();
    }

    /**
     * Holds at most one listener: a new one replaces the previous one, and null is ignored.
     */
    public void registerChannelNewsListChangeListener(ChannelNewsListChangedListener listener) {
        if (listener != null) {
            mListener = listener;
        }
    }

    /**
     * Resets to the dummy only when the caller passes the listener currently held, so an
     * unregister from a replaced listener does not remove its successor.
     */
    public void unRegisterChannelNewsListChangeListener(ChannelNewsListChangedListener listener) {
        if (mListener == listener) {
            mListener = sChannelNewsListChangedDummyListener;
        }
    }

    /**
     * The null guard covers deserialized instances, whose transient listener field is null.
     */
    public void notifyChannelNewsListChanged() {
        if (null == mListener) {
            return;
        }

        mListener.onChannelNewsListChanged();
    }

    /**
     * Six types may be grouped, compared ignoring case; an empty or null type returns false.
     */
    public boolean isAllowToPutIntoGroup() {
        return TYPE_CATEGORY.equalsIgnoreCase(type) ||
                TYPE_ENTRY.equalsIgnoreCase(type) ||
                TYPE_LOCAL.equalsIgnoreCase(type) ||
                TYPE_TOPIC.equalsIgnoreCase(type) ||
                TYPE_USER_CHANNEL.equalsIgnoreCase(type) ||
                TYPE_INTEREST_CHANNEL.equalsIgnoreCase(type);
    }

    public String getAPIType() {
        return type;
    }

    //去除channel中的newsList，返回一个全新的channel，有需要可以加
    public Channel cloneWithoutNewsList() {
        // Copies only the fields listed below into a fresh Channel; the new instance gets its own
        // empty newsList and the default listener. flag is not copied, so the copy reports
        // canBeMoved, canBeDeleted and isSuperDisplayed as false.
        final Channel target = new Channel();
        target.id = id;
        target.channelFake = channelFake;
        target.name = name;
        target.type = type;
        target.image = image;
        target.dataChanged = dataChanged;
        target.ref_count = ref_count;
        target.bSelected = bSelected;
        target.bookedInfo = bookedInfo;
        target.rate = rate;
        target.fromId = fromId;
        target.wemediaHeaderBgColor = wemediaHeaderBgColor;
        target.wemediaHeaderBgImg = wemediaHeaderBgImg;
        target.adImage = adImage;
        target.bookPosition = bookPosition;
        target.unshareFlag = unshareFlag;
        target.disableSubscribe = disableSubscribe;
        target.apiUrl = apiUrl;
        target.contentType = contentType;
        target.homeFlag = homeFlag;
        target.backFlag = backFlag;
        target.create_status = create_status;
        return target;
    }

    /**
     * Three fromIds are never shareable, compared ignoring case; every other channel falls back to
     * the disableSubscribe code via canShare.
     */
    public boolean canBeShared() {
        if (Channel.KUWO_FROMID.equalsIgnoreCase(fromId)) {
            return false;
        }
        if (Channel.RADIO_CHANNEL_FROMID.equalsIgnoreCase(fromId)) {
            return false;
        }
        if (Channel.DAILY_PAPER_CHANNEL_FROMID.equalsIgnoreCase(fromId)) {
            return false;
        }
        return this.canShare();
    }

    /**
     * True for codes 0 and 2, so the default code of 3 returns false.
     */
    public boolean canSubscribe() {
        return disableSubscribe == DISABLE_OP_0 || disableSubscribe == DISABLE_OP_2;
    }

    public boolean canShare() {
        return disableSubscribe == DISABLE_OP_0 || disableSubscribe == DISABLE_OP_1;
    }

    public boolean canBeMoved() {
        return (flag & MOVABLE) != 0;
    }

    public boolean canBeDeleted() {
        return (flag & DELETABLE) != 0;
    }

    /**
     * Sets code 1, which blocks subscribing while still allowing sharing.
     */
    public void setDisableSubscribe() {
        disableSubscribe = DISABLE_OP_1;
    }

    /**
     * Code 0 allows both subscribing and sharing.
     */
    public void setCanSubscribe() {
        disableSubscribe = DISABLE_OP_0;
    }

    public void setCanBeMovedAndDeleted() {
        flag &= SUPER_DISPLAY;
    }

    /**
     * Set only when fromJSON saw "super_display" equal to 1.
     */
    public boolean isSuperDisplayed() {
        return (flag & SUPER_DISPLAY) != 0;
    }

    /**
     * Fields not given to the builder stay null rather than the class's "" defaults; build sets
     * nothing else, so disableSubscribe and flag keep their field defaults.
     */
    public static class Builder {
        public String channelId;
        public String channelName;
        public String channelType;
        public String groupId;
        public String fromId;

        public Builder channelId(String id) {
            this.channelId = id;
            return this;
        }

        public Builder channelType(String type) {
            this.channelType = type;
            return this;
        }

        public Builder fromId(String fromId) {
            this.fromId = fromId;
            return this;
        }

        public Builder channelName(String name) {
            this.channelName = name;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        /**
         * This is the only place in this class that assigns groupId; fromJSON and toJSON neither
         * read nor write it.
         */
        public Channel build() {
            Channel channel = new Channel();
            channel.id = channelId;
            channel.fromId = fromId;
            channel.name = channelName;
            channel.type = channelType;
            channel.groupId = groupId;
            return channel;
        }
    }
}
