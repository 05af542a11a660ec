/*
 * Shows a profile news card with three cover images in a row. The outer holder supplies a fixed
 * content resource id and wraps the content view in MultiImageNewsViewHolder. That holder sizes
 * its three image views once at construction through ViewHolderImageUtil. On each bind it then
 * sets the highlighted title, fills or hides the image row, and binds the bottom bar.
 */
package com.wellatro.news.profile.viewholder.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.viewholder.BaseProfileViewHolder;
import com.wellatro.news.profile.viewholder.common.ProfileItemBottomView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.profile.data.ProfileNewsCard;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.SpanUtil;

/**
 * 展示三张图片的新闻。
 */
public class NewsMultiImageProfileViewHolder extends BaseProfileViewHolder<ProfileNewsCard> {
    public NewsMultiImageProfileViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public BaseItemViewHolderWithExtraData<? super ProfileNewsCard, ?> provideContentViewHolder(View contentView) {
        return new MultiImageNewsViewHolder(contentView);
    }

    @Override
    public int provideContentLayoutId() {
        return 2131559005;
    }

    public static class MultiImageNewsViewHolder extends NewsBaseViewHolder<ProfileNewsCard, CommonNewsCardViewHelper<ProfileNewsCard>> {

        public final TextView mTitleTextView;

        public final YdNetworkImageView mLeftImageView;
        public final YdNetworkImageView mMiddleImageView;
        public final YdNetworkImageView mRightImageView;
        public final ProfileItemBottomView bottomView;

        public MultiImageNewsViewHolder(View itemView) {
            super(itemView, new CommonNewsCardViewHelper<>());
            // The title here is a plain TextView set from data.title on each bind, unlike the
            // big-image holder's ReadStateTitleView.
            mTitleTextView = this.findViewById(2131362589);

            mLeftImageView = (YdNetworkImageView) findViewById(2131362586);
            // Each view is sized from its own layout params right after lookup, before any bind,
            // so every later bind reuses that sizing.
            ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(mLeftImageView, mLeftImageView.getLayoutParams());
            mMiddleImageView = (YdNetworkImageView) findViewById(2131362587);
            ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(mMiddleImageView, mMiddleImageView.getLayoutParams());
            mRightImageView = (YdNetworkImageView) findViewById(2131362588);
            ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(mRightImageView, mRightImageView.getLayoutParams());
            bottomView = this.findViewById(2131364108);
        }

        @Override
        public void onBindViewHolder(ProfileNewsCard data, ActionHelperRelatedData extraData) {
            super.onBindViewHolder(data, extraData);

            mTitleTextView.setText(SpanUtil.getHighlightString(data.title));

            // The row is all or nothing. If downloads are off, the list is null or it has fewer
            // than three entries, all three views are hidden. For example, two URLs hide the row,
            // while five show only the first three. The null test runs before size(), so a null
            // list never throws here.
            if (!ImageUtil.shouldDownloadImage() || data.coverImages == null || data.coverImages.size() < 3) {
                mLeftImageView.setVisibility(View.GONE);
                mMiddleImageView.setVisibility(View.GONE);
                mRightImageView.setVisibility(View.GONE);
            } else {
                mLeftImageView.setVisibility(View.VISIBLE);
                mMiddleImageView.setVisibility(View.VISIBLE);
                mRightImageView.setVisibility(View.VISIBLE);
                ViewHolderImageUtil.setImageUrl(mLeftImageView, data, data.coverImages.get(0), 3);
                ViewHolderImageUtil.setImageUrl(mMiddleImageView, data, data.coverImages.get(1), 3);
                ViewHolderImageUtil.setImageUrl(mRightImageView, data, data.coverImages.get(2), 3);
            }
            // bottomView is null-checked, so a content layout lacking it still binds its title and
            // images.
            if (bottomView != null) {
                bottomView.onBindData(data, true);
            }
        }
    }
}
