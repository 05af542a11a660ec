/*
 * Shows a Toast with a view and window settings supplied by a subclass. It reaches into the
 * Toast's internal TN object through reflection and asks the notification service to enqueue it.
 * show(Context) fixes the required order: build the Toast, take the view from createView and the
 * settings from createConfig, apply gravity, then call show(int). show(int) runs hookToast, which
 * reads config. hideToast calls the TN hide method and drops the Toast, so each new showing starts
 * from show(Context).
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import com.wellatro.news.util.ContextUtil;

public abstract class CustomToast implements PopupView {
    public Toast toast;
    public Method hideMethod;
    public boolean showing;
    public Object tnObject;
    public Object tnHandler;
    public int duration;
    public final int fallbackGravity = -1;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideToast();
        }
    };
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public Object notificationService;
    public Method showMethod;
    public Method showWithTokenMethod;
    public Context context;
    public View view;
    public ToastParams config;

    public CustomToast() {
    }

    @Override
    public void show(Context context) {
        this.context = context;
        this.toast = new Toast(context);
        this.view = this.createView(context);
        this.config = this.createConfig();
        this.setGravity(this.config.gravity, 0, 0);
        this.show(this.duration);
    }

    /**
     * Removing every pending callback first stops a queued hideRunnable from running after this
     * explicit hide.
     */
    public void cancel() {
        this.handler.removeCallbacksAndMessages((Object) null);
        this.hideToast();
    }

    @Override
    public boolean isShowing() {
        return this.showing;
    }

    @Override
    public void setProgress(int progress) {
        // show(int) reads the stored value as seconds and multiplies it by 1000 for the delayed
        // hide.
        this.duration = progress;
    }

    public abstract View createView(Context context);

    public abstract ToastParams createConfig();

    public final void show(int duration) {
        // A call while already showing does nothing. The view is set on the Toast before hookToast
        // copies it into the TN.
        if (!this.showing) {
            this.toast.setView(this.view);
            if (this.hookToast()) {
                if (this.notificationService == null) {
                    // The notification service binder is resolved once and cached in the field for
                    // later showings.
                    this.notificationService = PluginReflectUtil.asInterface("android.app.INotificationManager$Stub", PluginReflectUtil.ServiceFetcher.getService("notification"));
                }

                try {
                    Object opPackageName = PluginReflectUtil.invokeMethod(ContextUtil.getContext(), "getOpPackageName", new Class[0]);
                    // enqueueToast receives the package name from getOpPackageName, the TN object
                    // and the value 1. showing becomes true only if this call returns without an
                    // exception.
                    this.notificationService.getClass().getMethod("enqueueToast", new Class[]{String.class, PluginReflectUtil.loadClass("android.app.ITransientNotification"), Integer.TYPE}).invoke(this.notificationService, new Object[]{opPackageName, this.tnObject, Integer.valueOf(1)});
                    this.showing = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (duration > 0) {
                        this.handler.postDelayed(this.hideRunnable, (long) (duration * 1000));
                    }
                }

            }
        }
    }

    public final void hideToast() {
        if (this.showing) {
            try {
                this.hideMethod.invoke(this.tnObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With the Toast nulled, show(int) cannot run again until show(Context) builds a new
            // one.
            this.toast = null;
            this.showing = false;
        }
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.toast.setGravity(gravity, xOffset, yOffset);
    }

    /**
     * Returns false if a required reflective step fails, and show(int) then enqueues nothing. The
     * two show lookups are optional and only logged when they fail, while a missing hide method or
     * mParams field aborts the hook.
     */
    public final boolean hookToast() {
        try {
            Field ex = this.toast.getClass().getDeclaredField("mTN");
            ex.setAccessible(true);
            this.tnObject = ex.get(this.toast);

            try {
                this.showMethod = this.tnObject.getClass().getMethod("show");
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                this.showWithTokenMethod = this.tnObject.getClass().getMethod("show", new Class[]{IBinder.class});
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.hideMethod = this.tnObject.getClass().getMethod("hide");
            ex = this.tnObject.getClass().getDeclaredField("mParams");
            ex.setAccessible(true);
            this.layoutParams = (WindowManager.LayoutParams) ex.get(this.tnObject);
            this.tnHandler = PluginReflectUtil.getFieldValue(this.tnObject, "mHandler");
            // Width, height and flags always come from config. windowAnimations is copied only
            // when config holds something other than -1; otherwise the TN's own value stays.
            this.layoutParams.width = this.config.width;
            this.layoutParams.height = this.config.height;
            this.layoutParams.flags = this.config.flags;
            if (this.config.windowAnimations != -1) {
                this.layoutParams.windowAnimations = this.config.windowAnimations;
            }

            ex = this.tnObject.getClass().getDeclaredField("mNextView");
            ex.setAccessible(true);
            ex.set(this.tnObject, this.toast.getView());
            this.windowManager = (WindowManager) this.context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
