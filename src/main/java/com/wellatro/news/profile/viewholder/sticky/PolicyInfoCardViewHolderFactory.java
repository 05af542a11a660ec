package com.wellatro.news.profile.viewholder.sticky;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.PolicyInfoCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The policy info card has one holder, the policy item card.
 */
@ViewHolderFactory(category = "CoreCard")
public class PolicyInfoCardViewHolderFactory extends AbstractCardViewHolderFactory<PolicyInfoCard> {
    @Override
    public Class<?> getItemClass() {
        return PolicyInfoCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                PolicyInfoCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(PolicyInfoCard card) {
        return PolicyInfoCardViewHolder.class;
    }
}
