/*
 * Binds one tag to a FilterCheckedTextView, setting its text, selected state, colour and click
 * listener. The tag itself is stored as the view's tag, so the listener receives a view that
 * carries the clicked item.
 */
package com.wellatro.customwidgets.filter.mutliscroll.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.common.R;
import com.wellatro.customwidgets.filter.bean.BaseTag;
import com.wellatro.customwidgets.filter.view.FilterCheckedTextView;

public class ItemViewHolder<DATA extends BaseTag> extends RecyclerView.ViewHolder {
    public final FilterCheckedTextView textView;
    public final View.OnClickListener mListener;

    public ItemViewHolder(Context context, View itemView, View.OnClickListener mListener) {
        super(itemView);
        textView = itemView.findViewById(R.id.tv_item);

        this.mListener = mListener;
        mContext = context;
    }

    public Context mContext;

    public void bind(DATA data){
        textView.setText(data.getText());
        textView.setTag(data);

        // Selected tags are coloured by kind: fix tags red, stroke tags a fixed hex colour, the
        // rest the theme's title colour; fix wins when both flags are set.
        if (data.selected){
            textView.setSelected(true);
            if (data.fix) {
                textView.setTextColor(mContext.getResources().getColor(R.color.red_ed2626));
            } else if (data.stroke) {
                textView.setTextColor(Color.parseColor("#FFBE43"));
            } else {
                textView.setTextColorAttr(R.attr.title_text);
            }
        }else {
            // Both state and colour are reset, since a recycled holder may still show a previous
            // tag's selection.
            textView.setSelected(false);
            textView.setTextColorAttr(R.attr.title_text);
        }
        textView.setOnClickListener(mListener);
    }
}
