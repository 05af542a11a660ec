package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.ReminderCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The reminder card has one holder, the reminder banner with its button.
 */
@ViewHolderFactory(category = "CoreCard")
public class ReminderViewHolderFactory extends AbstractCardViewHolderFactory<ReminderCard> {
    @Override
    public Class<?> getItemClass() {
        return ReminderCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                ReminderViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(ReminderCard card) {
        return ReminderViewHolder.class;
    }
}
