/*
 * Binds a BaikeCard onto a feed card: an image, a summary and a row of two to four link tabs, each
 * carrying its target URL as a view tag. Callers run setItemData. It looks up the child views once
 * through initWidgets, then fillData copies the card's fields into them and attaches one shared
 * click listener. That listener reads the clicked view's tag, opens it in HipuWebViewActivity and
 * reports the click. onAttachedToWindow reports an impression each time the view attaches, and the
 * layout named by getLayoutResId is inflated by FeedUiController in the two- and three-argument
 * constructors.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.BaikeCard;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import java.util.List;

/**
 * Implements ISupportPaddingAdjustment so FeedUiController can adjust this card's padding through
 * adjustCardViewPadding.
 */
public class BaikeCardView extends YdLinearLayout implements FeedUiController.ISupportPaddingAdjustment {
    public BaikeCard mCardData;

    public YdNetworkImageView mContentImage;
    public TextView mTxtSummary;

    public View mTabsView;
    public TextView mTxtTab1;
    public TextView mTxtTab2;
    public TextView mTxtTab3;
    public TextView mTxtTab4;
    public View mViewSp2;
    public View mViewSp3;

    public boolean mbViewInited;
    /**
     * Passed to YdReportHelper.reportClickOmniUrl with each reported click.
     */
    public int cardLogId = 25;

    /**
     * Shared by the image, summary, tabs and root view; a view acts only if its tag is a non-empty
     * String, so a view without a String tag ignores clicks.
     */
    public OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() instanceof String) {
                String urlString = (String) v.getTag();
                if (TextUtils.isEmpty(urlString)) {
                    return;
                }
                String lowerCase = urlString.toLowerCase();
                if (!lowerCase.startsWith("http://") && !lowerCase.startsWith("https://")) {
                    urlString = "http://" + urlString;
                }
                try {
                    // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                    // added; impid and logmeta carry the card's tracking fields to the web view.
                    Intent intent = new Intent(ContextUtil.getContext(), HipuWebViewActivity.class);
                    intent.putExtra("url", urlString);
                    intent.putExtra("impid", mCardData.impId);
                    intent.putExtra("logmeta", mCardData.log_meta);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContextUtil.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    return;
                }
                Context ctx = v.getContext();
                // The click is reported only when the view's context is a
                // HipuBaseAppCompatActivity, which is cast to ReportPage for the page id; the
                // group ids come from the CommonBusinessModule singleton.
                if (ctx != null && ctx instanceof HipuBaseAppCompatActivity) {
                    YdReportHelper
                            .reportClickOmniUrl(((ReportPage) ctx).getPageEnumId(), cardLogId, mCardData,
                                    CommonBusinessModule.getInstance().currentGroupId,
                                    CommonBusinessModule.getInstance().currentGroupFromId, "");
                }
                // Logged for every link that was opened, whatever the context type.
                ReportProxy.logEvent(getContext(), "clickBaike");
            }
        }
    };

    public BaikeCardView(Context context) {
        this(context, null);
    }

    public BaikeCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FeedUiController.getInstance().inflateLayout(this);
    }

    public BaikeCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FeedUiController.getInstance().inflateLayout(this);
    }

    /**
     * The card must be a BaikeCard or the cast throws; views are resolved before fillData reads
     * them.
     */
    public void setItemData(Card data) {
        this.mCardData = (BaikeCard) data;
        initWidgets();
        fillData();
    }

    /**
     * Guarded by mbViewInited so the findViewById lookups run only on the first bind, and later
     * binds reuse the cached views.
     */
    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }

        mbViewInited = true;
        mContentImage = (YdNetworkImageView) this.findViewById(R.id.img_bk);
        mTxtSummary = (TextView) this.findViewById(R.id.txt_summary);
        mTabsView = this.findViewById(R.id.ll_tabs);
        mTxtTab1 = (TextView) this.findViewById(R.id.txt_tab1);
        mTxtTab2 = (TextView) this.findViewById(R.id.txt_tab2);
        mTxtTab3 = (TextView) this.findViewById(R.id.txt_tab3);
        mTxtTab4 = (TextView) this.findViewById(R.id.txt_tab4);
        mViewSp2 = this.findViewById(R.id.view_sp2);
        mViewSp3 = this.findViewById(R.id.view_sp3);
    }

    /**
     * Needs initWidgets to have run and mCardData to be set; the image and the summary both open
     * the card's main url.
     */
    public final void fillData() {
        mContentImage.setImageUrl(mCardData.image, 4, true);
        mContentImage.setTag(mCardData.url);
        mContentImage.setOnClickListener(mClickListener);

        mTxtSummary.setText(mCardData.mSummary);
        mTxtSummary.setTag(mCardData.url);
        mTxtSummary.setOnClickListener(mClickListener);

        List<BaikeCard.BaikeLinksItem> items = mCardData.mLinksItem;
        // Fewer than two links hides the whole tab row; when the row shows, tabs one and two are
        // always filled.
        if (null == items || items.size() < 2) {
            mTabsView.setVisibility(View.GONE);
        } else {
            // Tabs 3 and 4 and their separators are made visible first, because an earlier bind of
            // this view may have hidden them for a shorter list.
            mTabsView.setVisibility(View.VISIBLE);
            mTxtTab3.setVisibility(View.VISIBLE);
            mTxtTab4.setVisibility(View.VISIBLE);
            mViewSp2.setVisibility(View.VISIBLE);
            mViewSp3.setVisibility(View.VISIBLE);
            mTxtTab1.setText(mCardData.mLinksItem.get(0).getText());
            mTxtTab1.setTag(mCardData.mLinksItem.get(0).getUrl());
            mTxtTab1.setOnClickListener(mClickListener);

            mTxtTab2.setText(mCardData.mLinksItem.get(1).getText());
            mTxtTab2.setTag(mCardData.mLinksItem.get(1).getUrl());
            mTxtTab2.setOnClickListener(mClickListener);

            // Exactly two links hides tabs 3 and 4 and both separators; three links hides only tab
            // 4 and separator 3; four or more fills all four tabs, and any further links are not
            // shown.
            if (mCardData.mLinksItem.size() == 2) {
                mTxtTab3.setVisibility(View.GONE);
                mTxtTab4.setVisibility(View.GONE);
                mViewSp2.setVisibility(View.GONE);
                mViewSp3.setVisibility(View.GONE);
            } else {
                mTxtTab3.setText(mCardData.mLinksItem.get(2).getText());
                mTxtTab3.setTag(mCardData.mLinksItem.get(2).getUrl());
                mTxtTab3.setOnClickListener(mClickListener);

                if (mCardData.mLinksItem.size() == 3) {
                    mTxtTab4.setVisibility(View.GONE);
                    mViewSp3.setVisibility(View.GONE);
                } else {
                    mTxtTab4.setText(mCardData.mLinksItem.get(3).getText());
                    mTxtTab4.setTag(mCardData.mLinksItem.get(3).getUrl());
                    mTxtTab4.setOnClickListener(mClickListener);
                }
            }
            // The root view gets the same listener, so it opens a page only if its tag holds a URL
            // String.
            View rootView=this.findViewById(R.id.ll_rootshow);
            rootView.setOnClickListener(mClickListener);
        }
    }

    /**
     * Reports action 3026 each time the view attaches, always with itemid, and with logmeta and
     * impid only when they are non-empty; setItemData must have set mCardData before the view is
     * attached.
     */
    @Override
    public void onAttachedToWindow() {
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(mCardData.log_meta)) {
            values.put("logmeta", mCardData.log_meta);
        }
        if (!TextUtils.isEmpty(mCardData.impId)) {
            values.put("impid", mCardData.impId);
        }
        values.put("itemid", mCardData.id);
        YdReportHelper.reportSimpleActionWithContentValues(3026, values);
        super.onAttachedToWindow();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.hipu_basecard_baike;
    }

    /**
     * Delegates to FeedUiController, passing this card view.
     */
    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }
}
