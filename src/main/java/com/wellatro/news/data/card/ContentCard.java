package com.wellatro.news.data.card;

import android.database.Cursor;
import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.data.IAdmirable;
import com.wellatro.news.ui.newslist.data.UgcInfo;
import com.wellatro.news.ui.newslist.data.WeMediaInfoBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A card that carries a piece of content (an article, a video, a joke...): its text, its images and
 * the source or we-media account that published it.
 */
public class ContentCard extends Card implements IAdmirable {
    private static final long serialVersionUID = 1L;

    public String summary;
    public String content;
    public String fullJsonContent;
    public String coverImage;
    public List<String> imageUrls = new ArrayList<>();
    public List<String> coverImages = new ArrayList<>();
    public Map<String, int[]> imageSizeMap = new HashMap<>();
    public String sourceName;
    public String sourcePic;
    public String sourceId;
    public String sourceType;
    public String sourceSummary;
    public String sourceFromId;
    public String source_channel;
    public String channelName;
    public String weMediaId;
    public String WeMediaFromId;
    public int weMediaPlusV;
    public WeMediaInfoBean weMediaInfoBean;
    public boolean auth;
    public boolean isGov;
    public boolean commentDisable;
    public int businesssType;
    protected UgcInfo ugcInfo;

    /** Reads the content fields after the base card fields. Missing keys give "" or 0. */
    public static void fromJSON(ContentCard card, JSONObject json) {
        if (card == null || json == null) {
            return;
        }
        Card.fromJson(card, json);
        card.fullJsonContent = json.toString();
        card.summary = json.optString("summary");
        card.content = json.optString("content");
        card.coverImage = json.optString("cover_image");
        card.channelName = json.optString("channel_name");
        card.source_channel = json.optString("source_channel");
        card.isGov = json.optBoolean("is_gov");
        card.commentDisable = json.optBoolean("comment_disable");
        card.auth = json.optBoolean("auth");
        card.businesssType = json.optInt("business_type");
        card.weMediaPlusV = json.optInt("plus_v");
        card.imageUrls = new ArrayList<>();
        JSONArray images = json.optJSONArray("image_urls");
        if (images != null) {
            for (int i = 0; i < images.length(); i++) {
                String image = images.optString(i);
                if (!TextUtils.isEmpty(image)) {
                    card.imageUrls.add(image);
                }
            }
        }
        JSONObject wemedia = json.optJSONObject("wemedia_info");
        if (wemedia != null) {
            card.weMediaId = wemedia.optString("id");
            card.WeMediaFromId = wemedia.optString("fromId");
            card.sourceName = wemedia.optString("name");
            card.sourcePic = wemedia.optString("image");
            card.sourceSummary = wemedia.optString("summary");
            card.sourceType = wemedia.optString("type");
            card.sourceId = card.weMediaId;
            card.sourceFromId = card.WeMediaFromId;
            card.weMediaPlusV = wemedia.optInt("plus_v", card.weMediaPlusV);
        } else {
            card.sourceName = card.source;
        }
    }

    /** The article's text is here (as the server's content or the stored copy sends it). */
    @Override
    public boolean isIntegral() {
        return !TextUtils.isEmpty(content);
    }

    public boolean hasRealDocId() {
        return !TextUtils.isEmpty(docid);
    }

    public boolean supportPrefetch() {
        return true;
    }

    @Override
    public boolean allowPrefetch() {
        return supportPrefetch() && hasRealDocId();
    }

    /**
     * Reads the card from a row of the doc_meta or favorite_docs table. Returns 1 when the row was
     * read, 0 when there is none.
     */
    public int readFromDB(Cursor cursor) {
        if (cursor == null || cursor.isClosed() || cursor.isBeforeFirst() || cursor.isAfterLast()) {
            return 0;
        }
        docid = getString(cursor, "docid", docid);
        id = docid;
        title = getString(cursor, "title", title);
        url = getString(cursor, "url", url);
        date = getString(cursor, "date", date);
        source = getString(cursor, "source", source);
        image = getString(cursor, "image", image);
        summary = getString(cursor, "summary", summary);
        cType = getString(cursor, "ctype", cType);
        commentCount = getInt(cursor, "comment_count", commentCount);
        likeCount = getInt(cursor, "like_count", likeCount);
        isLike = getInt(cursor, "is_like", isLike ? 1 : 0) != 0;
        isFavorite = getInt(cursor, "is_favorite", isFavorite ? 1 : 0) != 0;
        mediaType = getInt(cursor, "mediaType", mediaType);
        displayType = getInt(cursor, "dtype", displayType);
        return 1;
    }

    private static String getString(Cursor cursor, String column, String fallback) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? fallback : cursor.getString(index);
    }

    private static int getInt(Cursor cursor, String column, int fallback) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? fallback : cursor.getInt(index);
    }

    public boolean isTopic() {
        return cTypeIs("topic");
    }

    public boolean isJoke() {
        return cTypeIs("joke");
    }

    public UgcInfo getUgcInfo() {
        return ugcInfo;
    }

    /** The we-media channel that published this content, or null when none did. */
    public Channel getWeMediaChannel() {
        if (TextUtils.isEmpty(WeMediaFromId)) {
            return null;
        }
        Channel channel = new Channel();
        channel.id = sourceId;
        channel.fromId = WeMediaFromId;
        channel.name = sourceName;
        channel.image = sourcePic;
        channel.type = sourceType;
        channel.summary = sourceSummary;
        return channel;
    }

    @Override
    public void copyContent(Card card, boolean isFullCopy) {
        super.copyContent(card, isFullCopy);
        if (!(card instanceof ContentCard)) {
            return;
        }
        ContentCard other = (ContentCard) card;
        summary = other.summary;
        content = other.content;
        fullJsonContent = other.fullJsonContent;
        coverImage = other.coverImage;
        imageUrls = other.imageUrls;
        coverImages = other.coverImages;
        imageSizeMap = other.imageSizeMap;
        sourceName = other.sourceName;
        sourcePic = other.sourcePic;
        sourceId = other.sourceId;
        sourceType = other.sourceType;
        sourceSummary = other.sourceSummary;
        sourceFromId = other.sourceFromId;
        source_channel = other.source_channel;
        channelName = other.channelName;
        weMediaId = other.weMediaId;
        WeMediaFromId = other.WeMediaFromId;
        weMediaPlusV = other.weMediaPlusV;
        weMediaInfoBean = other.weMediaInfoBean;
        auth = other.auth;
        isGov = other.isGov;
        commentDisable = other.commentDisable;
        businesssType = other.businesssType;
        ugcInfo = other.ugcInfo;
    }
}
