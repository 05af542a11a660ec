/*
 * Contract for a pull-up load-more footer in a RefreshLayout. It builds its view, gives its type
 * and animation time, and receives offset and total callbacks while pulling, releasing and
 * bouncing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.refreshlayout.FooterType;
import com.wellatro.refreshlayout.RefreshLayout;

public interface LoadMoreFooter extends HasView {
    View createView(ViewGroup parent);

    FooterType getFooterType();

    int getAnimationTime();

    void onPullingUp(int offset, int total);

    void onLoadMoreReleased(RefreshLayout refreshLayout);

    int getLoadingPosition();

    int getLoadMoreTriggerPosition();

    void onReleasing(int offset, int total);

    void onBouncing(int offset, int total);
}
