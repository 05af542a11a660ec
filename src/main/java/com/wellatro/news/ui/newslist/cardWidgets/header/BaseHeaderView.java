/*
 * Base list-header view that subclasses fill with card data. Construction reads the night-mode
 * flag and passes the view to FeedUiController for inflation. setItemData then stores the card and
 * position, lets the subclass find its widgets and render, and registers the view as its own click
 * listener. A click forwards the card to the helper set through setActionHelper, and each attach
 * to a window while a card is set reports a card-shown event.
 */
package com.wellatro.news.ui.newslist.cardWidgets.header;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportProxy;

/**
 * Description: Base class for List Header
 */
abstract public class BaseHeaderView extends RelativeLayout implements View.OnClickListener,
        FeedUiController.ISupportPaddingAdjustment {

    public boolean mbNightMode;
    public Card mCardData;
    public FunctionCardViewHelper mActionHelper;
    public int mPosition;

    public BaseHeaderView(Context context) {
        this(context, null);
        init(context);
    }

    public BaseHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BaseHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        // The flag is read once at construction, so a later mode switch does not update it.
        mbNightMode = NightModeConfig.getInstance().getNightMode();

        FeedUiController.getInstance().inflateLayout(this);
    }

    abstract public void initWidgets();

    public abstract void showItemData();

    @Override
    @LayoutRes
    public abstract int getLayoutResId();

    /**
     * Order matters here: initWidgets must run first so the subclass has its view references, and
     * the card must be stored before showItemData reads it.
     */
    public void setItemData(Card card, int pos) {
        mCardData = card;
        mPosition = pos;
        initWidgets();
        showItemData();
        setOnClickListener(this);
    }

    private ContentValues getParams() {
        ContentValues params = null;
        if ("newslist".equals(mCardData.cType) || "governAffair_newslist".equals(mCardData.cType)) {
            params = new ContentValues();
            params.put("itemid", mCardData.id);
        }

        return params;
    }

    public void setActionHelper(FunctionCardViewHelper helper) {
        this.mActionHelper = helper;
    }

    @Override
    public void onClick(View view) {
        if (view == this) {
            // The helper is optional; without a setActionHelper call a tap is ignored.
            if (mActionHelper != null) {

                mActionHelper.handleCommonHeader(mCardData);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs on every attach, so a header that is detached and reattached reports again,
        // while a view attached before setItemData reports nothing.
        if (mCardData != null) {
            ContentValues values = new ContentValues();
            if (!TextUtils.isEmpty(mCardData.log_meta)) {
                values.put("logmeta", mCardData.log_meta);
            }
            if (!TextUtils.isEmpty(mCardData.impId)) {
                values.put("impid", mCardData.impId);
            }

            values.put("itemid", mCardData.id);
            if (mCardData.mDisplayInfo != null) {
                values.put("cardName", mCardData.mDisplayInfo.name);
            }

            YdReportHelper.reportSimpleActionWithCardData(3014, null, mCardData);
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "showCard");
        }
    }
}
