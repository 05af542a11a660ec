/*
 * Forwards the fragment's visible and invisible callbacks to an optional StayReportElement, so
 * subclasses get stay reporting just by assigning stayElement.
 */
package com.wellatro.news.report;

import com.wellatro.refreshcomponent.base.BaseRefreshFragment;

/**
 * 处理一些共用的report数据（如停留上报逻辑）
 */
public abstract class BaseRefreshReportFragment<Item> extends BaseRefreshFragment<Item> {

    /**
     * Starts as null; while it is null, visibility changes are not forwarded to any stay element.
     */
    public StayReportElement stayElement;

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        if (stayElement != null) {
            stayElement.onPageVisible();
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        if (stayElement != null) {
            stayElement.onPageInVisible();
        }
    }
}
