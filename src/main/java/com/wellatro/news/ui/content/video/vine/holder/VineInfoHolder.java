/*
 * Footer row whose item view is itself a TextView, given full width, a 100 dp height and centered
 * text; the bound integer picks the message and triggers another page load.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.util.DensityUtil;

public class VineInfoHolder extends VineBaseHolder<Integer> {

    public final TextView mInfoText;

    public VineInfoHolder(View itemView) {
        super(itemView);

        mInfoText = (TextView) itemView;
        mInfoText.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(100f)));
        mInfoText.setTextColor(mInfoText.getResources().getColor(2131101063));
        mInfoText.setGravity(Gravity.CENTER);
    }

    @Override
    public void setData(Integer data) {
        // States 0 and 2 each set their own string and ask the presenter, when present, to load
        // more; any other value leaves the text as it was and loads nothing.
        switch (data) {
            case 0:
                mInfoText.setText(2131886874);
                if (mPresenter != null) {
                    mPresenter.loadMore();
                }
                break;
            case 2:
                mInfoText.setText(2131886872);
                if (mPresenter != null) {
                    mPresenter.loadMore();
                }
                break;
            default:
                break;
        }
    }
}
