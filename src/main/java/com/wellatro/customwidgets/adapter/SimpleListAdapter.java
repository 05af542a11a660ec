/*
 * Backs a ListView with an in-memory list and leaves holder creation and binding to subclasses.
 * getView inflates mItemResource only when the list passes no view to recycle, and keeps the new
 * holder in the view's tag. On reuse it reads the holder back from the tag, then calls bindView
 * every time. remove and setAll change the list under mLock and trigger a full refresh after the
 * lock is released.
 */
package com.wellatro.customwidgets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * {@link android.widget.ListView} & {@link BaseAdapter}
 * @param <T> 列表数据泛型
 * @param <VH> a holder's Type
 */
public abstract class SimpleListAdapter<T,VH extends BaseViewHolder> extends BaseAdapter {

    public List<T> mDataList;
    public LayoutInflater mInflater;
    public Context mContext;
    public final Object mLock = new Object();
    public int mItemResource;

    public SimpleListAdapter(Context context, @LayoutRes int resource) {
        init_(context, resource);
    }

    /**
     * Allocates the list only while it is still null, so an existing list is kept; context, layout
     * id and inflater are always replaced.
     */
    public final void init_(Context context, @LayoutRes int resource) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        this.mContext = context;
        this.mItemResource = resource;
        this.mInflater = LayoutInflater.from(context);
    }

    public void remove(int pos) {
        synchronized (mLock) {
            mDataList.remove(pos);
        }
        notifyDataSetChanged();
    }

    public void setAll(@NonNull Collection<? extends T> collection) {
        synchronized (mLock) {
            mDataList.clear();
            mDataList.addAll(collection);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift after a removal: after remove(0), the item that had
        // id 1 reports id 0.
        return position;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent){
        VH holder;
        if (convertView == null) {
            convertView = createView(mInflater, parent, position);
            holder = createViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        bindView(holder, position);
        return convertView;
    }

    public View createView(LayoutInflater inflater, ViewGroup parent, int position) {
        // A layout id of 0 means no layout was given, so a subclass constructed with 0 must
        // override createView.
        if (mItemResource == 0) {
            throw new IllegalStateException("You must override this method (createView) or start adapter with item_sortlistview layout resource id");
        } else {
            return inflater.inflate(mItemResource, parent, false);
        }
    }

    /** 创建视图管理类 */
    public abstract VH createViewHolder(View itemView, int position);

    /** 绑定实体数据 */
    public abstract void bindView(VH holder, int position);
}
