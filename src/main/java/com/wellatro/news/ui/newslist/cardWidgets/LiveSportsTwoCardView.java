/*
 * A view that shows exactly two live sports matches, one in each of two inflated containers.
 * setItemData stores the card, looks up the containers once and fills them. Each container keeps a
 * LiveSportsItemViewHolder in its view tag, which is created on first use and reused afterwards.
 * If the card does not have exactly two children, or binding goes out of range, the whole view is
 * hidden.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.LiveSportsTwoCard;
import com.wellatro.news.ui.newslist.viewholder.LiveSportsItemViewHolder;
import com.wellatro.nightmode.widget.YdLinearLayout;

public class LiveSportsTwoCardView extends YdLinearLayout {
    public LiveSportsTwoCard mCard;
    //比赛项
    public YdLinearLayout mMatch1;
    public YdLinearLayout mMatch2;
    /**
     * Card log id for this card type.
     */
    public int cardLogId = 44;
    public boolean mbViewInited;

    public LiveSportsTwoCardView(Context context) {
        this(context, null);
    }

    public LiveSportsTwoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveSportsTwoCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        // The layout is inflated into this view as its parent.
        LayoutInflater.from(context).inflate(2131558917, this);
    }


    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        mMatch1 = findViewById(2131364622);
        mMatch2 = findViewById(2131364623);
    }

    public void setItemData(Card itemData) {
        // Callers must pass a LiveSportsTwoCard, because this cast throws ClassCastException for
        // any other type.
        mCard = (LiveSportsTwoCard) itemData;
        initWidgets();
        fillData();
    }

    public final void fillData() {
        // A missing child list, or any count other than 2 (for example 3), hides the card
        // entirely.
        if (mCard.getChildren() == null || mCard.getChildren().size() != 2) {
            setVisibility(GONE);
            return;
        }
        // Set back to visible, so a recycled view hidden for an earlier card shows again.
        setVisibility(VISIBLE);
        fillItemData(mMatch1, 0);
        fillItemData(mMatch2, 1);
    }

    public final void fillItemData(View itemView, int index) {
        if (itemView == null) {
            return;
        }
        // Reusing the holder kept in the tag means each container is wrapped once, not on every
        // bind.
        LiveSportsItemViewHolder holder = (LiveSportsItemViewHolder) itemView.getTag();
        if (holder == null) {
            holder = new LiveSportsItemViewHolder(itemView);
            itemView.setTag(holder);
        }

        try {
            // Child 0 goes to the first container and child 1 to the second, and the parent card
            // is passed along with each.
            holder.onBind(mCard.getChildren().get(index), mCard);
        } catch (IndexOutOfBoundsException e) {
            setVisibility(GONE);
        }

    }
}
