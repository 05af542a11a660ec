/*
 * Shared base for the per-platform share helpers. share() records the listener and target media
 * and reports start. It then rejects a finishing activity, or any null or invalid input, with
 * error code 1, and only after that hands off to the subclass's shareInner. Subclasses report
 * outcomes through notifySuccess, notifyError and notifyCancel. Like notifyStart, these deliver
 * the listener callback on the main thread, calling it directly when already there and posting it
 * otherwise. The listener and media fields are the state all these calls share, so share() must
 * run before any notify call can carry the right media.
 */
package com.wellatro.share2.helper;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.share2.OnShareListener;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.sharedata.IShareData;

public abstract class BaseShareHelper implements IShareHelper {

    /**
     * Target of every notify call; when null, each notify method returns at once and the outcome
     * is dropped.
     */
    @Nullable
    public OnShareListener shareListener;

    /**
     * Passed as the first argument of each listener callback, so it identifies which platform an
     * outcome belongs to.
     */
    public YdSocialMedia socialMedia;

    @Override
    public void share(Activity activity,
                      YdShareConfiguration configuration,
                      IShareData shareData,
                      YdSocialMedia media,
                      @Nullable OnShareListener listener) {
        // Both fields are stored before notifyStart so that onStart, and every later callback,
        // reports this call's listener and media.
        shareListener = listener;
        socialMedia = media;
        // Start is reported before validation, so a rejected call gives the listener onStart
        // followed by onError.
        notifyStart();

        if (activity == null || activity.isFinishing()) {
            notifyError(1, "activity is null or finishing");
            return;
        }

        if (configuration == null) {
            notifyError(1, "configuration cannot be null");
            return;
        }

        if (shareData == null) {
            notifyError(1, "shareData cannot be null");
            return;
        }

        if (media == null) {
            notifyError(1, "socialMedia cannot be null");
            return;
        }

        // The subclass check runs last, once the nulls are ruled out; for the helpers in this
        // package it is an instanceof test on the platform's own data class.
        if (!checkDataValid(shareData)) {
            notifyError(1, "invalid shareData");
            return;
        }

        shareInner(activity, configuration, shareData);
    }

    public final void notifyStart() {
        if (shareListener == null) {
            return;
        }

        if (ThreadUtils.isMainThread()) {
            shareListener.onStart(socialMedia);
        } else {
            // The posted runnable reads the fields when it runs, not when it is posted, so a later
            // share() on the same helper changes the listener and media it reports to.
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    shareListener.onStart(socialMedia);
                }
            });
        }
    }

    public void notifySuccess(final String defaultSuccessMsg) {
        if (shareListener == null) {
            return;
        }

        if (ThreadUtils.isMainThread()) {
            shareListener.onSuccess(socialMedia, defaultSuccessMsg);
        } else {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    shareListener.onSuccess(socialMedia, defaultSuccessMsg);
                }
            });
        }
    }

    public void notifyError(final int errorCode, final String message) {
        if (shareListener == null) {
            return;
        }

        if (ThreadUtils.isMainThread()) {
            shareListener.onError(socialMedia, errorCode, message);
        } else {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    shareListener.onError(socialMedia, errorCode, message);
                }
            });
        }
    }

    public void notifyCancel() {
        if (shareListener == null) {
            return;
        }

        if (ThreadUtils.isMainThread()) {
            shareListener.onCancel(socialMedia);
        } else {
            ThreadUtils.post2UI(new Runnable() {
                @Override
                public void run() {
                    shareListener.onCancel(socialMedia);
                }
            });
        }
    }

    public abstract boolean checkDataValid(IShareData shareData);

    public abstract void shareInner(@NonNull Activity activity,
                                    @NonNull YdShareConfiguration configuration,
                                    @NonNull IShareData shareData);
}
