/*
 * Provides the shared base for guide screens that show a JSON-fed list in a RecyclerView and
 * report selection changes to the hosting activity. A subclass builds its adapter in initWidgets
 * and stores it in mAdapter. update hands a JSON string to the adapter, whose parseDataJson
 * rebuilds mList before every row is rebound. Subclass adapters call notifyWhenAdapterChange and
 * the activity listener, which is only set once onActivityCreated has run, so any update that
 * reaches the listener must come after that.
 */
package com.wellatro.news.ui.yidianhao.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.yidianhao.guide.viewholder.BaseGuideItem;

import java.util.List;

/**
 * 元老号首次进入点击list和二级category共用的父类
 */
public abstract class BaseYidianhaoGuideFragment<T, VH extends BaseGuideItem<T>> extends HipuBaseFragment {

    // 用来及时更新数据，更改选中状态和看到的位置
    public BaseYidianhaoGuideAdapter<T,VH> mAdapter;
    public RecyclerView mRecyclerView;
    public View mRootView;

    public WellaTroHaoNewUserGuidePresenterInterface mPreseneterListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hosting activity must implement WellaTroHaoNewUserGuidePresenterInterface, or this
        // cast throws ClassCastException. The listener stays null until this method runs.
        mPreseneterListener = (WellaTroHaoNewUserGuidePresenterInterface) getActivity();
    }

    public void update(String datas){
        // mAdapter is assigned only in a subclass's initWidgets, so this needs the view to have
        // been created first.
        mAdapter.update(datas);
    }

    public abstract void initWidgets();

    public abstract void notifyWhenAdapterChange();


    public abstract static class BaseYidianhaoGuideAdapter<T,VH extends BaseGuideItem<T>> extends RecyclerView.Adapter<VH> {

        public List<T> mList;
        public BaseYidianhaoGuideFragment mFragment;
        public RecyclerView mRecyclerView;
        public LayoutInflater mInflater;

        public BaseYidianhaoGuideAdapter(BaseYidianhaoGuideFragment fragment, RecyclerView recyclerView) {
            mFragment = fragment;
            mRecyclerView = recyclerView;
            mInflater = LayoutInflater.from(mRecyclerView.getContext());
        }

        public abstract void parseDataJson(String json);

        public void update(String datas){
            parseDataJson(datas);
            // Refreshing every row after parsing makes the list rebind against the newly built
            // mList.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Before the first update mList is null, and the list then shows zero rows.
            return mList == null ? 0 : mList.size();
        }

        /**
         * In the subclasses, position indexes into mList and adapterPosition is used to look up
         * the tapped row's view holder.
         */
        public interface OnItemSelectListener{
            public void onItemSelected(boolean selected, int position, int adapterPosition);
        }
    }
}
