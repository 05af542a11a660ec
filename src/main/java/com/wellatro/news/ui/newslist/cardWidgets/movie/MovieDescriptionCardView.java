/*
 * Renders a movie description card in the news feed by parsing the card's description as HTML into
 * a single text view. setItemData accepts only MovieDescriptionCard items and then calls
 * showItemData, and the padding hook hands this view to the FeedUiController singleton.
 */
package com.wellatro.news.ui.newslist.cardWidgets.movie;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.MovieDescriptionCard;

public class MovieDescriptionCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {

    public MovieDescriptionCard card;

    public TextView tvDesc;

    public MovieDescriptionCardView(Context context) {
        super(context);
        _init(context);
    }

    public MovieDescriptionCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _init(context);
    }

    /**
     * tv_desc is looked up right after the super constructor, so it is found only if the card
     * layout is already inflated into this view by then.
     */
    public final void _init(Context context) {
        tvDesc = (TextView) findViewById(R.id.tv_desc);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.movie_description_card;
    }

    @Override
    public void setItemData(ListViewItemData data, boolean immersiveMode, int position) {
        if (data.data instanceof MovieDescriptionCard) {
            card = (MovieDescriptionCard) data.data;
            showItemData();
        }
    }

    @Override
    public void showItemData() {
        // An empty or null description leaves tvDesc with whatever text it already had.
        if (!TextUtils.isEmpty(card.description)) {
            tvDesc.setText(Html.fromHtml(card.description));
        }
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }
}
