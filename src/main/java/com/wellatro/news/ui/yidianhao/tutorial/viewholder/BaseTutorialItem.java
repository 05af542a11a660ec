package com.wellatro.news.ui.yidianhao.tutorial.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.yidianhao.tutorial.BaseTutorialFragment;

/**
 * An item of a tutorial step. A tap asks the adapter's listener to flip the item's selection; the
 * listener decides and calls changeSelectedState.
 */
public abstract class BaseTutorialItem<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final BaseTutorialFragment.BaseTutorialAdapter.OnItemSelectListener mListener;

    public boolean mSelected;

    public int mDataPos;

    public BaseTutorialItem(View itemView, BaseTutorialFragment.BaseTutorialAdapter.OnItemSelectListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(this);
    }

    public void onBind(T data, boolean isSelected, int position) {
        mDataPos = position;
        bindData(data);
        changeSelectedState(isSelected);
    }

    public abstract void bindData(T data);

    public void changeSelectedState(boolean isSelected) {
        mSelected = isSelected;
        itemView.setSelected(isSelected);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onItemSelected(!mSelected, mDataPos, getAdapterPosition());
        }
    }
}
