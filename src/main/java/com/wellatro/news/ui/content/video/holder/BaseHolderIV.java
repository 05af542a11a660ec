/*
 * Narrows the shared holder base so its extra data is Object and subclasses pick only the item
 * type.
 */
package com.wellatro.news.ui.content.video.holder;

import android.view.View;

import com.wellatro.terra.BaseViewHolderWithExtraData;

public abstract class BaseHolderIV<T> extends
        BaseViewHolderWithExtraData<T, Object> {
    public BaseHolderIV(View itemView) {
        super(itemView);
    }
}
