/*
 * Binds items that carry no extra data, passing each bind to a one-argument hook for subclasses to
 * override.
 */
package com.wellatro.terra;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;


public class BaseViewHolder<Item> extends BaseViewHolderWithExtraData<Item, Object> {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public BaseViewHolder(@NonNull ViewGroup parent, @LayoutRes int layoutResId) {
        super(parent, layoutResId);
    }

    /**
     * Final, so subclasses cannot use the ignored extra argument; every bind reaches the
     * one-argument method.
     */
    @Override
    public final void onBindViewHolder(Item item, Object unused) {
        onBindViewHolder(item);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onBindViewHolder(Item item) {

    }
}
