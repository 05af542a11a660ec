/*
 * Lazily created singleton that picks one StatusBarImpl, by API level and ROM vendor, and forwards
 * status bar setup, reset and size queries to it. Whichever method first needs an impl selects it,
 * and that impl is kept for every later call. Setup chooses portrait or landscape handling from
 * the activity's orientation at call time.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class StatusBarHelper {
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static StatusBarHelper instance;

    public boolean unsupported;
    public StatusBarImpl impl = null;
    public boolean cachedResult;

    public static StatusBarHelper getInstance() {
        // Every getInstance call switches StatusBarUtils logging back on, undoing an earlier
        // setLogEnabled(false).
        StatusBarUtils.logEnabled = true;
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (StatusBarHelper.class) {
                if (instance == null) {
                    instance = new StatusBarHelper();
                }
            }
        }
        return instance;
    }

    // Picks the implementation by API level and, below API 28, by vendor ROM.
    public final void selectImpl(Window window) {
        // Once chosen, an impl is never replaced, even when a different window is passed; the
        // window argument is not read.
        if (this.impl != null) {
            return;
        } else if (sdkInt < Build.VERSION_CODES.O) {
            this.impl = new DefaultStatusBarImpl();
            return;
        } else {
            RomInfo romInfo = RomInfo.getInstance();
            if (sdkInt < Build.VERSION_CODES.P) {
                // The vendor checks run in this order, so a ROM that matches more than one gets
                // the first match.
                if (romInfo.isHuawei()) {
                    this.impl = new HuaweiStatusBarImpl();
                } else if (romInfo.isXiaomi()) {
                    this.impl = new XiaomiStatusBarImpl();
                } else if (romInfo.isVivo()) {
                    this.impl = new VivoStatusBarImpl();
                } else if (romInfo.isOppo()) {
                    this.impl = new OppoStatusBarImpl();
                } else if (romInfo.isSamsung()) {
                    this.impl = new SamsungStatusBarImpl();
                } else {
                    this.impl = new DefaultStatusBarImpl();
                }
            } else if (romInfo.isHuawei()) {
                this.impl = new HuaweiApi28StatusBarImpl();
            } else {
                this.impl = new Api28StatusBarImpl();
            }
        }
    }

    public StatusBarHelper setupWithActivity(Activity activity) {
        applyImpl(activity, null);
        return this;
    }

    public final boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public void applyImpl(Activity activity, StatusBarCallback resultCallback) {
        if (this.impl == null) {
            selectImpl(activity.getWindow());
        }
        if (this.impl == null) {
            return;
        } else if (isPortrait(activity)) {
            this.impl.applyInPortrait(activity, resultCallback);
        } else {
            this.impl.applyInLandscape(activity, resultCallback);
        }
    }

    public StatusBarHelper setLogEnabled(boolean enabled) {
        StatusBarUtils.logEnabled = enabled;
        return this;
    }

    /**
     * Defers setup until the decor view is attached, and runs it again on every later attach
     * because the listener stays registered.
     */
    public StatusBarHelper applyOnAttach(final Activity activity) {
        activity.getWindow().getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View view) {
            }

            @Override
            public void onViewAttachedToWindow(View view) {
                setupWithActivity(activity);
            }
        });
        return this;
    }

    /**
     * Does the same as setupWithActivity; both return this for chaining.
     */
    public StatusBarHelper setupActivity(Activity activity) {
        setupWithActivity(activity);
        return this;
    }

    public void reset(Activity activity) {
        resetWith(activity, null);
    }

    public void resetWith(Activity activity, StatusBarCallback resultCallback) {
        if (this.impl == null) {
            selectImpl(activity.getWindow());
        }
        if (this.impl != null) {
            this.impl.reset(activity, resultCallback);
        }
    }

    /**
     * Returns 0 only when no impl can be chosen.
     */
    public int getStatusBarHeight(Window window) {
        if (this.impl == null) {
            selectImpl(window);
        }
        if (this.impl == null) {
            return 0;
        }
        return this.impl.getStatusBarHeight(window);
    }

    /**
     * Does not use the impl; the height comes from StatusBarUtils for the window's context.
     */
    public int getNavBarHeight(Window window) {
        return StatusBarUtils.getNavBarHeight(window.getContext());
    }

    public boolean hasNavBar(Window window) {
        // Once unsupported is set, the cached false is returned without trying again.
        if (!this.unsupported) {
            if (this.impl == null) {
                selectImpl(window);
            }
            if (this.impl == null) {
                this.unsupported = true;
                this.cachedResult = false;
            } else {
                // With an impl, the answer is fetched again on each call, and cachedResult only
                // holds the latest one.
                this.cachedResult = this.impl.hasNavBar(window);
            }
        }
        return this.cachedResult;
    }
}
