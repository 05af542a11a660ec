/*
 * Binds a host Activity to AudioPlayerService and keeps an in-list player view in step with the
 * service's playback status. bindAudioPlayerService binds and starts the service. On connection,
 * the entry registers itself as callback, refreshes the view from the current status and runs any
 * queued tasks. Status changes then arrive through onStatusChanged, which maps status pairs to
 * AudioUIStatus values. showAudioPlayerUI creates the view lazily and drops it on SHOW_NOTHING.
 * Subclasses supply the Context, which must be an Activity, and the layout resource id.
 */
package com.wellatro.news.extensions.audio;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.wellatro.news.extensions.audio.service.AudioPlayerService;
import com.wellatro.news.extensions.audio.ui.AudioPlayerInList;
import com.wellatro.news.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class AudioPlayerEntry implements AudioPlayerService.Callback {
    /**
     * Created lazily by showAudioPlayerUI and set back to null after SHOW_NOTHING, so the next
     * visible status builds a fresh view.
     */
    public AudioPlayerInList mAudioPlayerInList;
    /**
     * Result of bindService; it stops a second bind and is cleared before unbindService.
     */
    public boolean isServiceBind;
    public AudioPlayerService mAudioPlayerService;
    public ServiceConnection mServiceConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // Only a LocalBinder is accepted; any other binder leaves the service reference null
            // and pending tasks queued.
            if (iBinder instanceof AudioPlayerService.LocalBinder) {
                mAudioPlayerService = ((AudioPlayerService.LocalBinder) iBinder).getService();
                // Registration comes before runPendingTasks so queued work sees a live service
                // whose callbacks already reach this entry.
                setCallback();
                runPendingTasks();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clears callbacks on the service before dropping the reference, then hides the
            // player, since no further status updates will arrive.
            if (mAudioPlayerService != null) {
                mAudioPlayerService.unRegisterCallback(AudioPlayerEntry.this);
                mAudioPlayerService.clearCallbackList();
                mAudioPlayerService = null;
                showAudioUI(AudioUIStatus.SHOW_NOTHING);
            }
        }
    };

    /**
     * Work queued until the service connects; guarded by the list's own monitor, run once on
     * connect and discarded on unbind.
     */
    public final List<Runnable> mPendingRunnables = new ArrayList<>();

    @Override
    public void onStatusChanged(int oldStatus, int newStatus) {
        Log.d("RecordingStatusInEntry", String.valueOf(oldStatus) + " TO " + String.valueOf(newStatus));
        // Repeated statuses are ignored so the view is not reset to the same state.
        if (oldStatus == newStatus) {
            return;
        }
        // Status codes 0 to 4 are matched as pairs, and any unlisted pair, such as 2 to 0 or 0 to
        // 3, hides the player; for example 3 to 4 shows paused and 4 to 3 shows playing.
        if (oldStatus == 3
                && newStatus == 0) {
            showAudioUI(AudioUIStatus.SHOW_NOTHING);
        } else if (oldStatus == 1
                && newStatus == 0) {
            showAudioUI(AudioUIStatus.SHOW_NOTHING);
        } else if (oldStatus == 0
                && newStatus == 1) {
            showAudioUI(AudioUIStatus.SHOW_LOADING);
        } else if (oldStatus == 1
                && newStatus == 2) {
            showAudioUI(AudioUIStatus.SHOW_PAUSED);
        } else if (oldStatus == 2
                && newStatus == 3) {
            showAudioUI(AudioUIStatus.SHOW_PLAYING);
        } else if (oldStatus == 3
                && newStatus == 1) {
            showAudioUI(AudioUIStatus.SHOW_LOADING);
        } else if (oldStatus == 3
                && newStatus == 4) {
            showAudioUI(AudioUIStatus.SHOW_PAUSED);
        } else if (oldStatus == 4
                && newStatus == 3) {
            showAudioUI(AudioUIStatus.SHOW_PLAYING);
        } else if (oldStatus == 4
                && newStatus == 1) {
            showAudioUI(AudioUIStatus.SHOW_LOADING);
        } else {
            showAudioUI(AudioUIStatus.SHOW_NOTHING);
        }
    }

    @Override
    public void onError(int newStatus, String msg) { }

    /**
     * refreshUI runs right after registering so the view matches the service's current status
     * before the first change callback.
     */
    public void setCallback() {
        if (mAudioPlayerService != null) {
            mAudioPlayerService.registerCallback(this);
            refreshUI();
        }
    }

    /**
     * Returns early when already connected or already bound. getContext must return an Activity,
     * or the cast throws ClassCastException. The service is both bound and started, and an
     * exception from startService is only printed.
     */
    public void bindAudioPlayerService() {
        if (mAudioPlayerService != null) {
            return;
        }
        if (isServiceBind) {
            return;
        }
        Activity activity = (Activity) getContext();
        // Records whether bindService accepted the request, not whether the connection has arrived
        // yet.
        isServiceBind = activity.bindService(new Intent(activity, AudioPlayerService.class), mServiceConn, Context.BIND_AUTO_CREATE);
        Intent intent = new Intent(activity, AudioPlayerService.class);
        try {
            activity.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs both a connected service and a recorded bind, otherwise it returns without unbinding;
     * pending tasks are dropped first so they never run.
     */
    public void unbindAudioPlayerService() {
        if (mAudioPlayerService == null) {
            return;
        }
        if (!isServiceBind) {
            return;
        }
        isServiceBind = false;
        clearPendingTasks();

        Activity activity = (Activity) getContext();
        activity.unbindService(mServiceConn);
        if (mAudioPlayerService != null) {
            mAudioPlayerService.unRegisterCallback(this);
            mAudioPlayerService = null;
        }
    }


    /**
     * Runs each queued task on the calling thread while holding the list's lock, then empties the
     * list; a task that enqueues into the same list during the loop would throw
     * ConcurrentModificationException.
     */
    public final void runPendingTasks() {
        synchronized (mPendingRunnables) {
            for (Runnable runnable : mPendingRunnables) {
                runnable.run();
            }
            mPendingRunnables.clear();
        }
    }

    public final void clearPendingTasks() {
        synchronized (mPendingRunnables) {
            mPendingRunnables.clear();
        }
    }

    /**
     * Maps only the current status. Codes 3 and 4 shrink the player before showing playing or
     * paused, 1 shows loading, and anything else, including 0 and 2, hides it. shrinkPlayer does
     * nothing while the view is not yet created.
     */
    public final void refreshUI() {
        if (mAudioPlayerService == null) {
            return;
        }
        int ui = mAudioPlayerService.getStatus();

        switch (ui) {
            case 3:
                shrinkPlayer();
                showAudioUI(AudioUIStatus.SHOW_PLAYING);
                break;
            case 4:
                shrinkPlayer();
                showAudioUI(AudioUIStatus.SHOW_PAUSED);
                break;
            case 1:
                showAudioUI(AudioUIStatus.SHOW_LOADING);
                break;
            default:
                showAudioUI(AudioUIStatus.SHOW_NOTHING);
                break;
        }
    }

    public abstract int getInsertedFrameLayoutResourceId();

    public abstract Context getContext();

    /**
     * The view is created only while the service is connected, and the call is a no-op if
     * generateAudioPlayerInList returns null; SHOW_NOTHING is passed to the view first, and only
     * then is the reference dropped.
     */
    public final void showAudioPlayerUI(int audioUIStatus) {
        if (mAudioPlayerInList == null) {
            if (mAudioPlayerService == null) {
                return;
            }
            mAudioPlayerInList = AudioPlayerInList.generateAudioPlayerInList(this);
            if (mAudioPlayerInList == null) {
                return;
            }
            mAudioPlayerInList.setAudioPlayerService(mAudioPlayerService);
        }

        mAudioPlayerInList.setStatus(audioUIStatus);

        if (audioUIStatus == AudioUIStatus.SHOW_NOTHING) {
            mAudioPlayerInList = null;
        }
    }

    public final void shrinkPlayer() {
        if (mAudioPlayerInList != null) {
            mAudioPlayerInList.shrinkPlayer();
        }
    }

    public final void showAudioUI(int status) {
        showAudioPlayerUI(status);
    }

    /**
     * View states, numbered separately from the service's status codes: service status 3 maps to
     * SHOW_PLAYING (2) and 4 to SHOW_PAUSED (3).
     */
    public static class AudioUIStatus {
        /**
         * 不显示UI
         */
        public static int SHOW_NOTHING = 0;
        /**
         * 显示播放状态和loading
         */
        public static int SHOW_LOADING = 1;
        /**
         * 显示播放状态
         */
        public static int SHOW_PLAYING = 2;
        /**
         * 显示暂停状态
         */
        public static int SHOW_PAUSED = 3;
    }
}
