/*
 * Binds a car price card into a list row. The row shows a title with the car name highlighted, a
 * bottom image, brand, level and guide-price lines, a common header inserted into the row, and up
 * to three car slots, each with name, year, guide price, lowest price and a click target. The
 * constructor looks up every view once and keeps them in per-slot arrays. onBindViewHolder then
 * only writes text, visibility and listeners, so each bind must fully rewrite a recycled holder.
 * Empty values fall back to a shared placeholder string instead of leaving a field blank.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.header.CommonHeaderViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.CarQuotedPriceCard;
import com.wellatro.news.ui.newslist.data.CommonHeaderCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.report.Report;

/**
 * 汽车小软文卡片
 */
public class CarQuotedPriceViewHolder extends BaseItemViewHolderWithExtraData<CarQuotedPriceCard, IActionHelper<CarQuotedPriceCard>> {
    /**
     * Slot containers, indexed 0 to 2. Index i also selects the matching entry in the four
     * per-slot TextView arrays and in the card's per-car lists.
     */
    public final View[] mCars = new View[3];

    //汽车信息
    public final TextView[] mTextCarName = new TextView[3];
    public final TextView[] mTextCarYear = new TextView[3];
    public final TextView[] mTextCarGuidePrice = new TextView[3];
    public final TextView[] mTextCarLowestPrice = new TextView[3];

    //汽车和汽车之间的横条
    public final View[] mDividers = new View[2];

    /**
     * The click listeners read pageId and impId from this field when clicked, so a report always
     * uses the card bound most recently.
     */
    public CarQuotedPriceCard mCardData;

    //小软文header title
    public final TextView mTitleTextView;

    public final YdNetworkImageView mImageView;
    public final TextView mBrandTextView;  //品牌
    public final TextView mLevelTextView;  //级别
    public final TextView mPriceTextView;  //厂商指导价

    //卡片外显示的header
    public final CommonHeaderViewHolder mCommonHeaderViewHolder;

    public CarQuotedPriceViewHolder(ViewGroup viewGroup) {
        super(viewGroup, 2131558736, null);

        mCars[0] = findViewById(2131362516);
        mCars[1] = findViewById(2131362518);
        mCars[2] = findViewById(2131362517);
        mDividers[0] = findViewById(2131364707);
        mDividers[1] = findViewById(2131364708);

        // findView looks up the same four child ids inside each container, so every slot layout
        // must contain all four.
        for (int i = 0; i < 3; i++) {
            findView(mCars[i], i);
        }

        mTitleTextView = (TextView) findViewById(2131362515);
        mImageView = (YdNetworkImageView) findViewById(2131362512);
        mBrandTextView = (TextView)findViewById(2131362511);
        mLevelTextView = (TextView)findViewById(2131362513);
        mPriceTextView = (TextView)findViewById(2131362514);

        // The header is inserted at child index 2 of the row, so the inflated layout must be a
        // ViewGroup that already has at least two children.
        mCommonHeaderViewHolder = new CommonHeaderViewHolder((ViewGroup) itemView);
        ((ViewGroup) itemView).addView(mCommonHeaderViewHolder.itemView,2);
    }

    /**
     * Fills entry position of the four per-slot TextView arrays from inside v. position must be 0
     * to 2, or the array store throws.
     */
    public final void findView(View v, int position) {
        this.mTextCarName[position] = (TextView) v.findViewById(2131362510);

        this.mTextCarYear[position] = (TextView) v.findViewById(2131362519);

        this.mTextCarGuidePrice[position] = (TextView) v.findViewById(2131363738);

        this.mTextCarLowestPrice[position] = (TextView) v.findViewById(2131364617);
    }

    @Override
    public void onBindViewHolder(CarQuotedPriceCard data, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(data, relatedData);

        this.mCardData = data;

        if (TextUtils.isEmpty(data.getCarName())) {
            mTitleTextView.setVisibility(View.GONE);
        } else {
            // The color span covers characters 0 up to the name's length, so the format string
            // must begin with the car name. For example, a 7-character name colors characters 0 to
            // 6 of the formatted title.
            SpannableString spannableString = new SpannableString(getContext().getString(2131886327, mCardData.getCarName()));
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), 2131101029)),
                    0, mCardData.getCarName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTitleTextView.setText(spannableString);
            mTitleTextView.setVisibility(View.VISIBLE);
        }
        mImageView.withImageUrl(mCardData.getBottomUrl())
                .withDirectUrl(FullImageUrlHelper.isDirectUrl(mCardData.getBottomUrl()))
                .withImageSize(0)
                .build();
        // Brand and level both fall back to the same placeholder string when empty, passed through
        // their usual label format.
        if (TextUtils.isEmpty(mCardData.getBrandName())) {
            mBrandTextView.setText(getContext().getString(2131886320, getContext().getString(2131886321)));
        } else {
            mBrandTextView.setText(getContext().getString(2131886320, mCardData.getBrandName()));
        }

        if (TextUtils.isEmpty(mCardData.getCarLevel())) {
            mLevelTextView.setText(getContext().getString(2131886323, getContext().getString(2131886321)));
        } else {
            mLevelTextView.setText(getContext().getString(2131886323, mCardData.getCarLevel()));
        }

        // The range is shown only when both bounds are present. If either bound is missing, a
        // fixed string replaces the whole line.
        if (TextUtils.isEmpty(mCardData.getGuidePriceLow()) || TextUtils.isEmpty(mCardData.getGuidePriceHigh())) {
            mPriceTextView.setText(getContext().getString(2131887272));
        } else {
            mPriceTextView.setText(getContext().getString(2131886324, mCardData.getGuidePriceLow(), mCardData.getGuidePriceHigh()));
        }

        this.mCommonHeaderViewHolder.onBindViewHolder(CommonHeaderCard.create(data, "fake_common_header"), relatedData);

        // The size of mCarName decides how many slots show. mCarYear, mGuidePrice, mLowestPrice
        // and mCarClickUrl are read at the same index, so each must hold at least min(carCount, 3)
        // entries.
        int carCount = mCardData.mCarName.size();
        for (int i = 0, len = mCars.length; i < len; i++) {
            // Divider i-1 sits before slot i, so it follows that slot's visibility. With carCount
            // 2, slots 0 and 1 and divider 0 show, while slot 2 and divider 1 hide. With carCount
            // 0, every slot and both dividers hide.
            if (i >= carCount) {
                this.mCars[i].setVisibility(View.GONE);
                if(i != 0) {
                    this.mDividers[i - 1].setVisibility(View.GONE);
                }
            } else {
                this.mCars[i].setVisibility(View.VISIBLE);
                if(i != 0) {
                    this.mDividers[i - 1].setVisibility(View.VISIBLE);
                }
                String carName = mCardData.mCarName.get(i);
                //所有的汽车都显示车名
                this.mTextCarName[i].setText(carName);

                String carYear = mCardData.mCarYear.get(i);
                if(TextUtils.isEmpty(carYear)){
                    this.mTextCarYear[i].setText(getResources().getString(2131886321));
                }else {
                    this.mTextCarYear[i].setText(carYear);
                }

                String guidePrice = mCardData.mGuidePrice.get(i);
                if(TextUtils.isEmpty(guidePrice)){
                    this.mTextCarGuidePrice[i].setText(String.format(getResources().getString(2131886322), getResources().getString(2131886321)));
                }else {
                    this.mTextCarGuidePrice[i].setText(String.format(getResources().getString(2131886322), guidePrice));
                }

                String carLowestPrice = mCardData.mLowestPrice.get(i);
                if(TextUtils.isEmpty(carLowestPrice)){
                    // This calls the resource-id overload of setText, so the placeholder appears
                    // without the lowest-price format.
                    this.mTextCarLowestPrice[i].setText(2131886321);
                }else {
                    this.mTextCarLowestPrice[i].setText(getContext().getString(2131886325, carLowestPrice));
                }
                final String url = mCardData.mCarClickUrl.get(i);
                // A new listener is set on every bind of a visible slot. It captures this bind's
                // URL, so a recycled slot never opens a previous card's link.
                this.mCars[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty URL makes the click do nothing, not even a report.
                        if (!TextUtils.isEmpty(url)) {
                            // The report is submitted before the web view is launched, using the
                            // current group ids from the shared business module.
                            new Report.Builder(701).page(38).card(77).groupId(CommonBusinessModule.getInstance().currentGroupId)
                                    .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId).url(url).actionId("list")
                                    .pageId(mCardData.pageId).impressionId(mCardData.impId).submit();
                            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(url));
                        }
                    }
                });
            }
        }
    }

}
