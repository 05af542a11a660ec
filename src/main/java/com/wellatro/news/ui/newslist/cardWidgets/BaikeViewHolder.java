/*
 * Binds a card made of an image, a summary and a row of two to four link tabs, and turns taps on
 * them into web page launches. onBindViewHolder stores the card and puts a URL in the tag of each
 * tappable view, and onClick reads that tag back, so a view only acts on a tap if binding gave it
 * a String tag. Clicks and attachment both report through YdReportHelper with the impression id
 * and log metadata of the last bound card, so onBindViewHolder must run before either.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.BaikeCard;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolder;

import java.util.List;

public class BaikeViewHolder extends BaseViewHolder<BaikeCard> implements View.OnClickListener {
    public final YdNetworkImageView mContentImage;
    public final TextView mTxtSummary;
    public final View mTabsView;
    public final TextView mTxtTab1;
    public final TextView mTxtTab2;
    public final TextView mTxtTab3;
    public final TextView mTxtTab4;
    public final View mViewSp2;
    public final View mViewSp3;
    /**
     * Last bound card; onClick and onAttach read its ids and log metadata for reporting.
     */
    public BaikeCard mCardData;

    public BaikeViewHolder(ViewGroup parent) {
        super(parent, 2131558749);
        mContentImage = findViewById(2131362212);
        mTxtSummary = findViewById(2131362213);
        mTabsView = findViewById(2131362221);
        mTxtTab1 = findViewById(2131362217);
        mTxtTab2 = findViewById(2131362218);
        mTxtTab3 = findViewById(2131362219);
        mTxtTab4 = findViewById(2131362220);
        mViewSp2 = findViewById(2131362215);
        mViewSp3 = findViewById(2131362216);
    }

    @Override
    public void onClick(View v) {
        // Taps on views without a String tag, or with an empty one, do nothing.
        if (v.getTag() instanceof String) {
            String url = (String)v.getTag();
            if (TextUtils.isEmpty(url)) {
                return;
            }

            String urlLowerCase = url.toLowerCase();
            String urlToSend = url;
            if (!urlLowerCase.startsWith("http://") && !urlLowerCase.startsWith("https://")) {
                urlToSend = "http://" + url;
            }
            try {
                Intent i = new Intent(ContextUtil.getContext(), HipuWebViewActivity.class);
                i.putExtra("url", urlToSend);
                i.putExtra("impid",mCardData.impId);
                i.putExtra("logmeta",mCardData.log_meta);
                // The new-task flag lets startActivity run from the context returned by
                // ContextUtil, which need not be an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextUtil.getContext().startActivity(i);
            } catch (ActivityNotFoundException e) {
                return;
            }
            Context context = v.getContext();
            // The context is cast to ReportPage, so this relies on HipuBaseAppCompatActivity
            // implementing it; other contexts skip this detailed report but still log the event
            // below.
            if (context != null && context instanceof HipuBaseAppCompatActivity){
                int pageEnumId = ((ReportPage) context).getPageEnumId();
                YdReportHelper.reportClickOmniUrl(pageEnumId,mCardData.cardLogId,mCardData, CommonBusinessModule.getInstance().currentGroupId,CommonBusinessModule.getInstance().currentGroupFromId,"");
            }
            ReportProxy.logEvent(getContext(), "clickBaike");

        }
    }

    @Override
    public void onBindViewHolder(BaikeCard obj) {
        mCardData = obj;
        mContentImage.setImageUrl(mCardData.image, 4, true);
        mContentImage.setTag(((Card) mCardData).url);;
        mContentImage.setOnClickListener(this);
        mTxtSummary.setText(mCardData.mSummary);
        mTxtSummary.setTag(((Card) mCardData).url);
        mTxtSummary.setOnClickListener(this);
        List<BaikeCard.BaikeLinksItem> links = mCardData.mLinksItem;
        // A null list or a single link hides the whole tab row; whenever the row shows, the first
        // two tabs are always filled.
        if (links != null && links.size() >= 2) {
            mTabsView.setVisibility(View.VISIBLE);
            mTxtTab1.setText(mCardData.mLinksItem.get(0).getText());
            mTxtTab1.setTag(mCardData.mLinksItem.get(0).getUrl());
            mTxtTab1.setOnClickListener(this);
            mTxtTab2.setText(mCardData.mLinksItem.get(1).getText());
            mTxtTab2.setTag(mCardData.mLinksItem.get(1).getUrl());
            mTxtTab2.setOnClickListener(this);

            // Two links hide tabs 3 and 4 with both separators; three show tab 3 and separator 2;
            // four or more show all four, and links past the fourth are not shown.
            if (mCardData.mLinksItem.size() == 2) {
                mTxtTab3.setVisibility(View.GONE);
                mTxtTab4.setVisibility(View.GONE);
                mViewSp2.setVisibility(View.GONE);
                mViewSp3.setVisibility(View.GONE);
            } else {
                mTxtTab3.setVisibility(View.VISIBLE);
                mViewSp2.setVisibility(View.VISIBLE);
                mTxtTab3.setText(mCardData.mLinksItem.get(2).getText());
                mTxtTab3.setTag(mCardData.mLinksItem.get(2).getUrl());
                mTxtTab3.setOnClickListener(this);

                if (mCardData.mLinksItem.size() == 3) {
                    mTxtTab4.setVisibility(View.GONE);
                    mViewSp3.setVisibility(View.GONE);
                } else {
                    mTxtTab4.setVisibility(View.VISIBLE);
                    mViewSp3.setVisibility(View.VISIBLE);
                    mTxtTab4.setText(mCardData.mLinksItem.get(3).getText());
                    mTxtTab4.setTag(mCardData.mLinksItem.get(3).getUrl());
                    mTxtTab4.setOnClickListener(this);
                }
            }
            // This listener is registered only while the tab row is shown.
            findViewById(2131362678).setOnClickListener(this);
        } else {
            mTabsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach() {
        // Reports the card's appearance as action 3026; log metadata and impression id are added
        // only when non-empty, the item id always.
        ContentValues values = new ContentValues();
        if(!TextUtils.isEmpty(mCardData.log_meta))
        {
            values.put("logmeta", mCardData.log_meta);
        }
        if(!TextUtils.isEmpty(mCardData.impId))
        {
            values.put("impid", mCardData.impId);
        }
        values.put("itemid", ((Card) mCardData).id);
        YdReportHelper.reportSimpleActionWithContentValues(
                3026, values);
    }
}
