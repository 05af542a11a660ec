/*
 * Maps QuickNewsTagCard items to their view holder type for the card list. It offers a single
 * holder class and returns KuaixunContentNaviCardViewHolder for every card, whatever its content.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.QuickNewsTagCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class QuickNewsCardTagViewHolderFactory extends
    AbstractCardViewHolderFactory<QuickNewsTagCard> {

  @Override
  public Class<?>[] getViewHolderClassList() {
    return new Class<?>[] {
        KuaixunContentNaviCardViewHolder.class,
    };
  }

  @Override
  public Class<?> getItemClass() {
    return QuickNewsTagCard.class;
  }

  @Override
  public Class<?> getViewHolderClass(QuickNewsTagCard data) {
    return KuaixunContentNaviCardViewHolder.class;
  }
}
