/*
 * Builds a ticket booking card from JSON, made of the base ContentCard parse, a logo URL, and
 * bottom buttons read from the buttons array. Buttons lacking a name or a link are skipped, and a
 * card that ends with no buttons is not created.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "maoyan_booking")
public class MaoyanBuyTicketCard extends ContentCard {
    private static final long serialVersionUID = 1717961364719418341L;
    private String mLogoUrl;//猫眼logo地址
    /**
     * Filled only during parsing; getBottomButtons returns this same list rather than a copy.
     */
    private List<MaoyanButton> mBottomButtons = new ArrayList<>();

    @Nullable
    private static MaoyanBuyTicketCard createFromJson(JSONObject mother) {
        if (mother == null) {
            return null;
        }
        MaoyanBuyTicketCard maoyanBuyTicketCard = new MaoyanBuyTicketCard();
        ContentCard.fromJSON(maoyanBuyTicketCard, mother);
        maoyanBuyTicketCard.mLogoUrl = mother.optString("logoUrl");
        if (mother.has("buttons")) {
            final JSONArray jsonArray = mother.optJSONArray("buttons");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject item = jsonArray.optJSONObject(i);
                    if (item != null) {
                        String name = item.optString("name");
                        String link = item.optString("link");
                        // A missing buttonId falls back to the default, so only an explicitly
                        // empty id fails the check below.
                        String id = item.optString("buttonId", "fakedId"); //没有buttonId时设置默认值
                        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(link) && !TextUtils.isEmpty(id)) {
                            maoyanBuyTicketCard.mBottomButtons.add(new MaoyanButton(id, name, link));
                        }
                    }
                }
            }
        }
        // Returning null when no button was added means a JSON object with a missing or empty
        // buttons array yields no card.
        return maoyanBuyTicketCard.mBottomButtons.size() == 0 ? null : maoyanBuyTicketCard;
    }

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        return createFromJson(jsonObject);
    }

    public String getLogoUrl() {
        return mLogoUrl;
    }

    /**
     * @return 底部按钮列表
     */
    public List<MaoyanButton> getBottomButtons() {
        return mBottomButtons;
    }
}
