/*
 * View holder form of the title-only header: the title view is found once in the constructor, and
 * binding shows the header title of the card wrapped in the OnlyTitleHeaderCard.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.OnlyTitleHeaderCard;
import com.wellatro.news.util.FontUtil;
import com.wellatro.terra.BaseViewHolder;

public class OnlyTitleHeaderViewHolder extends BaseViewHolder<OnlyTitleHeaderCard> {

    public Card mCard;
    public TextView title;

    public OnlyTitleHeaderViewHolder(ViewGroup parent) {
        super(parent, 2131558992);
        title = (TextView) findViewById(R.id.title);
    }

    @Override
    public void onBindViewHolder(OnlyTitleHeaderCard card) {
        mCard = card.relatedCard;
        // A null related card, missing display info or a cType outside the three list types leaves
        // the title untouched.
        if (mCard != null && mCard.mDisplayInfo != null
                && ("videolist".equalsIgnoreCase(mCard.cType) || "gallerylist".equalsIgnoreCase(mCard.cType) || "channellist".equalsIgnoreCase(mCard.cType))) {
            title.setText(mCard.mDisplayInfo.headerTitle);
            title.setTextSize(FontUtil.getListTextSize());
        }
    }

}
