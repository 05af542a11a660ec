/*
 * Holder for the spinner row shown while comments load. Binding it with a new card starts the
 * comment fetch through the adapter, and only when that card is a JokeCard.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.newslist.data.JokeCard;

public class CommentLoadingCard extends RecyclerView.ViewHolder {
    public Card mCard;
    public YdNetworkImageView mLoadingIcon;

    public CommentLoadingCard(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_loading, parent, false));
        mLoadingIcon = (YdNetworkImageView) itemView.findViewById(R.id.loading_icon);
    }

    public void onBind(Card card, NewsContentListAdapter adapter) {
        // A null card, or the same card bound again, returns early, so repeated binds of the row
        // do not fire repeated fetches for one card.
        if (card == null || card.equals(mCard)) {
            return;
        }
        // The card is recorded before the type check, so a card that is not a JokeCard is also
        // remembered and is skipped if bound again.
        mCard = card;
        if (card instanceof JokeCard) {
            adapter.fetchComments();
        }
    }
}
