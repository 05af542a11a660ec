/*
 * Shows the hot themes page as a list of channels backed by a RecommendThemeAdapter in mode 0,
 * with a tappable empty background for retries. setPresenter must be called before the view is
 * built, since it registers this view with the presenter and initView hands that presenter to the
 * adapter. Data is requested once while the view is built and refreshed on every onResume. The
 * presenter then fills the list through setHotThemes and onDataChanged and switches between list
 * and empty state with showEmpty and hideEmpty.
 */
package com.wellatro.news.ui.newthememode.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.newthememode.adapter.RecommendThemeAdapter;
import com.wellatro.news.ui.newthememode.contract.HotThemeAndMyThemeContract;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.widget.YdNewsEmptyBackground;

import java.util.List;

/**
 * 热门主题
 */

public class HotThemeFragment extends HipuBaseFragment implements HotThemeAndMyThemeContract
        .HotThemeView {
    private View mRootView;
    private Activity mContext;
    private HotThemeAndMyThemeContract.Presenter mPresenter;
    private ListView lvRecommendThemes;
    private YdNewsEmptyBackground emptyBackground;
    private RecommendThemeAdapter mAdapter;

    public void setPresenter(HotThemeAndMyThemeContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.addHotThemeView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        mRootView = inflater.inflate(R.layout.fragment_hot_theme, container, false);
        initView();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the page. On first creation initView has already called
        // getHotThemes, so the first display issues both requests.
        mPresenter.refreshHotThemesData();
    }

    private void initView() {
        emptyBackground = mRootView.findViewById(R.id.ydnews_empty_background);
        emptyBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty background retries the same load used when the view is built.
                mPresenter.getHotThemes();
            }
        });

        lvRecommendThemes = mRootView.findViewById(R.id.lv_recommend_themes);
        // Mode 0 sets this list apart from the my themes list, which builds the same adapter with
        // 1.
        mAdapter = new RecommendThemeAdapter(0, mPresenter);
        lvRecommendThemes.setAdapter(mAdapter);
        lvRecommendThemes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that TimeUtil.isFastClick(500) flags as too quick are ignored, so a double
                // tap does not open the channel twice.
                if (TimeUtil.isFastClick(500))
                    return;
                // The adapter list is indexed at position minus one, so list position 1 opens the
                // first channel in the data.
                SimpleThemeChannelActivity.launch((Activity) getContext(), mAdapter.getList().get
                        (position - 1).getChannel(), 0);
            }
        });
        mPresenter.getHotThemes();
    }

    @Override
    public void setHotThemes(List<ThemeSubscribedChannel> themeSubscribedChannels) {
        mAdapter.setData(themeSubscribedChannels);
    }

    @Override
    public void onDataChanged() {
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showEmpty() {
        // The empty background and the list are never shown together, and hideEmpty reverses both.
        emptyBackground.setVisibility(View.VISIBLE);
        lvRecommendThemes.setVisibility(View.GONE);
    }

    @Override
    public void hideEmpty() {
        emptyBackground.setVisibility(View.GONE);
        lvRecommendThemes.setVisibility(View.VISIBLE);
    }
}
