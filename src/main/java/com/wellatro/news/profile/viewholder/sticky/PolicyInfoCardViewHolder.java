/*
 * Binds a policy info card into a row. The header icon and title colour come from the card's
 * display info, and the title, content, source and publish time from the card itself, with a
 * divider between source and time. A tap opens either the source document in NewsActivity or the
 * source URL in a web view, and each path then sends the same click report through clickReport.
 */
package com.wellatro.news.profile.viewholder.sticky;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.helper.ImageFormat;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.PolicyInfoCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

public class PolicyInfoCardViewHolder extends BaseViewHolder<PolicyInfoCard> {

    public final TextView mTitleTextView;
    public final YdNetworkImageView mIconImageView;
    public final TextView mContentTextView;
    public final TextView mSourceTextView;
    public final View mDividerView;
    public final TextView mTimeTextView;

    /**
     * Looks up each view once; the icon is set to PNG with no stroke before any bind.
     */
    public PolicyInfoCardViewHolder(ViewGroup parent) {
        super(parent, 2131559002);

        mIconImageView = (YdNetworkImageView) findViewById(2131362579);
        mIconImageView.setImageFormat(ImageFormat.PNG);
        mIconImageView.withStrokeWidth(0);

        mTitleTextView = (TextView) findViewById(2131362582);
        mContentTextView = (TextView) findViewById(2131362577);
        mSourceTextView = (TextView) findViewById(2131362580);
        mDividerView = findViewById(2131362578);
        mTimeTextView = (TextView) findViewById(2131362581);
    }

    @Override
    public void onBindViewHolder(final PolicyInfoCard policyInfoCard) {
        // A null card returns early and leaves the previous bind's content in place.
        if (policyInfoCard == null) {
            return;
        }

        // The title text comes from the card itself, so display info only drives the icon and
        // title colour; both are reset to blank or default when it is absent.
        if (policyInfoCard.mDisplayInfo != null) {
            if (!TextUtils.isEmpty(policyInfoCard.mDisplayInfo.headerIcon)) {
                mIconImageView.setImageUrl(policyInfoCard.mDisplayInfo.headerIcon, 4, false);
            } else {
                mIconImageView.setImageUrl("", 4, false);
            }
            if (!TextUtils.isEmpty(policyInfoCard.mDisplayInfo.headerNameColor)) {
                mTitleTextView.setTextColor(ColorUtil.getIntColor(policyInfoCard.mDisplayInfo.headerNameColor, 2131101029));
            } else {
                mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), 2131101029));
            }
        } else {
            mIconImageView.setImageUrl("", 4, false);
            mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), 2131101029));
        }

        mTitleTextView.setText(policyInfoCard.title);
        mContentTextView.setText(policyInfoCard.getContent());
        // The divider shows only when the source is non-empty and the time is nonzero; either one
        // missing hides it.
        if (!TextUtils.isEmpty(policyInfoCard.getPublishSource()) && policyInfoCard.getPublishTime() != 0) {
            mDividerView.setVisibility(View.VISIBLE);
        } else {
            mDividerView.setVisibility(View.GONE);
        }
        mSourceTextView.setText(policyInfoCard.getPublishSource());
        mTimeTextView.setText(TimeUtil.convertLongToDateString(policyInfoCard.getPublishTime()));

        // Click targets are tried in order. A non-empty source doc id opens NewsActivity, but only
        // from an Activity context. Failing that, a source URL opens the web view. With neither,
        // the row has no listener. A card with both an id and a URL never uses the URL.
        if (!TextUtils.isEmpty(policyInfoCard.getSourceDocId())) {
            if (getContext() instanceof Activity) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsActivity.launchActivity((Activity) getContext(), policyInfoCard.getSourceDocId(), Card.PageType.News, policyInfoCard.displayType, null, null);
                        clickReport(policyInfoCard);
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
        } else if (!TextUtils.isEmpty(policyInfoCard.getSourceUrl())) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The web view launch takes the plain context, so this branch has no Activity
                    // check.
                    HipuWebViewActivity.launchUrlDoc(getContext(), policyInfoCard, policyInfoCard.getSourceUrl(), policyInfoCard.title, 0);
                    clickReport(policyInfoCard);
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }

    /**
     * Shared by both click paths so each sends the same report, built from the card's channel ids.
     */
    public final void clickReport(PolicyInfoCard policyInfoCard) {
        new Report.Builder(2502).card(727).channelFromId(policyInfoCard.channelFromId)
                .channelId(policyInfoCard.channelId).submit();
    }

}
