/*
 * Shows a we-media banner image as a self-inflating feed view and opens the list of more accounts
 * when tapped. Each constructor inflates the layout through FeedUiController and wires the click;
 * setPresenter must be called before setItemData or any tap, since both use mPresenter.
 * setItemData accepts only WeMediaBannerCard and loads its header background image.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.material.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaBannerCard;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardContract;

import java.util.ArrayList;
import java.util.List;

public class WeMediaBannerCardView extends LinearLayout implements WeMediaCardContract.View, View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {
    public YdRatioImageView mImage;
    public WeMediaBannerCard mCard;
    public WeMediaCardContract.Presenter mPresenter;

    public WeMediaBannerCardView(Context context) {
        super(context);
        initWidgets();
    }

    public WeMediaBannerCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWidgets();
    }

    public WeMediaBannerCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidgets();
    }

    /**
     * Shared by all three constructors; inflation must come first because the lookups below search
     * this view's children.
     */
    public final void initWidgets() {
        FeedUiController.getInstance().inflateLayout(this);
        findViewById(R.id.layout).setOnClickListener(this);
        // The banner image is looked up by an id from another library's resources.
        mImage = (YdRatioImageView) findViewById(com.ubix.ssp.R.id.image);
    }

    @Override
    public int getLayoutResId() {
        return 2131560541;
    }

    public void setItemData(Card card, int dataIndex, boolean isLastCard) {
        // Cards of any other type are ignored, leaving the previous card and image in place.
        if (!(card instanceof WeMediaBannerCard)) {
            return;
        }
        mPresenter.setData(card);
        mCard = (WeMediaBannerCard)card;
        mPresenter.setData(mCard);
        // An empty header image skips loading, so the image from the last card stays visible.
        if (!TextUtils.isEmpty(mCard.mDisplayInfo.headerBgImage)) {
            mImage.setImageUrl(mCard.mDisplayInfo.headerBgImage, 0, false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout:
                mPresenter.showMoreWellatroHao();
                break;
        }
    }

    @Override
    public void setPresenter(WeMediaCardContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void updateThumbUI() {

    }

    @Override
    public void adjustCardViewPadding() {

    }

    /**
     * Returns one entry, the header image URL, which may be empty; setItemData must have run first
     * since mCard is read.
     */
    public List<String> getDisplayesImages() {
        List<String> imageList = new ArrayList<>();
        imageList.add(mCard.mDisplayInfo.headerBgImage);
        return imageList;
    }

    /**
     * The presenter's results are shown only while this card is on screen (attached).
     */
    @Override
    public boolean isAlive() {
        return isAttachedToWindow();
    }
}
