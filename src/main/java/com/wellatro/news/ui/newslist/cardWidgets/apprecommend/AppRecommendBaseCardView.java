/*
 * Base layout for an app recommendation card in the news list: it fills an app icon, name and
 * description from an AppRecommendCard and forwards clicks to an action helper. Construction
 * inflates the layout through FeedUiController, but only when the context is an Activity. Each
 * setItemData call stores the item and position, looks up the shared widgets once, then draws the
 * divider, icon and text. It then calls the subclass hooks _showAppInformation and
 * _updateBookButtonColor in that order. Subclasses supply their own widgets through _initWidgets,
 * which runs once right after the shared lookups.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.AppRecommendCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.AppCardViewActionHelper;
import com.wellatro.nightmode.preference.NightModeConfig;

public abstract class AppRecommendBaseCardView extends RelativeLayout implements View.OnClickListener{

    public YdRoundedImageView appRecommend_Image;
    public TextView appRecommend_Name;
    public TextView appRecommend_Des;
    public View middleDivider;

    public AppCardViewActionHelper mActionHelper;

    public Activity mContext;
    /**
     * Set on the first initWidgets call so that the view lookups and _initWidgets run once per
     * view, not on every rebind.
     */
    public boolean mbViewInited;
    /**
     * Read once during init and never refreshed here, so an existing view does not see a later
     * night-mode change.
     */
    public boolean mbNightMode;
    public AppRecommendCard mAppRecommendCard;
    public ListViewItemData mItemData;
    public int mPosition;

    public AppRecommendBaseCardView(Context context) {
        this(context, null);
    }

    public AppRecommendBaseCardView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public AppRecommendBaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context){
    	// With a non-Activity context the method returns before inflating, which leaves mContext
    	// null and gives initWidgets no child views to find.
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
	    mPosition = pos;
	    Card card = itemData.data;
	    // Data of any other card type is ignored: widgets are not initialized and the previously
	    // shown card stays on screen, although mItemData and mPosition are already updated.
	    if (card instanceof AppRecommendCard) {
	        mAppRecommendCard = (AppRecommendCard)card;
	        initWidgets();
	        showItemData();
	    }
	}

	public void setAppCardViewActionHelper(AppCardViewActionHelper helper) {
	    mActionHelper = helper;
	}

    public final void initWidgets(){
        if(mbViewInited){
            return;
        }
        mbViewInited = true;
        appRecommend_Image = (YdRoundedImageView) findViewById(R.id.appRecommend_Image);
        appRecommend_Name = (TextView) findViewById(R.id.appRecommend_Name);
        appRecommend_Des = (TextView) findViewById(R.id.appRecommend_Des);
        middleDivider = findViewById(R.id.middleDivider);
        _initWidgets();
    }

    public abstract void _initWidgets();

    public final void showItemData() {
        showAppIcon();
        showAppInformation();
    }

    public final void showAppIcon() {
        // The divider is optional in the layout. When present, its visibility follows hideTopLine
        // on each bind, and INVISIBLE keeps its space.
        if (middleDivider != null) {
            if (mItemData.hideTopLine) {
                middleDivider.setVisibility(View.INVISIBLE);
            } else {
                middleDivider.setVisibility(View.VISIBLE);
            }
        }

        // A missing icon URL falls back to the app logo drawable instead of hiding the view.
        if (TextUtils.isEmpty(mAppRecommendCard.app_image)) {
            appRecommend_Image.setDefaultImageResId(R.drawable.wellatro_logo);
        } else {
            if(mAppRecommendCard.app_image.startsWith("http:")) {
                appRecommend_Image.setImageUrl(mAppRecommendCard.app_image, 3, true);
            } else {
                appRecommend_Image.setImageUrl(mAppRecommendCard.app_image, 3, false);
            }
        }
    }

    public final void showAppInformation() {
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
        // A null icon means initWidgets has not run yet, so clicks before the first bind are
        // dropped.
        if (appRecommend_Image == null) {
            return;
        }

        switch (view.getId()) {
            // Only the view with id app_recommend is handled. This class registers no listener
            // itself, so the click arrives only if a subclass registers this view as that view's
            // listener.
            case R.id.app_recommend:
                if (mActionHelper != null) {
                    mActionHelper.clickCard(mAppRecommendCard);
                }
                break;
            default:
        }
    }

    public abstract void _showAppInformation();

    public abstract void _updateBookButtonColor();
}
