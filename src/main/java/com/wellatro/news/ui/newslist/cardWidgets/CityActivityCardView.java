/*
 * Shows a city activity card: a header with an icon and a title that can open a landing page, and
 * a body with title, date, location and an optional image that opens the card's own URL.
 * setItemData accepts only a CityActivityCard, finds the views on first use, then calls
 * showItemData to fill them. Both clickable areas go through onClick, which opens
 * HipuWebViewActivity with the matching URL and reports the click tagged "detail" or "header".
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.CityActivityCard;
import com.wellatro.report.ReportPage;

public class CityActivityCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {
    public TextView mHeaderTitle;
    public YdNetworkImageView mHeaderIcon;
    public View mShowMore;
    public View mArrow;
    public TextView mTitle;
    public TextView mLocationText;
    public TextView mDateText;
    public YdNetworkImageView mImageView;

    public CityActivityCard mCard;
    /**
     * Guards initWidgets so the view lookups and the sound listener happen once.
     */
    public boolean mbViewInited;
    public View headerLayout;

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    /**
     * Only calls super; the child views are found later, on the first accepted setItemData.
     */
    public CityActivityCardView(Context context) {
        super(context);
    }

    /**
     * Returns early without a card. Without a landing URL, the header's arrow and show-more are
     * hidden and its listener is cleared, so the header branch of onClick is reached only for a
     * card with one.
     */
    @Override
    public void showItemData() {
        if (mCard == null)
            return;
        // An empty icon URL falls back to the bundled city_activity drawable.
        if (TextUtils.isEmpty(mCard.mHeaderIconUrl)) {
            mHeaderIcon.setImageDrawable(getResources().getDrawable(R.drawable.city_activity));
        } else {
            mHeaderIcon.setImageUrl(mCard.mHeaderIconUrl, 4, true);
        }
        mHeaderTitle.setText(mCard.mHeaderTitle);
        if (TextUtils.isEmpty(mCard.mLandingUrl)) {
            mArrow.setVisibility(View.GONE);
            mShowMore.setVisibility(GONE);
            findViewById(R.id.header_layout).setOnClickListener(null);
        } else {
            mArrow.setVisibility(View.VISIBLE);
            mShowMore.setVisibility(VISIBLE);
            findViewById(R.id.header_layout).setOnClickListener(this);
        }
        // Title, date and image come from the Card base fields.
        mTitle.setText(((Card) mCard).title);
        mDateText.setText(((Card) mCard).date);
        mLocationText.setText(mCard.mLocation);
        // With no image URL, the whole image container is hidden, not only the image.
        if (TextUtils.isEmpty(((Card) mCard).image)) {
            findViewById(R.id.image_imagecontent).setVisibility(GONE);
        } else {
            findViewById(R.id.image_imagecontent).setVisibility(VISIBLE);
            mImageView.setImageUrl(((Card) mCard).image, 0, true);
        }
    }

    /**
     * Any other type, including null, is ignored, and the previous content stays. mCard is set
     * before initWidgets, so the sound listener sees this card.
     */
    public void setItemData(Card card) {
        if (card instanceof CityActivityCard) {
            mCard = (CityActivityCard) card;
            initWidgets();
            showItemData();
        }

    }

    @Override
    public void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mHeaderTitle = (TextView) findViewById(R.id.header_title);
        mHeaderIcon = (YdNetworkImageView) findViewById(R.id.header_icon);
        mShowMore = findViewById(R.id.show_more_text);
        mArrow = findViewById(R.id.arrow);
        headerLayout = findViewById(R.id.header_layout);
        mTitle = (TextView) findViewById(R.id.title);
        mLocationText = (TextView) findViewById(R.id.location);
        mDateText = (TextView) findViewById(R.id.date_text);
        mImageView = (YdNetworkImageView) findViewById(R.id.image);
        // Only the sound area is wired here; showItemData sets or clears the header listener for
        // each card.
        findViewById(R.id.sound).setOnClickListener(this);
        mbViewInited = true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.card_city_activity;
    }

    /**
     * The sound area opens the card's url and reports "detail"; the header opens mLandingUrl and
     * reports "header". Both cast the context to ReportPage to get the page id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sound: {
                Intent webView = new Intent(getContext(), HipuWebViewActivity.class);
                webView.putExtra("url", ((Card) mCard).url);
                getContext().startActivity(webView);
                getContext();
                YdReportHelper.reportClickH5(((ReportPage) getContext()).getPageEnumId(), 117, mCard, "detail");
                break;

            }
            case R.id.header_layout: {
                Intent webView = new Intent(getContext(), HipuWebViewActivity.class);
                webView.putExtra("url", mCard.mLandingUrl);
                getContext().startActivity(webView);
                YdReportHelper.reportClickH5(((ReportPage) getContext()).getPageEnumId(), 117, mCard, "header");
                break;
            }
            default:
                break;
        }
    }
}
