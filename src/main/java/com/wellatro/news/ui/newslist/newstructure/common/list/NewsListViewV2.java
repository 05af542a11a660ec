/*
 * Adapts a ListView to the shared list contract. Construction installs one internal AbsListView
 * listener through the superclass setter. That listener fans each scroll event out to two lists:
 * contract listeners added with addOnScrollListener, and plain AbsListView listeners passed to the
 * overridden setOnScrollListener. So setOnScrollListener here adds rather than replaces, and
 * several callers can observe scrolling at once. The injected adapter gets a back-reference to
 * this view.
 */
package com.wellatro.news.ui.newslist.newstructure.common.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellatro.news.scroll.PauseOnScrollListener;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.thor.annotation.RefreshScope;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * smoothScrollToPosition, smoothScrollToPositionFromTop, getChildAt and getChildCount of the
 * contract are met by the inherited ListView and ViewGroup methods with the same signatures.
 */
@RefreshScope
public class NewsListViewV2 extends ListView implements INewsListV2 {
    /**
     * Contract listeners, created lazily on the first add. The list is null until then, which both
     * dispatch paths check for.
     */
    public List<INewsListV2.OnScrollListener> onScrollListeners;
    public List<AbsListView.OnScrollListener> absListViewScrollListeners;
    @Inject
    public NewsListViewV2(Context context) {
        super(context);
        init();
    }

    public NewsListViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewsListViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called from each constructor. Zero divider height, no background and a zero cache colour
     * hint leave item views to draw their own separators and backgrounds.
     */
    public final void init() {
        setDivider(null);
        setDividerHeight(0);
        setFooterDividersEnabled(false);
        setHeaderDividersEnabled(false);
        setAnimationCacheEnabled(false);
        setBackgroundResource(0);

        setDrawingCacheBackgroundColor(0);

        setCacheColorHint(0);

        // Focusable so that requestFocus during a touch scroll can move focus onto the list.
        setFocusable(true);
        // Uses the superclass setter on purpose: the overridden setOnScrollListener would only add
        // this dispatcher to its own list and never register it with the ListView.
        super.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Defaults to idle, so an unrecognised state value reaches contract listeners as
                // idle, while AbsListView listeners still get the raw value.
                int state = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        state = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        hideKeyBoard();
                        requestFocus();
                        state = AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        state = AbsListView.OnScrollListener.SCROLL_STATE_FLING;
                        break;
                    default:
                        break;
                }
                if (onScrollListeners != null) {
                    // Walks from the end, so the listener added last is called first. A listener
                    // that removes itself during its callback does not shift the entries still to
                    // be visited.
                    for (int i = onScrollListeners.size() - 1; i >= 0; --i) {
                        INewsListV2.OnScrollListener onScrollListener = onScrollListeners.get(i);
                        onScrollListener.onScrollStateChanged(NewsListViewV2.this, state);
                    }
                }
                if(absListViewScrollListeners != null){
                    for (int i = absListViewScrollListeners.size() - 1; i >= 0; --i) {
                        AbsListView.OnScrollListener onScrollListener = absListViewScrollListeners.get(i);
                        onScrollListener.onScrollStateChanged(view, scrollState);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (onScrollListeners != null) {
                    for (int i = onScrollListeners.size() - 1; i >= 0; --i) {
                        INewsListV2.OnScrollListener onScrollListener = onScrollListeners.get(i);
                        // ListView reports no per-event deltas, so dx and dy are sent as -1.
                        onScrollListener.onScroll(NewsListViewV2.this, firstVisibleItem, visibleItemCount, totalItemCount,-1,-1);
                    }
                }
                if(absListViewScrollListeners != null){
                    for (int i = absListViewScrollListeners.size() - 1; i >= 0; --i) {
                        AbsListView.OnScrollListener onScrollListener = absListViewScrollListeners.get(i);
                        onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                    }
                }
            }

            public final void hideKeyBoard(){
                InputMethodManager imm = (InputMethodManager)
                        getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm != null){
                    // Flags 0 sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS, so the keyboard
                    // is hidden even if it was shown explicitly.
                    imm.hideSoftInputFromWindow(getWindowToken(), 0);
                }
            }
        });


        addOnScrollListener(new PauseOnScrollListenerListViewWrapper(
                new PauseOnScrollListener(false, true)));
    }

    @Override
    public void addOnScrollListener(INewsListV2.OnScrollListener onScrollListener) {
        // Duplicates are not checked, so adding the same listener twice makes it fire twice per
        // event.
        if (onScrollListeners == null) {
            onScrollListeners = new ArrayList<>();
        }
        onScrollListeners.add(onScrollListener);
    }

    @Override
    public void removeOnScrollListener(INewsListV2.OnScrollListener onScrollListener) {
        if (onScrollListeners != null) {
            onScrollListeners.remove(onScrollListener);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Animates rather than jumping, so on this ListView both scroll methods of the contract
        // behave the same.
        smoothScrollToPosition(position);
    }

    @Override
    public int getFirstVisiblePos() {
        return getFirstVisiblePosition();
    }

    @Override
    public int getLastVisiblePos() {
        return getLastVisiblePosition();
    }

    @Override
    public int getHeaderCounts() {
        return getHeaderViewsCount();
    }

    @Inject
    public void setNewsAdapter(INewsAdapter mAdapter) {
        // The adapter must also implement ListAdapter, or the cast throws ClassCastException. It
        // is attached before it receives the back-reference to this list.
        setAdapter((ListAdapter) mAdapter);
        mAdapter.setNewsListView(this);
    }

    @Override
    public void disableOverScroll() {
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void scrollToTop() {
        // Jumps to the first row without animation, unlike scrollToPosition.
        setSelection(0);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // Adds instead of replacing, so each call stacks another AbsListView listener onto the
        // dispatch.
        if(absListViewScrollListeners == null){
            absListViewScrollListeners = new ArrayList<AbsListView.OnScrollListener>();
        }
        absListViewScrollListeners.add(l);
    }

    @Override
    public ListView getView() {
        return this;
    }
}
