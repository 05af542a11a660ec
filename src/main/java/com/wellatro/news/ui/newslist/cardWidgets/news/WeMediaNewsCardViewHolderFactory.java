/*
 * Registers WeMediaNews as a core-card item type and hands both the full list of holder classes
 * and the per-item holder choice to a NewsViewHolderFactory, so WeMediaNews items get exactly the
 * holders that factory would pick.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaNews;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class WeMediaNewsCardViewHolderFactory extends AbstractCardViewHolderFactory<WeMediaNews> {

    public NewsViewHolderFactory viewHolderFactory = new NewsViewHolderFactory();

    @Override
    public Class<?> getItemClass() {
        return WeMediaNews.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        return viewHolderFactory.getViewHolderClassList();
    }

    @Override
    public Class<?> getViewHolderClass(WeMediaNews data) {
        return viewHolderFactory.getViewHolderClass(data);
    }

}
