/*
 * Renders a feed card with three stock index rows, up to three ranked stock names, an optional
 * update note and a feedback toggle, and passes clicks on it to a StockCardViewActionHelper.
 * Construction inflates the layout through FeedUiController. setItemData then stores the card,
 * looks up the child views once and fills them from the card. The action helper should be set
 * before the first setItemData: the showing report is sent only during that first view lookup, and
 * every helper call is skipped while the helper is null.
 */
package com.wellatro.news.ui.newslist.cardWidgets.stock;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.StockIdxsCard;
import com.wellatro.news.ui.newslist.data.StockIndexItem;
import com.wellatro.news.ui.newslist.newstructure.card.helper.StockCardViewActionHelper;
import com.wellatro.news.ui.stock.StockUtil;

public class StockIndexNewCardView extends LinearLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {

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

    /**
     * Guards initWidgets so the view lookups, click listeners and showing report run only on the
     * first bind.
     */
    public boolean mbViewInited;
    public Context context;

    public StockIndexNewCardView(Context context) {
        this(context, null);
    }

    public StockIndexNewCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StockIndexNewCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public StockIdxsCard mCardData;

    public int mPosition;

    /**
     * Both inflating constructors end here, and the one-argument constructor delegates to the
     * two-argument one, so each instance is inflated once.
     */
    public final void init(Context context) {
        this.context = context;
        FeedUiController.getInstance().inflateLayout(this);
    }

    public View stockIndexContainer;

    /**
     * Optional; every call on it is guarded by a null check, so with no helper set, clicks,
     * deletions and the showing report are ignored.
     */
    public StockCardViewActionHelper mActionHelper;

    public void setStockCardViewActionHelepr(StockCardViewActionHelper mActionHelper) {
        this.mActionHelper = mActionHelper;
    }

    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;

        stockIndexContainer = findViewById(R.id.stock_index_container_layout);

        name1 = findViewById(R.id.name1);
        name2 = findViewById(R.id.name2);
        name3 = findViewById(R.id.name3);

        value1 = findViewById(R.id.value1);
        value2 = findViewById(R.id.value2);
        value3 = findViewById(R.id.value3);

        rate1 = findViewById(R.id.rate1);
        rate2 = findViewById(R.id.rate2);
        rate3 = findViewById(R.id.rate3);

        ratio1 = findViewById(R.id.ratio1);
        ratio2 = findViewById(R.id.ratio2);
        ratio3 = findViewById(R.id.ratio3);

        index1 = findViewById(R.id.index1);
        index2 = findViewById(R.id.index2);
        index3 = findViewById(R.id.index3);

        rankStock1 = findViewById(R.id.rank_stock1);
        rankStock2 = findViewById(R.id.rank_stock2);
        rankStock3 = findViewById(R.id.rank_stock3);

        updateDesc = findViewById(R.id.update_desc);

        entranceDivider = findViewById(R.id.entrance_divider);

        btnToggle = findViewById(R.id.toggle);

        stockIndexContainer.setOnClickListener(this);
        index1.setOnClickListener(this);
        index2.setOnClickListener(this);
        index3.setOnClickListener(this);
        btnToggle.setOnClickListener(this);

        // Sent only on the first call, with whatever card setItemData stored just before; later
        // binds of the same view send no further showing report.
        if (mActionHelper != null) {
            mActionHelper.reportShowing(mCardData);
        }
    }

    /**
     * data must be a StockIdxsCard or null, since it is cast directly; a null card leaves the
     * views untouched because showItemData returns early.
     */
    public void setItemData(Card data, int position) {
        mCardData = (StockIdxsCard) data;
        mPosition = position;
        initWidgets();
        showItemData();
    }

    /**
     * Must run after initWidgets, which setItemData ensures by calling it first.
     */
    public final void showItemData() {
        if (mCardData == null) {
            return;
        }
        if (btnToggle != null) {
            // The toggle is hidden when the card forbids negative feedback, so it cannot be tapped
            // for such cards.
            btnToggle.setVisibility(mCardData.newsFeedBackFobidden ? View.GONE : View.VISIBLE);
        }
        // Expects items to have at least three slots; a null slot skips binding, so that row keeps
        // the text it showed before.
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

        // TextUtils.isEmpty treats null and empty alike, so either one hides the note instead of
        // showing blank text.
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

        // Fills the rank views in order from the array; with two names the third view keeps its
        // earlier text, and a null array changes none of them.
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
                // Maps the clicked view to a row index: index1 gives 0, index2 gives 1 and index3
                // gives 2.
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
                // A container click goes to clickStockGroup, so that call always receives -1; a
                // row click goes to clickChannel with the row's 0-based position.
                if (v.getId() == R.id.stock_index_container_layout) {
                    if (mActionHelper != null) {
                        mActionHelper.clickStockGroup(mCardData, position);
                    }
                } else {
                    if (mActionHelper != null) {
                        mActionHelper.clickChannel(mCardData, position);
                    }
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
     * Opens the feedback window anchored at the given view; when the user picks a reason, the
     * helper is asked to remove this card's row, passing the chosen reason.
     */
    public void handleBadFeedBack(final View view) {
        BadFeedBackHelper helper = new BadFeedBackHelper();
        helper.showBadFeedbackWindow(getContext(), mCardData, view, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
            @Override
            public void onReason(BadFeedbackReason info) {
                if (mActionHelper != null) {
                    mActionHelper.deleteRow(StockIndexNewCardView.this, mCardData, info);
                }
            }
        });
    }

    /**
     * Layout resource reported through ISupportPaddingAdjustment; init hands this object to
     * FeedUiController.inflateLayout.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.stock_new_index_card_view;
    }

    /**
     * Does nothing, so the card keeps the padding set by its layout.
     */
    @Override
    public void adjustCardViewPadding() {

    }
}
