/*
 * Shows second-level categories in a horizontal list for the first-level category chosen on the
 * hosting screen. The host calls update with that category's JSON; the adapter parses it, picks a
 * selected entry and tells the fragment, which asks the presenter to load the matching account
 * list. The adapter remembers which index was selected under each first-level category, so
 * returning to a category restores that choice. When a category has no second-level entries, the
 * fragment tells the presenter to hide this section.
 */
package com.wellatro.news.ui.yidianhao.guide;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.ui.yidianhao.guide.viewholder.SecondCategoryItem;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class WellaTroHaoSecondCategoryFragment extends BaseYidianhaoGuideFragment<WellatroCategory, SecondCategoryItem> {

    public static WellaTroHaoSecondCategoryFragment newInstance() {
        WellaTroHaoSecondCategoryFragment fragment = new WellaTroHaoSecondCategoryFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(2131559434, container, false);
        initWidgets();
        return mRootView;
    }

    @Override
    public void initWidgets() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new SecondCategoryAdapter(this, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void notifyWhenAdapterChange() {
        // When the category has no entries, the value passed here is the empty placeholder
        // category, not null.
        mPreseneterListener.launchYidianhaoList(((SecondCategoryAdapter) mAdapter).mSelectedCategory);
    }

    public void noneSecondCategory() {
        mPreseneterListener.noneSecondCategory();
    }

    public void update(String categoryJson, WellatroCategory mSelectedCategory) {
        ((SecondCategoryAdapter) mAdapter).update(categoryJson, mSelectedCategory);
    }

    /**
     * Keeps the list of categories, the selected category and the view holder currently drawn as
     * selected.
     */
    public static class SecondCategoryAdapter extends BaseYidianhaoGuideAdapter<WellatroCategory, SecondCategoryItem> {
        /**
         * Maps a first-level category id to the index of the second-level entry last selected
         * under it.
         */
        public final Map<String, Integer> recordIndexOfFirstCate = new HashMap<>();
        public SecondCategoryItem vSelectedCategory;
        public WellatroCategory mSelectedCategory, firstCategory;
        public OnItemSelectListener onItemSelectListener = new OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean isSelected, int position, int adapterPosition) {
                WellatroCategory category = mList.get(position);
                SecondCategoryItem holder = (SecondCategoryItem) mRecyclerView.findViewHolderForAdapterPosition(adapterPosition);
                // Nothing happens if the row is off screen (no holder) or if the tapped category
                // is already selected, so tapping it again does not reload the list.
                if (holder != null && category != mSelectedCategory) {
                    holder.changeSelectedState(isSelected);
                    if (vSelectedCategory != null) {
                        vSelectedCategory.changeSelectedState(false);
                    }
                    vSelectedCategory = holder;
                    mSelectedCategory = category;
                    mFragment.notifyWhenAdapterChange();
                }
            }
        };

        public SecondCategoryAdapter(BaseYidianhaoGuideFragment mFragment, RecyclerView rv) {
            super(mFragment, rv);
        }

        public void update(String categoryJson, WellatroCategory mSelectedCategory) {
            // Stores the old first-level category's index before replacing it; if no holder is
            // drawn as selected, nothing is stored.
            if (this.firstCategory != null && vSelectedCategory != null) {
                // Saves the previous first category's position. It is skipped when no holder was
                // selected.
                recordIndexOfFirstCate.put(this.firstCategory.getCategoryId(), vSelectedCategory.getmPosition());
            }
            this.firstCategory = mSelectedCategory;
            update(categoryJson);
        }

        @Override
        public void parseDataJson(String data) {
            // A new list is built on every parse, so entries never carry over from another
            // first-level category.
            mList = new ArrayList<>();
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONArray array = new JSONArray(data);
                    int size = array.length();
                    for (int i = 0; i < size; ++i) {
                        WellatroCategory wellatroCategory = WellatroCategory.secondFormJson(array.getJSONObject(i));
                        // Entries with an empty id, or the literal id "null", are dropped.
                        if (!TextUtils.isEmpty(wellatroCategory.getCategoryId()) && !wellatroCategory.getCategoryId().equals("null")) {
                            mList.add(wellatroCategory);
                        }
                    }
                } catch (JSONException e) {
                    // A bad element stops parsing at that point and keeps the entries already
                    // added.
                    e.printStackTrace();
                }
            }
            //获取当前一级分类索引位置
            Integer index = recordIndexOfFirstCate.get(firstCategory.getCategoryId());
            if (!mList.isEmpty()) {
                // A remembered index that is now out of range falls back to the first entry. For
                // example, a saved index of 3 with only 2 entries selects index 0.
                if (index == null || index >= mList.size()) {
                    mSelectedCategory = mList.get(0);//默认显示第一个位置
                    mRecyclerView.scrollToPosition(0);
                } else {

                    mSelectedCategory = mList.get(index);
                    mRecyclerView.scrollToPosition(index);
                }
            } else {
                // The placeholder keeps mSelectedCategory non-null while the section is hidden.
                mSelectedCategory = new WellatroCategory();
                ((WellaTroHaoSecondCategoryFragment) mFragment).noneSecondCategory();//某个一级分类下没有二级分类
            }
            // The fragment is notified even for an empty list, so the account list is reloaded for
            // every first-level change.
            mFragment.notifyWhenAdapterChange();
        }

        @NonNull
        @Override
        public SecondCategoryItem onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = mInflater.inflate(2131559522, viewGroup, false);
            return new SecondCategoryItem(itemView, onItemSelectListener);
        }

        @Override
        public void onBindViewHolder(@NonNull SecondCategoryItem viewHolder, int position) {
            final WellatroCategory category = mList.get(position);
            // Compares by identity, which works because mSelectedCategory is always taken from
            // mList or is the placeholder.
            viewHolder.onBind(category, mSelectedCategory == category, position);
            if (mSelectedCategory == category) {
                // Keeps a reference to this holder so the next selection can clear its selected
                // state.
                vSelectedCategory = viewHolder;
            }
        }

    }


}
