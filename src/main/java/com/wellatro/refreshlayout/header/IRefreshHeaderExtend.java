package com.wellatro.refreshlayout.header;

/**
 * A header whose exposed part (getExposeHeight) the layout keeps shown at some moments.
 */
public interface IRefreshHeaderExtend extends IRefreshHeader {

    /**
     * The exposed part stays shown whenever the layout rests.
     */
    boolean alwaysShowExpose();

    /**
     * The exposed part is shown again when a refresh completes.
     */
    boolean showExposeAfterRefreshComplete();

    /**
     * The exposed part is shown when the header is set on the layout.
     */
    boolean showExposeOnAddToRefreshLayout();
}
