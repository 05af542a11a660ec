/*
 * Binds an app recommendation check card to a list row. The constructor looks up the shared icon,
 * name and related-title views and reads the night-mode flag once. onBindViewHolder fills those
 * views and calls the subclass's _showAppInformation for the variant-specific badge. A click
 * records the card's document id in CacheUtil, marks the card read and plays the subclass's
 * _clickAnimation. It then posts actionHelper.clickCard half a second later, so the animation
 * starts before the card action runs. Both subclasses shown register this holder as their row's
 * click listener.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.AppRecommendCheckCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.AppCardViewActionHelper;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public abstract class AppRecommendCheckBaseCardViewHolder extends BaseItemViewHolderWithExtraData<AppRecommendCheckCard, AppCardViewActionHelper<AppRecommendCheckCard>> implements View.OnClickListener{
    public YdNetworkImageView mAppIcon;
    public TextView mAppName;
    public TextView mRecommendDocTitle;

    /**
     * Last bound card. onClick and both subclass hooks read it, so onBindViewHolder must have run
     * before either is used.
     */
    public AppRecommendCheckCard mCardData;
    /**
     * Captured once at construction, so a night-mode change after the holder is created is not
     * reflected here.
     */
    public boolean mbNightMode;

    public AppRecommendCheckBaseCardViewHolder(ViewGroup parentView, int layoutId, AppCardViewActionHelper<AppRecommendCheckCard> actionHelper) {
        super(parentView, layoutId, actionHelper);
        mAppIcon = (YdNetworkImageView) findViewById(2131362106);
        mAppName = (TextView) findViewById(2131362110);
        mRecommendDocTitle = (TextView) findViewById(2131365465);

        mbNightMode = NightModeConfig.getInstance().getNightMode();
    }

    @Override
    public void onBindViewHolder(AppRecommendCheckCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        mCardData = card;

        // The icon is requested at a fixed 150x150 size only when a URL is present; with an empty
        // or null URL the image view is left untouched.
        if (!TextUtils.isEmpty(mCardData.appIcon)) {
            mAppIcon.setCustomizedImageSize(150,150);
            mAppIcon.setImageUrl(mCardData.appIcon, 5, false);
        }
        mAppName.setTextSize(FontUtil.getAdjustFixedFontSize(16));
        mAppName.setText(mCardData.appName);

        // Runs after the app name is set and before the related title; subclasses decide badge
        // visibility from mCardData.hasReaded.
        _showAppInformation();

        mRecommendDocTitle.setTextSize(FontUtil.getAdjustFixedFontSize(13));
        mRecommendDocTitle.setText(mCardData.relatedDocTitle);
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(mCardData.docId)) {
            CacheUtil.setForceDocId(mCardData.docId);
        }
        // Set before the animation and the delayed click, so any later bind of this same card
        // object hides the badge, because both subclass hooks choose GONE when hasReaded is true.
        mCardData.hasReaded = true;

        _clickAnimation();

        // new Handler() attaches to the calling thread's looper, which is the main thread for view
        // click callbacks. The 500 ms delay lets _clickAnimation begin before
        // actionHelper.clickCard receives the card.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                actionHelper.clickCard(mCardData);
            }
        };
        handler.postDelayed(runnable, 500);
    }

    public abstract void _showAppInformation();
    public abstract void _clickAnimation();
}
