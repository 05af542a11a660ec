package com.wellatro.terra;

import android.view.ViewGroup;

/**
 * Makes the view holders of one kind of item: it names the item class, every holder class it can
 * use, the holder class for a given item, and builds a holder of a given class.
 */
public interface IViewHolderFactory<Item> {

    Class<?> getItemClass();

    Class<?>[] getViewHolderClassList();

    Class<?> getViewHolderClass(Item item);

    BaseViewHolderWithExtraData create(ViewGroup parent, Class viewHolderClass);
}
