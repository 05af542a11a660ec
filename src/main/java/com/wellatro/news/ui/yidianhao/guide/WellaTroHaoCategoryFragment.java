/*
 * Shows first-level categories as a single-choice list. The adapter parses a JSON array into
 * WellatroCategory items, selects the first one by default and reports it to the activity. Tapping
 * a different row moves the highlight, asks the activity to launch the second-level list for it,
 * and then reports the new selection. Selection is compared by object identity, so it only matches
 * items from the current mList.
 */
package com.wellatro.news.ui.yidianhao.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.ui.yidianhao.guide.viewholder.FirstCategoryItem;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 元老号的一级分类显示
 */
public class WellaTroHaoCategoryFragment extends BaseYidianhaoGuideFragment<WellatroCategory, FirstCategoryItem>{

    public static WellaTroHaoCategoryFragment newInstance() {
        WellaTroHaoCategoryFragment fragment = new WellaTroHaoCategoryFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_yidianhao_guide_category, container, false);
        // initWidgets looks up views in mRootView, so the layout must be inflated before this
        // call.
        initWidgets();
        return mRootView;
    }

    @Override
    public void initWidgets() {
        mRecyclerView = (RecyclerView)mRootView.findViewById(R.id.rv_category);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter = new FirstCategoryAdapter(this, mRecyclerView));
    }

    @Override
    public void notifyWhenAdapterChange() {
        // The adapter's listener sets mSelectedCategory before calling this, so the activity
        // receives the newly tapped category.
        WellatroCategory category = ((FirstCategoryAdapter) mAdapter).mSelectedCategory;
        mPreseneterListener.launchSecondCategoryList(category);
    }

    public static class FirstCategoryAdapter extends BaseYidianhaoGuideAdapter<WellatroCategory, FirstCategoryItem> {

        /**
         * Model of the current choice; it is compared with == against list items when binding and
         * tapping.
         */
        public WellatroCategory mSelectedCategory;
        /**
         * Holder currently drawn as selected, kept so its highlight can be cleared when another
         * row is tapped.
         */
        public FirstCategoryItem vSelectedCategory;

        public FirstCategoryAdapter(WellaTroHaoCategoryFragment fragment, RecyclerView rv) {
            super(fragment, rv);
        }

        @Override
        public void parseDataJson(String json) {
            // The list is rebuilt on every parse; empty or unparseable JSON leaves it empty and
            // keeps the previous mSelectedCategory.
            mList = new ArrayList<>();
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
                    WellatroCategory firstCategory = WellatroCategory.firstFormJson(array.getJSONObject(i));
                    mList.add(firstCategory);
                }
            } catch (JSONException e) {
                // Entries parsed before a failure are kept; for example, if element 2 of five is
                // not an object, items 0 and 1 remain.
                e.printStackTrace();
            }

            // A non-empty load always resets the selection to the first item and reports it, which
            // needs mPreseneterListener to be set already.
            if (!mList.isEmpty()){
                mSelectedCategory = mList.get(0);
                mFragment.mPreseneterListener.updateSelectedCategory(mSelectedCategory);
            }
        }

        @NonNull
        @Override
        public FirstCategoryItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view =  mInflater.inflate(R.layout.item_first_level_category_layout, parent, false);
            FirstCategoryItem item = new FirstCategoryItem(view, onItemSelectListener);

            return item;
        }

        @Override
        public void onBindViewHolder(@NonNull FirstCategoryItem holder, int position) {
            WellatroCategory category = mList.get(position);
            holder.onBind(category, mSelectedCategory == category, position);
            if (mSelectedCategory == category){
                // Remembers the holder bound as selected so a later tap can un-highlight it.
                vSelectedCategory = holder;
            }
        }

        public OnItemSelectListener onItemSelectListener = new OnItemSelectListener() {
            @Override
            public void onItemSelected(boolean selected, int position, int adapterPosition) {


                WellatroCategory cate = mList.get(position);

                FirstCategoryItem vh = (FirstCategoryItem) mRecyclerView.findViewHolderForAdapterPosition(adapterPosition);
                // Tapping the row that is already selected changes nothing.
                if (cate != mSelectedCategory){
                    // 更改选中的效果
                    vh.changeSelectedState(selected);

                    if (vSelectedCategory != null) {
                        vSelectedCategory.changeSelectedState(false);
                    }
                    vSelectedCategory = vh;
                    mSelectedCategory = cate;
                    // The second-level list is launched before the activity is given the new
                    // selection.
                    mFragment.notifyWhenAdapterChange();
                    mFragment.mPreseneterListener.updateSelectedCategory(mSelectedCategory);
                }
            }
        };
    }
}
