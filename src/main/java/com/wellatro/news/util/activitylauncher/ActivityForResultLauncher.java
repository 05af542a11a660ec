package com.wellatro.news.util.activitylauncher;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

/**
 * Starts an activity for a result and hands the result to a callback instead of to the calling
 * activity's onActivityResult. A headless RouterFragment added to the activity receives it.
 */
public class ActivityForResultLauncher {
    private static final String TAG = "ActivityForResultLauncher";

    /**
     * Told the result of one launch.
     */
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private final RouterFragment mRouterFragment;

    private ActivityForResultLauncher(Activity activity) {
        mRouterFragment = getRouterFragment(activity);
    }

    public static ActivityForResultLauncher init(Activity activity) {
        return new ActivityForResultLauncher(activity);
    }

    public void startActivityForResult(Intent intent, Callback callback) {
        mRouterFragment.startActivityForResult(intent, callback);
    }

    /**
     * Reuses the router fragment already added to the activity, else adds one at once.
     */
    private static RouterFragment getRouterFragment(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RouterFragment fragment = (RouterFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RouterFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }
}
