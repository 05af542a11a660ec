/*
 * Builds a list card from JSON whose "documents" entries become child cards in contentList and
 * whose "followers" entries become child cards in followerList, then decides whether the card may
 * be shown. fromJson fills the raw arrays and scalar fields and runs the ComplexListCard parsing.
 * It then calls parseContentCards and initVideoList, and finally turns each follower entry into a
 * card through ComplexCardParseHelper and parseFollowsCard. canShowCard chains three checks:
 * enough items for the display type, an accepted display type and action type, and follower data
 * for immersion cards. Both per-entry hooks stamp children with this card's id.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.card.ThemeInfo;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 小视频专题页&沉浸式&推荐话题卡片
 * <p>
 * Two kinds of data are involved in this card. One is document data, which is parsed into the content list.
 * The other is the data to be followed, which is parsed into the follower list.
 */
@CardFactory(contentType = "theme_special_topic", category = "Core")
public class ThemeSpecialTopicCard extends ComplexListCard<Card> {
    private static final long serialVersionUID = 6L;
    /**
     * Action types accepted by isValid; ACTION_IMMERSE also makes followsCardValid demand a
     * non-empty followerList.
     */
    public static final String ACTION_CHANNEL = "channel";
    public static final String ACTION_IMMERSE = "immersion";
    public static final String ACTION_TAB = "tab";
    public static final String ACTION_VINE = "full_screen_immersive";

    /**
     * Minimum item counts per display type, read by checkSizeInValid: dtype 87 and 89 need 4,
     * dtype 81, 82 and 210 need 1, and every other dtype needs NORMAL_COUNT, 4.
     */
    public static final int BEAUTY_JOKE_COUNT = 4;
    public static final int NORMAL_COUNT = 4;
    public static final int THEME_KUAISHOU_COUNT = 1;
    public static final int THEME_SQUARE_COUNT = 1;

    public static final String CONTENT_All = "all";
    public static final String CONTENT_SHORTTEXT = "shorttext";
    public static final String CONTENT_SHORT_VIDEO = "shortvideo";
    public static final String CONTENT_VIDEO = "video";

    @Nullable
    public static ThemeSpecialTopicCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ThemeSpecialTopicCard card = new ThemeSpecialTopicCard();
        fromJson(card, jsonObject);
        return card;
    }

    public static void fromJson(ThemeSpecialTopicCard card, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        card.contentArray = jsonObject.optJSONArray("documents"); // 新闻详情数组对象
        card.followerJsonArray = jsonObject.optJSONArray("followers"); // 要关注的卡片数组
        card.cardSubType = jsonObject.optString("cardSubType");
        // contentList is replaced by a new empty list before any parsing, so parsing again into
        // the same card starts from nothing; initVideoList reads this list afterwards.
        card.contentList = new ArrayList<Card>();
        // A missing dtype becomes -1, which falls to the NORMAL_COUNT branch of checkSizeInValid
        // and is not among the display types isValid accepts.
        card.displayType = jsonObject.optInt("dtype", -1);
        ComplexListCard.fromJSON(card, jsonObject);
        card.themeInfo = ThemeInfo.fromJSON(jsonObject.optJSONObject("theme_info"));
        card.parseContentCards();
        card.initVideoList();
        // Each follower entry is handed to parseFollowsCard with its index; entries that
        // ComplexCardParseHelper turns into null are dropped there, so followerList can be shorter
        // than the array.
        JSONArray followerJsonArray = card.followerJsonArray;
        if (null != followerJsonArray) {
            for (int i = 0, len = followerJsonArray.length(); i < len; i++) {
                Card followCard = ComplexCardParseHelper.createFrom(card.followerJsonArray.optJSONObject(i));
                card.parseFollowsCard(followCard, i);
            }
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    /**
     * Being transient, this array is not serialized and is null on a deserialized card, while
     * followerList keeps the parsed follower cards.
     */
    public transient JSONArray followerJsonArray; // 顺序必须和 followerList 一致
    public ArrayList<Card> followerList = new ArrayList<>();
    public ThemeInfo themeInfo = new ThemeInfo();

    public ThemeSpecialTopicCard() {
    }

    /**
     * Passes only when the dtype is one of the listed values or cTypeIsNot("searchmicrolist") is
     * false. Within that, world-cup subtypes pass at once; otherwise mDisplayInfo must exist and
     * its actionType must be channel with non-empty action and targetName, or immersion,
     * full_screen_immersive or tab, compared ignoring case.
     */
    private boolean isValid() {
        if (displayType == 83
                || displayType == 84
                || displayType == 86
                || displayType == 85
                || displayType == 89
                || displayType == 87
                || displayType == 82
                || displayType == 81
                || displayType == 210
                || displayType == 113
                || !cTypeIsNot("searchmicrolist")) {

            //世界杯数据直接放行，不需要参数校验
            if (isWorldCupData()) {
                return true;
            }

            if (null == mDisplayInfo) {
                return false;
            }
            String actionType = mDisplayInfo.actionType;
            String action = mDisplayInfo.action;
            String card_model = mDisplayInfo.targetName;
            // && binds tighter than ||, so the action and target checks apply only to the channel
            // type; for example actionType "TAB" with an empty action still passes.
            if (ACTION_CHANNEL.equalsIgnoreCase(actionType) && !TextUtils.isEmpty(action) && !TextUtils.isEmpty(card_model)
                    || ACTION_IMMERSE.equalsIgnoreCase(actionType)
                    || ACTION_VINE.equalsIgnoreCase(actionType)
                    || ACTION_TAB.equalsIgnoreCase(actionType)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 世界杯身份识别 特判
     */
    private boolean isWorldCupData() {
        return "world_cup_video".equals(cardSubType) ||
                "world_cup_joke".equals(cardSubType) ||
                "world_cup_headline".equals(cardSubType);
    }

    @Override
    public boolean canShowCard() {
        // All three checks must pass. Because followsCardValid also fails without mDisplayInfo, a
        // world-cup card that skipped that check in isValid is still hidden when mDisplayInfo is
        // null.
        if (checkSizeInValid()) {
            return false;
        }
        if (!isValid()) {
            return false;
        }
        if (!followsCardValid()) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when there are too few items for the display type: dtype 87 with size() 3 gives
     * 3 < 4, so the card is hidden, while dtype 81 with one item passes.
     */
    public boolean checkSizeInValid() {
        if (displayType == 81
                || displayType == 82) {
            return size() < THEME_SQUARE_COUNT;
        } else if (displayType == 87
                || displayType == 89) {
            return size() < BEAUTY_JOKE_COUNT;
        } else if (displayType == 210) {
            return size() < THEME_KUAISHOU_COUNT;
        } else {
            return size() < NORMAL_COUNT;
        }
    }

    /**
     * 每条新闻解析时执行，不可过于耗时
     */
    @Override
    public void parseContentCard(Card card, int index) {
        if (card == null) {
            return;
        }
        if (!TextUtils.isEmpty(this.id)) {
            //给子卡片赋值本卡片的id
            card.newsListType = this.id;
        }
        contentList.add(card);
    }

    public ArrayList<Card> mVideoList = new ArrayList<>();
    public Card mLoadMoreVideoCard;

    /**
     * Copies every content card except the last into mVideoList; for example 5 content cards give
     * 4 videos. With one or no content card the list is left untouched, so it stays empty on a
     * fresh card. remove is given an int, so it removes by position, not by object.
     */
    public void initVideoList() {
        if (contentList.size() > 1) {
            mVideoList.clear();
            mVideoList.addAll(contentList);
            mVideoList.remove(contentList.size() - 1);
        }
    }

    public ArrayList<Card> getVideoList() {
        return mVideoList;
    }

    /**
     * immersion 类型的卡片需要有关注数据
     */
    public boolean followsCardValid() {
        // A missing mDisplayInfo fails the check; any action type other than immersion passes
        // whatever followerList holds.
        if (null == mDisplayInfo) {
            return false;
        }
        return !ACTION_IMMERSE.equalsIgnoreCase(mDisplayInfo.actionType)
                || !followerList.isEmpty();
    }

    @Override
    public int size() {
        return super.size();
    }

    /**
     * 每条新闻解析时执行，不可过于耗时
     */
    public void parseFollowsCard(Card card, int index) {
        if (card == null) {
            return;
        }
        // Followers get the same id stamping as content children in parseContentCard.
        if (!TextUtils.isEmpty(this.id)) {
            //给follow的子卡片赋值本卡片的id
            card.newsListType = this.id;
        }
        followerList.add(card);
    }

    public ThemeInfo getThemeInfo() {
        return themeInfo;
    }

    @Override
    public boolean canScroll() {
        return true;
    }
}
