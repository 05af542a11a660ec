/*
 * Maps search cards to one of two view holder types, returning the web holder for onebox cards and
 * the search holder for all others.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.data.QiHuSearchCard;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * 整理所有qihu的相关 view holder
 */
@Verified
@ViewHolderFactory
(category = "CoreCard")
public class QiHuCardViewHolderFactory extends AbstractCardViewHolderFactory<QiHuSearchCard> {

    @Override
    public Class<?> getItemClass() {
        return QiHuSearchCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Both holder classes returned by getViewHolderClass must be listed here.
        return new Class[]{
                QihuSearchCardViewHolder.class,
                QihuWebCardViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(QiHuSearchCard data) {
        // The onebox flag alone decides between the web holder and the search holder.
        if (data.isOnebox) {
            return QihuWebCardViewHolder.class;
        } else {
            return QihuSearchCardViewHolder.class;
        }
    }
}
