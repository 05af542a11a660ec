/*
 * Lays out tag rows vertically, binding each inner list to one horizontal row holder that forwards
 * item clicks to the given listener. When the first tag of the first row is marked fix, a
 * separator row is placed at position 1 and every later row shifts down by one.
 */
package com.wellatro.customwidgets.filter.mutliscroll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.filter.bean.BaseTag;
import com.wellatro.customwidgets.filter.mutliscroll.holder.ItemLineHolder;
import com.wellatro.customwidgets.filter.mutliscroll.holder.ItemRecyclerViewHolder;

import java.util.List;

public class MutilScrollAdapter<DATA extends BaseTag> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public List<List<DATA>> mScrollData;
    public View.OnClickListener mListener;
    public boolean hasFixLine;

    public MutilScrollAdapter(Context context, List<List<DATA>> data, View.OnClickListener listener) {
        mContext = context;
        mScrollData = data;
        mListener = listener;
        // hasFixLine is set here from the initial rows and is only recomputed by setData.
        if (data != null && !data.isEmpty() && !mScrollData.get(0).isEmpty() && mScrollData.get(0).get(0).fix) {
            hasFixLine = true;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ItemLineHolder(mContext, parent);
        } else {
            return new ItemRecyclerViewHolder<DATA>(mContext, parent, mListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemRecyclerViewHolder) {
            // Positions past the separator read one row back; position 0 needs no shift.
            if (hasFixLine && position > 1) {
                ((ItemRecyclerViewHolder<DATA>) holder).bind(mScrollData.get(position - 1));
            } else {
                ((ItemRecyclerViewHolder<DATA>) holder).bind(mScrollData.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Three rows with a fixed first tag give 4 items: 0 is row 0, 1 the separator, 2 row 1, 3
        // row 2.
        return mScrollData != null ? mScrollData.size() + (hasFixLine ? 1 : 0) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasFixLine && position == 1) {
            return 1;
        }
        return 0;
    }

    public void setData(List<List<DATA>> lists) {
        mScrollData = lists;
        // Reset first so that a new list whose first tag is not fix drops the separator.
        hasFixLine = false;
        if (lists != null && !lists.isEmpty() && !mScrollData.get(0).isEmpty() && mScrollData.get(0).get(0).fix) {
            hasFixLine = true;
        }
        notifyDataSetChanged();
    }
}
