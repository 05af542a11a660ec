package com.wellatro.customwidgets.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.wellatro.customwidgets.filter.adapter.IMenuAdapter;
import com.wellatro.customwidgets.filter.view.FixedTabIndicator;

/**
 * A filter bar: a tab that shows the current choice and, under it, the choices of the menu
 * adapter, which a click on the tab opens and closes.
 */
public class DropDownMenu extends LinearLayout {
    private FixedTabIndicator tabIndicator;
    private FrameLayout frameLayoutContainer;
    private IMenuAdapter menuAdapter;
    private boolean opened;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        tabIndicator = new FixedTabIndicator(context);
        addView(tabIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frameLayoutContainer = new FrameLayout(context);
        addView(frameLayoutContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabIndicator.setOnItemClickListener(new FixedTabIndicator.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                if (opened) {
                    close();
                } else {
                    open(position);
                }
            }
        });
    }

    public void setMenuAdapter(IMenuAdapter adapter) {
        menuAdapter = adapter;
        frameLayoutContainer.removeAllViews();
        opened = false;
        if (adapter == null) {
            return;
        }
        tabIndicator.setTitles(adapter);
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            View view = adapter.getView(i, frameLayoutContainer);
            if (view == null) {
                continue;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = adapter.getBottomMargin(i);
            if (view.getParent() == null) {
                frameLayoutContainer.addView(view, params);
            }
            view.setVisibility(GONE);
        }
        adapter.close();
    }

    private void open(int position) {
        if (menuAdapter == null || position < 0 || position >= frameLayoutContainer.getChildCount()) {
            return;
        }
        for (int i = 0; i < frameLayoutContainer.getChildCount(); i++) {
            frameLayoutContainer.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        menuAdapter.open();
        opened = true;
    }

    public void close() {
        if (menuAdapter == null || !opened) {
            return;
        }
        for (int i = 0; i < frameLayoutContainer.getChildCount(); i++) {
            frameLayoutContainer.getChildAt(i).setVisibility(GONE);
        }
        menuAdapter.close();
        opened = false;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Shows the adapter's current title on the tab.
     */
    public void updateTabIndicator() {
        tabIndicator.setTitles(menuAdapter);
    }

    /**
     * The list under the menu scrolled; an open menu closes.
     */
    public void onScrollDown() {
        close();
    }

    public void stopAnimation() {
        clearAnimation();
        frameLayoutContainer.clearAnimation();
        for (int i = 0; i < frameLayoutContainer.getChildCount(); i++) {
            frameLayoutContainer.getChildAt(i).clearAnimation();
        }
    }
}
