/*
 * Holder version of the app recommendation card view. It looks up the shared icon, name and
 * description widgets in its constructor. On each bind it stores the AppRecommendCard, draws the
 * icon and text, then calls the subclass hooks _showAppInformation and _updateBookButtonColor in
 * that order. Taps on the app_recommend view go to the action helper supplied at construction.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.AppRecommendCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.AppCardViewActionHelper;
import com.wellatro.nightmode.preference.NightModeConfig;

public abstract class AppRecommendBaseCardViewHolder
        extends BaseItemViewHolderWithExtraData<AppRecommendCard, AppCardViewActionHelper<AppRecommendCard>>
        implements View.OnClickListener{

    public YdRoundedImageView appRecommend_Image;
    public TextView appRecommend_Name;
    public TextView appRecommend_Des;
    public boolean mbNightMode;
    public AppRecommendCard mAppRecommendCard;

    public AppRecommendBaseCardViewHolder(ViewGroup parent, int resId, AppCardViewActionHelper<AppRecommendCard> actionHelper) {
        super(parent, resId, actionHelper);

        appRecommend_Image = (YdRoundedImageView) findViewById(R.id.appRecommend_Image);
        appRecommend_Name = (TextView) findViewById(R.id.appRecommend_Name);
        appRecommend_Des = (TextView) findViewById(R.id.appRecommend_Des);
        // Read once per holder at construction, so a holder reused after a night-mode change keeps
        // the old value.
        mbNightMode = NightModeConfig.getInstance().getNightMode();
    }

    @Override
    public void onBindViewHolder(AppRecommendCard appRecommendCard, ActionHelperRelatedData relatedData) {
        // The base bind runs first; the card field and the views are set only after it returns.
        super.onBindViewHolder(appRecommendCard, relatedData);
        mAppRecommendCard = appRecommendCard;
        showAppIcon();
        showAppInformation();
    }

    public final void showAppIcon() {
        if (TextUtils.isEmpty(mAppRecommendCard.app_image)) {
            appRecommend_Image.setDefaultImageResId(R.drawable.wellatro_logo);
        } else {
            // The third argument is true only for a lowercase "http:" prefix; "https:" URLs pass
            // false.
            if(mAppRecommendCard.app_image.startsWith("http:")) {
                appRecommend_Image.setImageUrl(mAppRecommendCard.app_image, 3, true);
            } else {
                appRecommend_Image.setImageUrl(mAppRecommendCard.app_image, 3, false);
            }
        }
    }

    public final void showAppInformation() {
        // INVISIBLE rather than GONE keeps the text row's space, so the layout keeps the same
        // shape for cards with and without a name or description.
        if (TextUtils.isEmpty(mAppRecommendCard.app_name)) {
            appRecommend_Name.setVisibility(View.INVISIBLE);
        } else {
            appRecommend_Name.setVisibility(View.VISIBLE);
            appRecommend_Name.setText(mAppRecommendCard.app_name);
        }

        if (TextUtils.isEmpty(mAppRecommendCard.app_description)) {
            appRecommend_Des.setVisibility(View.INVISIBLE);
        } else {
            appRecommend_Des.setVisibility(View.VISIBLE);
            appRecommend_Des.setText(mAppRecommendCard.app_description);
        }

        _showAppInformation();
        _updateBookButtonColor();
    }

    @Override
    public void onClick(View view) {
        if (appRecommend_Image == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.app_recommend:
                // Unlike the view variant, actionHelper is used here without a null check, so the
                // holder depends on the helper passed to its constructor.
                actionHelper.clickCard(mAppRecommendCard);
                break;
            default:
        }
    }

    public abstract void _showAppInformation();

    public abstract void _updateBookButtonColor();
}
