/*
 * Parses a discovery card whose first CONTENT_MAX_COUNT "contents" entries become
 * DiscoveryItemCard children. Each child holds its own document list or, failing that, one doc
 * built through ComplexCardParseHelper. The display type then sets a minimum: types 140 to 143
 * need at least MIN_COUNT children, and 144 and 145 need at least MIN_COUNT cards in the first
 * child. Other display types have no minimum.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发现卡片（DiscoveryCard），内容最多 CONTENT_MAX_COUNT 个
 */
@CardFactory(category = "Core", contentType = "discover_loading")
public class DiscoveryCard extends Card {
    private static final long serialVersionUID = -5684122745531025399L;

    /**
     * Entries beyond this are ignored, so 10 contents means only the first 8 are parsed.
     */
    public static final int CONTENT_MAX_COUNT = 8;
    public String albumDes = "";
    public String albumId = "";
    public String hierarchyId = "";
    public ArrayList<Card> subCardList;

    /**
     * Public and not final, so it can be changed at runtime; it is read at parse time.
     */
    public static int MIN_COUNT = 3;

    public DiscoveryCard() {
    }


    @Nullable
    public static DiscoveryCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        DiscoveryCard ret = new DiscoveryCard();
        Card.fromJson(ret, json);

        ret.albumDes = json.optString("albumDes");
        ret.albumId = json.optString("albumId");

        JSONArray contentArray = json.optJSONArray("contents");
        ret.hierarchyId = json.optString("hierarchyId");

        if (contentArray != null) {
            ret.subCardList = new ArrayList<>();
            // The cap applies before rejections. If some of the first 8 entries fail, later
            // entries are not used to fill the gap.
            int count = Math.min(contentArray.length(), CONTENT_MAX_COUNT);
            for (int index = 0; index < count; index++) {
                DiscoveryItemCard subcard = DiscoveryItemCard.fromJson(contentArray.optJSONObject(index));
                if (subcard != null) {
                    ret.subCardList.add(subcard);
                }
            }
        }
        // these display types need at least MIN_COUNT sub cards
        if (ret.displayType == 140 ||
                ret.displayType == 142 ||
                ret.displayType == 141 ||
                ret.displayType == 143) {
            // The count is taken after rejections: 8 entries with 6 rejected leave 2, which is
            // below 3, so the card is null.
            if (ret.subCardList == null || ret.subCardList.size() < MIN_COUNT) {
                return null;
            }
        } else if (ret.displayType == 144 ||
                ret.displayType == 145) {
            // these display types need at least MIN_COUNT documents in the first sub card
            if (ret.subCardList == null || ret.subCardList.isEmpty() || !(ret.subCardList.get(0) instanceof DiscoveryItemCard)) {
                return null;
            }
            DiscoveryItemCard itemCard = (DiscoveryItemCard) ret.subCardList.get(0);
            if (itemCard == null) {
                return null;
            }
            // Only the first child's list counts, so a first child with 2 documents fails even if
            // other children hold more.
            if (itemCard.contentList == null || itemCard.contentList.size() < MIN_COUNT) {
                return null;
            }
        }

        return ret;
    }


    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return fromJson(jsonObject);
    }


    /**
     * One entry of the discovery card. Its content list comes from "documents", or from a single
     * doc_info card when that yields nothing. An entry with neither is rejected.
     */
    public static class DiscoveryItemCard extends ComplexListCard<Card> {
        private static final long serialVersionUID = -6223407035215061362L;
        public String subTitle = "";

        public String contentCover = "";
        public String contentId = "";
        public String hierarchyId = "";
        public Card docInfo;

        @Nullable
        public static DiscoveryItemCard fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            DiscoveryItemCard ret = new DiscoveryItemCard();
            // Only display info is read here; base Card fields are not parsed as they are for the
            // outer card.
            CardDisplayInfo.fromJSON(ret, json);

            ret.subTitle = json.optString("subTitle");

            ret.contentCover = json.optString("contentCover");
            ret.contentId = json.optString("contentId");

            ret.hierarchyId = json.optString("hierarchyId");

            final JSONArray contentArray = json.optJSONArray("documents");
            // "documents" takes priority; doc_info is used only when this leaves the list empty.
            if (contentArray != null) {
                ret.contentArray = contentArray;
                ret.parseContentCards();
            }

            JSONObject docJson = json.optJSONObject("doc_info");
            // A doc_info without a ctype is ignored, since ComplexCardParseHelper needs the ctype
            // to pick a factory.
            if (docJson != null && !TextUtils.isEmpty(docJson.optString("ctype"))) {
                ret.docInfo = ComplexCardParseHelper.createFrom(docJson);
            }

            // If contentList is null, doc_info is not added and the item is rejected below.
            if (ret.contentList != null && ret.contentList.isEmpty() && ret.docInfo != null) {
                ret.contentList.add(ret.docInfo);
            }

            if (ret.contentList != null && !ret.contentList.isEmpty()) {
                return ret;
            }

            return null;
        }

        @Override
        public void parseContentCard(Card card, int index) {
            // Null cards are ignored.
            if (card == null) {
                return;
            }
            // Each document takes this item's id as its list type, but only when that id is
            // non-empty.
            if (!TextUtils.isEmpty(this.id)) {
                card.newsListType = this.id;
            }
            contentList.add(card);
        }

        @Override
        public boolean canShowCard() {
            // Shown only while the item holds at least one card.
            return contentList != null && !contentList.isEmpty();
        }
    }
}
