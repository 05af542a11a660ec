/*
 * Supplies a one-tab drop-down filter whose panel is a MutliHorizontalScrollView of tag rows. The
 * panel is built on the first getView call and then kept. Before that, setData only stores rows,
 * and open and close do nothing. The tab title is rebuilt from the currently selected tags, or
 * falls back to the default title.
 */
package com.wellatro.customwidgets.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.customwidgets.filter.adapter.IMenuAdapter;
import com.wellatro.customwidgets.filter.bean.BaseTag;
import com.wellatro.customwidgets.filter.interfaces.OnFilterDoneListener;
import com.wellatro.customwidgets.filter.mutliscroll.MutliHorizontalScrollView;
import com.wellatro.news.util.DensityUtil;

import java.util.List;

/**
 * 下拉菜单适配器
 */
public class DropMenuAdapter<DATA extends BaseTag> implements IMenuAdapter {
    public final Context mContext;
    public final OnFilterDoneListener onFilterDoneListener;
    /**
     * The scroll view copies these rows into its own list but keeps the same tag objects, so
     * selections made by clicks there are what getMenuTitle reads here.
     */
    public List<List<DATA>> mScrollData;
    public MutliHorizontalScrollView mutliHorizontalScrollView;
    public String tabIndicatorText;

    public DropMenuAdapter(Context context, String defaultMenuTitle, OnFilterDoneListener onFilterDoneListener) {
        mContext = context;
        this.tabIndicatorText = defaultMenuTitle;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    public DropMenuAdapter(Context context, String defaultMenuTitle, List<List<DATA>> data, OnFilterDoneListener onFilterDoneListener) {
        mContext = context;
        this.tabIndicatorText = defaultMenuTitle;
        this.onFilterDoneListener = onFilterDoneListener;
        this.mScrollData = data;
    }

    @Override
    public int getMenuCount() {
        return 1;
    }

    /**
     * Joins with dots, in row order, the text of each selected tag that is not first in its row.
     * Rows [All, Red*] and [All, Big*] give "Red.Big", while [All*, Red] alone gives nothing,
     * which returns the default title.
     */
    @Override
    public String getMenuTitle(int position) {
        if (mScrollData != null) {
            String showTitle = "";
            for (int i = 0; i < mScrollData.size(); i++) {
                List<DATA> dataList = mScrollData.get(i);
                for (int j = 0; j < dataList.size(); j++) {
                    BaseTag baseTag = dataList.get(j);
                    if (baseTag.selected && j != 0) {
                        if (TextUtils.isEmpty(showTitle)) {
                            showTitle = baseTag.getText();
                        } else {
                            showTitle = showTitle + "." + baseTag.getText();
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(showTitle)) {
                return showTitle;
            }
        }

        return tabIndicatorText;
    }

    @Override
    public int getBottomMargin(int position) {
        return DensityUtil.dp2px(10.0F);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // The position and parent arguments are ignored; every call returns the same cached panel.
        return createMultiScroll();
    }

    @Override
    public void open() {
        if (mutliHorizontalScrollView != null) {
            mutliHorizontalScrollView.open();
        }
    }

    @Override
    public void close() {
        if (mutliHorizontalScrollView != null) {
            mutliHorizontalScrollView.close();
        }
    }

    public final View createMultiScroll() {
        // setData runs before build, because build makes the row adapter from the rows held at
        // that moment.
        if (mutliHorizontalScrollView == null) {
            mutliHorizontalScrollView = new MutliHorizontalScrollView<DATA>(mContext)
                    .setData(mScrollData)
                    .setOnFilterDoneListener(onFilterDoneListener)
                    .build();
        }
        return mutliHorizontalScrollView;
    }

    public void setData(List<List<DATA>> data) {
        this.mScrollData = data;
        // With a built panel, the new rows are pushed in and shown according to its expanded or
        // collapsed state.
        if (mutliHorizontalScrollView != null) {
            mutliHorizontalScrollView.setData(data);
            mutliHorizontalScrollView.notifyDataSetChanged();
        }
    }
}
