package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.CommonDiffCallBack;

import java.util.List;

/**
 * Diff of the old and the new card list of a news list: two cards are the same item when they
 * are of one class with the same non-empty id (a card without id only matches itself), and show
 * the same content only when they are the same object, so a card refreshed from the server binds
 * again.
 */
public class CardDiffCallBack extends CommonDiffCallBack<Card> {

    public CardDiffCallBack(List<Card> oldDataList, List<Card> newDataList) {
        super(oldDataList, newDataList);
    }

    @Override
    public boolean isItemTheSame(Card oldItem, Card newItem) {
        if (oldItem == newItem) {
            return true;
        }
        if (oldItem == null || newItem == null || oldItem.getClass() != newItem.getClass()) {
            return false;
        }
        return !TextUtils.isEmpty(oldItem.id) && TextUtils.equals(oldItem.id, newItem.id);
    }

    @Override
    public boolean isContentTheSame(Card oldItem, Card newItem) {
        return oldItem == newItem;
    }
}
