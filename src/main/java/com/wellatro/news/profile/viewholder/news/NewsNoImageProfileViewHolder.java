/*
 * Shows a profile news card that has no image. The outer holder supplies a fixed content resource
 * id and wraps the content view in NoImageViewHolder. After the base bind, that holder sets the
 * highlighted title and, when present, binds the bottom bar.
 */
package com.wellatro.news.profile.viewholder.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.profile.viewholder.BaseProfileViewHolder;
import com.wellatro.news.profile.viewholder.common.ProfileItemBottomView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.profile.data.ProfileNewsCard;
import com.wellatro.news.util.SpanUtil;

/**
 * 无图新闻。
 */
public class NewsNoImageProfileViewHolder extends BaseProfileViewHolder<ProfileNewsCard> {

    public NewsNoImageProfileViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public BaseItemViewHolderWithExtraData<? super ProfileNewsCard, ?> provideContentViewHolder(View contentView) {
        return new NoImageViewHolder(contentView);
    }

    @Override
    public int provideContentLayoutId() {
        return 2131559007;
    }

    public static class NoImageViewHolder extends NewsBaseViewHolder<ProfileNewsCard, CommonNewsCardViewHelper<ProfileNewsCard>> {
        public final TextView title;
        public final ProfileItemBottomView bottomView;

        public NoImageViewHolder(View itemView) {
            super(itemView, new CommonNewsCardViewHelper<>());
            // Title and bottom bar are looked up once per holder. The title uses R.id.title rather
            // than a numeric id, while the bottom bar uses the same numeric id as the other news
            // holders.
            title = this.findViewById(R.id.title);
            bottomView = this.findViewById(2131364108);
        }

        @Override
        public void onBindViewHolder(ProfileNewsCard data, ActionHelperRelatedData extraData) {
            super.onBindViewHolder(data, extraData);

            title.setText(SpanUtil.getHighlightString(data.title));
            // bottomView is null-checked, so a layout lacking it still gets its title.
            if (bottomView != null) {
                bottomView.onBindData(data, true);
            }
        }
    }
}
