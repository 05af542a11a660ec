/*
 * Shows the channel list for the current category pair, with per-item toggles and a select-all
 * toggle, and keeps selection state when categories change. The adapter keeps selected channels,
 * report entries tagged with category ids, and an exposure log of every bound channel. Only mList
 * is rebuilt per parse, so the other lists build up across categories. The first load (isFirst)
 * preselects every parsed channel; later loads restore the select-all icon and the scroll position
 * saved for that category pair. Each selection change stores the new count on the fragment and
 * then calls notifyWhenAdapterChange, which passes the count to the activity.
 */
package com.wellatro.news.ui.yidianhao.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.yidianhao.guide.data.YidianhaoReportData;
import com.wellatro.news.ui.yidianhao.guide.viewholder.YidianhaoItem;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 元老号的list显示
 */
public class WellaTroHaoListFragment extends BaseYidianhaoGuideFragment<Channel, YidianhaoItem>{
    private ImageView vSelectAll;
    private View vSelectAllBg;
    /**
     * Mirrors the select-all icon; it changes only through changeSelectAllStatus and decides what
     * the click handler does.
     */
    private boolean isSelectedAll;
    /**
     * Total selected across all categories, pushed in by the adapter just before
     * notifyWhenAdapterChange.
     */
    private int numberSelectedYidianhao;

    public static WellaTroHaoListFragment newInstance() {
        WellaTroHaoListFragment fragment = new WellaTroHaoListFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_yidianhao_guide_list, container, false);
        initWidgets();
        return mRootView;
    }

    @Override
    public void initWidgets() {
        mRecyclerView = (RecyclerView)mRootView.findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter = new WellaTroHaoAdapter(this, mRecyclerView));

        vSelectAll = (ImageView) mRootView.findViewById(R.id.iv_select_all1);
        vSelectAllBg = mRootView.findViewById(R.id.fl_select_all1);
        // The branch depends on isSelectedAll, which the adapter keeps current after every tap and
        // every load.
        vSelectAllBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 全选或者全不选
                if (isSelectedAll){
                    ((WellaTroHaoAdapter) mAdapter).cancleSelectAll();
                } else {
                    ((WellaTroHaoAdapter) mAdapter).selectAll();
                }
            }
        });
    }

    public void changeSelectAllStatus(boolean allSelected){
        isSelectedAll = allSelected;
        vSelectAll.setImageResource(allSelected ? R.drawable.selected_in_yidianhao_guide : R.drawable.unselected_in_yidianhao_guide);
    }

    @Override
    public void notifyWhenAdapterChange() {
        // Sends the last stored count, so setNumberSelectedYidianhao must run first; the adapter
        // does this at each change.
        mPreseneterListener.updateNumberSelectedYidianhao(numberSelectedYidianhao);
    }

    @Override
    public void update(String datas) {
        super.update(datas);
    }

    public void update(String datas, boolean isFirst){
        ((WellaTroHaoAdapter)mAdapter).isFirst = isFirst;
        // isFirst is set before parsing because parseDataJson reads it to choose between
        // preselecting all and restoring state.
        update(datas);
    }


    /**
     * Saves the scroll position under the old ids before they are overwritten, so it should run
     * before loading the new category's data.
     */
    public void updateCategory(String categoryId, String secondCategoryId){
        ((WellaTroHaoAdapter)mAdapter).recordPosition();
        ((WellaTroHaoAdapter)mAdapter).categoryId = categoryId;
        ((WellaTroHaoAdapter)mAdapter).secondCategoryId = secondCategoryId;
    }
    public void setNumberSelectedYidianhao(int numberSelectedYidianhao) {
        this.numberSelectedYidianhao = numberSelectedYidianhao;
    }

    public static class WellaTroHaoAdapter extends BaseYidianhaoGuideAdapter<Channel, YidianhaoItem> {
        /**
         * Selected channels from every category loaded so far, compared with contains.
         */
        public List<Channel> mSelectedList;
        /**
         * Report entries pairing a selected channel id with the category ids in effect when it was
         * selected.
         */
        public List<YidianhaoReportData> mReportSelectedList;
        /**
         * Channels bound to a row, each recorded once with its category ids.
         */
        public List<YidianhaoReportData> mExposureList;
        public String categoryId;
        public String secondCategoryId;
        public boolean isFirst;
        /**
         * Maps categoryId + secondCategoryId to [first visible position, top pixel of the first
         * child or null].
         */
        public Map<String,Integer[]> positionRecord = new HashMap<>();

        public WellaTroHaoAdapter(BaseYidianhaoGuideFragment fragment, RecyclerView rv) {
            super(fragment, rv);
        }


        public void recordPosition(){
            if (categoryId != null){
                LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();

                // The top offset is stored as null when no child is attached.
                positionRecord.put(categoryId + secondCategoryId, new Integer[]{lm.findFirstVisibleItemPosition(),lm.getChildAt(0) != null ? lm.getChildAt(0).getTop() : null});
            }
        }

        public final void updateExposureList(Channel channel){
            YidianhaoReportData data = new YidianhaoReportData(channel.id, categoryId, secondCategoryId);
            // Duplicates are skipped through contains, which compares entries with
            // YidianhaoReportData's equals.
            if (!mExposureList.contains(data)) {
                mExposureList.add(data);
            }
        }

        @Override
        public void parseDataJson(String json) {
            // Only mList is reset; the selection, report and exposure lists are created once and
            // kept across loads.
            mList = new ArrayList<>();
            if (mSelectedList == null){
                mSelectedList = new ArrayList<>();
            }
            if (mExposureList == null) {
                mExposureList = new ArrayList<>();
            }
            if (mReportSelectedList == null){
                mReportSelectedList = new ArrayList<>();
            }
            // Empty JSON returns before the select-all and scroll handling below.
            if (TextUtils.isEmpty(json)){
                return;
            }

            try {
                JSONArray array = new JSONArray(json);
                if (array.length() == 0){
                    return;
                }
                int size = array.length();

                for (int i = 0; i < size; i++) {
                    Channel channel = Channel.fromJSON(array.getJSONObject(i));
                    mList.add(channel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!isFirst){
                ((WellaTroHaoListFragment)mFragment).changeSelectAllStatus(this.mSelectedList.containsAll(this.mList));
                // With no categoryId set, the scroll position is left as it is.
                if (categoryId != null){
                    Integer[] position = positionRecord.get(categoryId + secondCategoryId);
                    if (position != null){
                        int top = 0;
                        int first = 0;
                        // Restores the saved offset, e.g. a record of {7, -40} scrolls to row 7
                        // with its top at -40 pixels, and a null entry falls back to 0.
                        if (position.length == 1) {
                            first = position[0] != null? position[0] : 0;
                        } else if (position.length == 2) {
                            first = position[0] != null? position[0] : 0;
                            top = position[1] != null? position[1] : 0;
                        }
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(first, top);
                    } else {
                        // A category pair with no saved position starts from the top.
                        mRecyclerView.scrollToPosition(0);
                    }
                }
                return;
            } else {
                // The first load preselects everything parsed, then reports the count and checks
                // select-all.
                mSelectedList.addAll(mList);
                for (Channel cate : mList) {
                    mReportSelectedList.add(new YidianhaoReportData(cate.id, this.categoryId, this.secondCategoryId));
                }
                ((WellaTroHaoListFragment)mFragment).setNumberSelectedYidianhao(mSelectedList.size());
                mFragment.notifyWhenAdapterChange();
                ((WellaTroHaoListFragment)mFragment).changeSelectAllStatus(true);
                // Cleared so the next parse takes the restore path instead of preselecting again.
                isFirst = false;

            }
        }

        @NonNull
        @Override
        public YidianhaoItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view =  mInflater.inflate(R.layout.item_yidianhao_layout, parent, false);
            YidianhaoItem vh = new YidianhaoItem(view, onItemSelectListener);
            return vh;
        }

        @Override
        public void onBindViewHolder(@NonNull YidianhaoItem holder, int position) {
            Channel channel = mList.get(position);
            // Every bind logs exposure, so rows scrolled into view are recorded as well.
            updateExposureList(channel);
            // The checked state comes from membership in mSelectedList, which survives category
            // switches.
            holder.onBind(channel, mSelectedList.contains(channel), position);
        }

        /**
         * 用户选中感兴趣的元老号或者取消选中时的监听
         */
        public OnItemSelectListener onItemSelectListener = new OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean selected, int position, int adapterPosition) {
                Channel channel = mList.get(position);

                YidianhaoItem vh = (YidianhaoItem) mRecyclerView.findViewHolderForAdapterPosition(adapterPosition);
                // If the row is not found, the tap is ignored and no selection state changes.
                if (vh == null){
                    return;
                }
                vh.changeSelectedState(selected);

                if (selected){
                    // The guard keeps repeated selected callbacks from adding duplicates or
                    // re-notifying the activity.
                    if (!mSelectedList.contains(channel)) {
                        mSelectedList.add(channel);
                        mReportSelectedList.add(new YidianhaoReportData(channel.id, categoryId, secondCategoryId));
                        ((WellaTroHaoListFragment)mFragment).setNumberSelectedYidianhao(mSelectedList.size());
                        ((WellaTroHaoListFragment)mFragment).changeSelectAllStatus(mSelectedList.containsAll(mList));
                        mFragment.notifyWhenAdapterChange();

                    }
                } else {
                    if (mSelectedList.contains(channel)){
                        mSelectedList.remove(channel);
                        // Removal builds a new entry with the current ids, so it matches only as
                        // far as YidianhaoReportData's equals allows.
                        mReportSelectedList.remove(new YidianhaoReportData(channel.id, categoryId, secondCategoryId));

                        ((WellaTroHaoListFragment)mFragment).setNumberSelectedYidianhao(mSelectedList.size());
                        ((WellaTroHaoListFragment)mFragment).changeSelectAllStatus(mSelectedList.containsAll(mList));
                        // The count is stored before notifying, so the activity receives the
                        // updated total.
                        mFragment.notifyWhenAdapterChange();
                    }
                }

            }
        };

        public void selectAll(){
            for (Channel cate : mList) {
                // Only channels not yet selected are added, so report entries are not duplicated.
                if (!mSelectedList.contains(cate)){
                    mSelectedList.add(cate);
                    mReportSelectedList.add(new YidianhaoReportData(cate.id, categoryId, secondCategoryId));
                }
            }
            ((WellaTroHaoListFragment)mFragment).setNumberSelectedYidianhao(mSelectedList.size());
            ((WellaTroHaoListFragment)mFragment).changeSelectAllStatus(true);
            // The icon and count are updated before the visible rows are redrawn.
            mFragment.notifyWhenAdapterChange();

            changeChildViewHolderSelectStatus(true);
        }


        public void cancleSelectAll(){
            // Only the current list's channels are removed; selections made in other categories
            // stay, so the reported count can remain above zero.
            for (Channel cate : mList) {
                if (mSelectedList.contains(cate)){
                    mSelectedList.remove(cate);
                    mReportSelectedList.remove(new YidianhaoReportData(cate.id, categoryId, secondCategoryId));
                }
            }
            ((WellaTroHaoListFragment)mFragment).setNumberSelectedYidianhao(mSelectedList.size());
            ((WellaTroHaoListFragment)mFragment).changeSelectAllStatus(false);
            mFragment.notifyWhenAdapterChange();
            changeChildViewHolderSelectStatus(false);
        }

        public final void changeChildViewHolderSelectStatus(boolean selected){
            // Visible holders are toggled directly for immediate feedback, and
            // notifyDataSetChanged then rebinds every row from mSelectedList.
            int count = mRecyclerView.getChildCount();
            for (int i = 0; i < count; i++) {
                YidianhaoItem vh = (YidianhaoItem) mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i));
                vh.changeSelectedState(selected);
            }
            notifyDataSetChanged();
        }
    }
}
