/*
 * Pairs a related-content view with its presenter. The presenter pages Card items through
 * IRefreshPagePresenter and also handles the expand action, recommended videos, video ads, and
 * view or read reports keyed by session id. The view receives related items wrapped as
 * CommentViewItem and is handed JavaScript strings to run.
 */
package com.wellatro.news.ui.newsmain;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import com.wellatro.infrastructure.presentation.BaseView;
import com.wellatro.news.ui.comment.data.CommentViewItem;

public interface NewsRelatedContract {

    interface Presenter extends IRefreshPagePresenter<Card> {

        void setCard(Card card);

        String getReqId();

        void expandAllItems();

        List<Card> getRecommendVideos();

        void reportRelatedVideoViewed(String sessionId);

        void reportReadDoc(String sessionId);

        void updateRelateVideoHolder(RecyclerView.ViewHolder holder, int pos);

        void setNeedVideoAd(boolean need);

        void setWemediaId(String wemediaId);

        void setChannelFromId(String channelFromId);

        void setChannelId(String channelId);
    }

    interface View extends BaseView<Presenter> {

        void updateRelated(List<CommentViewItem<Card>> related);

        void loadJs(String js);

    }
}
