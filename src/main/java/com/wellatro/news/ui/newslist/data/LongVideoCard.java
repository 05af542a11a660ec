/*
 * Fills a long video album card from JSON on top of the base ContentCard parse. It copies plain
 * strings, ints and booleans, converts string arrays through JsonUtil, and maps the album meta and
 * the serial info list into typed objects. Optional arrays and objects are read only when their
 * key exists, so absent keys leave those fields null. createFrom makes a new card and passes it to
 * fromJSON, which fills it in place.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.yd_annotations.card.CardFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("serial")
@CardFactory(category = "Core", contentType = "video_album")
public class LongVideoCard extends ContentCard {
    public String[] keywords;
    public String source;
    public String[] image_urls;
    public boolean b_political;
    public String category;
    public String content_type;
    public int current_episode;
    public String dsource;
    public String video_album_category;
    public int title_sn;
    public String from;
    public String text;
    public String vsct;
    public String vct;
    public String video_type;
    public int include_video_count;
    public LongVideoAlbumMeta longVideoAlbumMeta;

    public String youku_album_id;
    /**
     * Holds the raw objects from subserial_id in order; an entry that is not an object is stored
     * as null.
     */
    public List<JSONObject> subserial_id = new ArrayList<>();
    public List<LongVideoSerialInfo> serial_infos;
    public String author_dtype;
    public String[] upload_images;
    public int is_finished;

    /**
     * Works on the card passed in and returns that same instance, so a caller may ignore the
     * result, as createFrom does.
     */
    @NonNull
    public static LongVideoCard fromJSON(LongVideoCard card, JSONObject json) {
        if (json == null)
            return null;
        ContentCard.fromJSON(card, json);
        if (json.has("video_album_meta")) {
            card.longVideoAlbumMeta = JsonUtil.fromJson(json.optJSONObject("video_album_meta"), LongVideoAlbumMeta.class);
        }
        // optString and optInt give empty strings and 0 for absent keys, so the plain string
        // fields are never null after parsing.
        card.dsource = json.optString("dsource");
        if (json.has("keywords")) {
            card.keywords = JsonUtil.parseJSONString(json.optJSONArray("keywords"));
        }
        card.source = json.optString("source");
        card.author_dtype = json.optString("author_dtype");
        card.current_episode = json.optInt("current_episode");
        card.youku_album_id = json.optString("youku_album_id");
        if (json.has("subserial_id")) {
            // Cleared first so that parsing into a reused card does not append to an earlier list.
            card.subserial_id.clear();
            JSONArray jsonArraySub = json.optJSONArray("subserial_id");
            if (jsonArraySub != null && jsonArraySub.length() > 0) {
                for (int i = 0; i < jsonArraySub.length(); i++) {
                    card.subserial_id.add(jsonArraySub.optJSONObject(i));
                }
            }
        }
        card.vsct = json.optString("vsct");
        card.from = json.optString("from");
        card.text = json.optString("text");
        card.vct = json.optString("vct");
        if (json.has("upload_images")) {
            card.upload_images = JsonUtil.parseJSONString(json.optJSONArray("upload_images"));
        }
        if (json.has("image_urls")) {
            card.image_urls = JsonUtil.parseJSONString(json.optJSONArray("image_urls"));
        }
        card.is_finished = json.optInt("is_finished");
        card.video_type = json.optString("video_type");
        card.include_video_count = json.optInt("include_video_count");
        card.video_album_category = json.optString("video_album_category");
        card.category = json.optString("category");
        card.content_type = json.optString("content_type");
        card.b_political = json.optBoolean("b_political");
        card.title_sn = json.optInt("title_sn");
        if (json.optJSONArray("serial_infos") != null) {
            // TypeToken captures the full List of LongVideoSerialInfo type, which a plain class
            // literal cannot express because of erasure.
            Type type = new TypeToken<List<LongVideoSerialInfo>>() {}.getType();
            card.serial_infos = (List<LongVideoSerialInfo>) JsonUtil.fromJson(json.optJSONArray("serial_infos").toString(), type);
        }
        return card;
    }

    public LongVideoCard() {
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        LongVideoCard card = new LongVideoCard();
        fromJSON(card, jsonObject);
        return card;
    }
}
