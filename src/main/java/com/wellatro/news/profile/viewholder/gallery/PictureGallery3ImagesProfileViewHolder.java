/*
 * Shows a profile picture-gallery card as a title, a row of three images and an optional bottom
 * bar. The outer class supplies the layout id and wraps the content view in the nested holder. The
 * nested holder looks up its views once in its constructor and fills them from the card on each
 * showItemData call. The three images are shown only as a set: they appear when the card has at
 * least three URLs and image download is allowed, and otherwise all three are hidden.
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

public class PictureGallery3ImagesProfileViewHolder extends BaseProfileViewHolder<ProfilePictureGalleryCard> {

    public PictureGallery3ImagesProfileViewHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    @NonNull
    @Override
    public BaseItemViewHolderWithExtraData<? super ProfilePictureGalleryCard, ?> provideContentViewHolder(View itemView) {
        return new PictureGallery3ImagesViewHolder(itemView);
    }

    @Override
    public int provideContentLayoutId() {
        return R.layout.widget_profile_picture_gallery_3img_number_left;
    }

    /**
     * Views are looked up once and kept in final fields, so each later bind only changes their
     * content and visibility.
     */
    public static class PictureGallery3ImagesViewHolder extends NewsBaseViewHolder<ProfilePictureGalleryCard, CommonNewsCardViewHelper<ProfilePictureGalleryCard>> {
        public final TextView mTitleTextView;
        public final YdNetworkImageView mLeftImageView;
        public final YdNetworkImageView mMiddleImageView;
        public final YdNetworkImageView mRightImageView;

        public final ProfileItemBottomView bottomView;

        public PictureGallery3ImagesViewHolder(View itemView) {
            super(itemView, CommonNewsCardViewHelper.createFrom());
            mTitleTextView = findViewById(R.id.title);
            mLeftImageView = findViewById(R.id.image_left);
            // Each image view is sized through ViewHolderImageUtil right after lookup, using its
            // own layout params, so the sizing happens once per holder rather than on every bind.
            ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(mLeftImageView, mLeftImageView.getLayoutParams());
            mMiddleImageView = findViewById(R.id.image_middle);
            ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(mMiddleImageView, mMiddleImageView.getLayoutParams());
            mRightImageView = findViewById(R.id.image_right);
            ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(mRightImageView, mRightImageView.getLayoutParams());

            // findViewById gives null when the layout has no view with id bottom, which is why
            // showItemData checks bottomView before using it.
            bottomView = itemView.findViewById(R.id.bottom);

        }

        @Override
        public void showItemData() {
            mTitleTextView.setText(SpanUtil.getHighlightString(card.title));
            // All three slots need a URL. With two URLs every image is hidden, and with five URLs
            // only the first three are shown. A null list or disallowed download also hides all
            // three.
            if (card.imageUrls != null && card.imageUrls.size() >= 3 && ImageUtil.shouldDownloadImage()) {
                mLeftImageView.setVisibility(View.VISIBLE);
                mLeftImageView.setCustomizedImageSize(300, 200);
                mLeftImageView.setImageUrl(card.imageUrls.get(0), 5, false);

                mMiddleImageView.setVisibility(View.VISIBLE);
                mMiddleImageView.setCustomizedImageSize(300, 200);
                mMiddleImageView.setImageUrl(card.imageUrls.get(1), 5, false);

                mRightImageView.setVisibility(View.VISIBLE);
                mRightImageView.setCustomizedImageSize(300, 200);
                mRightImageView.setImageUrl(card.imageUrls.get(2), 5, false);
            } else {
                // Visibility is set in both branches because a reused holder may still be showing
                // images from an earlier card.
                mLeftImageView.setVisibility(View.GONE);
                mMiddleImageView.setVisibility(View.GONE);
                mRightImageView.setVisibility(View.GONE);
            }
            if (bottomView != null) {
                bottomView.onBindData(card, true);
            }
        }
    }
}
