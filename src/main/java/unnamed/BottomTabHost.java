/*
 * Contract for a bottom-tab page: it supplies the tab's config and visibility, keeps selection
 * state, and scrolls its content to the top.
 */
package unnamed;

public interface BottomTabHost {

    /**
     * 返回底部TAB的实体数据
     */
    BottomTabConfig getBottomTabData();

    /**
     * 返回底部TAB的可见性
     */
    boolean isBottomTabVisible();

    /**
     * 设置底部TAB的选中状态
     */
    void setTabSelected(boolean selected, boolean soft);

    /**
     * 当前Tab项是否已被选中
     */
    boolean isTabSelected();

    /**
     * 滚动到页面顶部
     */
    void scrollToTop();

}
