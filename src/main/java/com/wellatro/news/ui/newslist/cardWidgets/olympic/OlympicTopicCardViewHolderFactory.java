/*
 * Tells the card list which view holder class renders an OlympicTopicCard: the web view holder for
 * one display type, and the topic holder for every other value.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic;

import com.wellatro.news.ui.newslist.cardWidgets.WebViewCardViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.olympic.OlympicTopicCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class OlympicTopicCardViewHolderFactory extends AbstractCardViewHolderFactory<OlympicTopicCard>{
    @Override
    public Class<?> getItemClass() {
        return OlympicTopicCard.class;
    }

    /**
     * Both classes that getViewHolderClass can return are listed here, so a new branch there needs
     * its class added to this array.
     */
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{OlympicTopicCardViewHolder.class, WebViewCardViewHolder.class};
    }

    @Override
    public Class<?> getViewHolderClass(OlympicTopicCard data) {
        // display type 1019 is shown as a web view card
        if (data.displayType == 1019) {
            return WebViewCardViewHolder.class;
        } else {
            return OlympicTopicCardViewHolder.class;
        }
    }
}
