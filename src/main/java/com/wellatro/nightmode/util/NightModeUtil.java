/*
 * Drives theme switching for the whole app. switchNightMode flips the flag stored in
 * NightModeConfig and sends a local broadcast; switchSkinMode and nightmodeAssist only send a
 * broadcast. All three ignore repeat calls within 500 ms. setContext must run first, because the
 * broadcasts and NightModeConfig's constructor use the stored context. applyThemeAnim and
 * changeTheme then walk a view tree: changeTheme calls setTheme on each INightMode view, and
 * traverseChild recurses into children and empties list and RecyclerView caches.
 */
package com.wellatro.nightmode.util;

import android.animation.Animator;
import android.annotation.SuppressLint;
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

import com.wellatro.nightmode.preference.NightModeConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NightModeUtil {

    /**
     * Process-wide context set by setContext; it stays null until then.
     */
    public static Context mAppContext;

    /**
     * Shared by switchNightMode and switchSkinMode, so a call to either blocks both for the next
     * 500 ms.
     */
    public static long lastSwtichTimestamp;

    /**
     * Kept apart from the switch timestamp, so assist broadcasts are throttled independently of
     * theme switches.
     */
    public static long lastAssistimestamp;

    /**
     * Starts true and is cleared by the first switchNightMode call that passes the throttle;
     * switchSkinMode leaves it alone.
     */
    public static boolean mbNeverChanged = true;

    /**
     * brief : get application context
     */
    public static Context getContext() {
        return mAppContext;
    }

    /**
     * brief : initialize application context
     *
     * @param context
     */
    public static void setContext(Context context) {
        mAppContext = context;
    }

    /**
     * brief : switch Theme
     * <br/ >details:
     */
    public static boolean switchNightMode() {

        long currentTime = System.currentTimeMillis();

        // Throttle: with the last switch at 1000 ms, a call at 1400 ms (gap 400) returns false
        // without changing anything, while a call at 1501 ms (gap 501) goes through.
        if ((currentTime - lastSwtichTimestamp) > 500) {
            lastSwtichTimestamp = currentTime;

            NightModeConfig config = NightModeConfig.getInstance();
            // The new value is the negation of the in-memory flag; setNightMode stores it in
            // memory and also commits it to preferences.
            config.setNightMode(!config.getNightMode());

            mbNeverChanged = false;

            Intent intent = new Intent("com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH");
            // The broadcast is sent only after the flag is saved, so receivers that read
            // NightModeConfig see the new mode.
            LocalBroadcastManager.getInstance(mAppContext).sendBroadcast(intent);

            return true;

        } else {

            return false;
        }


    }

    /**
     * brief : switch Theme
     * <br/ >details:
     */
    public static void switchSkinMode() {

        long currentTime = System.currentTimeMillis();

        // Same throttle and action as switchNightMode, but the stored mode is not touched, so
        // receivers re-theme with the current setting.
        if ((currentTime - lastSwtichTimestamp) > 500) {
            lastSwtichTimestamp = currentTime;

            Intent intent = new Intent("com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH");
            LocalBroadcastManager.getInstance(mAppContext).sendBroadcast(intent);
        }

    }

    /**
     * brief : nightmode assist
     * <br/ >details:
     */
    public static void nightmodeAssist() {

        long currentTime = System.currentTimeMillis();

        // Throttled the same way, 500 ms apart, but against lastAssistimestamp.
        if ((currentTime - lastAssistimestamp) > 500) {
            lastAssistimestamp = currentTime;

            Intent intent = new Intent("com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH_ASSIST");
            LocalBroadcastManager.getInstance(mAppContext).sendBroadcast(intent);
        }

    }

    /**
     * ORs the flags into one mask, for example formAttrs(16L, 64L) gives 80; with no arguments the
     * result is 0.
     */
    public static long formAttrs(long... attrs) {
        long out = 0;
        for (long attr : attrs) {
            out |= attr;
        }
        return out;
    }

    /**
     * brief : Apply Theme
     *
     * @param decorView:root layout
     * @param theme:        new Theme
     * @param animation:    whether to fade from a snapshot of the old look
     */
    @SuppressLint("NewApi")
    public static void applyThemeAnim(final View decorView, final Resources.Theme theme, boolean animation) {


        // Below ICE_CREAM_SANDWICH, or when animation is off, the theme is applied at once with no
        // overlay.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH || !animation) {
            changeTheme(decorView, theme);
            return;
        }

        try {

            // The drawing cache captures the current look; the copy made below keeps it after the
            // cache is turned off in finally.
            decorView.setDrawingCacheEnabled(true);
            decorView.buildDrawingCache(true);
            final Bitmap snapshot = Bitmap.createBitmap(decorView.getDrawingCache());

            if (snapshot != null && decorView instanceof ViewGroup) {

                final View view = new View(mAppContext);
                // An overlay view showing the snapshot is added on top of the root at full size,
                // so the user keeps seeing the old look.
                view.setBackgroundDrawable(new BitmapDrawable(mAppContext.getResources(), snapshot));
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);

                ((ViewGroup) decorView).addView(view, params);

                // The overlay fades to transparent over 400 ms, revealing the re-themed views
                // underneath.
                view.animate()
                    .alpha(0f)
                    .setDuration(400)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            // The theme is applied when the fade starts, while the views are still
                            // hidden behind the snapshot.
                            changeTheme(decorView, theme);
                        }

                        public void onAnimationRepeat(Animator animator) {
                        }

                        // After the fade ends, the overlay is removed and the snapshot bitmap is
                        // recycled to free its pixels.
                        public void onAnimationEnd(Animator animator) {
                            ((ViewGroup) decorView).removeView(view);
                            snapshot.recycle();
                        }

                        public void onAnimationCancel(Animator animator) {
                        }
                    })
                    .start();
            }

        } catch (Exception e) {
            // If the snapshot cannot be made, the theme is still applied, just without the fade.
            changeTheme(decorView, theme);
        } finally {
            // The drawing cache is turned off again whether or not the snapshot succeeded.
            if (decorView != null) {
                decorView.setDrawingCacheEnabled(false);
            }
        }
    }

    /**
     * brief : Apply Theme
     * <br/ >details:
     *
     * @param decorView:root layout
     * @param theme:        new Theme
     */
    public static void applyThemeAnim(final View decorView, final Resources.Theme theme) {
        // Defaults to the animated fade.
        applyThemeAnim(decorView, theme, true);
    }

    /**
     * brief : change Theme
     * <br/ >details:
     *
     * @param view
     * @param theme:
     */
    public static void changeTheme(View view, Resources.Theme theme) {

        // The view is themed before its children, so a parent's setTheme runs before any
        // descendant's.
        if (view instanceof INightMode) {
            ((INightMode) view).setTheme(theme);
        }

        // A reflection failure in traverseChild is caught here for this view only, so ancestors
        // and sibling views keep being themed.
        try {
            traverseChild(view, theme);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // recurses into children and drops cached item views so they are rebuilt with the new theme
    @SuppressWarnings("rawtypes")
    public static void traverseChild(View view, Resources.Theme theme) throws Exception {

        if (view instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) view;

            // Each child goes through changeTheme, which calls back into traverseChild, so the
            // whole subtree is visited depth first.
            for (int i = 0, count = container.getChildCount(); i < count; i++) {
                changeTheme(container.getChildAt(i), theme);
            }

            // Children are themed first; the list cache is cleared afterwards, so a failure here
            // cannot skip them.
            if (view instanceof AbsListView) {

                // Private members are reached by name through reflection; if they cannot be found,
                // an exception is thrown and changeTheme catches it.
                Field listField = AbsListView.class.getDeclaredField("mRecycler");
                listField.setAccessible(true);

                Class RecycleBinClass = Class.forName("android.widget.AbsListView$RecycleBin");
                Method listMethod = RecycleBinClass.getDeclaredMethod("clear");
                listMethod.setAccessible(true);
                // Clears the list's RecycleBin so scrap item views are dropped instead of being
                // reused with the old look.
                listMethod.invoke(listField.get(view));

            } else if (view instanceof RecyclerView) {

                // For RecyclerView, both the Recycler's cached views and the shared
                // RecycledViewPool are emptied, so no cached holder is reused with the old look.
                Field recycleField = RecyclerView.class.getDeclaredField("mRecycler");
                recycleField.setAccessible(true);

                Object recyclerObject = recycleField.get(view);

                Class RecyclerClass = Class.forName("androidx.recyclerview.widget.RecyclerView$Recycler");
                Method recyclerMethod = RecyclerClass.getDeclaredMethod("clear");
                recyclerMethod.setAccessible(true);
                recyclerMethod.invoke(recyclerObject);

                // The pool is fetched from the view and cleared on its own, after the Recycler has
                // been cleared.
                Class RecyclerViewClass = Class.forName("androidx.recyclerview.widget.RecyclerView");
                Method recyclerPoolMethod = RecyclerViewClass.getDeclaredMethod("getRecycledViewPool");
                recyclerPoolMethod.setAccessible(true);
                Object recycledViewPool = recyclerPoolMethod.invoke(view);

                Class RecycledViewPoolClass =
                        Class.forName("androidx.recyclerview.widget.RecyclerView$RecycledViewPool");
                Method recycledViewPoolMethod = RecycledViewPoolClass.getDeclaredMethod("clear");
                recycledViewPoolMethod.setAccessible(true);
                recycledViewPoolMethod.invoke(recycledViewPool);
            }
        }

    }

}
