/*
 * Builds a new mutable list that holds one ad card view holder factory, typed as List<Object>.
 */
package com.wellatro.viewholder;

import com.wellatro.ad.ui.feed.AdCardViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

public final class AdvertisementCardViewHolderFactoryListCreator {

    public static List<Object> createFactoryList() {
        List<Object> viewHolderFactoryList = new ArrayList<>();
        viewHolderFactoryList.add(new AdCardViewHolderFactory());
        return viewHolderFactoryList;
    }
}
