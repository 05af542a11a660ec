/*
 * Hosts a two-page pager: page 0 lists hot themes and page 1 lists the user's themes, and one
 * presenter is shared by the activity and both fragments. onCreate builds the presenter, which
 * hands itself back through setPresenter, so it exists before the fragments are created and given
 * it. The presenter drives this screen through the contract methods for tab titles and the loading
 * overlay. Its start runs on every onStart, and tab changes from the indicator are passed to it by
 * index.
 */
package com.wellatro.news.ui.newthememode.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newthememode.adapter.NewThemeAdapter;
import com.wellatro.news.ui.newthememode.contract.HotThemeAndMyThemeContract;
import com.wellatro.news.ui.newthememode.presenter.HotThemeAndMyThemePresenter;
import com.wellatro.news.ui.widgets.PagerIndicatorView;
import com.wellatro.news.ui.widgets.YdViewPager;

import java.util.ArrayList;
import java.util.List;

public class HotThemeAndMyThemeActivity extends HipuBaseAppCompatActivity implements
        HotThemeAndMyThemeContract.View, PagerIndicatorView.OnIndicatorChangedListener {
    private PagerIndicatorView pagerIndicatorView;
    private YdViewPager ydViewPager;
    private View loadLayout;

    /**
     * Page order is fixed by initFragmentList: index 0 is the hot themes fragment and index 1 the
     * my themes fragment, and setHotFragmentChoosed and onPagerChanged rely on these indices.
     */
    private List<Fragment> mFragmentList;
    private HotThemeAndMyThemeContract.Presenter mPresenter;
    private NewThemeAdapter mNewThemeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_theme);
        // the presenter registers itself through setPresenter
        new HotThemeAndMyThemePresenter(this);
        // This must follow the presenter construction, because initFragmentList passes mPresenter
        // to each fragment and each fragment's setPresenter registers with it right away, which
        // would fail on a null presenter.
        initViewAndEvent();
    }

    private void initViewAndEvent() {
        pagerIndicatorView = findViewById(R.id.pager_indicator_view);
        ydViewPager = findViewById(R.id.viewpager);
        loadLayout = findViewById(R.id.loading_content);

        initFragmentList();
        mNewThemeAdapter = new NewThemeAdapter(getSupportFragmentManager(), mFragmentList);
        ydViewPager.setAdapter(mNewThemeAdapter);
        pagerIndicatorView.setViewPager(ydViewPager);
        pagerIndicatorView.setOnIndicatorChangedListener(this);
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.theme_mode_custom_toolbar;
    }

    private void initFragmentList() {
        HotThemeFragment hotThemeFragment = new HotThemeFragment();
        hotThemeFragment.setPresenter(mPresenter);
        MyThemeFragment myThemeFragment = new MyThemeFragment();
        myThemeFragment.setPresenter(mPresenter);

        mFragmentList = new ArrayList<>();
        mFragmentList.add(hotThemeFragment);
        mFragmentList.add(myThemeFragment);
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    public void setHotFragmentChoosed() {
        // Index 0 is the hot themes page, added first in initFragmentList. The my themes page
        // calls this from its go-to-discover link.
        pagerIndicatorView.setIndexWithViewPager(0);
    }

    @Override
    public void setDataForTab(CharSequence[] chars) {
        pagerIndicatorView.setTextArray(chars);
        pagerIndicatorView.setLayoutCenterWithTwoItems();
    }

    @Override
    public void showLoading() {
        loadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public void setPresenter(HotThemeAndMyThemeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs each time the activity becomes visible, not just once, so the presenter's
        // start work repeats after the user returns from another screen.
        mPresenter.start();
    }

    @Override
    public void onIndicatorChanged(int oldSelectedIndex, int newSelectedIndex) {
        // Only the new index goes to the presenter; the previous index is dropped.
        mPresenter.onPagerChanged(newSelectedIndex);
    }
}
