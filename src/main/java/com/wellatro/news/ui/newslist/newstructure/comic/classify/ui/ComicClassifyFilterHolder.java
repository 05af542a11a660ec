/*
 * Shows the comic filter drop-down menu as a list card and forwards the user's filter choice to
 * the presenter. On bind it builds a DropMenuAdapter from the card's filter data, puts the
 * adapter's view for position 0 into a FrameLayout, and opens or closes the menu according to the
 * static expand flag. While the holder is bound or attached it is registered on the default
 * EventBus, so each ComicAlbumFilterEvent re-applies the expand state on the main thread.
 * Detaching unregisters it.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.filter.DropMenuAdapter;
import com.wellatro.customwidgets.filter.adapter.IMenuAdapter;
import com.wellatro.customwidgets.filter.interfaces.OnFilterDoneListener;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicAlbumFilterBean;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicAlbumFilterEvent;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.presentation.ComicClassifyPresenter;
import com.wellatro.terra.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComicClassifyFilterHolder extends BaseViewHolder<ComicAlbumFilterBean> implements OnFilterDoneListener {
    public ComicAlbumFilterBean card;
    public ComicClassifyPresenter presenter;
    public List<List<ComicAlbumFilterBean.FilterUnitBean>> datas;
    public IMenuAdapter mMenuAdapter;
    /**
     * Static, so all filter holders share one open or closed state, and it survives rebinding.
     */
    public static boolean expand = true;
    public Context mContext;
    public View cardDivide;

    public FrameLayout frameLayoutContainer;


    public ComicClassifyFilterHolder(ViewGroup parent, ComicClassifyPresenter presenter) {
        super(parent, R.layout.layout_view_holder_comic_classify_filter);
        mContext = parent.getContext();
        this.presenter = presenter;
        initWidgets();
    }

    public final void initWidgets() {
        frameLayoutContainer = (FrameLayout) findViewById(R.id.frame_layout_container);
        cardDivide = findViewById(R.id.card_divide);
    }

    @Override
    public void onBindViewHolder(ComicAlbumFilterBean data) {
        super.onBindViewHolder(data);
        this.card = data;
        onBind();
        // The isRegistered check matters because EventBus rejects a second registration of the
        // same subscriber, and both binding and attaching try to register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void onBind() {
        if (card == null) {
            return;
        }
        datas = card.getAdapterData();
        // A new adapter is built on every bind, with this holder as the OnFilterDoneListener, so
        // menu selections come back through onFilterDone.
        mMenuAdapter = new DropMenuAdapter(mContext, "", datas, ComicClassifyFilterHolder.this);
        // Clearing first makes findViewAtPosition(0) find no old child, so the adapter supplies a
        // fresh view for the new data.
        frameLayoutContainer.removeAllViews();
        setPositionView(0);

        if (!expand) {
            mMenuAdapter.close();
            cardDivide.setVisibility(View.GONE);
        }
    }

    public final void setPositionView(int position) {
        setPositionView(position, findViewAtPosition(position), mMenuAdapter.getBottomMargin(position));
    }

    public final void setPositionView(int position, View positionView, int bottomMargin) {
        // Throws when the view is null or the position is below 0 or above getMenuCount().
        if (positionView == null || position > mMenuAdapter.getMenuCount() || position < 0) {
            throw new IllegalStateException("the view at " + position + " cannot be null");
        }
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = bottomMargin;
        frameLayoutContainer.addView(positionView, position, params);
    }

    public final View findViewAtPosition(int position) {

        // Reuses a child already in the container at that index; only when there is none is a view
        // requested from the menu adapter.
        View view = frameLayoutContainer.getChildAt(position);
        if (view != null) {
            return view;
        }

        return mMenuAdapter.getView(position, frameLayoutContainer);
    }

    @Override
    public void onFilterDone(List data) {
        // The selection is stored on the presenter before onFilterDone runs.
        presenter.setDownMenuData(data);
        presenter.onFilterDone(data);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters on detach so a holder off screen stops receiving filter events; onAttach
        // registers it again.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ComicAlbumFilterEvent event) {
        if (event == null) {
            return;
        }

        if (expand) {
            cardDivide.setVisibility(View.VISIBLE);
            mMenuAdapter.open();
        } else {
            mMenuAdapter.close();
            cardDivide.setVisibility(View.GONE);
        }
    }
}
