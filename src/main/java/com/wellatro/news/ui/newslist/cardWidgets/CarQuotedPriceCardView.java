/*
 * Shows a car quote card with up to three car series, each with name, year, guide price and lowest
 * price, separated by two dividers. Layout inflation and padding are handled by FeedUiController.
 * setItemData stores the card, looks up the child views and fills them. Series beyond the card's
 * count are hidden together with the divider before them, and a tap on a series with a URL submits
 * a report and opens that URL in a web view.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.CarQuotedPriceCard;
import com.wellatro.report.Report;

/**
 * 车系报价卡片
 *
 */
public class CarQuotedPriceCardView extends LinearLayout implements FeedUiController.ISupportPaddingAdjustment {

    public CarQuotedPriceCard mCardData;

    /**
     * Three slots, matching the three car views in the layout, so any entries beyond the third are
     * never shown.
     */
    public final View[] mCars = new View[3];
    public final TextView[] mTextCarName = new TextView[3];
    public final TextView[] mTextCarYear = new TextView[3];
    public final TextView[] mTextCarGuidePrice = new TextView[3];
    public final TextView[] mTextCarLowestPrice = new TextView[3];
    /**
     * Divider i sits before car i+1, so there are only two, one for each gap.
     */
    public final View[] mDividers = new View[2];

    public CarQuotedPriceCardView(Context context) {
        super(context);
        init(context);
    }

    public CarQuotedPriceCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CarQuotedPriceCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // 由FeedUiController加载卡片布局
        FeedUiController
                .getInstance()
                .inflateLayout(this);
    }

    /**
     * 调整卡片的内边距
     */
    @Override
    public void adjustCardViewPadding() {
        FeedUiController
                .getInstance()
                .adjustCardViewPadding(this);
    }

    public void setItemData(Card card) {
        if (!(card instanceof CarQuotedPriceCard)) {
            return;
        }
        mCardData = (CarQuotedPriceCard) card;
        // The lookup runs again on every bind, which refills the same arrays.
        initWidgets();
        showItemData();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.card_car_quoted_price_layout;
    }

    public final void initWidgets() {
        mCars[0] = findViewById(R.id.car1);
        mCars[1] = findViewById(R.id.car2);
        mCars[2] = findViewById(R.id.car3);

        mDividers[0] = findViewById(R.id.divider_1);
        mDividers[1] = findViewById(R.id.divider_2);
        for (int i = 0; i < 3; i++) {
            findView(mCars[i], i);
        }

    }

    public final void findView(View view, int index) {
        mTextCarName[index] = view.findViewById(R.id.car_name);
        mTextCarYear[index] = view.findViewById(R.id.car_year);
        mTextCarGuidePrice[index] = view.findViewById(R.id.car_guide_price);
        mTextCarLowestPrice[index] = view.findViewById(R.id.car_lowest_price);
    }

    public final void showItemData() {
        // The car count comes from the name list; the year, price and URL lists are read at the
        // same index, so each must have at least as many entries.
        int carSize = mCardData.mCarName.size();
        int length = mCars.length;
        for (int i = 0; i < length; i++) {
            // Example with 2 cars: slot 2 and divider_2 are hidden, while slots 0 and 1 and
            // divider_1 stay visible. With 0 cars every slot and divider is hidden.
            if (i > carSize - 1) {
                mCars[i].setVisibility(GONE);
                // The first slot has no divider in front of it, so only the car view is hidden.
                if (i == 0) {
                    continue;
                }
                mDividers[i - 1].setVisibility(GONE);
                continue;
            } else {
                mCars[i].setVisibility(View.VISIBLE);
                if (i != 0) {
                    mDividers[i - 1].setVisibility(VISIBLE);
                }
            }
            String carName = mCardData.mCarName.get(i);
            mTextCarName[i].setText(carName);
            String carYear = mCardData.mCarYear.get(i);
            if (TextUtils.isEmpty(carYear)) {
                mTextCarYear[i].setVisibility(View.GONE);
            } else {
                mTextCarYear[i].setVisibility(View.VISIBLE);
                mTextCarYear[i].setText(carYear);
            }

            String guidePrice = mCardData.mGuidePrice.get(i);
            if (TextUtils.isEmpty(guidePrice)) {
                // A missing guide price still shows the guide-price label, with the no-price text
                // in place of the value.
                mTextCarGuidePrice[i].setText(
                        String.format(getResources().getString(R.string.car_card_guide_price),
                                getResources().getString(R.string.car_card_no_price)));
            } else {
                mTextCarGuidePrice[i].setText(String.format(getResources().getString(R.string.car_card_guide_price), guidePrice));
            }
            String lowestPrice = mCardData.mLowestPrice.get(i);
            if (TextUtils.isEmpty(lowestPrice)) {
                // A missing lowest price shows only the no-price text, with no label.
                mTextCarLowestPrice[i].setText(R.string.car_card_no_price);
            } else {
                mTextCarLowestPrice[i].setText(lowestPrice);
            }
            // The URL is captured per slot, so each listener opens its own car's page.
            final String url = mCardData.mCarClickUrl.get(i);
            mCars[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With an empty URL the tap does nothing: no report is sent and no page opens.
                    if (!TextUtils.isEmpty(url)) {
                        new Report.Builder(701)
                                .page(38)
                                .card(77)
                                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                                .url(url)
                                .actionId("list")
                                .pageId(mCardData.pageId)
                                .impressionId(mCardData.impId)
                                .submit();
                        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                                .url(url));
                    }
                }
            });
        }
    }
}
