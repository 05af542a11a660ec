package com.wellatro.news.ui.yidianhao.bottomnavi.viewholder;

import android.view.View;

import unnamed.CardViewHolder2;

/**
 * Entrance row of the followed list (stocks, apps, books, topics): the four-action holder under
 * the name and listener that the list adapter uses.
 */
public class FollowedTabEntranceViewHolder extends CardViewHolder2 {

    public FollowedTabEntranceViewHolder(View itemView, final ItemActionListener listener) {
        super(itemView, new ActionListener() {
            @Override
            public void onMoreClick() {
                listener.onClickApps();
            }

            @Override
            public void onCommentClick() {
                listener.onClickMyStock();
            }

            @Override
            public void onShareClick() {
                listener.onClickBooks();
            }

            @Override
            public void onReportClick() {
                listener.onClickTopic();
            }
        });
    }

    public interface ItemActionListener {
        void onClickMyStock();

        void onClickApps();

        void onClickBooks();

        void onClickTopic();
    }
}
