/*
 * Adapts a list view to a pull-to-refresh layout: it attaches a refresh header and a load footer,
 * reports whether the content can still scroll up or down, and flings it. Only a ListView or a
 * RefreshWithFooterRecyclerView takes a header or footer; a ListView gets them as its own header
 * and footer views, the other through its setters. The header and footer fields hold what is
 * attached, and the scroll checks read them so that a visible in-content header or footer counts
 * as the list being at that edge.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.refreshlayout.FooterType;
import com.wellatro.refreshlayout.HeaderType;
import com.wellatro.refreshlayout.content.RefreshWithFooterRecyclerView;

public class ScrollableViewWrapper implements ItemViewWrapper {

    public final View view;
    public PullRefreshHeader header;
    public LayoutListener footer;

    /**
     * 包裹view，让其支持刷新相关功能。
     *
     * @param view 传入需要支持刷新功能的view，虽然通用，但仅支持ListView、RecyclerView。
     */
    public ScrollableViewWrapper(View view) {
        this.view = view;
        if (view instanceof RecyclerView) {
            //禁用边界阴影
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return view.getLayoutParams();
    }

    @Override
    public int getWidth() {
        return view.getMeasuredHeight();
    }

    @Override
    public int getHeight() {
        return view.getTop();
    }

    @Override
    public void addCallback(PullRefreshHeader header) {
        // Null, or the header already held, is ignored, so repeated calls attach nothing twice;
        // for other view types nothing is attached and the field is left unchanged.
        if (this.header != header && null != header) {
            if (view instanceof ListView) {
                if (null != this.header) {
                    ((ListView) view).removeHeaderView(this.header.getView());
                }

                this.header = header;
                View headerView = header.getView();

                ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();

                // ListView lays out its children with AbsListView.LayoutParams, so other params
                // are copied into that type; null params are left for ListView to supply.
                if (null != layoutParams && !(layoutParams instanceof AbsListView.LayoutParams)) {
                    headerView.setLayoutParams(new AbsListView.LayoutParams(layoutParams));
                }

                // On these API levels a ListView adds headers only while no adapter is set, so the
                // adapter is detached, the header added and the adapter set back. Once headers
                // exist, getAdapter returns the HeaderViewListAdapter wrapper, so the inner
                // adapter is taken to avoid wrapping it twice.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    ListAdapter listAdapter = ((ListView) view).getAdapter();
                    if (listAdapter instanceof HeaderViewListAdapter) {
                        listAdapter = ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
                    }
                    ((ListView) view).setAdapter(null);
                    ((ListView) view).addHeaderView(headerView);
                    ((ListView) view).setAdapter(listAdapter);
                } else {
                    ((ListView) view).addHeaderView(headerView);
                }
            } else if (view instanceof RefreshWithFooterRecyclerView) {
                this.header = header;
                ((RefreshWithFooterRecyclerView) view).setHeaderView(header);
            }
        }
    }

    @Override
    public boolean isExpanded() {
        //不要求视图达到顶部才能下拉，只要列表没有滑动下拉，需要把头部的状态导入进去。
        View firstChild = getFirstChild(view);
        if (null != header && null != header.getView() &&
                header.getHeaderType() == HeaderType.IN_CONTENT &&
                header.getView() == firstChild) {
            Rect rect = new Rect();
            header.getView().getGlobalVisibleRect(rect);
            if (rect.height() > 0) {
                //在RecyclerView的第一个item为头部Header，并且可见
                return false;
            }
        }
        return view.canScrollVertically(-1);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        view.layout(left, top, right, bottom);
    }

    @Override
    public int getPosition() {
        return view.getMeasuredWidth();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setVisibility(int velocityY) {
        // Treats the argument as a vertical fling velocity and calls the fling method of the
        // matching view type; an AbsListView is flung only on API 21 and up, and other view types
        // are left alone.
        if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        } else if (view instanceof AbsListView) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((AbsListView) view).fling(velocityY);
            }
        } else if (view instanceof WebView) {
            ((WebView) view).flingScroll(0, velocityY);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).fling(velocityY);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        }
    }


    @Override
    public void addListener(LayoutListener listener) {
        // Mirrors addCallback for the footer, with the same duplicate check, layout-param
        // conversion and adapter handling.
        if (this.footer != listener && null != listener) {
            if (view instanceof ListView) {
                if (null != this.footer) {
                    ((ListView) view).removeFooterView(this.footer.getView());
                }

                this.footer = listener;
                View footerView = listener.getView();

                ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();

                if (null != layoutParams && !(layoutParams instanceof AbsListView.LayoutParams)) {
                    footerView.setLayoutParams(new AbsListView.LayoutParams(layoutParams));
                }

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    ListAdapter listAdapter = ((ListView) view).getAdapter();
                    if (listAdapter instanceof HeaderViewListAdapter) {
                        listAdapter = ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
                    }
                    ((ListView) view).setAdapter(null);
                    ((ListView) view).addFooterView(footerView);
                    ((ListView) view).setAdapter(listAdapter);
                } else {
                    ((ListView) view).addFooterView(footerView);
                }
            } else if (view instanceof RefreshWithFooterRecyclerView) {
                this.footer = listener;
                ((RefreshWithFooterRecyclerView) view).setFooterView(listener);
            }
        }
    }

    @Override
    public int getChildCount() {
        return view.getBottom();
    }

    @Override
    public void setSize(int width, int height) {
        view.measure(width, height);
    }

    @Override
    public boolean isVisible() {
        //不要求视图达到底部才能上拉，只要列表停止滑动上拉，需要把底部的状态导入进去。
        View childBottom = getLastChild(view);
        // Mirrors isExpanded at the bottom: a visible in-content footer that is the last attached
        // child gives false, and otherwise the result is true only if the content can still scroll
        // down.
        if (null != footer && null != footer.getView() && footer.getFooterType() == FooterType.IN_CONTENT) {
            if (footer.getView() == childBottom) {
                //在RecyclerView的最后一个item即为底部Foot，并且可见
                Rect frame = new Rect();
                footer.getView().getGlobalVisibleRect(frame);
                if (frame.height() > 0) {
                    //立即返回不处理
                    return false;
                }
            }
        }
        return view.canScrollVertically(1);
    }

    @Override
    public void removeListener(LayoutListener listener) {
        // The field is cleared whenever a footer is set, but a ListView loses the argument's view,
        // so a caller passes the footer it added.
        if (null != footer && null != listener) {
            footer = null;
            if (view instanceof ListView) {
                ((ListView) view).removeFooterView(listener.getView());
            } else if (view instanceof RefreshWithFooterRecyclerView){
                ((RefreshWithFooterRecyclerView) view).removeFooterView();
            }
        }
    }

    @Override
    public void removeCallback(PullRefreshHeader refresher) {
        // Same rule as removeListener: the ListView loses refresher's view, and the header field
        // is cleared either way.
        if (null != header && null != refresher) {
            header = null;
            if (view instanceof ListView) {
                //TODO 如何恢复到setHeaderFooter之前的样子
                ((ListView) view).removeHeaderView(refresher.getView());
            } else if (view instanceof RefreshWithFooterRecyclerView) {
                ((RefreshWithFooterRecyclerView) view).removeHeaderView();
            }
        }
    }

    /**
     * Index 0 is the first attached child, the top visible row, not adapter item 0; other view
     * types give null, and a RecyclerView needs a layout manager set.
     */
    public final View getFirstChild(View view) {
        if (view instanceof ListView) {
            ListView listView = (ListView) view;
            return listView.getChildAt(0);
        }

        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            return layoutManager.getChildAt(0);
        }

        return null;
    }

    public final View getLastChild(View view) {
        if (view instanceof ListView) {
            ListView absListView = (ListView) view;
            int listEndPosition = absListView.getLastVisiblePosition();
            int listStartPosition = absListView.getFirstVisiblePosition();

            // Child indices start at the first visible position, so the last visible row is child
            // (last - first); for example first 5 and last 9 give child 4. With one visible row or
            // none it returns null, and isVisible falls back to canScrollVertically.
            if (listEndPosition > listStartPosition) {
                return absListView.getChildAt(listEndPosition - listStartPosition);
            }
            return null;
        }

        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            return layoutManager.getChildAt(layoutManager.getChildCount() - 1);
        }

        return null;
    }
}
