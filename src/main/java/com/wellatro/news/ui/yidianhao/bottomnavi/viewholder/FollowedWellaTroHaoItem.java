package com.wellatro.news.ui.yidianhao.bottomnavi.viewholder;

import android.view.View;

import com.wellatro.news.data.card.Card;

import unnamed.WeMediaViewHolder2;

/**
 * A followed account row of the followed list: the we-media holder under the name and listener
 * that the list adapter uses.
 */
public class FollowedWellaTroHaoItem extends WeMediaViewHolder2 {

    public FollowedWellaTroHaoItem(View itemView, final ItemActionListener listener) {
        super(itemView, new CardActionListener() {
            @Override
            public void onUnfollow(Card card) {
                listener.onUnBookWellatroHao(card);
            }

            @Override
            public void onCardClick(Card card, int position) {
                listener.onClickWeMediaCard(card, position);
            }

            @Override
            public void onFollow(Card card) {
                listener.onBookWellatroHao(card);
            }
        });
    }

    public void onBind(Card card, int position) {
        bind(card, position);
    }

    public interface ItemActionListener {
        void onClickWeMediaCard(Card card, int position);

        void onUnBookWellatroHao(Card card);

        void onBookWellatroHao(Card card);
    }
}
