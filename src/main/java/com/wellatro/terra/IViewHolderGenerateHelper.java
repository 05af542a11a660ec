package com.wellatro.terra;

import android.view.ViewGroup;

/**
 * Maps items to view types and view types to new view holders.
 */
public interface IViewHolderGenerateHelper {

    /**
     * A negative type means that no holder can show the item.
     */
    int getItemType(Object modelObject);

    BaseViewHolderWithExtraData createViewHolder(ViewGroup parent, int viewType);
}
