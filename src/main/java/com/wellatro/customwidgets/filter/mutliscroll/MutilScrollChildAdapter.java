/*
 * Feeds one horizontal row of tags. Position 0 is a blank spacer and each later position shows the
 * tag one index back, so the count is the tag count plus one. Each tag's layout is picked from the
 * row's first tag and the tag's own flags, and every tag holder shares the given click listener.
 */
package com.wellatro.customwidgets.filter.mutliscroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.common.R;
import com.wellatro.customwidgets.filter.bean.BaseTag;
import com.wellatro.customwidgets.filter.mutliscroll.holder.ItemEmptyViewHolder;
import com.wellatro.customwidgets.filter.mutliscroll.holder.ItemViewHolder;

import java.util.List;

/**
 * 单行列表适配器
 * 第一个位置为空布局，其后依次为数据项
 */
public class MutilScrollChildAdapter<DATA extends BaseTag> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public List<DATA> mScrollData;
    public View.OnClickListener mListener;

    /**
     * @param context  上下文环境
     * @param data     列表数据
     * @param listener 点击监听
     */
    public MutilScrollChildAdapter(Context context, List<DATA> data, View.OnClickListener listener) {
        mContext = context;
        mScrollData = data;
        mListener = listener;
    }

    public void setData(List<DATA> data) {
        // Nothing is diffed; the whole row is rebound.
        mScrollData = data;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is the spacer. Type 0 uses the plain text layout and type 4 the stroked one. Any
        // other type, which here means 1, falls through to the text_item2 layout.
        if (viewType == 2) {
            return new ItemEmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.widget_filter_holder_empty_item, parent, false));
        }
        int layoutId = R.layout.widget_filter_holder_text_item2;
        if (viewType == 0) {
            layoutId = R.layout.widget_filter_holder_text_item;
        } else if (viewType == 4) {
            layoutId = R.layout.widget_filter_holder_text_item3;
        }
        return new ItemViewHolder<DATA>(mContext, LayoutInflater.from(mContext).inflate(layoutId, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder<DATA> viewHolder = (ItemViewHolder<DATA>) holder;
            //第一个位置是空布局，数据下标后移一位
            int pos = position - 1;
            if (pos < mScrollData.size()) {
                viewHolder.bind(mScrollData.get(pos));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            //空布局
            return 2;
        }
        // When the row's first tag is fix, every tag in the row takes type 1 and its stroke flag
        // is not looked at.
        if (mScrollData.get(0).fix) {
            return 1;
        }
        // position - 1 maps back to the tag index because of the spacer.
        if (mScrollData.get(position - 1).stroke) {
            //描边框
            return 4;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mScrollData.size() + 1;
    }
}
