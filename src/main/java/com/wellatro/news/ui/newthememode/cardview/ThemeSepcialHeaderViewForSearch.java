/*
 * Header view for search results. It reuses ThemeSepcialHeaderView with its own layout resource
 * and keeps the feedback button off: showFbButton always passes false to the parent, whatever the
 * caller asks.
 */
package com.wellatro.news.ui.newthememode.cardview;

import android.content.Context;
import android.util.AttributeSet;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newthememode.widget.ThemeSepcialHeaderView;

public class ThemeSepcialHeaderViewForSearch extends ThemeSepcialHeaderView {

    public ThemeSepcialHeaderViewForSearch(Context context) {
        super(context);
    }

    public ThemeSepcialHeaderViewForSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeSepcialHeaderViewForSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ThemeSepcialHeaderView showFbButton(boolean show, IFeedBackListener feedBackListener, Card card) {
        //不显示“不感兴趣”
        return super.showFbButton(false, feedBackListener, card);
    }

    @Override
    public int getLayoutResId() {
        return 2131559674;
    }
}
