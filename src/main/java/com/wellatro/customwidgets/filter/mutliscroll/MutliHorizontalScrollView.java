/*
 * Shows a tree of tag rows as a non-scrolling vertical list of horizontal rows and turns tag
 * clicks into selection changes. setData flattens the input into mScrollData, records which tags
 * own sub-rows and places the sub-rows of already selected tags under their row. build then binds
 * that list to the row adapter, so it must follow setData. A click updates the selection flags,
 * swaps sub-rows in and out under the clicked row, refreshes the adapter and reports the rows to
 * the listener.
 */
package com.wellatro.customwidgets.filter.mutliscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.common.R;
import com.wellatro.customwidgets.filter.bean.BaseTag;
import com.wellatro.customwidgets.filter.interfaces.OnFilterDoneListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多行多级分类列表
 */
public class MutliHorizontalScrollView<DATA extends BaseTag> extends LinearLayout implements View.OnClickListener {
    public List<List<DATA>> mScrollData = new ArrayList<>();
    public MutilScrollAdapter mutilScrollAdapter;
    public RecyclerView recyclerView;
    public OnFilterDoneListener mOnFilterDoneListener;

    /**
     * Maps each tag with a non-empty sub-tag list to that list of rows; lookups depend on the
     * tag's equals and hashCode.
     */
    public Map<DATA, List<?>> mSubLineDatas = new HashMap<>();

    /**
     * False after close: the adapter then gets only the first row, while mScrollData still holds
     * them all.
     */
    public boolean expand = true;

    public MutliHorizontalScrollView(Context context) {
        super(context);
        init(context);
    }

    public MutliHorizontalScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MutliHorizontalScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        inflate(context, R.layout.widget_filter_multi_horizontal_scroll, this);
        recyclerView = findViewById(R.id.recyclerView);
    }

    /**
     * 设置能显示的data
     */
    public MutliHorizontalScrollView setData(List<List<DATA>> datas) {
        // Both are cleared even for null or empty input, which leaves an empty panel.
        mScrollData.clear();
        mSubLineDatas.clear();
        if (datas == null || datas.isEmpty()) {
            return this;
        }
        for (List<DATA> lineData : datas) {
            // Empty rows are dropped, so row indexes count only non-empty rows.
            if (lineData.isEmpty()) {
                continue;
            }
            mScrollData.add(lineData);
            boolean hasSubLine = false;
            //对创建的数据分析 将子数据分析出来
            for (int j = 0; j < lineData.size(); j++) {
                BaseTag item = lineData.get(j);
                if (item.getSubTag() == null || item.getSubTag().isEmpty()) {
                    continue;
                }
                // Recorded whether or not the tag is selected, so a later click can show or hide
                // its rows.
                mSubLineDatas.put((DATA) item, (List) item.getSubTag());
                //已经由子数据则需要将子数据添加显示
                if (item.selected && j != 0 && !hasSubLine) {
                    for (List subLine : item.getSubTag()) {
                        // Only the first selected tag past index 0 that has sub-rows adds them.
                        // They land straight after their row because rows are appended in order. A
                        // sub-row equal to one of the input rows is skipped.
                        if (!datas.contains(subLine)) {
                            mScrollData.add(subLine);
                        }
                    }
                    //一行中只添加一组子数据
                    hasSubLine = true;
                }
            }
        }
        return this;
    }

    public MutliHorizontalScrollView build() {
        // Vertical and nested scrolling are both off, so the list of rows itself never scrolls.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter keeps a reference to mScrollData, so later in-place edits show once it is
        // notified.
        mutilScrollAdapter = new MutilScrollAdapter(getContext(), mScrollData, this);
        recyclerView.setAdapter(mutilScrollAdapter);
        return this;
    }

    public MutliHorizontalScrollView setOnFilterDoneListener(OnFilterDoneListener onFilterDoneListener) {
        mOnFilterDoneListener = onFilterDoneListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView whose tag equals one of the DATA items; a tag
        // matching nothing changes nothing.
        Object dataTag = ((TextView) v).getTag();
        boolean hasChanged = false;
        List<Object> needRemove = new ArrayList<>();
        //带有子列表的数据
        Pair<Integer, List<List<DATA>>> showSubLineDatas = null;
        // Rows are scanned in order, and only the first row where the click changed something is
        // updated; the loop breaks after it.
        for (int i = 0; i < mScrollData.size(); i++) {
            List<DATA> childScrollData = mScrollData.get(i);
            if (childScrollData.isEmpty()) {
                continue;
            }
            boolean isClick = false;
            boolean isMulti = false;
            for (int j = 0; j < childScrollData.size(); j++) {
                DATA item = childScrollData.get(j);
                // In multi rows, index 0 acts as a reset choice. Clicking another tag toggles it
                // and clears index 0 if the tag turned on. Clicking an unselected index 0 selects
                // it and sets isClick, so the second pass clears the rest.
                if (item.multi) {
                    if (item.equals(dataTag)) {
                        if (j != 0) {
                            item.selected = !item.selected;
                            hasChanged = true;
                            if (item.selected) {
                                //判断第一个是否点中了
                                if (childScrollData.get(0).selected) {
                                    //需要取消第一个状态，再设置第二个状态
                                    childScrollData.get(0).selected = false;
                                }
                            }
                        } else if (!item.selected) {
                            //点第一个，除了item其他的都clean
                            item.selected = true;
                            hasChanged = true;
                            isClick = true;
                        }
                    }
                    // isMulti records whether any multi tag was seen selected during this pass.
                    if (item.selected) {
                        isMulti = true;
                    }
                } else if (item.equals(dataTag) && !item.selected) {
                    //选中item其他都clean
                    item.selected = true;
                    // A single-choice tag changes only when clicked while unselected; clicking the
                    // selected one leaves hasChanged false and nothing is refreshed.
                    hasChanged = true;
                    break;
                }
            }

            if (hasChanged) {
                for (int j = 0; j < childScrollData.size(); j++) {
                    DATA item = childScrollData.get(j);
                    if (item.multi) {
                        if (isClick) {
                            if (item.equals(dataTag)) {
                                item.selected = true;
                            } else {
                                item.selected = false;
                            }
                        } else if (!isMulti) {
                            // If no multi tag was seen selected, index 0 is selected again; for
                            // example, deselecting A in [All, A*] gives [All*, A].
                            childScrollData.get(0).selected = true;
                        }
                    } else if (item.equals(dataTag)) {
                        item.selected = true;
                        // Its sub-rows are queued for insertion only if at least one of them is
                        // missing from mScrollData.
                        if (mSubLineDatas.containsKey(item)) {
                            boolean hasContain = true;
                            for (Object subLine : mSubLineDatas.get(item)) {
                                if (!mScrollData.contains(subLine)) {
                                    hasContain = false;
                                    break;
                                }
                            }
                            if (!hasContain) {
                                showSubLineDatas = new Pair<>(i, (List<List<DATA>>) mSubLineDatas.get(item));
                            }
                        }
                    } else {
                        item.selected = false;
                        // A deselected sibling hands over all its sub-rows for removal if any of
                        // them is currently shown.
                        if (mSubLineDatas.containsKey(item)) {
                            boolean hasRemove = false;
                            for (Object subLine : mSubLineDatas.get(item)) {
                                if (mScrollData.contains(subLine)) {
                                    hasRemove = true;
                                    break;
                                }
                            }
                            if (hasRemove) {
                                needRemove.addAll(mSubLineDatas.get(item));
                            }
                        }
                    }
                }
                break;
            }
        }

        if (hasChanged) {
            //设置完成状态后，需要将原本的旧的列表数据移除，然后添加新的数据
            if (!needRemove.isEmpty()) {
                // Removal runs before insertion and matches rows by equality, removing the first
                // equal row for each queued one.
                for (Object through : needRemove) {
                    if (mScrollData.contains(through)) {
                        mScrollData.remove(through);
                    }
                }
            }

            if (showSubLineDatas != null) {
                for (int i = 0; i < showSubLineDatas.second.size(); i++) {
                    List<DATA> subLine = showSubLineDatas.second.get(i);
                    // New sub-rows go directly under the clicked row; for row 0 with two sub-rows
                    // they land at indexes 1 and 2.
                    mScrollData.add(showSubLineDatas.first + 1 + i, subLine);
                }
            }

            // The listener gets the whole mScrollData either way; only what the adapter shows
            // depends on expand.
            if (expand) {
                mutilScrollAdapter.setData(mScrollData);
            } else {
                if (mScrollData.size() > 1) {
                    mutilScrollAdapter.setData(mScrollData.subList(0, 1));
                }
            }


            mutilScrollAdapter.notifyDataSetChanged();
            if (mOnFilterDoneListener != null) {
                //过滤完成回调
                mOnFilterDoneListener.onFilterDone(mScrollData);
            }
        }
    }

    public void open() {
        // open, close and notifyDataSetChanged need build to have run, since they use the row
        // adapter directly.
        mutilScrollAdapter.setData(mScrollData);
        expand = true;
    }

    public void close() {
        // The adapter gets a view of the first row only; with one row or none it is left as it is.
        if (mScrollData.size() > 1) {
            mutilScrollAdapter.setData(mScrollData.subList(0, 1));
        }
        expand = false;
    }

    public void notifyDataSetChanged() {
        // Refreshes with the current rows while keeping the collapsed or expanded state.
        if (!expand && mScrollData.size() > 1) {
            mutilScrollAdapter.setData(mScrollData.subList(0, 1));
        } else {
            mutilScrollAdapter.setData(mScrollData);
        }
    }


}
