/*
 * Shows the user's own themes in a RecommendThemeAdapter list in mode 1. The presenter switches it
 * among three states: the list, an empty layout with a tip and a link to discover, and an error
 * background that retries on tap. As on the hot themes page, setPresenter must run before the view
 * is created, because it registers this view with the presenter and initView passes that presenter
 * to the adapter. Data is requested only on onResume or on an error retry, not during initView.
 * The discover link calls the host activity to select the hot themes page.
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
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

/**
 * 我的主题
 */

public class MyThemeFragment extends HipuBaseFragment implements HotThemeAndMyThemeContract
        .MyThemeView, View.OnClickListener {

    private View mRootView;
    private Activity mContext;
    private HotThemeAndMyThemeContract.Presenter mPresenter;
    private ListView lvMyThemes;
    private YdNewsEmptyBackground emptyBackground;
    private RecommendThemeAdapter mAdapter;
    private YdLinearLayout llEmptyLayout;
    private YdTextView tvEmptyTip;
    private YdTextView tvGoToDiscover;

    public void setPresenter(HotThemeAndMyThemeContract.Presenter presenter) {
        mPresenter = presenter;
        mPresenter.addMyThemeView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        mRootView = inflater.inflate(R.layout.fragment_my_theme, container, false);
        initView();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the only automatic load for the page, because unlike the hot themes fragment,
        // initView requests nothing itself.
        mPresenter.refreshMyThemesData();
    }

    private void initView() {
        emptyBackground = mRootView.findViewById(R.id.ydnews_empty_background);
        emptyBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the load after showError has revealed the background.
                mPresenter.getMyThemes();
            }
        });
        llEmptyLayout = mRootView.findViewById(R.id.ll_empty_layout);
        tvEmptyTip = mRootView.findViewById(R.id.tv_empty_tip);
        tvGoToDiscover = mRootView.findViewById(R.id.tv_go_to_discover);
        // The fragment itself is the click listener, and onClick dispatches on the view id.
        tvGoToDiscover.setOnClickListener(this);

        lvMyThemes = mRootView.findViewById(R.id.lv_my_themes);
        // Mode 1 marks this as the my themes list, while the hot themes list uses 0.
        mAdapter = new RecommendThemeAdapter(1, mPresenter);
        lvMyThemes.setAdapter(mAdapter);
        lvMyThemes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is the same fast-tap guard and minus-one position offset as the hot themes
                // list, so position 1 opens the first channel.
                if (TimeUtil.isFastClick(500))
                    return;
                SimpleThemeChannelActivity.launch((Activity) getContext(), mAdapter.getList().get
                        (position - 1).getChannel(), 0);
            }
        });
    }

    @Override
    public void showEmptyLayout() {
        // The empty layout replaces the list, but the error background is left as it was, so
        // hideError must clear it separately.
        llEmptyLayout.setVisibility(View.VISIBLE);
        lvMyThemes.setVisibility(View.GONE);
    }

    @Override
    public void showMyTheme(List<ThemeSubscribedChannel> channels) {
        // Showing data also hides the empty layout, but it does not touch the error background.
        llEmptyLayout.setVisibility(View.GONE);
        lvMyThemes.setVisibility(View.VISIBLE);
        mAdapter.setData(channels);
    }

    @Override
    public void onDataChanged() {
        // The adapter is created only in initView, so a change reported before the view exists is
        // dropped instead of failing on null.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError() {
        // The error state hides the other two states so only the retry background remains.
        llEmptyLayout.setVisibility(View.GONE);
        lvMyThemes.setVisibility(View.GONE);
        emptyBackground.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        emptyBackground.setVisibility(View.GONE);
    }

    @Override
    public void hideAllView() {
        // All three states are hidden at once, leaving the page blank until the presenter shows
        // one again.
        llEmptyLayout.setVisibility(View.GONE);
        lvMyThemes.setVisibility(View.GONE);
        emptyBackground.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the host is HotThemeAndMyThemeActivity. The call selects page 0, the
        // hot themes list.
        if (v.getId() == R.id.tv_go_to_discover) {
            ((HotThemeAndMyThemeActivity) getActivity()).setHotFragmentChoosed();
        }
    }
}
