/*
 * Abstraction over the scrollable content of a refresh layout. It covers edge-of-scroll queries
 * and flinging, View-style measure and layout pass-throughs, and putting a refresh header or
 * footer inside the content itself.
 */
package com.wellatro.refreshlayout.content;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.refreshlayout.footer.IRefreshFooter;
import com.wellatro.refreshlayout.header.IRefreshHeader;

public interface IRefreshContent {

    /**
     * 如果内容视图能够向上滚动则返回true
     *
     * @return true 可以向上滚动 false 无法向上滚动
     */
    boolean canScrollUp();

    /**
     * 如果内容视图可以向下滚动则返回true
     *
     * @return true 可以向下滚动 false 无法向下滚动
     */
    boolean canScrollDown();

    /**
     * 让内容视图主动滚动一段距离
     *
     * @param velocity 速度
     */
    void fling(int velocity);

    /**
     * 获取内容视图
     * @return view
     */
    View getView();

    /**
     * These mirror the View methods of the same names, so the layout can measure and place content
     * without knowing its concrete type.
     */
    int getMeasuredWidth();

    int getMeasuredHeight();

    void measure(int widthSpec, int heightSpec);

    void layout(int left, int top, int right, int bottom);

    int getTop();

    int getBottom();

    ViewGroup.LayoutParams getLayoutParams();

    void addHeader(IRefreshHeader header);

    void removeHeader(IRefreshHeader header);

    void addFooter(IRefreshFooter footer);

    void removeFooter(IRefreshFooter footer);
}
