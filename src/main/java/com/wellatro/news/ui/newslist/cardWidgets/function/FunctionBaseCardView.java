/*
 * Renders a function card inside the news list and routes taps on it. setItemData accepts only
 * FunctionCard payloads and stores them. It then resolves the shared title and image views once,
 * fills them, and calls the subclass hooks _initWidgets and _showItemData. The card's action
 * string decides the numeric log id chosen after binding, the screen opened on click, and the
 * event name sent through ReportProxy. onAttachedToWindow logs an attach event for one action
 * value before handing off to the parent view.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.GroupCreateActivity;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.FunctionCard;
import com.wellatro.news.ui.search.CategoryChannelListActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportProxy;

public abstract class FunctionBaseCardView extends NewsBaseCardView {
    /**
     * Starts at 21, the value that "explore" maps to. A bind whose action is empty or unrecognised
     * keeps whatever value the previous bind left.
     */
    public int cardLogId = 21;

    public FunctionCard mCardData;
    public YdNetworkImageView ivImage;
    public TextView tvTitle;
    /**
     * Stays true once set, so view lookups and click wiring happen once per instance even when the
     * view is reused for new data.
     */
    public boolean mbViewInited;

    public FunctionBaseCardView(Context context) {
        this(context, null);
    }

    public FunctionBaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FunctionBaseCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setItemData(ListViewItemData newsData) {
        // Any other payload is ignored, and the view keeps showing its previous card.
        if (!(newsData.data instanceof FunctionCard)) return;

        mItemData = newsData;
        mCardData = (FunctionCard) newsData.data;
        // Widget lookup must come before showItemData, because showItemData and showImage
        // dereference tvTitle and ivImage.
        initWidgets();
        showItemData();

        if (TextUtils.isEmpty(mCardData.action)) return;

        // For example, "group" sets 22 and "browser" sets 23. Any other action leaves the current
        // value unchanged.
        if ("explore".equals(mCardData.action)) {
            cardLogId = 21;
        } else if ("group".equals(mCardData.action)) {
            cardLogId = 22;
        } else if ("browser".equals(mCardData.action)) {
            cardLogId = 23;
        }
    }

    @Override
    public void initWidgets() {
        if (mbViewInited) return;

        mbViewInited = true;

        ivImage = (YdNetworkImageView) findViewById(R.id.image);
        tvTitle = (TextView) findViewById(R.id.title);

        // The subclass hook runs after the base views are resolved. Click handling goes to this
        // view's own onClick.
        _initWidgets();
        setOnClickListener(this);
    }

    public abstract void _initWidgets();

    @Override
    public void showItemData() {
        // Guards against showItemData being called before any card has been bound.
        if (mCardData == null) return;

        if (tvTitle != null) {
            // Read state is looked up by card id in the global cache and only affects the title
            // colour.
            boolean hasRead = GlobalDataCache.getInstance()
                .isDocAlreadyRead(mCardData.id);
            if (TextUtils.isEmpty(mCardData.title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                // The size is in sp, taken from the list text-size setting after FontUtil's
                // adjustment.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                                    FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize()));
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(mCardData.title);
                setTitleColor(tvTitle, hasRead);
            }
        }

        // showImage dereferences mCardData without a check, which is safe only because of the null
        // guard at the top.
        showImage();
        _showItemData();
    }

    public abstract void _showItemData();

    @Override
    public void setTitleColor(TextView tv, boolean alreadyRead) {
        boolean isNight = NightModeConfig.getInstance().getNightMode();
        if (alreadyRead) {
            if (isNight) {
                tv.setTextColor(getResources().getColor(2131100083));
            } else {
                tv.setTextColor(getResources().getColor(2131100082));
            }
        } else {
            if (isNight) {
                tv.setTextColor(getResources().getColor(2131100081));
            } else {
                tv.setTextColor(getResources().getColor(2131100078));
            }
        }
    }

    public void showImage() {
        // When the image-download setting is off, the image is hidden whatever URL the card
        // carries.
        if (!ImageUtil.shouldDownloadImage()) {
            ivImage.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mCardData.image)) {
            ivImage.setVisibility(View.VISIBLE);
            if (mCardData.image.startsWith("http:")) {
                ivImage.setImageUrl(mCardData.image, 1, true);
            } else {
                ivImage.setImageUrl(mCardData.image, 1, false);
            }
        } else {
            ivImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // With no action, a tap does nothing and logs nothing.
        if (TextUtils.isEmpty(mCardData.action)) return;

        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(mCardData.log_meta)) {
            values.put("logMeta", mCardData.log_meta);
        }
        if (!TextUtils.isEmpty(mCardData.impId)) {
            values.put("impid", mCardData.impId);
        }
        values.put("itemid", mCardData.id);
        // Each recognised action opens its screen and then logs a fixed event name. Unknown
        // actions do nothing.
        if ("explore".equals(mCardData.action)) {
            Intent goToChannelSelect = new Intent(getContext(),
                                                  CategoryChannelListActivity.class);
            getContext().startActivity(goToChannelSelect);
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "cardToExplore");
        } else if ("group".equals(mCardData.action)) {
            // The view's context must be an Activity, otherwise this cast throws
            // ClassCastException.
            GroupCreateActivity.launchForCreate((Activity) getContext(), null, 0);
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "cardToGroup");
        } else if ("browser".equals(mCardData.action)) {
            // With an empty actionParam no page opens, but "cardToBrowser" is still logged.
            if (!TextUtils.isEmpty(mCardData.actionParam)) {
                Context context = getContext();
                Intent intent = new Intent(context, HipuWebViewActivity.class);
                intent.putExtra("url", mCardData.actionParam);
                intent.putExtra("logmeta", mCardData.log_meta);
                intent.putExtra("impid", mCardData.impId);
                context.startActivity(intent);
            }
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "cardToBrowser");
        }
    }

    @Override
    public void onAttachedToWindow() {

        String actionName = null;
        // Only "grouplist", compared case-insensitively, produces the "celebrityAttached" event.
        // Every other action attaches silently.
        if (mCardData != null && "grouplist".equalsIgnoreCase(mCardData.action)) {
            actionName = "celebrityAttached";
        }

        if (!TextUtils.isEmpty(actionName)) {
            ContentValues values = new ContentValues();
            if (!TextUtils.isEmpty(mCardData.log_meta)) {
                values.put("logMeta", mCardData.log_meta);
            }
            if (!TextUtils.isEmpty(mCardData.impId)) {
                values.put("impid", mCardData.impId);
            }
            values.put("itemid", mCardData.id);
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), actionName);
        }

        // The parent's attach handling runs after the event is logged.
        super.onAttachedToWindow();
    }

}
