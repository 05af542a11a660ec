/*
 * Reading-history row for short videos: a thumbnail container with a corner label showing the
 * video duration, a title and a ReadingHistoryBottomPanel. The constructor sets the placeholder
 * image and fixes the thumbnail at one third of the screen width. Binding fills the corner label
 * only for VideoLiveCard, then resets the label's icon and font padding, sets the title, shows or
 * hides the thumbnail container, and refreshes the panel. The FontUtil registration keeps the
 * title size current between binds.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;

public class ReadingHistorySmallVideoViewHolder extends BaseReadingHistoryViewHolder implements FontUtil.OnFontSizeChangeListener {
    /**
     * newsImage is the container that is shown or hidden; newsImageView inside it loads the
     * picture.
     */
    public final View newsImage;
    public final YdNetworkImageView newsImageView;
    public final TextView titleView;
    public TextView cornerTextView;
    public final ReadingHistoryBottomPanel bottomPanel;

    public ReadingHistorySmallVideoViewHolder(ViewGroup parent) {
        super(parent, 2131560075);
        itemView.setOnClickListener(this);
        newsImage = findViewById(2131364919);
        newsImageView = (YdNetworkImageView) findViewById(2131364915);
        // This placeholder resource is set once, so it applies to every card bound to the holder.
        newsImageView.setDefaultImageResId(2131232508);
        ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(newsImageView, newsImageView.getLayoutParams());
        cornerTextView = (TextView) findViewById(2131363013);
        titleView = (TextView) findViewById(2131364933);
        bottomPanel = (ReadingHistoryBottomPanel) findViewById(2131362327);
        FontUtil.addFontSizeChangeListener(this);
    }

    @Override
    public void onBindViewHolder(Card card, ReadingHistoryCardActionHelper actionHelper) {
        super.onBindViewHolder(card, actionHelper);
        // Only VideoLiveCard updates the label text, so for any other card the label keeps
        // whatever text this recycled holder last showed.
        if (card instanceof VideoLiveCard) {
            String durationString = MathUtils.getDurationString(((VideoLiveCard) card).videoDuration);
            // A null duration string is turned into an empty string, so the label is cleared and
            // the isEmpty check below gets a real value.
            if (durationString == null) {
                durationString = "";
            }
            cornerTextView.setText(durationString);
            // With no text the icon needs no gap; otherwise 2 dp is converted to pixels, because
            // compound drawable padding is given in pixels.
            cornerTextView.setCompoundDrawablePadding(TextUtils.isEmpty(durationString) ? 0 : DensityUtil.dp2px(2.0F));
        }
        // The left icon is reapplied on every bind, whatever the card type.
        cornerTextView.setCompoundDrawablesWithIntrinsicBounds(2131232298, 0, 0, 0);
        cornerTextView.setIncludeFontPadding(false);
        updateTitleTextSize();
        titleView.setText(card.title);
        // Hiding the container removes the corner label together with the thumbnail.
        if (ViewHolderImageUtil.isPictureGone(card)) {
            newsImage.setVisibility(View.GONE);
        } else {
            newsImage.setVisibility(View.VISIBLE);
            // Visibility is restored first because a recycled holder may have hidden the container
            // for an earlier card.
            ViewHolderImageUtil.setImageUrl(newsImageView, card, card.image, 3);
        }
        bottomPanel.onBindData(card, true);
    }

    public final void updateTitleTextSize() {
        float newTextSize = FontUtil.getListTextSize();
        // setTextSize is skipped when the size already matches, which avoids an extra relayout on
        // each bind.
        if (Float.compare(this.titleView.getTextSize(), newTextSize) != 0) {
            this.titleView.setTextSize(newTextSize);
        }
    }

    @Override
    public void onFontSizeChange() {
        updateTitleTextSize();
    }
}
