/*
 * Provides the same stock index card as a list view holder, built from the layout and a
 * StockCardViewActionHelper made by createFrom when the holder is created. The constructor looks
 * up the child views and registers this holder as the click listener once. Each onBindViewHolder
 * stores the card, sends a showing report and refills the views. Clicks on a row, on the container
 * or on the feedback toggle are forwarded to the action helper, which is used here without null
 * checks.
 */
package com.wellatro.news.ui.newslist.cardWidgets.stock;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.StockIdxsCard;
import com.wellatro.news.ui.newslist.data.StockIndexItem;
import com.wellatro.news.ui.newslist.newstructure.card.helper.StockCardViewActionHelper;
import com.wellatro.news.ui.stock.StockUtil;

public class StockIndexNewCardViewHolder extends BaseItemViewHolderWithExtraData<StockIdxsCard, StockCardViewActionHelper> implements View.OnClickListener {

    public LinearLayout index1;
    public TextView name1;
    public TextView value1;
    public TextView rate1;
    public TextView ratio1;

    public LinearLayout index2;
    public TextView name2;
    public TextView value2;
    public TextView rate2;
    public TextView ratio2;

    public LinearLayout index3;
    public TextView name3;
    public TextView value3;
    public TextView rate3;
    public TextView ratio3;

    public TextView rankStock1;
    public TextView rankStock2;
    public TextView rankStock3;

    public TextView updateDesc;

    public View entranceDivider;

    public View btnToggle;

    public StockIndexNewCardViewHolder(ViewGroup parent) {
        // The action helper comes from StockCardViewActionHelper.createFrom and is passed to the
        // base class, from which the actionHelper field used below comes.
        super(parent, R.layout.stock_new_index_card_view, StockCardViewActionHelper.createFrom());
        initWidgets();
    }

    public View stockIndexContainer;

    /**
     * Runs once per holder from the constructor, so a recycled holder reuses these references and
     * listeners across binds.
     */
    public final void initWidgets() {
        stockIndexContainer = itemView.findViewById(R.id.stock_index_container_layout);

        name1 = itemView.findViewById(R.id.name1);
        name2 = itemView.findViewById(R.id.name2);
        name3 = itemView.findViewById(R.id.name3);

        value1 = itemView.findViewById(R.id.value1);
        value2 = itemView.findViewById(R.id.value2);
        value3 = itemView.findViewById(R.id.value3);

        rate1 = itemView.findViewById(R.id.rate1);
        rate2 = itemView.findViewById(R.id.rate2);
        rate3 = itemView.findViewById(R.id.rate3);

        ratio1 = itemView.findViewById(R.id.ratio1);
        ratio2 = itemView.findViewById(R.id.ratio2);
        ratio3 = itemView.findViewById(R.id.ratio3);

        index1 = itemView.findViewById(R.id.index1);
        index2 = itemView.findViewById(R.id.index2);
        index3 = itemView.findViewById(R.id.index3);

        rankStock1 = itemView.findViewById(R.id.rank_stock1);
        rankStock2 = itemView.findViewById(R.id.rank_stock2);
        rankStock3 = itemView.findViewById(R.id.rank_stock3);

        updateDesc = itemView.findViewById(R.id.update_desc);

        entranceDivider = itemView.findViewById(R.id.entrance_divider);

        btnToggle = itemView.findViewById(R.id.toggle);

        stockIndexContainer.setOnClickListener(this);
        index1.setOnClickListener(this);
        index2.setOnClickListener(this);
        index3.setOnClickListener(this);
        btnToggle.setOnClickListener(this);
    }

    public StockIdxsCard mCardData;

    @Override
    public void onBindViewHolder(StockIdxsCard data, ActionHelperRelatedData relatedData) {
        // The base class bind runs first; then the card is kept for showItemData and for click
        // handling.
        super.onBindViewHolder(data, relatedData);
        mCardData = data;
        // Unlike the custom view version, the showing report is sent on every bind, including
        // rebinds of a recycled holder.
        actionHelper.reportShowing(mCardData);
        showItemData();
    }

    public final void showItemData() {
        if (mCardData == null) {
            return;
        }
        if (btnToggle != null) {
            // Hidden when the card forbids negative feedback, which keeps the toggle branch of
            // onClick from firing for that card.
            btnToggle.setVisibility(mCardData.newsFeedBackFobidden ? View.GONE : View.VISIBLE);
        }
        // items must have at least three slots; a null slot skips binding, so a recycled holder
        // keeps that row's previous values.
        StockIndexItem indexItem1 = mCardData.items[0];
        if (null != indexItem1) {
            StockUtil.bindIndexData(name1, value1, rate1, ratio1, indexItem1);
        }
        StockIndexItem indexItem2 = mCardData.items[1];
        if (null != indexItem2) {
            StockUtil.bindIndexData(name2, value2, rate2, ratio2, indexItem2);
        }
        StockIndexItem indexItem3 = mCardData.items[2];
        if (null != indexItem3) {
            StockUtil.bindIndexData(name3, value3, rate3, ratio3, indexItem3);
        }

        // TextUtils.isEmpty treats null and empty alike, so either one hides the update note.
        if (TextUtils.isEmpty(mCardData.updateDesc)) {
            updateDesc.setVisibility(View.GONE);
        } else {
            updateDesc.setVisibility(View.VISIBLE);
            updateDesc.setText(mCardData.updateDesc);
        }

        if (TextUtils.isEmpty(mCardData.fromId)) {
            entranceDivider.setVisibility(View.GONE);
        } else {
            entranceDivider.setVisibility(View.VISIBLE);
        }

        // Rank names fill the views in order and entries past the third are ignored; views without
        // a matching entry keep their earlier text, which on a recycled holder comes from the
        // previous card.
        String rankStocks[] = mCardData.rankStocks;
        if (rankStocks != null) {
            if (rankStocks.length > 0) {
                rankStock1.setText(rankStocks[0]);
            }
            if (rankStocks.length > 1) {
                rankStock2.setText(rankStocks[1]);
            }
            if (rankStocks.length > 2) {
                rankStock3.setText(rankStocks[2]);
            }
        }
    }

    public int cardLogId = 28;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stock_index_container_layout:
            case R.id.index1:
            case R.id.index2:
            case R.id.index3: {
                // -1 means the whole container was clicked rather than a single index
                int position = -1;
                // Row views map to 0, 1 and 2; the container leaves -1 in place.
                switch (v.getId()) {
                    case R.id.index1:
                        position = 0;
                        break;
                    case R.id.index2:
                        position = 1;
                        break;
                    case R.id.index3:
                        position = 2;
                        break;
                    default:
                        break;
                }
                // Container clicks call clickStockGroup, so that call always receives -1; row
                // clicks call clickChannel with the row index.
                if (v.getId() == R.id.stock_index_container_layout) {
                    actionHelper.clickStockGroup(mCardData, position);
                } else {
                    actionHelper.clickChannel(mCardData, position);
                }
            }
            break;
            case R.id.toggle:
                handleBadFeedBack(btnToggle);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the feedback window anchored at the toggle; choosing a reason asks the helper to
     * delete the row whose view is itemView, passing the reason.
     */
    public void handleBadFeedBack(final View view) {
        BadFeedBackHelper helper = new BadFeedBackHelper();
        helper.showBadFeedbackWindow(getContext(), mCardData, view, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
            @Override
            public void onReason(BadFeedbackReason info) {
                actionHelper.deleteRow(itemView, mCardData, info);
            }
        });
    }

}
