/*
 * Switches night mode for the whole app and repaints a view tree with a new theme. toggleNightMode
 * flips the NightModeConfig flag and sends a local switch broadcast. It shares a 500 ms debounce
 * with sendNightModeBroadcast through lastSwitchTime, and the assist broadcast has its own
 * timestamp. applyThemeFade can cross-fade from a bitmap snapshot, while applyThemeImmediately and
 * clearRecycledViews recurse through the children. They call setTheme on each INightMode view and
 * use reflection to empty the recycling caches of list and RecyclerView instances. setAppContext
 * must run before any fade or broadcast, because both use appContext.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.INightMode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NightModeHelper {
    /**
     * Application context used to build the snapshot overlay and to reach LocalBroadcastManager;
     * it is null until setAppContext runs.
     */
    public static Context appContext;

    /**
     * Time in ms of the last accepted switch broadcast. toggleNightMode and sendNightModeBroadcast
     * share it, so a call to either within 500 ms of an accepted call to either is dropped.
     */
    public static long lastSwitchTime;

    /**
     * Debounce timestamp for the assist broadcast only, kept separate from lastSwitchTime.
     */
    public static long lastAssistTime;

    /**
     * Becomes false after the first accepted toggleNightMode call.
     */
    public static boolean firstSwitch = true;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Fading is on by default; call applyThemeFade with false to repaint at once.
     */
    public static void applyTheme(final View view, final Resources.Theme theme) {
        applyThemeFade(view, theme, true);
    }

    public static void applyThemeFade(final View view, final Resources.Theme theme, final boolean AnimEnable) {
        // Below API 14, or with animation off, skip the snapshot and repaint at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH || !AnimEnable) {
            applyThemeImmediately(view, theme);
        } else {
            try {
                // Snapshot the view's current pixels through its drawing cache. If the cache is
                // null or cannot be built, the exception goes to the catch below, which repaints
                // without a fade.
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache(true);
                final Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
                // Only a ViewGroup can host the overlay view, so for a plain view the snapshot is
                // thrown away and the repaint happens with no fade.
                if (bitmap != null && view instanceof ViewGroup) {
                    // fade out a snapshot of the old look while the new theme is applied underneath
                    final View viewSnapShot = new View(appContext);
                    viewSnapShot.setBackgroundDrawable(new BitmapDrawable(appContext.getResources(), bitmap));
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((ViewGroup) view).addView(viewSnapShot, layoutParams);
                    // The overlay fades to fully transparent over 400 ms.
                    viewSnapShot.animate().alpha(0).setDuration(400).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            // Repainting when the animation starts keeps the old look on top while
                            // the new theme draws underneath.
                            applyThemeImmediately(view, theme);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ((ViewGroup) view).removeView(viewSnapShot);
                            // The bitmap is recycled only after the overlay is removed, because
                            // its BitmapDrawable draws from it until then.
                            bitmap.recycle();
                        }
                    }).start();
                } else {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    applyThemeImmediately(view, theme);
                }
            } catch (Exception e) {
                // Any failure in the snapshot path still repaints, only without the fade.
                applyThemeImmediately(view, theme);
            } finally {
                // The drawing cache is turned off again whether or not the fade started.
                if (view != null) {
                    view.setDrawingCacheEnabled(false);
                }
            }
        }
    }

    /**
     * Themes this view if it implements INightMode, then recurses into its children. Reflection
     * failures from clearRecycledViews are only printed, so sibling and parent branches still get
     * repainted.
     */
    public static void applyThemeImmediately(View view, Resources.Theme theme) {
        if (view instanceof INightMode) {
            ((INightMode) view).setTheme(theme);
        }
        try {
            clearRecycledViews(view, theme);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Themes a ViewGroup's children depth-first through applyThemeImmediately. For list and
     * recycler views, it then clears their private caches of detached item views so views inflated
     * under the old theme are not reused. Views that are not groups are left as they are. It
     * throws if the private fields or methods cannot be found.
     */
    public static void clearRecycledViews(View view, Resources.Theme theme) throws Exception {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = ((ViewGroup) view);
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = viewGroup.getChildAt(i);
                applyThemeImmediately(childView, theme);
            }

            // AbsListView keeps detached item views in its private mRecycler, a RecycleBin;
            // calling clear() on it empties that bin.
            if (view instanceof AbsListView) {
                Field recycler = AbsListView.class.getDeclaredField("mRecycler");
                recycler.setAccessible(true);
                Class<?> recycleBinCls = Class.forName("android.widget.AbsListView$RecycleBin");
                Method clearMethod = recycleBinCls.getDeclaredMethod("clear");
                clearMethod.setAccessible(true);
                clearMethod.invoke(recycler.get(view));
            } else if (view instanceof RecyclerView) {
                // For RecyclerView, clear both the Recycler's cached views and its
                // RecycledViewPool, each reached through reflection.
                Field recyclerField = RecyclerView.class.getDeclaredField("mRecycler");
                recyclerField.setAccessible(true);
                Object recycler = recyclerField.get(view);
                Class<?> recyclerCls = Class.forName("androidx.recyclerview.widget.RecyclerView$Recycler");
                Method clearMethod = recyclerCls.getDeclaredMethod("clear");
                clearMethod.setAccessible(true);
                clearMethod.invoke(recycler);

                Class<?> recyclerViewCls = Class.forName("androidx.recyclerview.widget.RecyclerView");
                Method getRecycledViewPoolMethod = recyclerViewCls.getDeclaredMethod("getRecycledViewPool");
                getRecycledViewPoolMethod.setAccessible(true);
                Object recycledViewPool = getRecycledViewPoolMethod.invoke(view);

                Class<?> recycledViewPoolCls = Class.forName("androidx.recyclerview.widget.RecyclerView$RecycledViewPool");
                Method clearMethod2 = recycledViewPoolCls.getDeclaredMethod("clear");
                clearMethod2.setAccessible(true);
                clearMethod2.invoke(recycledViewPool);
            }
        }
    }

    /**
     * Flips the stored night-mode flag and sends ACTION_NIGHTMODE_SWITCH locally. If the last
     * accepted switch was 500 ms or less ago, it returns false and changes nothing. Example: calls
     * at t=1000 and t=1400 ms give a gap of 400, which is not above 500, so the second call is
     * ignored. The first call ever always passes, because lastSwitchTime starts at 0.
     */
    public static boolean toggleNightMode() {
        long current = System.currentTimeMillis();
        if (current - lastSwitchTime > 500) {
            lastSwitchTime = current;
            NightModeConfig themeManager = NightModeConfig.getInstance();
            themeManager.setNightMode(!themeManager.getNightMode());

            firstSwitch = false;

            Intent i = new Intent("com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH");
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(i);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends the switch intent without changing the stored mode. It uses the same 500 ms debounce
     * as toggleNightMode, so it is dropped right after a toggle.
     */
    public static void sendNightModeBroadcast() {
        long current = System.currentTimeMillis();
        if (current - lastSwitchTime > 500) {
            lastSwitchTime = current;
            Intent intent = new Intent("com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH");
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        }
    }

    /**
     * Sends the assist intent, debounced by 500 ms against its own timestamp.
     */
    public static void sendAssistBroadcast() {
        long current = System.currentTimeMillis();
        if (current - lastAssistTime > 500) {
            lastAssistTime = current;
            Intent intent = new Intent("com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH_ASSIST");
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        }
    }


    /**
     * ORs all the given flags together; with no arguments the result is 0. Example: 0x1, 0x4 and
     * 0x4 give 0x5, and the repeated flag adds nothing.
     */
    public static long combineFlags(long... flags) {
        long r = 0;
        for (long flag : flags) {
            r = r | flag;
        }
        return r;
    }
}
