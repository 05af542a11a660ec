/*
 * Runs one share request: share stores the listener and target platform, sends a first
 * notification, checks its inputs in a fixed order and passes a valid request to the subclass's
 * doShare. Subclasses supply doShare and isShareDataValid and report back through the notify
 * methods, which all read the two stored fields. Each notify method calls the listener directly
 * when already on the main thread and otherwise posts the call through ThreadUtils.post2UI.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.sharedata.IShareData;

public abstract class BaseShareHandler {
    /**
     * Set on every share call and read by every notify method. A posted runnable reads this field
     * when it runs, not when it is posted, so a newer share call in between redirects that
     * notification.
     */
    public ShareListener callback;
    public YdSocialMedia socialMedia;

    public void share(Activity activity, YdShareConfiguration config, IShareData data, YdSocialMedia socialMedia, ShareListener callback) {
        this.callback = callback;
        this.socialMedia = socialMedia;
        // This fires before any check, so even a rejected request gets this notification ahead of
        // its error.
        notifyShareStart();
        // The first failing check wins, and every rejection uses code 1. isShareDataValid runs
        // only after all four inputs are known to be non-null.
        if (activity == null || activity.isFinishing()) {
            notifyShareError(1, "activity is null or finishing");
        } else if (config == null) {
            notifyShareError(1, "configuration cannot be null");
        } else if (data == null) {
            notifyShareError(1, "shareData cannot be null");
        } else if (socialMedia == null) {
            notifyShareError(1, "socialMedia cannot be null");
        } else if (isShareDataValid(data)) {
            doShare(activity, config, data);
        } else {
            notifyShareError(1, "invalid shareData");
        }
    }

    public abstract void doShare(@NonNull Activity activity, @NonNull YdShareConfiguration shareConfig, @NonNull IShareData shareData);

    public abstract boolean isShareDataValid(IShareData shareData);

    /**
     * Delivers msg through the listener's onShareSuccess. With no listener set it does nothing, as
     * do the other notify methods.
     */
    public void notifyShareProgress(String msg) {
        if (this.callback == null) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            this.callback.onShareSuccess(this.socialMedia, msg);
        } else {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    BaseShareHandler.this.callback.onShareSuccess(BaseShareHandler.this.socialMedia, msg);
                }
            });
        }
    }

    public void notifyShareSuccess() {
        if (this.callback == null) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            this.callback.onShareStart(this.socialMedia);
        } else {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    BaseShareHandler.this.callback.onShareStart(BaseShareHandler.this.socialMedia);
                }
            });
        }
    }

    public void notifyShareError(int code, String error) {
        if (this.callback == null) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            this.callback.onShareError(this.socialMedia, code, error);
        } else {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    BaseShareHandler.this.callback.onShareError(BaseShareHandler.this.socialMedia, code, error);
                }
            });
        }
    }

    /**
     * Final, so subclasses cannot change what share sends first. It forwards to the listener's
     * onShareComplete.
     */
    public final void notifyShareStart() {
        if (this.callback == null) {
            return;
        }
        if (ThreadUtils.isMainThread()) {
            this.callback.onShareComplete(this.socialMedia);
        } else {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    BaseShareHandler.this.callback.onShareComplete(BaseShareHandler.this.socialMedia);
                }
            });
        }
    }
}
