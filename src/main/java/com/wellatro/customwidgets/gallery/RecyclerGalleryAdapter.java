/*
 * Base adapter for gallery pages that makes each bound item view fill its parent in both
 * directions; subclasses that call super.onBindViewHolder get this sizing.
 */
package com.wellatro.customwidgets.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerGalleryAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @Override
    public void onBindViewHolder(VH holder, int position) {
        View itemView = holder.itemView;
        // Views without layout params get a new match-parent set; existing params are edited and
        // set again so that the next layout pass uses the new size.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams() == null ?
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : itemView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setLayoutParams(layoutParams);
    }
}
