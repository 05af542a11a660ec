/*
 * Hosts a collapsible drop-down filter menu inside a card and forwards the chosen filters to the
 * category-list presenter. Each bind rebuilds a DropMenuAdapter from the bean's adapter data,
 * clears the container and inserts the menu view at position 0. The toggle text view flips the
 * expand flag and opens or closes that adapter. The flag lives on the holder and survives
 * rebinding, so a holder that was collapsed is closed again after a new bind. When the menu
 * reports a finished selection, the list goes to the presenter through setDownMenuData and then
 * onFilterDone.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.viewholder;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wellatro.customwidgets.filter.DropMenuAdapter;
import com.wellatro.customwidgets.filter.adapter.IMenuAdapter;
import com.wellatro.customwidgets.filter.interfaces.OnFilterDoneListener;
import com.wellatro.customwidgets.filter.view.FilterCheckedTextView;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFilterBean;
import com.wellatro.news.ui.newslist.newstructure.xima.category.list.presentation.XimaCategoryListPresenter;
import com.wellatro.terra.BaseViewHolder;

import java.util.List;

public class XiMaFMCategoryFilterHolder extends BaseViewHolder<XiMaFilterBean> implements
        OnFilterDoneListener {

    public View cardDivide;
    public FilterCheckedTextView filterCheckedTextView;
    public IMenuAdapter mMenuAdapter;
    public FrameLayout frameLayoutContainer;

    public List<List<XiMaFilterBean.FilterUnitBean>> datas;
    public XiMaFilterBean card;

    /**
     * Shared between the toggle listener and onBind; the holder starts collapsed.
     */
    public boolean expand = false;
    public Context mContext;

    public XimaCategoryListPresenter presenter;

    public XiMaFMCategoryFilterHolder(ViewGroup parent, XimaCategoryListPresenter presenter) {
        super(parent, 2131559108);
        mContext = parent.getContext();
        this.presenter = presenter;
        initWidgets();
    }

    public final void initWidgets() {
        frameLayoutContainer = findViewById(R.id.frame_content);
        filterCheckedTextView = findViewById(R.id.tv_filter);
        filterCheckedTextView.setSelected(true);
        filterCheckedTextView.setText(2131888390);
        cardDivide = findViewById(R.id.card_divide);
        // Relies on onBind having already created mMenuAdapter.
        filterCheckedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                expand = !expand;
                if (expand) {
                    cardDivide.setVisibility(View.VISIBLE);
                    filterCheckedTextView.setText(2131888389);
                    mMenuAdapter.open();
                } else {
                    filterCheckedTextView.setText(2131888390);
                    mMenuAdapter.close();
                    cardDivide.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(XiMaFilterBean card) {
        super.onBindViewHolder(card);
        this.card = card;
        onBind();
    }

    public final void onBind() {
        if (card == null) {
            return;
        }
        datas = card.getAdapterData();
        // A new adapter is built on every bind, so the menu's state lasts only as long as the
        // bound card; this holder is passed as the done-listener.
        mMenuAdapter = new DropMenuAdapter<>(mContext, "", datas, this);
        // Clearing first makes findViewAtPosition find no child and ask the new adapter for a
        // fresh view, instead of reusing a view from the old adapter.
        frameLayoutContainer.removeAllViews();
        setPositionView(0);
        // Only the collapsed state is reapplied to the new adapter; when expand is true, nothing
        // here calls open().
        if (!expand) {
            mMenuAdapter.close();
            cardDivide.setVisibility(View.GONE);
        }
    }

    /**
     * Gets the adapter's bottom margin for that slot and inserts the view at the same child index.
     */
    public final void setPositionView(int position) {
        View view = findViewAtPosition(position);
        int offset = mMenuAdapter.getBottomMargin(position);
        setPositionView(position, view, offset);
    }

    public final void setPositionView(int position, View view, int offset) {
        // Rejects a null view, or an index below 0 or above the menu count, before adding.
        if (view == null || position > mMenuAdapter.getMenuCount() || position < 0) {
            throw new IllegalStateException("the view at " + position + " cannot be null");
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = offset;
        frameLayoutContainer.addView(view, position, params);
    }

    public final View findViewAtPosition(int position) {
        View popupView;
        // Reuses a child already at this index; only when the slot is empty does the adapter
        // create a view, with the container as its parent.
        popupView = frameLayoutContainer.getChildAt(position);
        if (popupView == null) {
            popupView = mMenuAdapter.getView(position, frameLayoutContainer);
        }
        return popupView;
    }

    @Override
    public void onFilterDone(List data) {
        presenter.setDownMenuData(data);
        presenter.onFilterDone(data);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
