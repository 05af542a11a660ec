/*
 * Builds a joke feed card from server JSON: the base content-card parse runs first, then comments,
 * keywords, per-image sizes and author info are read into this subclass's fields. The picture step
 * resets the cover image to the first image with a usable size, and a card left with no cover gets
 * display type 10. createFrom delegates to fromJSON, and the selection and edit flags are plain UI
 * state.
 */
package com.wellatro.news.ui.newslist.data;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CreateByFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("serial")
@CreateByFactory(contentType = "joke", createBy = "CardFactoryForJokeCard")
public class JokeCard extends ContentCard {
    /**
     * Indexed like imageUrls: 1 for a GIF and 0 for any other format. Stays null unless some image
     * has a nonzero size, and the slots of skipped images keep 0.
     */
    public int[] picTypeArray; //记录每张图片的动静属性
    public List<String> keywords;
    public List<Comment> amazing_comments;
    /**
     * Keyed by image URL and holds only images whose size entry had a nonzero width and height.
     */
    public Map<String, PictureSize> pictureArrayMap = new HashMap<>();
    public UgcInfo mAuthorInfo;
    public List<JokeImgItemInfo> jokeImgItemInfos = new ArrayList<>();
    private boolean isSelected;
    private boolean isEditAble;
    private static final long serialVersionUID = 4;
    public String ugcId;

    @Nullable
    public static JokeCard fromJSON(JSONObject json) {
        if (json == null)
            return null;
        JokeCard card = new JokeCard();
        fromJSON(card, json);
        return card;
    }

    @Nullable
    public static JokeCard fromJSON(JokeCard card, JSONObject json) {
        if (json == null)
            return null;
        // The steps below read the inherited imageUrls and image fields, so this base parse must
        // come first.
        ContentCard.fromJSON(card, json);
        parseAmazingComment(json, card);
        parseKeyWords(json, card);
        if (!card.imageUrls.isEmpty()) {
            parseJokeCardPic(json, card);
        }

        // Chosen when no cover image remains, for example when img_scores is missing and
        // parseJokeCardPic has left image empty.
        if (TextUtils.isEmpty(card.image))
            card.displayType = 10;

        parseAuthorInfo(json, card);

        card.ugcId = json.optString("ugc_id");
        // Assigned last, so docid replaces any id set earlier; an absent key gives an empty
        // string.
        card.id = json.optString("docid");
        return card;
    }

    /**
     * Leaves keywords null for a missing or empty array. Otherwise it keeps the non-empty strings
     * in order, so an array of blanks gives an empty list rather than null.
     */
    public static void parseKeyWords(JSONObject json, JokeCard card) {
        JSONArray amazingArr = json.optJSONArray("keywords");
        if (amazingArr == null) {
            return;
        }

        int length = amazingArr.length();
        if (length <= 0) {
            return;
        }

        card.keywords = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            String obj = amazingArr.optString(i);
            if (!TextUtils.isEmpty(obj)) {
                card.keywords.add(obj);
            }
        }
    }

    /**
     * Leaves the list null for a missing or empty array. Otherwise it keeps the entries that are
     * objects and that Comment.fromJSON turns into a non-null comment.
     */
    public static void parseAmazingComment(JSONObject json, JokeCard card) {
        JSONArray amazingArr = json.optJSONArray("amazing_comments");
        if (amazingArr == null) {
            return;
        }

        int length = amazingArr.length();
        if (length <= 0) {
            return;
        }

        card.amazing_comments = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            JSONObject obj = amazingArr.optJSONObject(i);
            if (obj == null) {
                continue;
            }

            Comment comment = Comment.fromJSON(obj);
            if (comment != null) {
                card.amazing_comments.add(comment);
            }
        }
    }

    /**
     * Each image URL is itself the key into img_scores. Example: with two URLs where only the
     * second has h 400 and w 300, both get a JokeImgItemInfo, image becomes the second URL, and
     * picTypeArray has length 2 with index 0 left at 0.
     */
    private static void parseJokeCardPic(JSONObject json, JokeCard card) {
        JSONObject imgScores = json.optJSONObject("img_scores");
        card.image = "";
        if (imgScores == null) {
            return;
        }
        for (int i = 0; i < card.imageUrls.size(); i++) {
            String imgUrl = card.imageUrls.get(i);
            JokeImgItemInfo jokeImgItemInfo = new JokeImgItemInfo();
            card.jokeImgItemInfos.add(jokeImgItemInfo);
            jokeImgItemInfo.imgUrl = imgUrl;
            if (!TextUtils.isEmpty(imgUrl)) {
                JSONObject item = imgScores.optJSONObject(imgUrl);
                if (item != null) {
                    PictureSize size = new PictureSize();
                    size.height = item.optInt("h");
                    size.width = item.optInt("w");

                    if (item.optString("format").equalsIgnoreCase("GIF"))
                        size.type = 1;
                    else
                        size.type = 0;

                    // A zero or missing width or height leaves the item without a size and keeps
                    // it out of both the map and the type array.
                    if (size.width == 0 || size.height == 0)
                        continue;

                    if (TextUtils.isEmpty(card.image)) {
                        card.image = imgUrl;
                    }

                    jokeImgItemInfo.size = size;
                    jokeImgItemInfo.isLongImg = size.isNeedCut();
                    if (card.picTypeArray == null) {
                        card.picTypeArray = new int[card.imageUrls.size()];
                    }
                    card.picTypeArray[i] = size.type;
                    card.pictureArrayMap.put(imgUrl, size);
                }
            }
        }
    }

    /**
     * Reserializes author_info to text so Gson can map it onto UgcInfo; a missing object leaves
     * mAuthorInfo null.
     */
    private static void parseAuthorInfo(JSONObject json, JokeCard card) {
        JSONObject jsonObject = json.optJSONObject("author_info");
        if (jsonObject != null) {
            String authorInfo = jsonObject.toString();
            if (!TextUtils.isEmpty(authorInfo)) {
                card.mAuthorInfo = new Gson().fromJson(authorInfo, UgcInfo.class);
            }
        }
    }

    /**
     * True only when author info exists and its nikeName, profile and utk are all non-empty.
     */
    public static boolean JokeHeaderInfoEffective(JokeCard card) {
        UgcInfo ugcInfo = card.mAuthorInfo;
        return ugcInfo != null && !TextUtils.isEmpty(ugcInfo.nikeName)
                && !TextUtils.isEmpty(card.mAuthorInfo.profile)
                && !TextUtils.isEmpty(card.mAuthorInfo.utk);
    }

    public boolean isEditAble() {
        return isEditAble;
    }

    public void setEditAble(boolean editAble) {
        isEditAble = editAble;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int readFromDB(Cursor c) {
        return 1;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return JokeCard.fromJSON(jsonObject);
    }

    @Override
    public PageType getPageType() {
        return PageType.Joke;
    }

    /**
     * Either a summary or a cover image is enough for the card to count as complete.
     */
    @Override
    public boolean isIntegral() {
        if (!TextUtils.isEmpty(summary) || !TextUtils.isEmpty(image)) {
            return true;
        }
        return false;
    }

    public String getUgcId() {
        return ugcId;
    }
}
