/*
 * Parses a comic album card from JSON, adding covers, author, finish state, score, chapter
 * summaries, tags and source details to a ContentCard. fromJSON first lets ContentCard.fromJSON
 * fill the shared card fields and then reads the album keys; createFrom routes to it. A null input
 * yields one lazily created shared placeholder instead of a new album, and isDummy reports whether
 * an album is that placeholder.
 */
package com.wellatro.news.data.comic;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.util.LogUtils;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@CardFactory(category = "Core",
        contentType = "comic")
public class ComicAlbum extends ContentCard {
    private static final long serialVersionUID = 1L;
    public String albumId;
    public String coverV;
    public String createTime;
    public String updateTime;
    public String coverH;
    public String authorInfo;
    public ComicChapter newestChapter;
    public ComicChapter firstChapter;
    public int totalChapterCount;
    public List<String> albumTags;
    public boolean isPaid;
    public String albumSource;
    public ComicChapter readingHistory;
    public int isFinished;
    public int score;
    public String popularity;
    public String fromIcon;
    public String fromAppName;
    public String fromAction;
    public String recommendationSummary;
    public String operationalImage;
    public boolean isRemoved;
    /**
     * Volatile so that the double-checked creation in getDummy hands other threads a fully built
     * object.
     */
    private static volatile ComicAlbum Dummy;

    /**
     * The unlocked first check skips the lock once the placeholder exists, and the second check
     * under the lock stops two threads from each creating one.
     */
    public static ComicAlbum getDummy(){
        if(Dummy == null) {
            synchronized (ComicAlbum.class) {
                if(Dummy == null) {
                    Dummy = new ComicAlbum();
                }
            }
        }
        return Dummy;
    }

    /**
     * Compares identity, so an album parsed from an empty JSON object is not a dummy.
     */
    public boolean isDummy() {
        return this == Dummy;
    }

    /**
     * Only the value 2 in is_finished means finished; a missing key gives 0, and 0 or any other
     * value counts as ongoing.
     */
    public boolean isAlbumFinished() {
        return isFinished == 2;
    }


    public static ComicAlbum fromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return getDummy();
        }
        ComicAlbum card = new ComicAlbum();
        ContentCard.fromJSON(card, jsonObject);
        // id and docid both take the docid value, so the two are equal after parsing.
        card.id = card.docid = jsonObject.optString("docid");
        card.albumId = jsonObject.optString("album_id");
        card.coverV = jsonObject.optString("cover_v");
        card.coverH = jsonObject.optString("cover_h");
        card.authorInfo = jsonObject.optString("source");
        card.isFinished = jsonObject.optInt("is_finished");
        card.score = jsonObject.optInt("a_score");
        card.popularity = jsonObject.optString("popularity");
        // ComicChapter.fromJson returns its shared placeholder when the key is absent, so the
        // docId assignment that follows never meets null.
        card.newestChapter = ComicChapter.fromJson(jsonObject.optJSONObject("newest_chapter_data"));
        card.newestChapter.docId = card.docid;
        card.firstChapter = ComicChapter.fromJson(jsonObject.optJSONObject("first_chapter_data"));
        card.firstChapter.docId = card.docid;
        card.totalChapterCount = jsonObject.optInt("include_track_count");
        card.isPaid = jsonObject.optBoolean("is_paid");
        card.albumSource = jsonObject.optString("from");
        card.isRemoved = jsonObject.optBoolean("removed");
        card.createTime = jsonObject.optString("create_at");
        card.updateTime = jsonObject.optString("updated_at");
        card.operationalImage = jsonObject.optString("operationalImage");

        // Empty tags are dropped, and an entry that makes getString throw is logged and skipped,
        // so one bad entry does not stop the parse.
        JSONArray tagJsonArray = jsonObject.optJSONArray("album_tags");
        card.albumTags = new ArrayList<>();
        if (tagJsonArray != null){
            for (int i=0; i<tagJsonArray.length(); i++) {
                try {
                    String tag = tagJsonArray.getString(i);
                    if (!TextUtils.isEmpty(tag)) {
                        card.albumTags.add(tag);
                    }
                } catch (JSONException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }

        // The three from_* fields stay null when from_detail is missing, while the other string
        // fields get optString defaults.
        JSONObject fromDetailJsonObj = jsonObject.optJSONObject("from_detail");
        if(fromDetailJsonObj != null) {
            card.fromIcon = fromDetailJsonObj.optString("from_icon");
            card.fromAppName = fromDetailJsonObj.optString("from_app_name");
            card.fromAction = fromDetailJsonObj.optString("from_schema");
        }
        card.recommendationSummary = jsonObject.optString("comic_short_summary");
        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return ComicAlbum.fromJSON(jsonObject);
    }
}
