/*
 * Builds an interest picker card from the categorys array, keeping only entries that have a name,
 * id and type. The whole card is rejected unless at least 13 usable entries remain.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "interest_select")
public class InterestSelectCard extends Card {

    private static final long serialVersionUID = 8259351184638953628L;

    /**
     * Null until a categorys array is parsed; on any card that is returned it holds at least 13
     * entries.
     */
    public ArrayList<InterestBean> mDataList;

    @Nullable
    public static InterestSelectCard fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        InterestSelectCard card = new InterestSelectCard();

        Card.fromJson(card, jsonObject);

        JSONArray columns = jsonObject.optJSONArray("categorys");
        if (columns != null) {
            int length = columns.length();

            // Early exit, because fewer than 13 raw entries can never pass the final check below.
            if (length < 13) {
                return null;
            }

            ArrayList<InterestBean> chnList = new ArrayList<>();

            for (int i = 0; i < length; i++) {
                JSONObject object = columns.optJSONObject(i);

                if (object != null) {
                    InterestBean interestBean = new InterestBean();

                    String name = object.optString("name"); // 用户选择的类别名
                    String id = object.optString("id");
                    String type = object.optString("type");

                    // Incomplete entries are skipped rather than rejecting the card, but they
                    // still counted toward the raw length test above.
                    if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id) || TextUtils.isEmpty(type)) {
                        continue;
                    }

                    interestBean.setContent(name);
                    interestBean.setId(id);
                    interestBean.setType(type);
                    chnList.add(interestBean);
                }
            }
            card.mDataList = chnList;
        }

        // Second check after filtering, and the one that catches a missing categorys array. For
        // example, 15 raw entries with 3 lacking an id leave 12, so null is returned.
        if (card.mDataList == null || card.mDataList.size() < 13) {
            return null;
        }

        return card;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return InterestSelectCard.fromJson(jsonObject);
    }
}
