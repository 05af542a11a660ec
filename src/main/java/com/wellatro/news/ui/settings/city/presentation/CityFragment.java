/*
 * Shows the city picker screen: a search box, a list of cities fed by the refresh framework, and a
 * side letter index. onCreateView first turns the arguments into a CityModule and injects the
 * presenter, adapter and refresh view from the city component. It then builds the base view and
 * connects the widgets. Typing sends each new text to the presenter's filter. Touching the side
 * bar scrolls the adapter to that letter, and every adapter reset refills the side bar with the
 * header names. Scrolling the list hides the keyboard, while pull-to-refresh and load-more are
 * switched off.
 */
package com.wellatro.news.ui.settings.city.presentation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.data.City;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.settings.city.inject.CityModule;
import com.wellatro.news.ui.settings.city.ui.SideIndexBar;
import com.wellatro.news.ui.widgets.dialog.SimpleLoadingDialog;
import com.wellatro.news.util.YdUtil;
import com.wellatro.refreshcomponent.base.BaseRefreshFragment;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import javax.inject.Inject;

public class CityFragment extends BaseRefreshFragment<City> {
    public static final int REQUEST_CODE_CITY = 1;
    /**
     * Argument key written by newInstance and read back by parseData.
     */
    public static final String EXTRA_REQUEST_CITY_ONLY = "requestCityOnly";
    @Inject
    public CityPresenter presenter;
    @Inject
    public CityAdapter adapter;
    @Inject
    public CityRefreshView refreshView;
    private EditText editTextInput;
    private ImageView imvClearInput;

    private SimpleLoadingDialog loadingDialog;

    private SideIndexBar sideIndexBar;
    public EmptyRefreshView emptyView;

    private boolean requestCityOnly;

    /**
     * The arguments that parseData reads are set only here, so the fragment should be created
     * through this method.
     */
    public static CityFragment newInstance(String currentCity, String currentCityCid, boolean requestCityOnly) {
        Bundle bundle = new Bundle();
        bundle.putString("current_city", currentCity);

        bundle.putString("current_cid", currentCityCid);
        bundle.putBoolean(EXTRA_REQUEST_CITY_ONLY, requestCityOnly);

        CityFragment cityFragment = new CityFragment();
        cityFragment.setArguments(bundle);
        return cityFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CityModule module = parseData();
        // Injection runs before the base view is built and before the rest of this method, which
        // reads the injected adapter and refresh view.
        RefreshComponentManager.getInstance().plusCityComponent(module).inject(CityFragment.this);
        ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        initSearchView(root);

        // The layout from getLayoutId must contain a SideIndexBar with this id, or the cast or the
        // listener call fails.
        sideIndexBar = (SideIndexBar) root.findViewById(R.id.side_index_bar);
        sideIndexBar.setOnIndexChangedListener(new SideIndexBar.OnIndexTouchedChangedListener() {
            @Override
            public void onIndexChanged(String indexBar, int position) {
                adapter.scrollToSection(indexBar);
            }
        });
        // Gives the adapter the list's layout manager so that scrollToSection can move it.
        adapter.setLayoutManager(refreshView.getLayoutManager());
        // Each resetList on the adapter pushes its header names into the side bar.
        adapter.setDataUpdateCallBack(new CityAdapter.DataUpdateCallBack() {
            @Override
            public void onDataUpdate(List<String> tagList) {
                sideIndexBar.setData(tagList);
            }
        });
        return root;
    }

    @Override
    public int getLayoutId() {
        return R.layout.city_fragment_layout;
    }

    @Override
    public IRefreshPagePresenter<City> createRefreshPagePresenter() {
        presenter.setView(this);
        return presenter;
    }

    /**
     * The City built here carries only the name and cid; the cid may be missing, in which case the
     * presenter looks it up by name after a successful load.
     */
    private CityModule parseData() {
        String currentCity = null;
        String currentCityCid = null;
        Bundle arguments = getArguments();
        currentCity = arguments.getString("current_city");
        currentCityCid = arguments.getString("current_cid");
        boolean requestCityOnly = arguments.getBoolean(EXTRA_REQUEST_CITY_ONLY);
        City city = new City();
        city.cityName = currentCity;
        city.cityCid = currentCityCid;
        return new CityModule((AppCompatActivity) getActivity(), city, requestCityOnly);
    }


    @Override
    public IRefreshList createRefreshList() {
        // Any non-idle state, such as dragging or settling, hides the soft keyboard.
        refreshView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    // 非idle状态下隐藏软键盘
                    hideKeyBoard();
                }
            }
        });
        return refreshView;
    }

    @Override
    public IRefreshAdapter<City> createRefreshAdapter() {
        return adapter;
    }

    /**
     * Retry is turned off because this screen has no pull-to-refresh; onEmptyViewClick is empty to
     * match.
     */
    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        emptyView = new EmptyRefreshView(getContext());
        emptyView.setErrorImg(R.drawable.img_tip_points);
        emptyView.setErrorStr("没有城市记录");
        emptyView.setCanRetry(false);
        return emptyView;
    }

    @Override
    public void onEmptyViewClick() {

    }

    /**
     * The list is loaded only by the presenter's initialize and filter calls, never by a user
     * gesture.
     */
    @Override
    public boolean allowPullToRefresh() {
        return false;
    }

    @Override
    public boolean allowLoadMore() {
        return false;
    }

    /**
     * Clearing the text fires onTextChanged with an empty string, which calls filter("") and hides
     * the clear icon again.
     */
    private void initSearchView(ViewGroup parent) {
        editTextInput = parent.findViewById(R.id.edittext_search);
        imvClearInput = parent.findViewById(R.id.imv_clear_input);
        imvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空输入并隐藏清除图标
                editTextInput.setText(null);
                imvClearInput.setVisibility(View.GONE);


            }
        });
        editTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change with the full text; an empty string asks for the whole
                // list, the same request initialize makes.
                presenter.filter(s.toString());
                if (s.length() > 0) {
                    imvClearInput.setVisibility(View.VISIBLE);
                } else {
                    imvClearInput.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void hideKeyBoard() {
        YdUtil.hideKeyboard(editTextInput);
    }

    /**
     * Called by the presenter after a successful, non-empty load; it has no body here.
     */
    public void filterGetResult() {
    }

    /**
     * Any dialog already open is dismissed first, so the fragment holds at most one.
     */
    public void showLoadingDialog() {
        closeLoadingDialog();
        loadingDialog = new SimpleLoadingDialog(getActivity(), R.style.BaseDialogTheme);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

}
