/*
 * Feed header that shows only a title, taken from a card's display info for video, gallery and
 * channel list cards. Every constructor inflates the layout through FeedUiController, but the
 * title view is looked up lazily on the first setItemData. That call must therefore come before
 * showItemData can reach the title.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;

public class OnlyTitleHeaderView extends YdRelativeLayout implements FeedUiController.ISupportPaddingAdjustment {

    public Card mCard;
    public TextView title;
    public boolean mbViewInited;

    public OnlyTitleHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public OnlyTitleHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OnlyTitleHeaderView(Context context) {
        this(context, null);
    }

    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
    }

    public final void initWidget() {
        title = (TextView) findViewById(R.id.title);
    }

    public void setItemData(Card card) {
        mCard = card;
        // mbViewInited makes the findViewById lookup run once per view instance, even when the
        // view is rebound.
        if (!mbViewInited) {
            initWidget();
            mbViewInited = true;
        }

        showItemData(mCard);
    }

    public final void showItemData(Card card) {
        // Cards that are null, lack display info or have another cType leave the title text and
        // size as they were; cType is compared case-insensitively.
        if (card != null && card.mDisplayInfo != null
                && ("videolist".equalsIgnoreCase(card.cType) || "gallerylist".equalsIgnoreCase(card.cType) || "channellist".equalsIgnoreCase(card.cType))) {
            title.setText(card.mDisplayInfo.headerTitle);
            title.setTextSize(FontUtil.getListTextSize());
        }
    }

    @Override
    public int getLayoutResId() {
        return 2131558992;
    }

    @Override
    public void adjustCardViewPadding() {
        // applyCardPadding yields a dimension resource id, which is converted here to pixels and
        // applied as left padding only. Top, right and bottom padding become 0.
        int padding = FeedUiController.getInstance().applyCardPadding();
        findViewById(2131362576).setPadding(getResources().getDimensionPixelOffset(padding), 0, 0, 0);
    }
}
