package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Exposes size, padding, visibility, position and listener hooks of an item, and getView gives
 * direct access to the View itself.
 */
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

    void setPadding(int i, int i2, int i3, int i4);

    void setSize(int i, int i2);

    void setVisibility(int i);

    View getView();
}
