/*
 * Shows one category's album list with a drop-down filter menu above it. onCreateView reads the
 * category id, name, refresh flag and report element from the arguments. It then builds the
 * injection component for that category and wires presenter, adapter and list together. After that
 * the base class inflates the layout and the drop-down menu is bound. The base class gets the
 * three collaborators back through the create* hooks. Filter choices travel from the menu to
 * onFilterDone and then to the presenter. The presenter calls back through setDownMenuData,
 * setDownMenuVisibility and onScrollDown to keep the menu in step with the list.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.customwidgets.filter.DropDownMenu;
import com.wellatro.customwidgets.filter.DropMenuAdapter;
import com.wellatro.customwidgets.filter.interfaces.OnFilterDoneListener;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFilterBean;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.inject.DaggerXimaCategoryListComponent;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.inject.XimaCategoryListModule;
import com.wellatro.refreshcomponent.base.EmptyRefreshView;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;

import java.util.List;

import javax.inject.Inject;

public class XimaCategoryListFragment extends BaseRefreshReportFragment<AlbumBean> implements
        OnFilterDoneListener {

    public static XimaCategoryListFragment newInstance(Bundle bundle) {
        XimaCategoryListFragment categoryFragment = new XimaCategoryListFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    /**
     * These are the argument keys read in onCreateView. CATEGORY_ALLOW_REFRESH enables
     * pull-to-refresh and, when false, turns on the search card.
     */
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_NAME = "category_name";
    public static final String CATEGORY_ALLOW_REFRESH = "category_need_refresh";

    @Inject
    public XimaCategoryListPresenter presenter;
    @Inject
    public XimaCategoryListRefreshListView listView;
    @Inject
    public XimaCategoryListAdapter adapter;

    /**
     * Created in initChildView. Menu data from the presenter arrives here through setDownMenuData.
     */
    private DropMenuAdapter dropMenuAdapter;
    private DropDownMenu dropDownMenu;
    private boolean isNeedRefresh;
    private Bundle mBundle;

    @Override
    public int getLayoutId() {
        return R.layout.layout_xima_list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments bundle is used directly, so the fragment expects to be created through
        // newInstance with a non-null bundle.
        mBundle = getArguments();
        String category = mBundle.getString(CATEGORY_ID);

        // A missing key reads as false, which disables pull-to-refresh and requests the search
        // card.
        isNeedRefresh = mBundle.getBoolean(CATEGORY_ALLOW_REFRESH);

        // Injection must come before the setter calls below, because presenter, adapter and
        // listView stay null until inject(this) fills them.
        DaggerXimaCategoryListComponent.builder()
                .ximaCategoryListModule(new XimaCategoryListModule(getContext(), category))
                .build()
                .inject(this);
        presenter.setView(this);
        presenter.setNewsAdapter(adapter);
        presenter.setNewsListView(listView);
        adapter.setCategoryName(mBundle == null ? "" : mBundle.getString(CATEGORY_NAME));
        adapter.setMediaReportElement((MediaReportElement) mBundle.getSerializable("media_report_element"));
        // The search card is wanted exactly when pull-to-refresh is not allowed.
        adapter.isNeedSearch(!isNeedRefresh);
        // The base class inflates getLayoutId here. initChildView needs that view to find the
        // drop-down menu, so these two steps must stay in this order.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initChildView(view);

        return view;
    }

    @Override
    public boolean allowPullToRefresh() {
        return isNeedRefresh;
    }

    @Override
    public void onDestroyView() {
        // dropDownMenu is assigned in initChildView during onCreateView, so this teardown expects
        // that view setup completed.
        dropDownMenu.stopAnimation();
        super.onDestroyView();
    }

    private void initChildView(View view) {
        //init dropdown menu
        String[] filter_headers = {"综合排序"};
        dropDownMenu = view.findViewById(R.id.dpl_filter);
        dropMenuAdapter = new DropMenuAdapter(getContext(), filter_headers[0], this);
        dropDownMenu.setMenuAdapter(dropMenuAdapter);
    }

    @Override
    public XimaCategoryListPresenter createRefreshPagePresenter() {
        // Sets the view again before handing the presenter to the base class. getLifecycleOwner on
        // the presenter returns this view.
        presenter.setView(this);
        return presenter;
    }

    @Override
    public XimaCategoryListRefreshListView createRefreshList() {
        return listView;
    }

    @Override
    public XimaCategoryListAdapter createRefreshAdapter() {
        return adapter;
    }

    @Override
    public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
        EmptyRefreshView emptyRefreshView = new EmptyRefreshView(getContext());
        emptyRefreshView.setErrorImg(R.drawable.noresult_network_err);
        // Tapping the empty or error view asks the presenter to refetch with a loading animation.
        emptyRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEmptyViewClick();
            }
        });
        return emptyRefreshView;
    }

    @Override
    public void onEmptyViewClick() {
        presenter.sendRequestWhenReFetch();
    }

    @Override
    public void onFilterDone(List data) {
        // Updates the tab indicator first. The presenter then rebuilds the request from the
        // selection and refreshes the list.
        dropDownMenu.updateTabIndicator();

        presenter.onFilterDone(data);
    }

    public void setDownMenuVisibility(int visibility) {
        // Changes visibility only when it differs, because the presenter's scroll listener calls
        // this on every scroll event.
        if (dropDownMenu.getVisibility() != visibility) {
            dropDownMenu.setVisibility(visibility);
        }
    }

    /**
     * dropMenuAdapter is null-checked but dropDownMenu is used directly, so this relies on
     * initChildView having run.
     */
    public void setDownMenuData(List<List<XiMaFilterBean.FilterUnitBean>> adapterData) {
        if (dropMenuAdapter != null) {
            dropMenuAdapter.setData(adapterData);
        }
        dropDownMenu.updateTabIndicator();
    }

    /**
     * The presenter calls this on each scroll with a nonzero dy. It does nothing before the menu
     * exists.
     */
    public void onScrollDown() {
        if (dropDownMenu != null) {
            dropDownMenu.onScrollDown();
        }
    }
}
