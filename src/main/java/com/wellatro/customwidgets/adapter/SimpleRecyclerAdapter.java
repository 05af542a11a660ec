/*
 * Holds the data list for a RecyclerView adapter and reports each change with the matching notify
 * call. Subclasses still implement getItemCount, onCreateViewHolder and onBindViewHolder, and can
 * use mInflater and mItemResource to inflate item views. List changes run under mLock, and the
 * notification is sent after the lock is released.
 */
package com.wellatro.customwidgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView
 * @param <T> 列表数据泛型
 * @param <VH> a holder'type
 */
public abstract class SimpleRecyclerAdapter<T, VH extends BaseRecyclerHolder> extends RecyclerView.Adapter<VH> {

    public List<T> mDataList;
    public LayoutInflater mInflater;
    public Context mContext;
    public final Object mLock = new Object();
    public int mItemResource;

    public SimpleRecyclerAdapter(Context context, @LayoutRes int resource) {
        init_(context, resource);
    }

    public final void init_(Context context, @LayoutRes int resource) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        this.mContext = context;
        this.mItemResource = resource;
        this.mInflater = LayoutInflater.from(context);
    }

    public void insert(int pos, T object) {
        synchronized (mLock) {
            mDataList.add(pos, object);
        }
        notifyItemInserted(pos);
    }

    public void remove(int pos) {
        // Out-of-range positions return silently: remove(5) on a three-item list changes nothing
        // and sends no notification.
        if (pos < 0 || pos >= mDataList.size()) return;
        synchronized (mLock) {
            mDataList.remove(pos);
        }
        notifyItemRemoved(pos);
    }

    public void setAll(@NonNull Collection<? extends T> collection) {
        synchronized (mLock) {
            mDataList.clear();
            mDataList.addAll(collection);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mDataList.get(position);
    }

    public int getPosition(T item) {
        // Matches by equals and returns -1 when the item is absent, or the first index when the
        // item occurs more than once.
        return mDataList.indexOf(item);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
