/*
 * Delegates reference counting to a ReferenceCounterImpl and uses that counter's mConsumedCount as
 * a shared pool of list-update notifications. updateConsumedCount changes it through the counter
 * when the list updates, and isListUpdated lets each observer take at most one pending
 * notification. Both treat a null counter as nothing to do, but increaseRefCount and
 * decreaseRefCount dereference it directly, so mReferenceCount must be assigned first.
 */
package com.wellatro.news.ui.newslist.newstructure.common;

import com.wellatro.news.ui.newslist.newstructure.common.data.helper.IReferenceCounter;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.ReferenceCounterImpl;

public class BaseRepository implements IReferenceCounter {
    public ReferenceCounterImpl mReferenceCount;
    public boolean unknownItemChanged;

    //====================================引用计数器=================================================
    @Override
    public void increaseRefCount() {
        mReferenceCount.increaseRefCount();
    }

    @Override
    public void decreaseRefCount() {
        mReferenceCount.decreaseRefCount();
    }

    /**
     * 增加了计数器保护,多个观察者使用该方法，只有一个可以检查成功
     *
     * @return true：说明已经列表已经更新过，则消耗掉该次更新通知
     * flase:说明列表还没有更新过,不会消耗任何通知
     */
    public boolean isListUpdated() {
        if (mReferenceCount == null) {
            return false;
        }
        // getAndDecrement tests and takes a notification in one atomic step: with a count of 2,
        // two observers get true and a third reads 0 and gets false.
        if (mReferenceCount.mConsumedCount.getAndDecrement() > 0) {
            return true;
        } else {
            // The failed decrement has pushed the count below zero, so it is reset to 0 and later
            // checks do not start from a negative value.
            mReferenceCount.mConsumedCount.set(0);
            return false;
        }
    }

    /**
     * 当列表有更新的时候 调用，共享的counter计算器更新，但是也会消耗掉一个更新
     */
    public void updateConsumedCount() {
        if (mReferenceCount == null) {
            return;
        }
        mReferenceCount.updateConsumedRefCount();
    }
}
