package com.wellatro.terra;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder that binds an item together with extra data shared by the whole list, and hears
 * of being attached, detached and recycled.
 */
public abstract class BaseViewHolderWithExtraData<Item, ExtraData> extends RecyclerView.ViewHolder {

    public BaseViewHolderWithExtraData(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Inflates the layout into the parent's layout params without attaching it.
     */
    public BaseViewHolderWithExtraData(@NonNull ViewGroup parent, @LayoutRes int layoutResId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    public abstract void onBindViewHolder(Item item, ExtraData extraData);

    public void onAttach() {
        // nothing to do unless a holder overrides it
    }

    public void onDetach() {
        // nothing to do unless a holder overrides it
    }

    public void onRecycled() {
        // nothing to do unless a holder overrides it
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public Resources getResources() {
        return itemView.getResources();
    }
}
