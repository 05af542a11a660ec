/*
 * Binds a one-line info card into a row. The header's icon, title text and title colour come from
 * the card's display info, then the info text, and a source and publish-time line split by a
 * divider. Tapping the row opens the source document in NewsActivity and then submits a click
 * report. The click listener is set only when the holder's context is an Activity.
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
import com.wellatro.news.ui.newslist.data.OneWordInfoCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

public class OneWordInfoCardViewHolder extends BaseViewHolder<OneWordInfoCard> {

    public final TextView mTitleTextView;
    public final YdNetworkImageView mIconImageView;
    public final TextView mContentTextView;
    public final TextView mSourceTextView;
    public final View mDividerView;
    public final TextView mTimeTextView;

    /**
     * Looks up each view once at creation; the icon is set to PNG format with no stroke before any
     * bind happens.
     */
    public OneWordInfoCardViewHolder(ViewGroup parent) {
        super(parent, 2131558991);

        mIconImageView = (YdNetworkImageView) findViewById(2131362572);
        mIconImageView.setImageFormat(ImageFormat.PNG);
        mIconImageView.withStrokeWidth(0);

        mTitleTextView = (TextView) findViewById(2131362575);
        mContentTextView = (TextView) findViewById(2131362570);
        mSourceTextView = (TextView) findViewById(2131362573);
        mDividerView = findViewById(2131362571);
        mTimeTextView = (TextView) findViewById(2131362574);
    }

    @Override
    public void onBindViewHolder(final OneWordInfoCard oneWordInfoCard) {
        // A null card returns at once, leaving whatever the views showed from their last bind.
        if (oneWordInfoCard == null) {
            return;
        }
        // Each branch sets the title, icon and colour, even to blank or default values, so a row
        // bound earlier to another card never keeps that card's header.
        if (oneWordInfoCard.mDisplayInfo != null) {
            if (!TextUtils.isEmpty(oneWordInfoCard.mDisplayInfo.headerName)) {
                mTitleTextView.setText(oneWordInfoCard.mDisplayInfo.headerName);
            } else {
                mTitleTextView.setText("");
            }
            if (!TextUtils.isEmpty(oneWordInfoCard.mDisplayInfo.headerIcon)) {
                mIconImageView.setImageUrl(oneWordInfoCard.mDisplayInfo.headerIcon, 4, false);
            } else {
                mIconImageView.setImageUrl("", 4, false);
            }
            if (!TextUtils.isEmpty(oneWordInfoCard.mDisplayInfo.headerNameColor)) {
                // A colour string is parsed by ColorUtil with the resource colour as its fallback;
                // with no string, the same resource colour is read from the context directly.
                mTitleTextView.setTextColor(ColorUtil.getIntColor(oneWordInfoCard.mDisplayInfo.headerNameColor, 2131100278));
            } else {
                mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), 2131100278));
            }
        } else {
            mTitleTextView.setText("");
            mIconImageView.setImageUrl("", 4, false);
            mTitleTextView.setTextColor(ContextCompat.getColor(getContext(), 2131100278));
        }

        mContentTextView.setText(oneWordInfoCard.getInfoContent());

        // The divider shows only when both parts exist: source "X" with time 0 hides it, as does
        // an empty source with any nonzero time.
        if (!TextUtils.isEmpty(oneWordInfoCard.getPublishSource()) && oneWordInfoCard.getPublishTime() != 0) {
            mDividerView.setVisibility(View.VISIBLE);
        } else {
            mDividerView.setVisibility(View.GONE);
        }
        mSourceTextView.setText(oneWordInfoCard.getPublishSource());
        mTimeTextView.setText(TimeUtil.convertLongToDateString(oneWordInfoCard.getPublishTime()));
        // The listener casts the context to Activity, so it is set only for an Activity context;
        // otherwise it is cleared so an earlier card's click does not survive.
        if (getContext() instanceof Activity) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NewsActivity.launchActivity((Activity) getContext(), oneWordInfoCard.getSourceDocId(), Card.PageType.News, oneWordInfoCard.displayType, null, null);
                    // The report is sent after the launch call, tagged with this card's channel
                    // ids.
                    new Report.Builder(2502).card(726).channelFromId(oneWordInfoCard.channelFromId)
                            .channelId(oneWordInfoCard.channelId).submit();
                }
            });
        } else {
            itemView.setOnClickListener(null);
        }
    }

}
