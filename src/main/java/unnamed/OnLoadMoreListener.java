/*
 * Callback invoked when more items should be loaded.
 */
package unnamed;

public interface OnLoadMoreListener {
    void onLoadMore();
}
