/*
 * Starts activities for a result through a headless RouterFragmentV4 attached to the host
 * FragmentActivity under a fixed tag. The constructor finds or adds that fragment, so launchers
 * built for the same activity reuse one fragment. startActivityForResult hands the intent and
 * callback to it, and results come back through ResultCallback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.wellatro.news.util.activitylauncher.RouterFragment;
import com.wellatro.news.util.activitylauncher.RouterFragmentV4;

public final class ActivityResultLauncher {
    public final Context context;

    /**
     * Never assigned in this class; startActivityForResult falls back to it only when fragmentV4
     * is null.
     */
    public RouterFragment fragment;

    public RouterFragmentV4 fragmentV4;

    public ActivityResultLauncher(FragmentActivity activity) {
        this.context = activity;
        this.fragmentV4 = ensureFragment(activity);
    }

    public static RouterFragmentV4 findFragment(FragmentActivity activity) {
        return (RouterFragmentV4) activity.getSupportFragmentManager()
                .findFragmentByTag("ActivityForResultLauncher");
    }

    public static RouterFragmentV4 ensureFragment(FragmentActivity activity) {
        RouterFragmentV4 fragment = findFragment(activity);
        if (fragment == null) {
            fragment = RouterFragmentV4.newInstance();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            fragmentManager
                    .beginTransaction()
                    .add(fragment, "ActivityForResultLauncher")
                    .commitAllowingStateLoss();
            // Runs the add at once so the next lookup by tag, from another launcher, finds this
            // fragment instead of adding a second one.
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    public static ActivityResultLauncher of(FragmentActivity activity) {
        return new ActivityResultLauncher(activity);
    }

    public void startActivityForResult(Intent intent, ResultCallback callback) {
        if (fragmentV4 != null) {
            fragmentV4.startActivityForResult(intent, callback);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, callback);
        } else {
            throw new RuntimeException("please do init first!");
        }
    }

    public interface ResultCallback {
        void onActivityResult(int requestCode, Intent data);
    }
}
