/*
 * Shows one tab of blocked items, either users or keywords, inside a StateLayout that switches
 * between loading, empty, offline and content views. The parent passes a DataChangePresenter
 * through newInstance. Only the keyword tab calls loadData when it is created, and the results
 * come back through setDatas, which picks an adapter by the tab's type string. The adapters report
 * each toggle through addBlock and deleteBlock, which go straight to the presenter, and tapping
 * the offline hint reloads.
 */
package com.wellatro.news.ui.settings.block.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.layout.StateLayout;
import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.settings.block.adapter.BlockContentKeywordAdapter;
import com.wellatro.news.ui.settings.block.adapter.BlockContentUserAdapter;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;

import java.util.List;

public class BlockContentFragment extends HipuBaseFragment implements View.OnClickListener {
    /**
     * Bundle key under which newInstance stores the tab type and onCreateView reads it back.
     */
    private static final String TYPE = "type";
    private StateLayout vStateLayout;
    private RecyclerView vList;

    private RecyclerView.Adapter adapter;
    private DataChangePresenter presenter;
    /**
     * The two type values are compared with TextUtils.equals here, in BlockManagementFragment and
     * in the report helper, so all of them must use these constants.
     */
    public static final String TYPE_USER = "用户";
    public static final String TYPE_KEYWORD = "关键词";

    private String type;

    public BlockContentFragment() {
    }

    public static BlockContentFragment newInstance(String type, DataChangePresenter presenter) {
        BlockContentFragment fragment = new BlockContentFragment();
        // Only the type goes into the arguments bundle; the presenter is set directly on this
        // instance.
        fragment.presenter = presenter;
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the root of block_content_layout to be a StateLayout.
        vStateLayout = (StateLayout) inflater.inflate(R.layout.block_content_layout, container, false);
        Bundle args = getArguments();
        // Without arguments no view is returned and init is never run.
        if (args == null) {
            return null;
        }
        type = args.getString(TYPE);

        init();
        return vStateLayout;
    }

    private void init() {
        vList = vStateLayout.findViewById(R.id.block_content_list);
        vList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The user list gets 2dp of top padding and every other type gets 10dp.
        if (TextUtils.equals(TYPE_USER, type)) {
            vList.setPadding(0, DensityUtil.dp2px(2.0f), 0, 0);
        } else {
            vList.setPadding(0, DensityUtil.dp2px(10.0f), 0, 0);
        }
        EmptyRefreshView emptyRefreshView = new EmptyRefreshView(getContext());
        emptyRefreshView.setErrorImg(R.drawable.img_user_nocontent);
        emptyRefreshView.setErrorStr(getResources().getString(R.string.empty_view_text_1));
        vStateLayout.setEmptyView(emptyRefreshView);
        vStateLayout.setOfflineClickListener(this);
        // The loading view stays until setDatas or showOffline replaces it.
        vStateLayout.showLoading();
        // One load fills both tabs through the parent's setDatas, so the user tab relies on the
        // request made by the keyword tab.
        if (TextUtils.equals(type, TYPE_KEYWORD)) {
            presenter.loadData();
        }
    }

    /**
     * A null or empty list shows the empty view, and so does an unknown type. Otherwise each call
     * builds a new adapter that replaces the previous one.
     */
    public void setDatas(List<Channel> data) {
        if (data == null || data.isEmpty()) {
            vStateLayout.showEmpty();
            return;
        }
        if (TextUtils.equals(TYPE_USER, type)) {
            adapter = new BlockContentUserAdapter(data, this);
        } else if (TextUtils.equals(TYPE_KEYWORD, type)) {
            adapter = new BlockContentKeywordAdapter(data, this);
        } else {
            vStateLayout.showEmpty();
            return;
        }
        vList.setAdapter(adapter);
        vStateLayout.showContent();
    }

    public void showOffline() {
        vStateLayout.showOffline();
    }

    @Override
    public void onClick(View v) {
        // Only a click on the offline hint container reloads, and it switches back to the loading
        // view first.
        if (v.getId() == R.id.offline_hint_container) {
            vStateLayout.showLoading();
            presenter.loadData();
        }
    }

    /**
     * The int type passes through unchanged; the presenter treats 1 as a user and 2 as a channel.
     */
    public void deleteBlock(Channel item, int type) {
        presenter.deleteBlock(item, type);
    }

    public void addBlock(Channel item, int type) {
        presenter.addBlock(item, type);
    }

    public interface DataChangePresenter {
        void loadData();

        void addBlock(Channel item, int type);

        void deleteBlock(Channel item, int type);
    }
}
