/*
 * Configures a horizontally scrolled Kuaishou video card for search results by overriding hooks of
 * its parent card view. It asks for at least 4 and ideally 5 cards, supplies its own layout
 * resource and item spacing, and makes a click on the card open the first content item.
 */
package com.wellatro.news.ui.newthememode.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder;
import com.wellatro.news.util.DensityUtil;

public class SearchResultKuaishouCardView extends ThemeSpecialKuaishouVideoCardView {
    public static final int ITEM_DIVIDE = DensityUtil.dp2pxUsingDimenId(2131166423);

    public SearchResultKuaishouCardView(Context context) {
        super(context);
    }

    public SearchResultKuaishouCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchResultKuaishouCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getMinCardCount() {
        return 4;
    }

    @Override
    public int getTargetCardCount() {
        return 5;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // ITEM_DIVIDE goes in as the first and third arguments and the theme default margin as the
        // second, the same as the view-holder variant, so both forms space their items alike.
        return new HorizontalSpaceItemDecoration(ITEM_DIVIDE, ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN, ITEM_DIVIDE);
    }

    @Override
    public int getLayoutResId() {
        return 2131559669;
    }

    @Override
    public void onClick(View v) {
        // Whichever part of the card is tapped, the first entry of contentList is launched, so the
        // card expects contentList to hold at least one entry.
        mHelper.launchChannelOrVideo(mContext, mCardData.contentList.get(0), null, 0, 0);
    }
}
