/*
 * Shows a profile news card with one large cover image. The outer holder gives the base profile
 * holder a fixed content resource id and wraps that content view in ProfileNewsBigImageViewHolder.
 * That holder binds the title, cover and bottom bar from a ProfileNewsCard through a
 * CommonNewsCardViewHelper.
 */
package com.wellatro.news.profile.viewholder.news;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.viewholder.BaseProfileViewHolder;
import com.wellatro.news.profile.viewholder.common.ProfileItemBottomView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.profile.data.ProfileNewsCard;
import com.wellatro.news.util.ImageUtil;

/**
 * 用于展示有一张大图的新闻。
 */
public class NewsBigImageProfileViewHolder extends BaseProfileViewHolder<ProfileNewsCard> {
    public NewsBigImageProfileViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public BaseItemViewHolderWithExtraData<? super ProfileNewsCard, ?> provideContentViewHolder(View contentView) {
        return new ProfileNewsBigImageViewHolder(contentView);
    }

    @Override
    public int provideContentLayoutId() {
        return 2131559004;
    }


    public static class ProfileNewsBigImageViewHolder extends NewsBaseViewHolder<ProfileNewsCard, CommonNewsCardViewHelper<ProfileNewsCard>> {
        public final ReadStateTitleView titleView;
        public final YdNetworkImageView imgLarge;
        public final ProfileItemBottomView bottomView;

        public ProfileNewsBigImageViewHolder(View itemView) {
            super(itemView, new CommonNewsCardViewHelper<>());
            // The three views are looked up once per holder and reused on every bind.
            titleView = (ReadStateTitleView) this.findViewById(2131364933);
            imgLarge = (YdNetworkImageView) this.findViewById(2131364362);
            bottomView = this.findViewById(2131364108);

        }

        @Override
        public void onBindViewHolder(ProfileNewsCard data, ActionHelperRelatedData extraData) {
            super.onBindViewHolder(data, extraData);
            titleView.onBindData(data);
            // The image is hidden, and no load is started, when there is no cover URL or
            // ImageUtil.shouldDownloadImage() returns false.
            if (TextUtils.isEmpty(data.coverImage) || !ImageUtil.shouldDownloadImage()) {
                imgLarge.setVisibility(View.GONE);
            } else {
                imgLarge.setVisibility(View.VISIBLE);
                // The 960 x 540 size, a 16:9 ratio, is set before the URL is handed to
                // ViewHolderImageUtil.
                imgLarge.setCustomizedImageSize(960, 540);
                ViewHolderImageUtil.setImageUrl(imgLarge, data, data.coverImage, 5);
            }
            // bottomView is null-checked, so a content layout lacking that view still binds its
            // title and image.
            if (bottomView != null) {
                bottomView.onBindData(data, true);
            }
        }
    }

}
