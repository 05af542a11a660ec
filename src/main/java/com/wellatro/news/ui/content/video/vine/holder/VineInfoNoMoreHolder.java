/*
 * End-of-list row: the TextView item view is styled like the info footer and gets its fixed
 * message once, in the constructor, while setData ignores its argument.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.util.DensityUtil;

public class VineInfoNoMoreHolder extends VineBaseHolder<Object> {

    public VineInfoNoMoreHolder(View itemView) {
        super(itemView);
        TextView mInfoText = (TextView) itemView;
        mInfoText.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(100f)));
        mInfoText.setTextColor(mInfoText.getResources().getColor(2131101063));
        mInfoText.setGravity(Gravity.CENTER);
        mInfoText.setText(2131887284);
        // The same message is also shown as a toast, so one appears each time a holder of this
        // type is created, not on each bind.
        ToastUtils.showShort(itemView.getContext(), 2131887284);
    }

    @Override
    public void setData(Object data) {

    }
}
