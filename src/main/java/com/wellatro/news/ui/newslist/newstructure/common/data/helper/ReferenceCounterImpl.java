package com.wellatro.news.ui.newslist.newstructure.common.data.helper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the pages that use a repository, and how many of them have still to pick up the last
 * list update. The page that made the update has seen it already, so an update leaves one
 * notification for each of the other pages.
 */
public class ReferenceCounterImpl implements IReferenceCounter {
    public final AtomicInteger mRefCount = new AtomicInteger(0);
    public final AtomicInteger mConsumedCount = new AtomicInteger(0);

    @Override
    public void increaseRefCount() {
        mRefCount.incrementAndGet();
    }

    @Override
    public void decreaseRefCount() {
        if (mRefCount.decrementAndGet() < 0) {
            mRefCount.set(0);
        }
    }

    public void updateConsumedRefCount() {
        mConsumedCount.set(Math.max(mRefCount.get() - 1, 0));
    }
}
