/*
 * Shows the same column card as a RecyclerView view holder and adds exposure tracking. The
 * constructor inflates the shared column_card_layout with a helper from
 * ColumnCardViewHelper.createFrom and sets up the widgets once per holder. onBindViewHolder stores
 * the card, gives it to actionHelper, and fillData rebinds a new adapter. Exposure info for the
 * inner horizontal list is stored through CardExposeReporter each time that list stops scrolling,
 * and again 500 ms after the holder attaches. Title bar taps go to actionHelper.clickHeader.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.ColumnCardAdapter;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.ColumnCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ColumnCardViewHelper;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;

public class ColumnCardViewHolder extends BaseItemViewHolderWithExtraData<ColumnCard, ColumnCardViewHelper> {
    public ColumnCard mCard;

    public ImageView mTitleImage;
    public TextView mTextviewColumnName;
    public RecyclerView mListRecyclerView;
    public View mTitleBar;

    public ColumnCardViewHolder(ViewGroup parent) {
        // initWidgets runs once per holder here, so the item decoration and scroll listener are
        // added once rather than on every bind.
        super(parent, R.layout.column_card_layout, ColumnCardViewHelper.createFrom());
        initWidgets();
    }

    public void initWidgets() {
        mTitleImage = (ImageView) findViewById(R.id.card_image);
        mTextviewColumnName = (TextView) findViewById(R.id.channel);
        mTextviewColumnName.setTextSize(FontUtil.getAdjustFixedFontSize(13.0f));
        mTitleBar = findViewById(R.id.title_bar);
        mListRecyclerView = (RecyclerView) findViewById(R.id.top_card_list);

        int paddingLeft = (int) getResources().getDimension(FeedUiController.getInstance().applyCardPadding());
        mListRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(paddingLeft));
        mListRecyclerView.setLayoutManager(new HeightDetectedLinearLayoutManager(ContextUtil.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // onScrolled only defers to super. Exposure is recorded in onScrollStateChanged on IDLE,
        // so there is one record per settled drag or fling rather than one per scroll step.
        mListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    storageCardExposeOnlineInfo(recyclerView.getLayoutManager());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(ColumnCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        // mCard must be assigned before fillData, which reads its banner name and children, and
        // before any exposure storage, which dereferences it.
        mCard = card;
        actionHelper.setColumnCard(card);
        fillData();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The delay lets the list lay out its children before the layout manager is read. The card
        // must be bound by then, since storageCardExposeOnlineInfo dereferences mCard.
        mListRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                storageCardExposeOnlineInfo(mListRecyclerView.getLayoutManager());
            }
        }, 500);
    }

    public final void fillData() {
        mTitleImage.setImageDrawable(ColorUtil.tintDrawable(R.drawable.ic_more_event,
                SkinLoaderProvider.getInstance().getSecondaryColor()));
        // A fresh adapter per bind drops the previous card's items; it shares this holder's
        // actionHelper.
        ColumnCardAdapter adapter = new ColumnCardAdapter(getContext(), actionHelper);
        mTextviewColumnName.setText(mCard.mBannerName);
        adapter.setData(mCard.getChildren());
        mListRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        mTitleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击头部
                actionHelper.clickHeader();
            }
        });
    }

    /**
     * Passes the inner list's layout manager, this holder's layout position, the card and its
     * contentList, so the reporter can tell which children are visible.
     */
    public final void storageCardExposeOnlineInfo(RecyclerView.LayoutManager layoutManager) {
        CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData, layoutManager, getLayoutPosition(), mCard, mCard.contentList);
    }
}
