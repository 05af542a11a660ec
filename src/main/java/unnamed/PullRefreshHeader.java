/*
 * Contract for a header used with RefreshLayout: it supplies its type and view, gets its position
 * during pulling, bouncing, releasing to refresh, restoring after cancel and release, and reports
 * its trigger, refreshing, two-level and completion positions, expose height and stay duration
 * after completion.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.refreshlayout.HeaderType;
import com.wellatro.refreshlayout.RefreshLayout;

public interface PullRefreshHeader extends HasView {
    HeaderType getHeaderType();

    View createView(ViewGroup parent);

    void onPullingDown(int headerPosition, int headerTriggerPosition);

    void onBouncing(int headerPosition, int fixedWhenBouncing);

    void onReleasingToRefreshing(int headerPosition, int fixedWhenRefreshing);

    void onCancelRestoring(int headerPosition, int fixedWhenRefreshing);

    void onRefreshReleased(RefreshLayout refreshLayout);

    int getRefreshTriggerPosition();

    int getRefreshingPosition();

    int getExposeHeight();

    int getTwoLevelTriggerPosition();

    int getRefreshCompletePosition();

    int getStayDurationAfterRefreshComplete();
}
