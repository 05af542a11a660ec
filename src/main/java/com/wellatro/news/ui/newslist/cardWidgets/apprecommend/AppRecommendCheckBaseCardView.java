/*
 * Base layout for an app check recommendation card that shows an app icon, the app name and a
 * related document title from an AppRecommendCheckCard. Like the other card view, it inflates
 * through FeedUiController only for an Activity context. setItemData stores the item, runs
 * initWidgets once, then runs showAppInformation, which calls the subclass hook
 * _showAppInformation between setting the name and the title. A click marks the related doc read,
 * plays the subclass animation and calls the action helper half a second later.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.AppRecommendCheckCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.AppCardViewActionHelper;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public abstract class AppRecommendCheckBaseCardView extends RelativeLayout implements View.OnClickListener{

    public YdNetworkImageView mAppIcon;
    public TextView mAppName;
    public TextView mRecommendDocTitle;
    public View middleDivider;

    public AppCardViewActionHelper mActionHelper;

    public Activity mContext;
    public boolean mbViewInited;
    public boolean mbNightMode;
    public AppRecommendCheckCard mCardData;
    public ListViewItemData mItemData;

    public AppRecommendCheckBaseCardView(Context context) {
        super(context);
        init(context);
    }

    public AppRecommendCheckBaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppRecommendCheckBaseCardView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context){
    	if(context instanceof Activity) {
    		mContext = (Activity)context;
		}else {
			return;
		}
    	mbNightMode = NightModeConfig.getInstance().getNightMode();
    	FeedUiController.getInstance().inflateLayout(this);
    }

	public void setItemData(ListViewItemData itemData, int pos) {
	    mItemData = itemData;
	    Card card = itemData.data;
	    // Any non-null card is cast to AppRecommendCheckCard, so other card types throw
	    // ClassCastException; a null card keeps the previously bound one.
	    if (card != null) {
	        mCardData = (AppRecommendCheckCard)card;
	    }
	    initWidgets();
	    showAppInformation();
	}

    public final void initWidgets(){
        if(mbViewInited){
            return;
        }
        mbViewInited = true;
        mAppIcon = findViewById(R.id.appRecommend_Image);
        mAppName = findViewById(R.id.appRecommend_Name);
        mRecommendDocTitle = findViewById(R.id.appRecommend_doc_title);

        middleDivider = findViewById(R.id.middleDivider);
        // The divider is set only inside this one-time block, so its visibility follows
        // hideTopLine of the first item bound and is not updated on rebinds.
        if (middleDivider != null) {
            if (mItemData.hideTopLine) {
                middleDivider.setVisibility(View.INVISIBLE);
            } else {
                middleDivider.setVisibility(View.VISIBLE);
            }
        }

        _initWidgets();
    }

    public abstract void _initWidgets();

    public final void showAppInformation() {
        // With no icon URL nothing is loaded, so a reused view keeps its previous icon.
        if (!TextUtils.isEmpty(mCardData.appIcon)) {
            mAppIcon.setCustomizedImageSize(150, 150);
            mAppIcon.setImageUrl(mCardData.appIcon, 5, false);
        }

        // On each bind, font sizes 16 and 13 go through FontUtil.getAdjustFixedFontSize before
        // they are applied.
        mAppName.setTextSize(FontUtil.getAdjustFixedFontSize(16));
        mAppName.setText(mCardData.appName);

        _showAppInformation();

        mRecommendDocTitle.setTextSize(FontUtil.getAdjustFixedFontSize(13));
        mRecommendDocTitle.setText(mCardData.relatedDocTitle);
    }

    @Override
    public void onClick(View view) {
        //should always mark as read
        if (!TextUtils.isEmpty(mCardData.docId)) {
            CacheUtil.setForceDocId(mCardData.docId);
        }
        // The read flag is set on the card object itself, so it stays with this card across
        // rebinds.
        mCardData.hasReaded = true;

        _clickAnimation();

        // The 500 ms delay lets _clickAnimation play before the action helper runs. The runnable
        // reads mCardData only when it fires, so it uses whatever card is bound at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mActionHelper != null) {
                    mActionHelper.clickCard(mCardData);
                }
            }
        }, 500);
    }

    public abstract void _showAppInformation();

    public abstract void _clickAnimation();
}
