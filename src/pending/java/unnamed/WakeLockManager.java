package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Log;

public final class WakeLockManager {
    private static final String TAG = "WakeLockManager";
    private static final String WAKE_LOCK_TAG = "ExoPlayer:WakeLockManager";

    @Nullable
    public final PowerManager powerManager;
    @Nullable
    public PowerManager.WakeLock wakeLock;
    public boolean stayAwake;
    public boolean enabled;

    public WakeLockManager(Context context) {
        Context appContext = context.getApplicationContext();
        // getSystemService may return null, so every use of powerManager must allow for that.
        powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
    }

    /**
     * Sets whether to enable the acquiring and releasing of the {@link PowerManager.WakeLock}.
     *
     * <p>The caller is responsible for ensuring they hold the {@link
     * android.Manifest.permission#WAKE_LOCK} permission.
     *
     * @param stayAwake Whether the wake lock may be acquired.
     */
    public void setStayAwake(boolean stayAwake) {
        // The lock is created on the first request to stay awake and is kept afterwards.
        if (stayAwake && wakeLock == null) {
            if (powerManager == null) {
                Log.i(TAG, "PowerManager is null, therefore not creating the WakeLock.");
                return;
            }
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG);
            // The lock is not reference-counted: one release undoes any number of acquires, so
            // updateWakeLock may acquire repeatedly.
            wakeLock.setReferenceCounted(false);
        }
        this.stayAwake = stayAwake;
        updateWakeLock();
    }

    /**
     * Sets whether the current player state should hold a {@link PowerManager.WakeLock}.
     */
    public void setPlaying(boolean isPlaying) {
        enabled = isPlaying;
        updateWakeLock();
    }

    @SuppressLint("WakelockTimeout")
    public final void updateWakeLock() {
        if (wakeLock == null) {
            return;
        }
        // The lock is held only while both stay-awake and playing are set.
        if (stayAwake && enabled) {
            wakeLock.acquire();
        } else {
            wakeLock.release();
        }
    }

}
