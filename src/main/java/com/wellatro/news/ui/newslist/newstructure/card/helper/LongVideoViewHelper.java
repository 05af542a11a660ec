/*
 * Opens long video cards in a web view, using the URL of the card's first serial entry. A card
 * with no serial entries only logs an error.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.text.TextUtils;

import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.LongVideoCard;
import com.wellatro.news.ui.newslist.data.LongVideoSerialInfo;
import com.wellatro.news.util.LogUtils;

import java.util.List;

public class LongVideoViewHelper extends NewsBaseCardViewHelper<LongVideoCard> {
    @Override
    public void openDocInBrowser(LongVideoCard card) {
        List<LongVideoSerialInfo> list = card.serial_infos;
        if (list != null && list.size() > 0) {
            openDoc(card, list.get(0));
        } else {
            LogUtils.e("LongVideo","serial_infos is null");
        }
    }

    /**
     * Returns without launching when the URL is null or empty; info must be non-null, and the card
     * argument is not read.
     */
    public void openDoc(final LongVideoCard card, LongVideoSerialInfo info) {
        String url = info.getUrl();
        if (TextUtils.isEmpty(url)) return;

        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context).url(url).toolbarType("top"));
    }

}
