/*
 * Thin RecyclerView holder with three ways to get its item view: a new hidden placeholder, a given
 * view, or a layout inflated against the parent without attaching it, as RecyclerView requires.
 */
package com.wellatro.news.ui.comment.data;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(Context context) {
        super(generateEmptyView(context));
    }

    public BaseHolder(View itemView) {
        super(itemView);
    }

    public BaseHolder(ViewGroup parent, @LayoutRes int resId) {
        super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
    }

    /**
     * The view is GONE, so a holder built from only a Context takes no space in the list.
     */
    public static View generateEmptyView(Context context) {
        View view = new View(context);
        view.setVisibility(View.GONE);
        return view;
    }

    /**
     * The cast is unchecked, so asking for the wrong type fails with ClassCastException where the
     * result is assigned.
     */
    public <T extends View> T findViewById(@IdRes int resId) {
        return (T) itemView.findViewById(resId);
    }

    public Resources getResources() {
        return itemView.getResources();
    }


}
