package com.wellatro.news.ui.newsmain;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import com.wellatro.infrastructure.presentation.BaseView;
import com.wellatro.news.ui.comment.data.CommentViewItem;

/**
 * Contract between the related-news presenter and the view that shows grouped related cards.
 */
public interface NewsRelatedContract {

    interface Presenter extends IRefreshPagePresenter<Card> {

        String getUrl();

        void setUrl(String url);

        List<Card> getCards();

        void bindViewHolder(RecyclerView.ViewHolder holder, int position);

        void onCardClick(Card card);

        void onNewsClick(String newsId);

        void setSource(String from);

        void onShare(String pageUrl);

        void reloadRelated();

        void setRefreshing(boolean isRefreshing);

        void onJsMessage(String message);
    }

    /**
     * The view receives grouped related cards and script strings to load.
     */
    interface View extends BaseView<Presenter> {

        void updateRelated(List<CommentViewItem<Card>> related);

        void loadJs(String js);

    }
}
