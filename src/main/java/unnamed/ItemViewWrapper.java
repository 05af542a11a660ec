/*
 * Abstraction over a list item view that exposes its size, padding, visibility and position, and
 * lets pull-refresh headers and load-more footers be added and removed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ItemViewWrapper {
    void addCallback(PullRefreshHeader pullRefreshHeader);

    void addListener(LoadMoreFooter layoutListener);

    int getChildCount();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    int getPosition();

    int getWidth();

    boolean isExpanded();

    boolean isVisible();

    void removeCallback(PullRefreshHeader pullRefreshHeader);

    void removeListener(LoadMoreFooter layoutListener);

    void setPadding(int left, int top, int right, int bottom);

    void setSize(int width, int height);

    void setVisibility(int velocityY);

    View getView();
}
