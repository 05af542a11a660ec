/*
 * Parses a "god_comment" feed item into a card that holds one highlighted comment, its author's
 * details, any attached images, and the related news card read from "doc_info". fromJson is the
 * entry point and createFrom delegates to it. imageToList flattens the parsed images into their
 * URLs.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.yd_annotations.card.CardFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"god_comment"})
public class AmazingCommentCard extends ContentCard {
    private static final long serialVersionUID = -5166306742152081760L;

    public String amazing_comment_nickname;
    public String amazing_comment_id;
    public String amazing_comment_userid;
    public String amazing_comment_content;
    public String amazing_comment_profile;
    public List<ImageInfo> image_urls;
    // This is the related news item parsed from "doc_info", and it is assigned before the comment
    // object is checked.
    public ContentCard mNewsCard;

    @Nullable
    public static AmazingCommentCard fromJson(JSONObject jsonData) {
        if (jsonData == null) {
            return null;
        }
        AmazingCommentCard result = new AmazingCommentCard();
        result.mNewsCard = News.fromJSON(jsonData.optJSONObject("doc_info"));

        JSONObject commentObj = jsonData.optJSONObject("amazing_comment");
        // Without an "amazing_comment" object the whole card is dropped, even when doc_info was
        // parsed.
        if (commentObj == null) {
            return null;
        }
        // optString yields an empty string rather than null for a missing key, so these five
        // fields are never null after parsing.
        result.amazing_comment_id = commentObj.optString("comment_id");
        result.amazing_comment_content = commentObj.optString("comment");
        result.amazing_comment_userid = commentObj.optString("userid");
        result.amazing_comment_nickname = commentObj.optString("nickname");
        result.amazing_comment_profile = commentObj.optString("profile");

        JSONArray jsonArray = commentObj.optJSONArray("image_urls");
        // The list stays null when the array is absent or empty, so callers must handle a null
        // image_urls; imageToList also returns null in that case.
        if (jsonArray != null && jsonArray.length() > 0) {
            result.image_urls = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // An element that is not an object is logged and skipped, and the loop continues;
                // for example, three entries whose second is a string produce two ImageInfo
                // entries.
                try {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    if (obj != null) {
                        ImageInfo imgInfo = new ImageInfo();
                        // A missing h or w defaults to 0.
                        imgInfo.h = obj.optInt("h");
                        imgInfo.w = obj.optInt("w");
                        imgInfo.format = obj.optString("format");
                        imgInfo.url = obj.optString("url");
                        result.image_urls.add(imgInfo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    @Override
    public Card createFrom(@NonNull JSONObject json) {
        return fromJson(json);
    }

    // Returns one URL per ImageInfo, in parse order, or null when no images were parsed.
    @Nullable
    public List<String> imageToList() {
        if (image_urls != null) {
            List<String> list = new ArrayList<>();
            for (ImageInfo imginfo : image_urls) {
                list.add(imginfo.url);
            }
            return list;
        }
        return null;
    }

    public static class ImageInfo implements Serializable {
        private static final long serialVersionUID = 8379105629542094621L;
        public int w;
        public int h;
        public String format;
        public String url;
    }
}
