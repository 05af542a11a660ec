/*
 * Shows a card with a title and a horizontally scrolling row of recommended apps, as a custom card
 * view rather than a RecyclerView holder. setItemData casts the incoming card, runs the one-time
 * widget setup in initWidgets, then calls fillData, which builds a new AppsInHorizontalAdapter
 * over the card's children each time it runs. adjustCardViewPadding comes from FeedUiController's
 * padding-adjustment interface. It resets only the left and right padding of a background layout
 * to the size FeedUiController picks.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.AppsInHorizontalAdapter;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.HeightDetectedLinearLayoutManager;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.RecommendedAppsInHorizontalCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;

public class RecommendedAppsInHorizontalCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {
    public int cardLogId = 0;
    public Context mContext;
    public RecommendedAppsInHorizontalCard mCard;

    public TextView mTitleView;
    public RecyclerView mListRecyclerView;

    public RecommendedAppsInHorizontalCardView(Context context) {
        this(context, null);
        mContext = context;
    }

    public RecommendedAppsInHorizontalCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public RecommendedAppsInHorizontalCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public int getLayoutResId() {
        return 2131558747;
    }

    public void setItemData(Card itemData) {
        // The cast requires the card to be a RecommendedAppsInHorizontalCard; any other Card
        // subtype throws ClassCastException before any view is touched.
        mCard = (RecommendedAppsInHorizontalCard) itemData;
        initWidgets();
        fillData();
    }

    @Override
    public void initWidgets() {
        // The inherited mbViewInited flag makes the lookups and setup run once per view. Without
        // it, every setItemData call would add another item decoration, and the spacing would
        // stack.
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        mTitleView = (TextView) findViewById(2131366627);
        mTitleView.setTextSize(FontUtil.getAdjustFixedFontSize(13.0f));

        mListRecyclerView = (RecyclerView) findViewById(2131363719);
        float density = DensityUtil.getDensity();
        // Both spacing values are dp-like numbers scaled by screen density and truncated to int:
        // density 3.0 gives 6 and 45 px, density 1.5 gives 3 and 22 px (22.5 truncated).
        mListRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration((int) (density * 2), (int) (density * 15)));
        // Horizontal orientation with reverseLayout false, so the first child app appears at the
        // start edge.
        mListRecyclerView.setLayoutManager(new HeightDetectedLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    public final void fillData() {
        mTitleView.setText(mCard.title);
        // A fresh adapter is made on every fillData call, so no state carries over from a
        // previously shown card.
        AppsInHorizontalAdapter appsAdapter = new AppsInHorizontalAdapter(mContext);
        appsAdapter.setData(mCard.getChildren());
        mListRecyclerView.setAdapter(appsAdapter);
        appsAdapter.notifyDataSetChanged();
    }

    @Override
    public void adjustCardViewPadding() {
        View backgroundLayout = findViewById(2131366633);
        // FeedUiController supplies a dimension resource id. getDimensionPixelOffset turns it into
        // whole pixels for the current screen.
        int padding = getResources().getDimensionPixelOffset(FeedUiController.getInstance().applyCardPadding());
        // The existing top and bottom padding are read back and kept, so only the horizontal inset
        // changes.
        backgroundLayout.setPadding(padding, backgroundLayout.getPaddingTop(), padding, backgroundLayout.getPaddingBottom());
    }
}
