/*
 * Profile wrapper for a video card with a small image: BaseProfileViewHolder receives the content
 * layout id and an inner holder built from the content view. The inner holder binds a highlighted
 * title, a cover image that falls back to the plain image, the video duration and a bottom view. A
 * tap on the whole item opens the card and reports the open through CommonNewsCardViewHelper.
 */
package com.wellatro.news.profile.viewholder.video;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.viewholder.BaseProfileViewHolder;
import com.wellatro.news.profile.viewholder.common.ProfileItemBottomView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;
import com.wellatro.news.util.SpanUtil;

public class VideoLiveSmallImageProfileViewHolder extends BaseProfileViewHolder<ProfileVideoLiveCard> {
    public VideoLiveSmallImageProfileViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public int provideContentLayoutId() {
        return 2131559010;
    }

    @Override
    public BaseItemViewHolderWithExtraData<? super ProfileVideoLiveCard, ?> provideContentViewHolder(View itemView) {
        return new VideoLiveSmallImageViewHolder(itemView);
    }

    public static class VideoLiveSmallImageViewHolder extends BaseItemViewHolderWithExtraData<ProfileVideoLiveCard, CommonNewsCardViewHelper<ProfileVideoLiveCard>> {
        public final TextView mTitleTextView;
        public final TextView mDurationTextView;
        public final YdNetworkImageView mImageView;
        public final ProfileItemBottomView bottomView;

        public VideoLiveSmallImageViewHolder(View itemView) {
            super(itemView, CommonNewsCardViewHelper.createFrom());
            mTitleTextView = (TextView) findViewById(2131362601);
            mImageView = (YdNetworkImageView) findViewById(2131362600);
            // The image width is set once, to a third of the screen width, when the inner holder
            // is created, and is not recomputed on bind.
            ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(mImageView, mImageView.getLayoutParams());
            mDurationTextView = (TextView) findViewById(2131362599);
            bottomView = (ProfileItemBottomView) findViewById(2131364108);
        }

        @Override
        public void onBindViewHolder(ProfileVideoLiveCard profileVideoLiveCard, @Nullable ActionHelperRelatedData actionHelperRelatedData) {
            super.onBindViewHolder(profileVideoLiveCard, actionHelperRelatedData);
            // The title goes through SpanUtil, so any highlight markup in it becomes styled text.
            mTitleTextView.setText(SpanUtil.getHighlightString(card.title));

            // Fall back to the plain image when there is no cover image
            String coverImage = card.coverImage;
            // When both fields are empty, coverImage stays empty and is still passed to the image
            // helper.
            if (TextUtils.isEmpty(card.coverImage) && !TextUtils.isEmpty(card.image)) {
                coverImage = card.image;
            }
            // When the helper reports the picture as gone, the image is hidden and no URL is
            // loaded.
            if (ViewHolderImageUtil.isPictureGone(card)) {
                mImageView.setVisibility(View.GONE);
            } else {
                mImageView.setVisibility(View.VISIBLE);
                ViewHolderImageUtil.setImageUrl(mImageView, card, coverImage, 3);
            }
            // Unlike the single-video holder, the duration text is set with no check for an empty
            // result.
            mDurationTextView.setText(MathUtils.getDurationString(card.videoDuration));
            // A new listener replaces the old one on every bind, and it reads the card field when
            // tapped, so it always acts on the card bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The document is opened first and the open is reported after it; with no
                    // helper the tap does nothing.
                    if (actionHelper != null) {
                        actionHelper.openDoc(card);
                        actionHelper.reportOpenDoc(card);
                    }
                }
            });
            // The bottom view is optional in the layout; when present it gets the card with a true
            // flag.
            if (bottomView != null) {
                bottomView.onBindData(profileVideoLiveCard, true);
            }
        }
    }
}
