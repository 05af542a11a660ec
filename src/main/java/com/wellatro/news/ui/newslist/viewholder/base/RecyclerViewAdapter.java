/*
 * Base RecyclerView adapter that inflates either one fixed item layout or a layout chosen per view
 * type through MultiItemType, wraps it in a RecyclerViewHolder, and hands each list element to the
 * subclass's onConvert for binding. The list lives in mDatas and is replaced through setList,
 * which calls the clearHolderCache hook and then rebinds everything.
 */
package com.wellatro.news.ui.newslist.viewholder.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public final Context mContext;
    public final int mItemLayoutId;
    public List<T> mDatas;
    public MultiItemType mMultiViewTypeSupport;

    public RecyclerViewAdapter(Context context, int itemLayoutId) {
        this.mContext = context;
        this.mItemLayoutId = itemLayoutId;
    }

    public RecyclerViewAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        // The caller's list reference is kept as given, so later changes to that list show up only
        // after a notify call.
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    public RecyclerViewAdapter(Context context, MultiItemType multiViewTypeSupport) {
        mContext = context;
        // -1 marks that no single layout applies; onCreateViewHolder asks mMultiViewTypeSupport
        // for the layout whenever it is non-null.
        mItemLayoutId = -1;
        mMultiViewTypeSupport = multiViewTypeSupport;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder viewHolder;
        if (mMultiViewTypeSupport != null) {
            int layoutId = mMultiViewTypeSupport.getLayoutId(viewType);
            viewHolder = RecyclerViewHolder.get(mContext, parent, layoutId);
        } else {
            viewHolder = RecyclerViewHolder.get(mContext, parent, mItemLayoutId);
        }
        return viewHolder;
    }

    public void setList(List<T> data) {
        // The hook runs before the list reference changes, so subclasses can drop state tied to
        // the old data; it does nothing here.
        clearHolderCache();
        mDatas = data;
        notifyDataSetChanged();
    }

    public void clearHolderCache() {}

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        onConvert(holder, mDatas.get(position), position);
    }

    public abstract void onConvert(RecyclerViewHolder holder, T t, int position);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        return mDatas != null ? mDatas.size() : 0;
    }

    public interface MultiItemType {
        int getLayoutId(int viewType);
    }

}
