/*
 * View holder for the city activity card. The constructor finds the views and wires the header and
 * sound areas to onClick. Each onBindViewHolder stores the card and refills the views through
 * showItemData. onClick opens HipuWebViewActivity with the card URL for the sound area, or with
 * the landing URL for the header, then reports the click with the host activity's page id.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.CityActivityCard;
import com.wellatro.terra.BaseViewHolder;

public class CityActivityCardViewHolder extends BaseViewHolder<CityActivityCard> implements View.OnClickListener {
    public TextView mHeaderTitle;
    public YdNetworkImageView mHeaderIcon;
    public View mShowMore;
    public View mArrow;
    public TextView mTitle;
    public TextView mLocationText;
    public TextView mDateText;
    public YdNetworkImageView mImageView;
    /**
     * Replaced on each bind; onClick reads it at click time.
     */
    public CityActivityCard mCard;

    /**
     * The views are found once here and reused for every card bound later.
     */
    public CityActivityCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_city_activity);
        initWidget();
    }

    public final void initWidget() {
        mHeaderTitle = (TextView) findViewById(R.id.header_title);
        mHeaderIcon = (YdNetworkImageView) findViewById(R.id.header_icon);
        mShowMore = findViewById(R.id.show_more_text);
        mArrow = findViewById(R.id.arrow);
        mTitle = (TextView) findViewById(R.id.title);
        mLocationText = (TextView) findViewById(R.id.location);
        mDateText = (TextView) findViewById(R.id.date_text);
        mImageView = (YdNetworkImageView) findViewById(R.id.image);
        // Both listeners are set here; showItemData clears the header's for a card without a
        // landing URL and sets it again for one with it.
        findViewById(R.id.header_layout).setOnClickListener(this);
        findViewById(R.id.sound).setOnClickListener(this);
    }


    /**
     * Sound opens the card's url with a "detail" report, and the header opens mLandingUrl with a
     * "header" report. The host context is cast to HipuBaseAppCompatActivity to get the page id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sound: {
                Intent webView = new Intent(getContext(), HipuWebViewActivity.class);
                webView.putExtra("url", ((Card) mCard).url);
                getContext().startActivity(webView);
                getContext();
                YdReportHelper.reportClickH5(((HipuBaseAppCompatActivity) getContext()).getPageEnumId(), 117, mCard, "detail");
                break;
            }
            case R.id.header_layout: {
                Intent webView = new Intent(getContext(), HipuWebViewActivity.class);
                webView.putExtra("url", mCard.mLandingUrl);
                getContext().startActivity(webView);
                YdReportHelper.reportClickH5(((HipuBaseAppCompatActivity) getContext()).getPageEnumId(), 117, mCard, "header");
                break;
            }
            default:
                break;
        }
    }

    /**
     * A null card is still stored, but showItemData then leaves the views from the previous bind.
     */
    @Override
    public void onBindViewHolder(CityActivityCard card) {
        mCard = card;
        showItemData();
    }

    public final void showItemData() {
        if (mCard == null) {
            return;
        }
        // An empty icon URL falls back to the city_activity drawable; otherwise the icon loads
        // from the URL.
        if (TextUtils.isEmpty(mCard.mHeaderIconUrl)) {
            mHeaderIcon.setImageDrawable(getResources().getDrawable(R.drawable.city_activity));
        } else {
            mHeaderIcon.setImageUrl(mCard.mHeaderIconUrl, 4, true);
        }
        mHeaderTitle.setText(mCard.mHeaderTitle);
        // The arrow and show-more text show only when there is a landing URL.
        if (TextUtils.isEmpty(mCard.mLandingUrl)) {
            mArrow.setVisibility(View.GONE);
            mShowMore.setVisibility(View.GONE);
            findViewById(R.id.header_layout).setOnClickListener(null);
        } else {
            mArrow.setVisibility(View.VISIBLE);
            mShowMore.setVisibility(View.VISIBLE);
            findViewById(R.id.header_layout).setOnClickListener(this);
        }
        // Title and date come from the Card base fields, and location comes from the
        // CityActivityCard.
        mTitle.setText(((Card) mCard).title);
        mDateText.setText(((Card) mCard).date);
        mLocationText.setText(mCard.mLocation);
        // With no image URL, the whole image_imagecontent container is hidden. Otherwise it is
        // made visible again, because an earlier bind may have hidden it.
        if (TextUtils.isEmpty(((Card) mCard).image)) {
            findViewById(R.id.image_imagecontent).setVisibility(View.GONE);
        } else {
            findViewById(R.id.image_imagecontent).setVisibility(View.VISIBLE);
            mImageView.setImageUrl(((Card) mCard).image, 0, true);
        }
    }

}
