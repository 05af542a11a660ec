package unnamed;

import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;

/**
 * Receives the layout together with its old and new refresh state.
 */
public interface RefreshStateListener {
    /**
     * 当状态改变时触发
     * @param refreshLayout
     * @param oldState  改变前的状态
     * @param newState  改变后的状态
     */
    void onStateChanged(RefreshLayout refreshLayout,RefreshState oldState,RefreshState newState);
}
