/*
 * Builds a scrollable collection of video cards from the "documents" array. Each child is stamped
 * with this card's id, and VideoLiveCard children also receive the collection title, the total
 * entry count, this card's label and their position. The card is shown only when size() reaches
 * NORMAL_COUNT, and its unique identity is the impression id.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONObject;

@CardFactory(contentType = "videocollection", category = "Core")
public class VideoCollectionCard extends ComplexListCard<Card> {
    public static final int NORMAL_COUNT = 2;

    @Nullable
    public static VideoCollectionCard fromJson(JSONObject jsonObj) {
        if (jsonObj == null) {
            return null;
        }
        VideoCollectionCard card = new VideoCollectionCard();
        fromJson(card, jsonObj);
        return card;
    }

    public static void fromJson(VideoCollectionCard card, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        card.contentArray = jsonObject.optJSONArray("documents");
        // The collection title is read before parseContentCards so it is already set when children
        // copy it.
        card.collectionTitle = jsonObject.optString("collection_title");
        card.contentList = new ArrayList<Card>();
        card.displayType = jsonObject.optInt("dtype", -1);
        ComplexListCard.fromJSON(card, jsonObject);
        card.parseContentCards();
        card.initVideoList();
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    public String collectionTitle;

    @Override
    public boolean canShowCard() {
        if (checkSizeInValid()) {
            return false;
        }
        return true;
    }

    /**
     * True when there are fewer than two items, so a collection of a single video is hidden.
     */
    public boolean checkSizeInValid() {
        return size() < NORMAL_COUNT;
    }

    /**
     * 每条新闻解析时执行，不可过于耗时
     */
    @Override
    public void parseContentCard(Card card, int position) {
        if (card == null) {
            return;
        }
        if (!TextUtils.isEmpty(this.id)) {
            //给子卡片赋值本卡片的id
            card.newsListType = this.id;
        }
        if (card instanceof VideoLiveCard) {
            VideoLiveCard videoLiveCard = (VideoLiveCard) card;
            videoLiveCard.setVideoCollectionTitle(collectionTitle);
            // The count is the length of the raw documents array, so entries that failed to parse
            // still count; with 3 documents every child gets a count of 3, and its position is the
            // index passed in.
            videoLiveCard.setVideoCollectionCount(contentArray.length());
            card.cardLabel = this.cardLabel;
            videoLiveCard.setEmbeddedVideoCollectionPos(position);
        }
        contentList.add(card);
    }

    public ArrayList<Card> mVideoList = new ArrayList<>();

    /**
     * Same rule as the topic card: all content cards but the last, and only when there are at
     * least two.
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

    @Override
    public int size() {
        return super.size();
    }

    @Override
    public String getUniqueIdentify() {
        return impId;
    }

    @Override
    public boolean canScroll() {
        return true;
    }
}
