/*
 * Wraps another card as a header entry. Its ctype is the given header type and its id is the
 * related card's id with the header type appended, so "abc" and "header" give "abcheader". create
 * returns null when display info is null or the header name, title, background image and ad image
 * are all empty.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;

public class CommonHeaderCard extends Card{

    public Card relatedCard;

    public CommonHeaderCard(Card relatedCard, String headerType){
        this.relatedCard = relatedCard;
        this.cType = headerType;
        this.id = relatedCard.id + headerType;
    }

    public static CommonHeaderCard create(Card relatedCard, String headerType) {
        CardDisplayInfo displayInfo = relatedCard.mDisplayInfo;
        if( displayInfo != null &&
                (!TextUtils.isEmpty(displayInfo.headerName)
                        || !TextUtils.isEmpty(displayInfo.headerTitle)
                        || !TextUtils.isEmpty(displayInfo.headerBgImage)
                        || !TextUtils.isEmpty(displayInfo.adImage))){
            CommonHeaderCard commonHeaderCard = new CommonHeaderCard(relatedCard, headerType);
            return commonHeaderCard;
        }
        return null;
    }
}
