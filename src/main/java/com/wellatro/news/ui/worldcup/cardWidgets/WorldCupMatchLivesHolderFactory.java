package com.wellatro.news.ui.worldcup.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.WorldCupMatchLivesCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * The world cup match-lives card ("world_cup_match_lives") has one holder, the live-match strip.
 */
@ViewHolderFactory(category = "CoreCard")
public class WorldCupMatchLivesHolderFactory extends AbstractCardViewHolderFactory<WorldCupMatchLivesCard> {
    @Override
    public Class<?> getItemClass() {
        return WorldCupMatchLivesCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class[]{
                WorldCupMatchLiveCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(WorldCupMatchLivesCard card) {
        return WorldCupMatchLiveCardViewHolder.class;
    }
}
