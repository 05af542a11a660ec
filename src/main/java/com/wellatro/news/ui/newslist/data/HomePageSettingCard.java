/*
 * A card built in code through its Builder rather than parsed from JSON. The private constructor
 * copies the builder's title, id, group from-id and tips into the card.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;

public class HomePageSettingCard extends Card {
    public String mTitle;
    public String functionTips;
    public String cardType;

    private HomePageSettingCard(Builder builder) {
        mTitle = builder.mTitle;
        id = builder.mId;
        groupFromId = builder.mGroupFromId;
        functionTips = builder.functionTips;
        // An empty cardType becomes the literal "cardType". Builder has no setter for it, so this
        // default applies unless the builder's public cardType field is assigned directly.
        cardType = TextUtils.isEmpty(builder.cardType) ? "cardType" : builder.cardType;
    }

    public static final class Builder {
        public String mTitle;
        public String mId;
        public String mGroupFromId;
        public String functionTips;
        public String cardType;

        public Builder() {
        }

        public Builder setMTitle(String val) {
            mTitle = val;
            return this;
        }

        public Builder setFunctionTips(String val) {
            functionTips = val;
            return this;
        }

        public Builder setMId(String val) {
            mId = val;
            return this;
        }

        public Builder setmGroupFromId(String val) {
            mGroupFromId = val;
            return this;
        }

        public HomePageSettingCard build() {
            return new HomePageSettingCard(this);
        }
    }
}
