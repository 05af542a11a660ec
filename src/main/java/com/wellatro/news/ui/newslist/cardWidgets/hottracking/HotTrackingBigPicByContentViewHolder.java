/*
 * Binds a hot-tracking big-picture card: a header label with a coloured background, a title, a
 * cover image and a row of standpoint avatars rotated to start at the card's current index. The
 * bound item is kept so reportOnline can send a click report for it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hottracking;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.newslist.data.HotTrackingBigPicCard;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;

public class HotTrackingBigPicByContentViewHolder extends HotTrackingViewHolder<HotTrackingBigPicCard> {
    private final TextView mLabelTextView;
    private final TextView mTitleTextView;
    private final YdRatioImageView mImageView;

    private final CircularAvatarLayout mCircularAvatarLayout;
    private final TextView mDescTextView;

    private CommentViewItem<?> item;

    public HotTrackingBigPicByContentViewHolder(ViewGroup parent) {
        super(parent, 2131558837);
        mLabelTextView = findViewById(2131362546);
        mTitleTextView = findViewById(2131362548);
        mImageView = findViewById(2131362545);
        mImageView.setLengthWidthRatio(0.5f);

        mCircularAvatarLayout = findViewById(2131362543);
        // Gives 5 dp of overlap between avatars. Outline and circular mode keep their default of
        // false, so two or three standpoints build no hidden trailing copy.
        mCircularAvatarLayout.setOffset(DensityUtil.dp2px(5f));
        mDescTextView = findViewById(2131362542);
    }

    public void onBindViewHolder(CommentViewItem<?> item, HotTrackingBigPicCard card) {
        if (card == null) {
            return;
        }
        // Kept for reportOnline, which passes it to the click reporter. It is null until the first
        // bind.
        this.item = item;
        mCard = card;
        String url = null;
        // The cover URL falls back from the doc's image to the first of its imageUrls, then to an
        // empty string. The second step treats the doc info as a ContentCard.
        if (!TextUtils.isEmpty(card.getDocInfo().image)) {
            url = card.getDocInfo().image;
        } else if (((ContentCard) card.getDocInfo()).imageUrls != null && !((ContentCard) card.getDocInfo()).imageUrls.isEmpty()) {
            url = ((ContentCard) card.getDocInfo()).imageUrls.get(0);
        } else {
            url = "";
        }
        mImageView.withImageUrl(url)
                .withDirectUrl(false)
                .withImageSize(1)
                .withRadius(DensityUtil.dp2px(3f))
                .withHideRadiusSide(3).build();

        if (card.mDisplayInfo != null) {
            mLabelTextView.setText(card.mDisplayInfo.headerName);
            int color = ColorUtil.getIntColor(card.mDisplayInfo.headerNameBgColor, 2131101029);
            GradientDrawable background = (GradientDrawable) mLabelTextView.getBackground();
            // mutate() gives this view its own drawable state, so setting the colour does not
            // change other views that share the same background.
            background.mutate();
            background.setColor(color);
        } else {
            // Without display info the label is cleared and gets the fallback colour resource, so
            // nothing from a previous bind remains.
            mLabelTextView.setText("");
            GradientDrawable background = (GradientDrawable) mLabelTextView.getBackground();
            background.mutate();
            background.setColor(ContextCompat.getColor(getContext(), 2131101029));
        }

        if (card.getDocInfo() != null) {
            mTitleTextView.setText(card.getDocInfo().title);
        }
        // avatars start at the current standpoint and wrap around to the beginning
        String[] source = new String[card.getStandpoints().size()];
        int index = 0;
        // Four standpoints with current index 2 give [s2, s3, s0, s1], so the current standpoint
        // becomes the front avatar.
        for (int i = card.getCurrentIndex(); i < source.length; i++) {
            source[index] = card.getStandpoints().get(i).getProfileUrl();
            index++;
        }
        for (int i = 0; i < card.getCurrentIndex(); i++) {
            source[index] = card.getStandpoints().get(i).getProfileUrl();
            index++;
        }
        // Rebuilding the sources also cancels any rotation in progress.
        mCircularAvatarLayout.setImageSources(source, DensityUtil.dp2px(10f));
        mDescTextView.setText(card.getPaster());

        itemView.setOnClickListener(this);
    }

    @Override
    public void reportOnline() {
        CardClickReporter.getInstance().reportClickEvent(getUniqueId(), item);
    }

    public String getUniqueId() {
        // Fixed id passed to the click reporter together with the bound item.
        return "NewsContentView";
    }

    @Override
    public boolean isContentCard() {
        return true;
    }
}
