/*
 * Supplies the profile header holder base class with the content part of a profile news card: a
 * NewsVideoTopicCardViewHolder built over the given view, plus a content layout id.
 */
package com.wellatro.news.profile.viewholder.news;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.News;
import com.wellatro.news.profile.viewholder.BaseHeaderProfileViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.news.NewsVideoTopicCardViewHolder;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.profile.data.ProfileNewsCard;

public class NewsVideoTopicCardProfileViewHolder extends BaseHeaderProfileViewHolder<ProfileNewsCard> {
    public NewsVideoTopicCardProfileViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public BaseItemViewHolderWithExtraData<? super ProfileNewsCard, ?> provideContentViewHolder(View contentItemView) {
        // A new CommonNewsCardViewHelper is made on each call, so content holders never share
        // helper state.
        return new NewsVideoTopicCardViewHolder(contentItemView, new CommonNewsCardViewHelper<News>());
    }

    @Override
    public int provideContentLayoutId() {
        return 2131559079;
    }
}
