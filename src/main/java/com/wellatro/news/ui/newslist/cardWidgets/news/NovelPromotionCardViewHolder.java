/*
 * Renders a promotion card with the novel_card_tuijianyu layout, the same layout the
 * recommendation holder uses. All binding is inherited from the small-image base. Unlike
 * NovelCardTuiJianYuViewHolder, it does not rewrite the title.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.jalrelia.wellatro.R;

import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseSmallImageViewHolder;
import com.wellatro.news.ui.newslist.data.NovelPromotionCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;

public class NovelPromotionCardViewHolder extends NewsBaseSmallImageViewHolder<NovelPromotionCard, CommonNewsCardViewHelper<NovelPromotionCard>> {
    public NovelPromotionCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.novel_card_tuijianyu, new CommonNewsCardViewHelper<NovelPromotionCard>());
    }
}
