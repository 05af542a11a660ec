/*
 * Binds a card with at least two child matches into two fixed match slots, and hides the whole row
 * when it has fewer. Each slot view stores its own LiveSportsItemViewHolder in its view tag, so
 * later binds reuse that item holder.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.data.LiveSportsTwoCard;
import com.wellatro.news.ui.newslist.viewholder.LiveSportsItemViewHolder;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.terra.BaseViewHolder;

public class LiveSportsTwoCardViewHolder
        extends BaseViewHolder<LiveSportsTwoCard>
{
    public int cardLogId = 44;

    public LiveSportsTwoCard mCard;

    public final YdLinearLayout mMatch1;
    public final YdLinearLayout mMatch2;

    public LiveSportsTwoCardViewHolder(ViewGroup viewGroup) {
        super(viewGroup, 2131558917);

        mMatch1 = (YdLinearLayout) findViewById(2131364622);
        mMatch2 = (YdLinearLayout) findViewById(2131364623);
    }

    @Override
    public void onBindViewHolder(LiveSportsTwoCard card)
    {
        // The card is stored before the check so that fillItemData can read its children. With
        // null or a single child, neither slot is touched.
        mCard = card;
        if (mCard.getChildren() == null || mCard.getChildren().size() < 2) {
            itemView.setVisibility(View.GONE);
            return;
        }

        // Visibility is reset because a recycled holder may have been hidden by an earlier short
        // card.
        itemView.setVisibility(View.VISIBLE);
        fillItemData(mMatch1, 0);
        fillItemData(mMatch2, 1);
    }

    public final void fillItemData(View view, int index) {
        if (view == null) {
            return;
        }

        LiveSportsItemViewHolder itemViewHolder = (LiveSportsItemViewHolder) view.getTag();
        if (itemViewHolder == null) {
            itemViewHolder = new LiveSportsItemViewHolder(view);
            view.setTag(itemViewHolder);
        }

        // An exception while binding one match hides only that slot, not the whole row.
        try {
            itemViewHolder.onBind(mCard.getChildren().get(index), mCard);
        } catch (Exception e) {
            e.printStackTrace();
            view.setVisibility(View.GONE);
        }
    }
}
