/*
 * Parses a column or chargeable audio list card. Base fields come from Card.fromJson, the banner
 * supplies a name, from id and channel name, and each "columns" entry becomes a ColumnItemCard
 * child. A child is kept only when it shares the ctype of the last kept child. canShowCard then
 * gates display on the child count for the ctype and on all three banner fields being non-empty.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = {"column", "chargeable_audiolist"})
public class ColumnCard extends ComplexListCard<ColumnItemCard> {
    private static final long serialVersionUID = 1L;
    public String mBannerName;
    public String mFromId;
    public String mChannelName;
    //Denotes whether this card can be unshared
    public boolean mChannelUnshare;

    public ColumnCard() {

    }

    @Nullable
    public static ColumnCard fromJSON(JSONObject json) {
        if (null == json) {
            return null;
        }
        ColumnCard ret = new ColumnCard();
        Card.fromJson(ret, json);

        // Chargeable audio lists are marked as not shareable.
        if (TextUtils.equals(ret.cType, "chargeable_audiolist")) {
            ret.mChannelUnshare = true;
        }

        ret.contentList = new ArrayList<>();
        // getJSONObject and getString throw when "banner" or one of its keys is missing. The
        // exception is only logged, and any banner fields set before it stay. A banner with a name
        // but no from_id leaves mFromId null, so canShowCard returns false.
        try {
            JSONObject jsonObject = json.getJSONObject("banner");
            if (null != jsonObject) {
                ret.mBannerName = jsonObject.getString("name");
                ret.mFromId = jsonObject.getString("from_id");
                ret.mChannelName = jsonObject.getString("channel_name");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ret.contentArray = json.optJSONArray("columns");
        ret.parseContentCards();
        return ret;

    }

    @Override
    public void parseContentCard(Card card, int index) {

    }

    @Override
    public boolean canShowCard() {
        // A "column" card needs at least 3 children and a "chargeable_audiolist" card at least
        // one; after that, all three banner fields must be non-empty. A column with 2 items is
        // hidden. Other ctypes skip the count checks.
        return (size() < 3 && cTypeIs("column")) ? false :
                size() <= 0 && cTypeIs("chargeable_audiolist") ? false :
                        !TextUtils.isEmpty(mBannerName) &&
                                !TextUtils.isEmpty(mFromId) &&
                                !TextUtils.isEmpty(mChannelName);
    }

    @Override
    public boolean canScroll() {
        // Only "column" cards report themselves as scrollable.
        return cTypeIs("column");
    }

    @Override
    public void parseContentCards() {
        if (contentArray != null) {
            for (int index = 0; index < contentArray.length(); index++) {
                JSONObject json = contentArray.optJSONObject(index);
                if (null != json) {
                    // Children take this card's pageId and impId when they carry none of their
                    // own.
                    Card subcard = ColumnItemCard.fromJSON(this.pageId, this.impId, json);
                    if (null != subcard) {
                        // 排除column/chargeable_audiolist cards有不同的情况
                        if (index == 0 || contentList.isEmpty() || TextUtils.equals(contentList.get(contentList.size() - 1).cType, subcard.cType)) {
                            // The first valid child fixes the ctype, and later children of a
                            // different ctype are dropped. For [audio, ec_audio, audio], two audio
                            // items are kept.
                            subcard.parentCard = this;
                            ((ArrayList) contentList).add(subcard);
                        }
                    }
                }
            }
        }
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJSON(jsonObject);
    }

}
