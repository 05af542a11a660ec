/*
 * Binds a large-image hot-event card: the image, an optional coloured label, the title, a relative
 * time, an optional tag icon and the comment count, and it sends an exposure report on every bind.
 * A tap on the whole item opens NewsActivity directly when the card names a special docid. Other
 * taps, including taps on the label, fall through to the base class, which reports the click.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.data.HotEventCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;

/**
 * 热点聚合卡片 big card
 */
public class HotEventCardBigPicViewHolder extends HotEventBaseViewHolder {

    public final TextView mTitleTextView;
    public final TextView mLabelTextView;
    public final TextView mTimeTextView;
    public final TextView mCommentTextView;
    public final YdRatioImageView mImageView;
    public final YdNetworkImageView mCommentImageView;

    public HotEventCardBigPicViewHolder(ViewGroup parent) {
        // Uses its own layout and a new CommonNewsCardViewHelper, then looks up each child view;
        // the ratio 0.5625 equals 9/16.
        super(parent, 2131558830, new CommonNewsCardViewHelper<HotEventCard>());
        mLabelTextView = (TextView) findViewById(2131362534);
        mTitleTextView = (TextView) findViewById(2131362536);
        mImageView = (YdRatioImageView) findViewById(2131362533);
        mImageView.setLengthWidthRatio(0.5625f);
        mTimeTextView = (TextView) findViewById(2131362535);
        mCommentTextView = (TextView) findViewById(2131362532);
        mCommentImageView = (YdNetworkImageView) findViewById(2131362531);

        // The label goes through onClick, and because it is not itemView it always reaches the
        // base click path.
        mLabelTextView.setOnClickListener(this);
    }

    @Override
    public void showItemData() {
        super.showItemData();
        mImageView.setImageUrl(getImageUrl(), 1, false);
        if (card.cardLabel != null) {
            mLabelTextView.setText(card.cardLabel.text);

            if (!TextUtils.isEmpty(card.cardLabel.textColor)) {
                // A textColor such as #RRGGBB; an unparsable value falls back to transparent.
                int textColorValue = ColorUtil.getIntColor(card.cardLabel.textColor, Color.TRANSPARENT);
                mLabelTextView.setTextColor(textColorValue);
            } else {
                // A missing textColor makes the text transparent while the label itself stays
                // visible.
                mLabelTextView.setTextColor(Color.TRANSPARENT);
            }

            int bgColorValue;
            if (!TextUtils.isEmpty(card.cardLabel.bgColor)) {
                bgColorValue = ColorUtil.getIntColor(card.cardLabel.bgColor, Color.TRANSPARENT);
            } else {
                bgColorValue = Color.TRANSPARENT;
            }
            // The label's background must be a GradientDrawable or this cast throws
            // ClassCastException. mutate() gives this view its own drawable state, so the colour
            // and corner radius set here do not change other views that share the drawable.
            GradientDrawable d = (GradientDrawable) mLabelTextView.getBackground();
            d.mutate();
            d.setColor(bgColorValue);
            d.setCornerRadius(DensityUtil.dp2px(2f));
            mLabelTextView.setVisibility(View.VISIBLE);
        } else {
            mLabelTextView.setVisibility(View.GONE);
        }
        mTitleTextView.setText(card.title);
        mTimeTextView.setText(TimeUtil.convertNewsTime(card.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        if (TextUtils.isEmpty(card.tag_icon)) {
            mCommentImageView.setVisibility(View.GONE);
        } else {
            String tagUrl = card.tag_icon;
            // A relative tag path gets a fixed host prefix; https URLs pass the check as they are,
            // because they also start with "http".
            if (!tagUrl.startsWith("http")) {
                tagUrl = "http://img.example/c/" + tagUrl;
            }
            mCommentImageView.withImageUrl(tagUrl)
                    .withDirectUrl(FullImageUrlHelper.isDirectUrl(tagUrl))
                    .withStrokeWidth(0)
                    .build();
            mCommentImageView.setVisibility(View.VISIBLE);
        }

        // A count of zero or less hides the comment text.
        if (card.commentCount <= 0) {
            mCommentTextView.setVisibility(View.GONE);
        } else {
            mCommentTextView.setText(ResourceUtil.getString(2131887602, card.commentCount));
            mCommentTextView.setVisibility(View.VISIBLE);
        }

        // The report is sent on every bind, so a holder that is rebound while scrolling reports
        // again.
        new Report.Builder(2501).page(17)
                .card(1057).docId(card.id).submit();
    }

    @Override
    public void onClick(View v) {
        // Only taps on the whole item with a non-empty specialJumpDocid take this path, and it
        // sends the click report itself because it skips the base onClick.
        if (v == itemView && !TextUtils.isEmpty(card.specialJumpDocid)) {
            Intent intent = new Intent(v.getContext(), NewsActivity.class);
            intent.putExtra("docid", card.specialJumpDocid);
            v.getContext().startActivity(intent);
            new Report.Builder(2502).page(17)
                    .card(1057).docId(card.id).submit();
        } else {
            // The base onClick sends the same click report, so each path reports once.
            super.onClick(v);
        }
    }
}
