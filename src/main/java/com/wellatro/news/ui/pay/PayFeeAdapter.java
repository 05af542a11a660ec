/*
 * Feeds a list of preset amounts into a grid, one cell per Double, and remembers which cell is
 * selected. bindView paints the cell at mCurSel white on the selected background and paints the
 * others red on the normal one. It also forwards a tap on a cell to the registered listener with
 * that cell's position and value. The listener decides the selection and calls setCurSel, which
 * redraws every cell.
 */
package com.wellatro.news.ui.pay;

import android.content.Context;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.adapter.SimpleListAdapter;

public class PayFeeAdapter extends SimpleListAdapter<Double, PayFeeViewHolder> {
    /**
     * -1 means no cell is selected, since no position can match it.
     */
    public int mCurSel = -1;
    public OnFeeItemClickListener listener;

    public interface OnFeeItemClickListener {
        void onFeeItemClick(int pos, double num);
    }

    public PayFeeAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public PayFeeViewHolder createViewHolder(View itemView, int viewType) {
        return new PayFeeViewHolder(itemView);
    }

    @Override
    public void bindView(PayFeeViewHolder holder, final int position) {
        final double num = mDataList.get(position);

        holder.setNumber(num);

        if (position == mCurSel) {
            holder.layout.setBackgroundResource(R.drawable.pay_fee_bg_selected);
            holder.tvYuan.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.layout.setBackgroundResource(R.drawable.pay_fee_bg_normal);
            holder.tvYuan.setTextColor(mContext.getResources().getColor(R.color.red_ed4d43));
            holder.tvNum.setTextColor(mContext.getResources().getColor(R.color.red_ed4d43));
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap does nothing, not even a change of highlight.
                if (listener != null) {
                    listener.onFeeItemClick(position, num);
                }
            }
        });
    }

    public void setOnFeeItemClickListener(OnFeeItemClickListener onFeeItemClickListener) {
        listener = onFeeItemClickListener;
    }

    /**
     * Rebinds all cells, so the old highlight is cleared and the new one is drawn.
     */
    public void setCurSel(int sel) {
        mCurSel = sel;
        notifyDataSetChanged();
    }

}
