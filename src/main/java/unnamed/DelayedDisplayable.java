/*
 * A view-backed element with hide and show calls and a post-refresh show delay.
 */
package unnamed;

public interface DelayedDisplayable extends HasView {
    int getDelayShowDurationAfterRefreshComplete();

    void hide(int hideFrom);

    void show(int abortDelayWhenHidden);
}
