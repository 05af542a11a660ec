/*
 * Binds a HotTrackingBigPicCard into a big-picture hot-tracking card with a header label, title,
 * image, a row of standpoint avatars, a description and a bottom label. The constructor looks up
 * each view once and fixes the image ratio and avatar offset. onBindViewHolder then fills those
 * views on every bind and stores the card in mCard. It sets each view's visibility and background
 * explicitly, so a recycled holder never keeps state from an earlier card. The whole item is made
 * clickable with this holder as the listener.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hottracking;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.data.HotTrackingBigPicCard;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.yd_annotations.card.CreateByFactory;

@CreateByFactory(contentType = "hot_tracking", createBy = "CardFactoryForHotTracking")
public class HotTrackingBigPicViewHolder extends HotTrackingViewHolder<HotTrackingBigPicCard> {

    private final TextView mTitleTextView;
    private final YdRatioImageView mImageView;
    public final CircularAvatarLayout mCircularAvatarLayout;
    public final TextView mDescTextView;
    public TextView mBottomLabeltextView;
    public final TextView mLabelTextView;
    public ImageView mVideoPlayButton;
    public YdNetworkImageView mBottomIconView;

    public HotTrackingBigPicViewHolder(ViewGroup container) {
        super(container, 2131558836);
        mLabelTextView = findViewById(2131362546);
        mTitleTextView = findViewById(2131362548);
        mImageView = findViewById(2131362545);
        // The image keeps a fixed ratio of 0.5625, which is 9/16.
        mImageView.setLengthWidthRatio(0.5625f);
        mCircularAvatarLayout = findViewById(2131362543);
        // The avatar offset is 1dp, converted to pixels for the current screen density.
        mCircularAvatarLayout.setOffset(DensityUtil.dp2px(1));
        mDescTextView = findViewById(2131362542);
        mBottomLabeltextView = findViewById(2131362547);
        mVideoPlayButton = findViewById(2131367291);
        mBottomIconView = findViewById(2131362544);
    }

    @Override
    public void onBindViewHolder(HotTrackingBigPicCard card) {
        // A null card returns early, so the views keep whatever the previous bind put in them.
        if (card == null) {
            return;
        }
        // mCard is stored before any view is filled, so the rest of the holder reads the card
        // being shown.
        mCard = card;
        // The image is the card's image if it is non-empty, otherwise the first entry of
        // imageUrls, otherwise an empty string. For example, an empty image with imageUrls [a, b]
        // picks a.
        String image = !TextUtils.isEmpty(card.getDocInfo().image) ? card.getDocInfo().image : card.getDocInfo().imageUrls != null && !card.getDocInfo().imageUrls.isEmpty() ? card.getDocInfo().imageUrls.get(0) : "";
        mImageView.setImageUrl(image, 1, false);
        if (card.mDisplayInfo != null) {
            mLabelTextView.setText(card.mDisplayInfo.headerName);
            // The header background comes from the card's headerNameBgColor string. The color
            // resource used by the else branch is passed as the second argument.
            int color = ColorUtil.getIntColor(card.mDisplayInfo.headerNameBgColor, 2131101029);
            GradientDrawable background = (GradientDrawable) mLabelTextView.getBackground();
            // mutate() gives this view its own drawable state, so setting the color does not
            // recolor other views that share the same background drawable.
            background.mutate();
            background.setColor(color);
        } else {
            mLabelTextView.setText("");
            GradientDrawable background = (GradientDrawable) mLabelTextView.getBackground();
            background.mutate();
            background.setColor(ContextCompat.getColor(getContext(), 2131101029));
        }

        if (card.getDocInfo() != null) {
            mTitleTextView.setText(card.getDocInfo().title);
        }

        // Avatars start at the current standpoint and wrap around to the beginning
        int count = card.getStandpoints().size();
        // The avatar array is rotated. With 4 standpoints and a current index of 2, the loops fill
        // it in the order 2, 3, 0, 1.
        String[] images = new String[count];
        int position = 0;
        for (int i = card.getCurrentIndex(); i < count; i++) {
            images[position] = card.getStandpoints().get(i).getProfileUrl();
            position++;
        }
        for (int i = 0; i < card.getCurrentIndex(); i++) {
            images[position] = card.getStandpoints().get(i).getProfileUrl();
            position++;
        }
        // The avatars are passed together with a 6dp spacing value in pixels.
        mCircularAvatarLayout.setImageSources(images, DensityUtil.dp2px(6));
        mDescTextView.setText(card.getPaster());
        itemView.setOnClickListener(this);

        // The bottom label always shows the same string resource. The play button and bottom icon
        // are hidden on every bind, so this layout never shows video controls.
        mBottomLabeltextView.setText(
                getResources().getString(2131887975));
        mBottomLabeltextView.setVisibility(View.VISIBLE);
        mVideoPlayButton.setVisibility(View.GONE);
        mBottomIconView.setVisibility(View.GONE);
    }
}
