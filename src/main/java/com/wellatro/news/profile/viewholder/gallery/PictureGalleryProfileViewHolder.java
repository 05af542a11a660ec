/*
 * Shows a profile picture-gallery card as a title, one image, an image-count label and an optional
 * bottom bar. As in the three-image holder, the outer class supplies the layout id and the nested
 * holder. The nested holder finds its views in the constructor and fills them on each showItemData
 * call. The image and the count label are shown or hidden by separate checks.
 */
package com.wellatro.news.profile.viewholder.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.viewholder.BaseProfileViewHolder;
import com.wellatro.news.profile.viewholder.common.ProfileItemBottomView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.profile.data.ProfilePictureGalleryCard;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.SpanUtil;

public class PictureGalleryProfileViewHolder extends BaseProfileViewHolder<ProfilePictureGalleryCard> {

    public PictureGalleryProfileViewHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    @NonNull
    @Override
    public BaseItemViewHolderWithExtraData<? super ProfilePictureGalleryCard, ?> provideContentViewHolder(View itemView) {
        return new PictureGalleryViewHolder(itemView);
    }

    @Override
    public int provideContentLayoutId() {
        return R.layout.widget_profile_picture_gallery_1img_number_left;
    }

    public static class PictureGalleryViewHolder extends NewsBaseViewHolder<ProfilePictureGalleryCard, CommonNewsCardViewHelper<ProfilePictureGalleryCard>> {
        public final YdNetworkImageView mImageView;
        public final TextView mTitleTextView;
        public final TextView mNumberTextView;
        public final ProfileItemBottomView bottomView;

        public PictureGalleryViewHolder(@NonNull View itemView) {
            super(itemView, CommonNewsCardViewHelper.createFrom());
            mTitleTextView = itemView.findViewById(R.id.title);
            mImageView = itemView.findViewById(R.id.image);
            // Only the single image view is sized through ViewHolderImageUtil; the title and count
            // label keep the sizes the layout gives them.
            ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(mImageView, mImageView.getLayoutParams());
            mNumberTextView = itemView.findViewById(R.id.img_number);
            bottomView = itemView.findViewById(R.id.bottom);
        }

        @Override
        public void showItemData() {
            mTitleTextView.setText(SpanUtil.getHighlightString(card.title));

            // Image visibility follows isPictureGone for this card, while the count label below
            // follows shouldDownloadImage, so the label can show next to a hidden image.
            if (ViewHolderImageUtil.isPictureGone(card)) {
                mImageView.setVisibility(View.GONE);
            } else {
                mImageView.setVisibility(View.VISIBLE);
                ViewHolderImageUtil.setImageUrl(mImageView, card, card.image, 3);
            }
            if (ImageUtil.shouldDownloadImage()) {
                // The count is the length of gallery_items. With 5 items the label reads
                // image_number filled with "5"; with 0 or 1 items it shows has_image_number, which
                // takes no count.
                int imageCount = card.gallery_items.length;
                if (imageCount > 1) {
                    mNumberTextView.setText(getResources().getString(R.string.image_number, String.valueOf(imageCount)));
                } else {
                    mNumberTextView.setText(getResources().getString(R.string.has_image_number));
                }
                mNumberTextView.setVisibility(View.VISIBLE);
            } else {
                mNumberTextView.setVisibility(View.GONE);
            }
            // bottomView is null when the layout has no view with id bottom, and then the bottom
            // bind is skipped.
            if (bottomView != null) {
                bottomView.onBindData(card, true);
            }
        }
    }
}
