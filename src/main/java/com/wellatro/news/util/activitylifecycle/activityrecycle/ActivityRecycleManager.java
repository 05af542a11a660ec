/*
 * Limits how many activities stay alive by tracking created ones as weak references in bounded
 * queues and finishing the oldest when a queue is full. Every activity except the navigation home
 * goes into a general queue of 15. Its @ActivityType annotation may also put it into a content
 * (6), list (4) or search (2) queue. A navigation home only toggles a flag. On resume, an activity
 * is moved to the tail of its type queue so eviction picks the least recently resumed one. A
 * resumed search activity empties the list queue and finishes those activities after 500 ms. On
 * destroy, entries are removed again. All queues are created lazily on first use.
 */
package com.wellatro.news.util.activitylifecycle.activityrecycle;

import android.app.Activity;
import android.os.Bundle;

import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.news.util.activitylifecycle.SimpleLifeCycleCallbacks;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedList;

public final class ActivityRecycleManager extends SimpleLifeCycleCallbacks {
    /**
     * When a queue already holds this many entries, addActivity finishes and drops its head
     * (oldest) before appending.
     */
    private static final int MAX_COUNT_ACTIVITY = 15;
    private static final int MAX_COUNT_CONTENT_ACTIVITY = 6;
    private static final int MAX_COUNT_LIST_ACTIVITY = 4;
    private static final int MAX_COUNT_SEARCH_ACTIVITY = 2;

    public static final ActivityRecycleManager INSTANCE = new ActivityRecycleManager();

    /**
     * Set when a NAVI_HOME_ACTIVITY is created and cleared when one is destroyed; such activities
     * are never queued.
     */
    public boolean mHasNaviBarLaunched;
    /**
     * Oldest at the head, newest at the tail. It stays null until the first non-home activity is
     * created, so readers check it for null.
     */
    public LinkedList<WeakReference<Activity>> mActivityQueue;
    public Deque<WeakReference<Activity>> mContentsActivityQueue;
    public LinkedList<WeakReference<Activity>> mListsActivityQueue;
    public Deque<WeakReference<Activity>> mSearchActivityQueue;

    public static ActivityRecycleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Appends activity to linkedList after trimming it to maxCount. The call is a no-op for a
     * finishing activity, a null queue or a non-positive limit.
     */
    public final void addActivity(Activity activity, Deque<WeakReference<Activity>> linkedList, int maxCount) {
        if (activity == null || activity.isFinishing() || linkedList == null || maxCount <= 0) {
            return;
        }

        // 1. 如果是搜索界面，则finish掉之前的搜索界面和列表界面。
        if (activity instanceof SearchChannelActivity) {
            // For a new search activity, earlier search activities in the given queue are finished
            // while the general queue holds more than two entries. They stay queued until their
            // own onActivityDestroyed removes them.
            Iterator<WeakReference<Activity>> iterator = linkedList.descendingIterator();
            while (iterator.hasNext()) {
                Activity oldActivity = iterator.next().get();
                if (oldActivity instanceof SearchChannelActivity && mActivityQueue.size() > 2
                        && !oldActivity.isFinishing()) {
                    oldActivity.finish();
                }
            }
            // Unlike the search entries above, list activities are finished and removed from the
            // list queue immediately, under the same general-queue size condition.
            if (mListsActivityQueue != null) {
                Iterator<WeakReference<Activity>> listIterator = mListsActivityQueue.descendingIterator();
                while (listIterator.hasNext()) {
                    WeakReference<Activity> reference = listIterator.next();
                    if (mActivityQueue.size() > 2 && !reference.get().isFinishing()) {
                        reference.get().finish();
                        listIterator.remove();
                    }
                }
            }
        }

        // 2. 如果栈深不够的话，则杀掉最老的一个界面
        if (linkedList.size() >= maxCount) {
            final WeakReference<Activity> reference = linkedList.poll();
            if (reference != null && reference.get() != null) {
                Activity popActivity = reference.get();
                if (!popActivity.isFinishing()) {
                    try {
                        popActivity.finish();
                    } catch (Exception ignore) {

                    }
                }
            }
        }

        // 3. 将当前的activity放入相应的队列中。
        linkedList.add(new WeakReference<Activity>(activity));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }

        final ActivityType.ActivityContentType activityType = getActivityType(activity);
        if (activityType == ActivityType.ActivityContentType.NAVI_HOME_ACTIVITY) {
            mHasNaviBarLaunched = true;
            return;
        }

        // 1. 添加通用的activity队列
        if (mActivityQueue == null) {
            mActivityQueue = new LinkedList<>();
        }

        // Each queued activity enters the general queue first, so a typed activity can be finished
        // by either the general limit or its own type limit.
        addActivity(activity, mActivityQueue, MAX_COUNT_ACTIVITY);

        // 2. 根据不同的类型进行处理
        switch (activityType) {
            // Default activities are bounded only by the general queue.
            case DEFAULT_ACTIVITY:

                break;
            case NEWS_CONTENT_ACTIVITY:
                if (mContentsActivityQueue == null) {
                    mContentsActivityQueue = new LinkedList<>();
                }

                addActivity(activity, mContentsActivityQueue, MAX_COUNT_CONTENT_ACTIVITY);
                break;
            case FEED_LIST_ACTIVITY:
                if (mListsActivityQueue == null) {
                    mListsActivityQueue = new LinkedList<>();
                }

                addActivity(activity, mListsActivityQueue, MAX_COUNT_LIST_ACTIVITY);
                break;
            case SEARCH_ACTIVITY:
                if (mSearchActivityQueue == null) {
                    mSearchActivityQueue = new LinkedList<>();
                }

                addActivity(activity, mSearchActivityQueue, MAX_COUNT_SEARCH_ACTIVITY);
                break;
        }

        String logInfo = "list size is " + mActivityQueue.size();
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        // Nothing is done when the queue is empty or its tail reference is cleared.
        if (mActivityQueue == null
                || activity == null
                || activity.isFinishing()
                || mActivityQueue.isEmpty()
                || mActivityQueue.getLast() == null
                || mActivityQueue.getLast().get() == null) {
            return;
        }

        // If the general queue's tail is this activity, it is the newest created and already sits
        // at the tail of its type queue. The general queue itself is never reordered on resume.
        Activity tmpActivity = mActivityQueue.getLast().get();
        if (tmpActivity == null
                || tmpActivity.isFinishing()
                || tmpActivity == activity) {
            return;
        }

        final ActivityType.ActivityContentType activityType = getActivityType(activity);
        switch (activityType) {
            case DEFAULT_ACTIVITY:
                break;
            case NEWS_CONTENT_ACTIVITY:
                if (mContentsActivityQueue == null) {
                    return;
                }

                // 将当前界面排到队列末尾
                resortActivity(mContentsActivityQueue, activity);
                break;
            case FEED_LIST_ACTIVITY:
                if (mListsActivityQueue == null) {
                    return;
                }

                // 将当前界面排到队列末尾
                resortActivity(mListsActivityQueue, activity);
                break;
            case SEARCH_ACTIVITY:
                if (mSearchActivityQueue == null) {
                    return;
                }

                // 因为有搜索界面，mListsActivityQueue全部finish掉
                if (mListsActivityQueue != null) {
                    Iterator<WeakReference<Activity>> iterator = mListsActivityQueue.iterator();
                    final Collection<WeakReference<Activity>> activityToRemove = new LinkedList<>();
                    while (iterator.hasNext()) {
                        activityToRemove.add(iterator.next());
                        iterator.remove();
                    }

                    ThreadUtils.postDelayed2UI(new Runnable() {
                        @Override
                        public void run() {
                            finishAllActivities(activityToRemove);
                        }
                    }, 500);
                }
                // 将当前界面排到队列末尾
                resortActivity(mSearchActivityQueue, activity);
                break;
        }
    }


    public static void finishAllActivities(Iterable<WeakReference<Activity>> iterable) {
        for (WeakReference<Activity> reference : iterable) {
            if (reference != null && reference.get() != null
                    && !reference.get().isFinishing()) {
                reference.get().finish();
            }
        }
    }

    /**
     * Returns false for an empty queue, a cleared tail, a finishing activity, or an activity
     * already at the tail. Otherwise the queue is searched from the tail and the match is replaced
     * by a fresh reference at the end. For example, [A,B,C] with A resumed becomes [B,C,A], so the
     * next eviction finishes B; true means the activity was moved.
     */
    public static boolean resortActivity(Deque<WeakReference<Activity>> linkedList, Activity activity) {
        if (linkedList == null || linkedList.isEmpty() || linkedList.getLast() == null || linkedList.getLast().get() == null
                || activity == null || activity.isFinishing()) {
            return false;
        }
        if (linkedList.getLast().get() == activity) {
            return false;
        }

        Iterator<WeakReference<Activity>> iterator = linkedList.descendingIterator();
        WeakReference<Activity> weakReference;
        while (iterator.hasNext()) {
            weakReference = iterator.next();
            if (weakReference != null && weakReference.get() == activity) {
                iterator.remove();
                linkedList.addLast(new WeakReference<Activity>(activity));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            return;
        }

        // The home flag is cleared before the empty-queue check, so it resets even when nothing
        // was ever queued.
        final ActivityType.ActivityContentType activityType = getActivityType(activity);
        if (activityType == ActivityType.ActivityContentType.NAVI_HOME_ACTIVITY) {
            mHasNaviBarLaunched = false;
        }

        // With an empty general queue, the type queues are not touched either.
        if (mActivityQueue == null || mActivityQueue.isEmpty()) {
            return;
        }

        // 1. 从通用队列中去除
        removeActivityFromQueue(mActivityQueue, activity);

        // 2. 根据不同的类型进行处理
        switch (activityType) {
            case DEFAULT_ACTIVITY:

                break;
            case NEWS_CONTENT_ACTIVITY:
                if (mContentsActivityQueue == null) {
                    return;
                }

                // 从子队列中去除
                removeActivityFromQueue(mContentsActivityQueue, activity);
                break;
            case FEED_LIST_ACTIVITY:
                if (mListsActivityQueue == null) {
                    return;
                }

                // 从子队列中去除
                removeActivityFromQueue(mListsActivityQueue, activity);
                break;
            case SEARCH_ACTIVITY:
                if (mSearchActivityQueue == null) {
                    return;
                }

                // 从子队列中去除
                removeActivityFromQueue(mSearchActivityQueue, activity);
                break;
        }
    }

    /**
     * Removes only the first match found from the tail and reports whether one was found. Entries
     * whose activity was already collected are left in place.
     */
    public static boolean removeActivityFromQueue(Deque<WeakReference<Activity>> deque, Activity activity) {
        if (deque == null || activity == null) {
            return false;
        }

        Iterator<WeakReference<Activity>> iterator = deque.descendingIterator();
        WeakReference<Activity> weakReference;
        while (iterator.hasNext()) {
            weakReference = iterator.next();
            if (weakReference != null && weakReference.get() == activity) {
                iterator.remove();
                return true;
            }
        }

        return false;
    }

    public static ActivityType.ActivityContentType getActivityType(Activity activity) {
        final ActivityType.ActivityContentType activityType;
        final Annotation annotation = activity.getClass().getAnnotation(ActivityType.class);
        if (annotation != null) {
            final ActivityType activityTypeAnnotation = (ActivityType) annotation;
            activityType = activityTypeAnnotation.value();
        } else {
            activityType = ActivityType.ActivityContentType.DEFAULT_ACTIVITY;
        }

        return activityType;
    }

    public boolean hasNaviBarLaunched() {
        return mHasNaviBarLaunched;
    }
}
