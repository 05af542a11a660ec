/*
 * A platform Fragment that keeps weak references to ExecuteResult objects and cancels every one
 * still reachable when the fragment stops. The static map weakly ties each Activity to a fragment.
 */
package com.huawei.hmf.tasks.a;

import android.app.Activity;
import android.app.Fragment;

import com.huawei.hmf.tasks.ExecuteResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class g_2 extends Fragment {

    public static final WeakHashMap<Activity, WeakReference<g_2>> b =
            new WeakHashMap<>();

    public final List<WeakReference<ExecuteResult<?>>> a = new ArrayList<>();

    @Override
    public final void onStop() {
        super.onStop();
        // The loop and the clear run under the list's own lock, so code adding under that lock
        // sees either the full list or an empty one; entries already collected are skipped.
        synchronized (a) {
            for (WeakReference<ExecuteResult<?>> reference : a) {
                ExecuteResult<?> executeResult = reference.get();
                if (executeResult != null) {
                    executeResult.cancel();
                }
            }
            a.clear();
        }
    }
}
