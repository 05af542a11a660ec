package com.wellatro.news.data.card;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.base.IUnique;
import com.wellatro.news.ui.newslist.data.ICardFactory;
import com.wellatro.news.ui.newslist.data.InsightThemeBean;
import com.wellatro.news.ui.newslist.data.KuaixunTagBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The base of every item of a news list: the fields that the server sends with each card, the
 * state of the reader's actions on it (like, up, down, favorite) and where it was shown.
 */
public class Card implements Serializable, IUnique, Cloneable, ICardFactory {
    private static final long serialVersionUID = 1L;

    /** The card type that the favorite store and the sync stamps keep apart from the others. */
    public static final int TYPE_JOKE = 41;

    public enum PageType {
        News, Joke, Beauty, PictureGallery, Video, Audio
    }

    public String id;
    public String docid;
    public String cType;
    public int displayType;
    public int mediaType;
    public String title;
    public String sub_title;
    public int title_sn;
    /**
     * AdvertisementCard declares date, source, action and actionParams again; Gson refuses two
     * fields under one name in a class and its parents, so the base copies go by their own names.
     */
    @SerializedName("card_date")
    public String date;
    public String ddate;
    public String insertTime;
    public String url;
    public String image;
    public String imageShare;
    public String shareCoverImage;
    @SerializedName("card_source")
    public String source;
    public String tag_icon;
    public String label_text;
    public boolean label_icon;
    public String boil_card_image;
    public String stringTag;
    public int tag;
    public String impId;
    public String pageId;
    public String log_meta;
    public String transInfo;
    public String displayScope;
    public int display_flag;
    public String cardSubType;
    public String cardPosition = "";
    public int cardLogId;
    @SerializedName("card_action")
    public String action;
    @SerializedName("card_actionParams")
    public String actionParams;
    public String actionParamsDocid;
    public String dislike_type_action;
    public String videoType;
    public String playType;
    public String factor;
    public int insightOutside;

    public String channelId;
    public String channelFromId;
    public String channelChildFromId;
    public String cardChannelFromId;
    public String groupId;
    public String groupFromId;
    public String newsListType;

    public int commentCount;
    public int likeCount;
    public int up;
    public int down;
    public boolean isLike;
    public boolean isUp;
    public boolean isDown;
    public boolean isFavorite;
    public String favoriteId;
    public boolean isDisableThumbups;
    /** The card shows no feedback (dislike) button. */
    public boolean isHideFeedback;
    public boolean newsFeedBackFobidden;
    public boolean showGifEmotion;
    public boolean is_enhance_comment;
    public boolean isGeneralAction;
    public boolean isLocalDoc;
    public boolean isFromHot;
    public boolean isRecommended;
    public String contentSource;
    public boolean disFlashComment;
    public boolean b_political;
    public boolean isShowGirls;
    public boolean noAds;
    public int security;
    public String authorDType;
    public String refreshStatus;
    public String nearbyReaders;

    public List<String> dislikeReasons;
    public HashMap<String, String> dislikeReasonMap;
    public CardDisplayInfo mDisplayInfo;
    public CardLabel cardLabel;
    public InsightThemeBean insightThemeBean;
    /**
     * The quick-news tag that was current when this card came with a list.
     */
    public KuaixunTagBean currentQuickNewsTagBean;
    public AdvertisementCard adData;
    public transient Card parentCard;
    protected List<HyperLink> hyperLinks;
    protected String stickiedDocId;
    private boolean fetched;

    public void setCurrentQuickNewsTagBean(KuaixunTagBean currentQuickNewsTagBean) {
        this.currentQuickNewsTagBean = currentQuickNewsTagBean;
    }

    public static void fromJson(Card card, JSONObject json) {
        if (card == null || json == null) {
            return;
        }
        card.docid = json.optString("docid");
        card.id = json.optString("docid", json.optString("id"));
        card.cType = json.optString("ctype");
        card.displayType = json.optInt("dtype", card.displayType);
        card.mediaType = json.optInt("mtype", card.mediaType);
        card.title = json.optString("title");
        card.title_sn = json.optInt("title_sn");
        card.sub_title = json.optString("sub_title");
        card.insertTime = json.optString("insert_time");
        card.nearbyReaders = json.optString("nearby_readers");
        card.date = json.optString("date");
        card.url = json.optString("url");
        card.image = json.optString("image");
        card.imageShare = json.optString("image_share");
        card.shareCoverImage = json.optString("share_cover_image");
        card.source = json.optString("source");
        card.tag_icon = json.optString("tag_icon");
        card.label_text = json.optString("label_text");
        card.label_icon = json.optBoolean("label_icon");
        card.boil_card_image = json.optString("boil_card_image");
        card.stringTag = json.optString("tag");
        card.impId = json.optString("impid");
        card.pageId = json.optString("pageid");
        card.log_meta = json.optString("meta");
        card.transInfo = json.optString("trans_info");
        card.displayScope = json.optString("display_scope");
        card.contentSource = json.optString("content_source");
        card.display_flag = json.optInt("display_flag");
        card.cardSubType = json.optString("cardSubType");
        card.cardPosition = json.optString("card_position");
        card.action = json.optString("action");
        card.actionParams = json.optString("actionParams");
        card.dislike_type_action = json.optString("dislike_type_action");
        card.videoType = json.optString("video_type");
        card.playType = json.optString("play_type");
        card.insightOutside = json.optInt("insight_outside");
        card.channelFromId = json.optString("fromId");
        card.commentCount = json.optInt("comment_count");
        card.likeCount = json.optInt("like");
        card.up = json.optInt("up");
        card.down = json.optInt("down");
        card.isLike = json.optBoolean("is_like");
        card.isUp = json.optBoolean("is_up");
        card.isDown = json.optBoolean("is_down");
        card.isDisableThumbups = json.optBoolean("disable_thumbups");
        card.newsFeedBackFobidden = json.optBoolean("feedback_forbidden");
        card.showGifEmotion = json.optBoolean("show_gif_emotion");
        card.is_enhance_comment = json.optBoolean("is_enhance_comment");
        JSONArray reasons = json.optJSONArray("dislike_reasons");
        if (reasons != null) {
            card.dislikeReasons = new ArrayList<>();
            for (int i = 0; i < reasons.length(); i++) {
                card.dislikeReasons.add(reasons.optString(i));
            }
        }
        JSONArray links = json.optJSONArray("hyperlinks");
        if (links != null) {
            card.hyperLinks = new ArrayList<>();
            for (int i = 0; i < links.length(); i++) {
                HyperLink link = HyperLink.fromJSON(links.optJSONObject(i));
                if (link != null) {
                    card.hyperLinks.add(link);
                }
            }
        }
        card.stickiedDocId = json.optString("sticky_docid");
        card.cardLabel = CardLabel.fromJSON(json.optJSONObject("card_label"));
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        Card card = new Card();
        fromJson(card, json);
        return card;
    }

    public static boolean isJoke(int type) {
        return type == TYPE_JOKE;
    }

    public static boolean isDuanNeiRongByWeb(Card card) {
        return card != null && card.cTypeIs("duanneirong") && !TextUtils.isEmpty(card.url);
    }

    public static boolean isZhihu(Card card) {
        return card != null && card.cTypeIs("zhihu");
    }

    public boolean cTypeIs(String... types) {
        if (types == null) {
            return false;
        }
        for (String type : types) {
            if (type != null && type.equalsIgnoreCase(cType)) {
                return true;
            }
        }
        return false;
    }

    public boolean cTypeIsNot(String type) {
        return !cTypeIs(type);
    }

    public PageType getPageType() {
        return PageType.News;
    }

    public List<HyperLink> getHyperLinks() {
        return hyperLinks;
    }

    public boolean isSticky() {
        return !TextUtils.isEmpty(stickiedDocId);
    }

    public String getStickiedDocId() {
        return stickiedDocId;
    }

    public boolean isFetched() {
        return fetched;
    }

    public void setFetched(boolean fetched) {
        this.fetched = fetched;
    }

    public boolean isRealContent() {
        return !TextUtils.isEmpty(id);
    }

    /** A card that the client makes itself (header, divider, footer...) has no id from the server. */
    public boolean isFakeCard() {
        return TextUtils.isEmpty(id) && TextUtils.isEmpty(docid);
    }

    public boolean allowPrefetch() {
        return false;
    }

    /** A card that the editors picked. */
    public boolean isJingpin() {
        return cardLabel != null && "精选".equals(cardLabel.text);
    }

    public boolean canScroll() {
        return false;
    }

    public boolean canShowCard() {
        return true;
    }

    /**
     * Whether the card holds its full content, so that the article opens without fetching it. A
     * plain card (one made from a doc id alone) holds none; content cards and the card kinds that
     * carry their text say so themselves.
     */
    public boolean isIntegral() {
        return false;
    }

    public boolean disableShare() {
        return TextUtils.isEmpty(url) && TextUtils.isEmpty(docid);
    }

    @Override
    public String getUniqueIdentify() {
        return id;
    }

    public void thumbUp() {
        if (isUp) {
            isUp = false;
            up = Math.max(0, up - 1);
        } else {
            isUp = true;
            up++;
            if (isDown) {
                isDown = false;
                down = Math.max(0, down - 1);
            }
        }
    }

    public void thumbDown() {
        if (isDown) {
            isDown = false;
            down = Math.max(0, down - 1);
        } else {
            isDown = true;
            down++;
            if (isUp) {
                isUp = false;
                up = Math.max(0, up - 1);
            }
        }
    }

    public void setCardGroupChannelIdAndFromId(String groupFromId, String groupId, String channelFromId,
                                              String channelId) {
        this.groupFromId = groupFromId;
        this.groupId = groupId;
        this.channelFromId = channelFromId;
        this.channelId = channelId;
    }

    public boolean needWideDividerBetweenPreviousCard(Card previous) {
        if (previous == null) {
            return false;
        }
        if (previous.getClass() == getClass() && TextUtils.equals(previous.cType, cType)) {
            return NeedWideDividerBetweenSameCardChecker.needAddDivider(this);
        }
        return NeedWideDividerBetweenDifferentCardChecker.needAddDivider(this, previous);
    }

    public boolean needNarrowDivider(Card previous) {
        return NeedNarrowDividerChecker.needInsertNarrowDividerOnlyCheckCurrentCard(this)
                && NeedNarrowDividerChecker.needInsertNarrowCardDividerOnlyCheckPreviousCard(previous);
    }

    /**
     * Copies the content of another card into this one. The reader's own state (like, up, down,
     * favorite, comment count) is copied only when isFullCopy is set.
     */
    public void copyContent(Card card, boolean isFullCopy) {
        if (card == null) {
            return;
        }
        id = card.id;
        docid = card.docid;
        cType = card.cType;
        displayType = card.displayType;
        mediaType = card.mediaType;
        title = card.title;
        title_sn = card.title_sn;
        date = card.date;
        url = card.url;
        image = card.image;
        imageShare = card.imageShare;
        shareCoverImage = card.shareCoverImage;
        source = card.source;
        tag_icon = card.tag_icon;
        impId = card.impId;
        pageId = card.pageId;
        log_meta = card.log_meta;
        transInfo = card.transInfo;
        displayScope = card.displayScope;
        contentSource = card.contentSource;
        display_flag = card.display_flag;
        action = card.action;
        actionParams = card.actionParams;
        videoType = card.videoType;
        playType = card.playType;
        hyperLinks = card.hyperLinks;
        mDisplayInfo = card.mDisplayInfo;
        cardLabel = card.cardLabel;
        insightThemeBean = card.insightThemeBean;
        showGifEmotion = card.showGifEmotion;
        is_enhance_comment = card.is_enhance_comment;
        isDisableThumbups = card.isDisableThumbups;
        newsFeedBackFobidden = card.newsFeedBackFobidden;
        if (isFullCopy) {
            commentCount = card.commentCount;
            likeCount = card.likeCount;
            up = card.up;
            down = card.down;
            isLike = card.isLike;
            isUp = card.isUp;
            isDown = card.isDown;
            isFavorite = card.isFavorite;
            favoriteId = card.favoriteId;
            dislikeReasons = card.dislikeReasons;
            dislikeReasonMap = card.dislikeReasonMap;
            channelId = card.channelId;
            channelFromId = card.channelFromId;
            groupId = card.groupId;
            groupFromId = card.groupFromId;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Card)) {
            return false;
        }
        Card other = (Card) o;
        return getClass() == other.getClass() && !TextUtils.isEmpty(id) && TextUtils.equals(id, other.id)
                && TextUtils.equals(cType, other.cType);
    }

    @Override
    public int hashCode() {
        return id == null ? System.identityHashCode(this) : id.hashCode();
    }
}
