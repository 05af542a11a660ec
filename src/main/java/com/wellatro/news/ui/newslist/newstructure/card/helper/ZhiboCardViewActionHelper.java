/*
 * Opens a live card through NewsBaseCardViewHelper and reports the open as event 2502 with card
 * 1050 on page 17.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.report.Report;

/**
 * 直播卡对应的viewholder相关的帮助类。
 */
public class ZhiboCardViewActionHelper<GenericCard extends Card> extends NewsBaseCardViewHelper<GenericCard> {

    public static ZhiboCardViewActionHelper createFrom() {
        return new ZhiboCardViewActionHelper();
    }

    @Override
    public void openDoc(GenericCard doc) {
        super.openDoc(doc);
    }

    /**
     * The card must be non-null. A null or empty id skips the report.
     */
    @Override
    public void reportOpenDoc(GenericCard card) {
        String docId = card.id;
        if (TextUtils.isEmpty(docId)) return;
        new Report.Builder(2502).card(1050).page(17)
                .docId(docId)
                .submit();

    }


}
