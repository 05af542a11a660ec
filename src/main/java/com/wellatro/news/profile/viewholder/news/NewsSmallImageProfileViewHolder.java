/*
 * Shows a profile news card with a title and one small cover image. The outer holder supplies a
 * fixed content resource id and wraps the content view in SmallImageViewHolder. That holder sizes
 * the image once at construction. On each bind it sets the highlighted title, loads
 * data.coverImage and binds the bottom bar.
 */
package com.wellatro.news.profile.viewholder.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.viewholder.BaseProfileViewHolder;
import com.wellatro.news.profile.viewholder.common.ProfileItemBottomView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.profile.data.ProfileNewsCard;
import com.wellatro.news.util.SpanUtil;

/**
 * 用于展示有一张小图的新闻。
 */
public class NewsSmallImageProfileViewHolder extends BaseProfileViewHolder<ProfileNewsCard> {
    public NewsSmallImageProfileViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public BaseItemViewHolderWithExtraData<? super ProfileNewsCard, ?> provideContentViewHolder(View contentView) {
        return new SmallImageViewHolder(contentView);
    }


    @Override
    public void onBindViewHolder(ProfileNewsCard profileNewsCard, @Nullable ActionHelperRelatedData extraData) {
        // Only delegates to the base profile holder's bind; the card-specific work is in
        // SmallImageViewHolder.onBindViewHolder.
        super.onBindViewHolder(profileNewsCard, extraData);
    }

    @Override
    public int provideContentLayoutId() {
        return 2131559006;
    }

    public static class SmallImageViewHolder extends NewsBaseViewHolder<ProfileNewsCard, CommonNewsCardViewHelper<ProfileNewsCard>> {
        public final TextView mTitleTextView;
        public final YdNetworkImageView mImageView;
        public final ProfileItemBottomView bottomView;

        public SmallImageViewHolder(View itemView) {
            super(itemView, new CommonNewsCardViewHelper<>());
            mTitleTextView = this.findViewById(2131362591);
            mImageView = (YdNetworkImageView) this.findViewById(2131362590);
            // The image view is sized from its own layout params once, right after lookup and
            // before any bind.
            ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(mImageView, mImageView.getLayoutParams());
            bottomView = this.findViewById(2131364108);

        }

        @Override
        public void onBindViewHolder(ProfileNewsCard data, ActionHelperRelatedData extraData) {
            super.onBindViewHolder(data, extraData);

            mTitleTextView.setText(SpanUtil.getHighlightString(data.title));
            // Unlike the big- and three-image holders, this always starts a load, with no
            // empty-URL or ImageUtil.shouldDownloadImage() check, and it never changes the image
            // view's visibility.
            ViewHolderImageUtil.setImageUrl(mImageView, data, data.coverImage, 3);
            // bottomView is null-checked, so a layout lacking it still binds its title and image.
            if (bottomView != null) {
                bottomView.onBindData(data, true);
            }
        }
    }
}
