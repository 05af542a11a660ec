/*
 * Wraps the content View of a refresh layout, passing measure, layout and geometry calls straight
 * to it and choosing a fling call by its concrete type. The scroll-edge checks treat an in-content
 * header or footer that is the first or last visible child and at least partly on screen as the
 * edge, so pulling can begin as soon as it appears. Headers and footers are attached only to a
 * ListView (as list header/footer views) or a RefreshWithFooterRecyclerView; for other views, add
 * leaves the stored field unchanged.
 */
package com.wellatro.refreshlayout.content;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.refreshlayout.FooterType;
import com.wellatro.refreshlayout.HeaderType;
import com.wellatro.refreshlayout.footer.IRefreshFooter;
import com.wellatro.refreshlayout.header.IRefreshHeader;

/**
 * 作用： 内容视图包装类
 * 注意： 可根据需求支持更多View。
 */
public class RefreshContentWrapper implements IRefreshContent {
    public final View view;
    public IRefreshFooter footer;
    public IRefreshHeader header;

    public RefreshContentWrapper(View content) {
        this.view = content;
        if(view instanceof RecyclerView){
            // Turns off over-scroll glow for RecyclerView content.
            content.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void fling(int velocity) {
        // Content types not listed below are ignored, and AbsListView flings only on Lollipop or
        // later, where AbsListView.fling exists.
        if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocity);
        } else if (view instanceof AbsListView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((AbsListView) view).fling(velocity);
            }
        } else if (view instanceof WebView) {
            ((WebView) view).flingScroll(0, velocity);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).fling(velocity);
        }else if(view instanceof RecyclerView){
            ((RecyclerView)view).fling(0,velocity);
        }
    }

    @Override
    public boolean canScrollDown() {
        View lastView = getLastVisibleView(view);

        IRefreshFooter pullLoadMoreFooter = footer;
        if (pullLoadMoreFooter != null
                && pullLoadMoreFooter.getView() != null
                && pullLoadMoreFooter.getFooterType() == FooterType.IN_CONTENT
                && pullLoadMoreFooter.getView() == lastView) {
            // A footer with a visible height above zero counts as the bottom edge, so the content
            // reports that it cannot scroll down and load-more can begin.
            Rect rect = new Rect();
            pullLoadMoreFooter.getView().getGlobalVisibleRect(rect);
            if (rect.height() > 0) {
                return false;
            }
        }
        // Direction 1 asks whether the view can scroll down.
        return view.canScrollVertically(1);
    }

    public final View getLastVisibleView(View content) {
        if (content instanceof ListView) {
            ListView contentListView = (ListView) content;
            int last = contentListView.getLastVisiblePosition();
            int top = contentListView.getFirstVisiblePosition();
            // Child indices are relative to the first visible position; e.g. first 10 and last 14
            // give child 4. With a single visible row, null is returned.
            if (last > top) {
                return contentListView.getChildAt(last - top);
            }
        } else if (content instanceof RecyclerView) {
           RecyclerView.LayoutManager layoutManager= ((RecyclerView) content).getLayoutManager();
            return layoutManager.getChildAt(layoutManager.getChildCount() - 1);
        }
        return null;
    }

    @Override
    public boolean canScrollUp() {
        // For views other than ListView and RecyclerView this is null, so only the plain
        // canScrollVertically check applies.
        View firstView = getFirstVisibleView(view);
        IRefreshHeader pullRefreshHeader = header;

        if (pullRefreshHeader != null
                && pullRefreshHeader.getView() != null
                && pullRefreshHeader.getHeaderType() == HeaderType.IN_CONTENT
                && pullRefreshHeader.getView() == firstView) {
            Rect rect = new Rect();
            pullRefreshHeader.getView().getGlobalVisibleRect(rect);
            if (rect.height() > 0) {
                return false;
            }
        }

        // Direction -1 asks whether the view can scroll up.
        return view.canScrollVertically(-1);
    }

    public final View getFirstVisibleView(View content) {
        View firstView = null;
        if (content instanceof ListView) {
            firstView = ((ListView) content).getChildAt(0);
        } else if (content instanceof RecyclerView) {
            firstView = ((RecyclerView) content).getLayoutManager().getChildAt(0);
        }
        return firstView;
    }

    @Override
    public int getMeasuredWidth() {
        return view.getMeasuredWidth();
    }

    @Override
    public int getMeasuredHeight() {
        return view.getMeasuredHeight();
    }

    @Override
    public void measure(int widthSpec, int heightSpec) {
        view.measure(widthSpec, heightSpec);
    }

    @Override
    public void layout(int left, int top, int right, int bottom) {
        view.layout(left, top, right, bottom);
    }

    @Override
    public int getTop() {
        return view.getTop();
    }

    @Override
    public int getBottom() {
        return view.getBottom();
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return view.getLayoutParams();
    }

    @Override
    public void addHeader(IRefreshHeader iRefreshHeader) {
        // Re-adding the same header, or passing null, does nothing.
        if (this.header != iRefreshHeader && iRefreshHeader!=null) {
            if (view instanceof ListView) {
                ListView listView = (ListView) view;
                // Any previous header is removed before the new one is added, so the list holds at
                // most one header from this wrapper.
                if (header != null) listView.removeHeaderView(header.getView());

                header = iRefreshHeader;
                View headerView = iRefreshHeader.getView();
                ViewGroup.LayoutParams lp = headerView.getLayoutParams();
                // ListView header children need AbsListView.LayoutParams, so other params are
                // converted, keeping their width and height.
                if (lp != null && !(lp instanceof AbsListView.LayoutParams)) {
                    headerView.setLayoutParams(new AbsListView.LayoutParams(lp));
                }
                // On KitKat and earlier, the adapter is detached, the header is added, and the
                // adapter is set again, so the ListView re-wraps it together with the new header.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    android.widget.ListAdapter adapter = listView.getAdapter();
                    if (adapter instanceof HeaderViewListAdapter) {
                        // Unwrapping first keeps the re-set adapter from being nested inside a
                        // second header wrapper.
                        adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                    }
                    listView.setAdapter(null);
                    listView.addHeaderView(headerView);
                    listView.setAdapter(adapter);
                } else {
                    listView.addHeaderView(headerView);
                }
            } else if (view instanceof RefreshWithFooterRecyclerView) {
                RefreshWithFooterRecyclerView recyclerView = (RefreshWithFooterRecyclerView) view;
                header = iRefreshHeader;
                recyclerView.setHeaderView(iRefreshHeader);
            }
        }

    }

    @Override
    public void removeHeader(IRefreshHeader header) {
        // Any non-null argument clears the stored header, and the ListView removal uses the
        // argument's view.
        if (this.header != null && header != null) {
            this.header = null;
            if (view instanceof ListView) {
                ListView listView = (ListView) view;
                listView.removeHeaderView(header.getView());
            } else if (view instanceof RefreshWithFooterRecyclerView) {
                RefreshWithFooterRecyclerView recyclerView = (RefreshWithFooterRecyclerView) view;
                recyclerView.removeHeaderView();
            }
        }
    }

    @Override
    public void addFooter(IRefreshFooter iRefreshFooter) {
        // Follows the same rules as addHeader: the same instance or null is ignored, and a
        // previous footer is removed first.
        if (footer != iRefreshFooter && iRefreshFooter != null) {
            if (view instanceof ListView) {
                ListView listView = (ListView) view;
                if (footer != null) listView.removeFooterView(footer.getView());
                footer = iRefreshFooter;

                View footerView = iRefreshFooter.getView();
                ViewGroup.LayoutParams lp = footerView.getLayoutParams();
                // ListView footer children need AbsListView.LayoutParams, so other params are
                // converted, keeping their width and height.
                if (lp != null && !(lp instanceof AbsListView.LayoutParams)) {
                    footerView.setLayoutParams(new AbsListView.LayoutParams(lp));
                }
                // The same detach, add, and re-set sequence as addHeader, on the same SDK range.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    android.widget.ListAdapter adapter = listView.getAdapter();
                    if (adapter instanceof HeaderViewListAdapter) {
                        adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                    }
                    listView.setAdapter(null);
                    listView.addFooterView(footerView);
                    listView.setAdapter(adapter);
                } else {
                    listView.addFooterView(footerView);
                }
            } else if (view instanceof RefreshWithFooterRecyclerView) {
                RefreshWithFooterRecyclerView recyclerView = (RefreshWithFooterRecyclerView) view;
                footer = iRefreshFooter;
                // For this RecyclerView subclass, the footer is handed to the view itself rather
                // than added as a list footer.
                recyclerView.setFooterView(iRefreshFooter);
            }
        }
    }

    @Override
    public void removeFooter(IRefreshFooter footer) {
        // Any non-null argument clears the stored footer, and the ListView removal uses the
        // argument's view.
        if (this.footer != null && footer != null) {
            this.footer = null;
            if (view instanceof ListView) {
                ListView listView = (ListView) view;
                listView.removeFooterView(footer.getView());
            } else if (view instanceof RefreshWithFooterRecyclerView) {
                RefreshWithFooterRecyclerView recyclerView = (RefreshWithFooterRecyclerView) view;
                recyclerView.removeFooterView();
            }
        }
    }
}
