/*
 * Minimal base for profile list rows: it inflates the given layout against the parent without
 * attaching it, keeps the caller-supplied helper, and records the bound item in mData. attach and
 * detach are empty hooks for subclasses.
 */
package com.wellatro.news.profile.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.wellatro.customwidgets.adapter.BaseRecyclerHolder;

/**
 * 个人中心Base类ViewHolder
 */
public abstract class BaseViewHolder<H, T> extends BaseRecyclerHolder {

    public T mData;
    public H mHelper;

    public BaseViewHolder(H helper, @LayoutRes int layoutId, @NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false));
        mHelper = helper;
    }

    public void attach() {
    }

    public void detach() {
    }

    /**
     * Overrides must call super so mData always holds the most recently bound item.
     */
    @CallSuper
    public void onBind(T data) {
        mData = data;
    }
}
