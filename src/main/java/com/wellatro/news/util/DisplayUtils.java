package com.wellatro.news.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

/**
 * Sizes in dp, and the screen brightness and media volume that web pages may read and set, both
 * in percent (0 to 100).
 */
public final class DisplayUtils {
    private static final int MAX_SYSTEM_BRIGHTNESS = 255;
    private static WeakReference<Activity> sActivity = new WeakReference<>(null);

    private DisplayUtils() {
    }

    /**
     * Remembers the screen whose window brightness getCurrentLight reads.
     */
    public static void init(Activity activity) {
        sActivity = new WeakReference<>(activity);
    }

    public static int dpToPx(float dp) {
        return DensityUtil.dp2px(dp);
    }

    public static int dp(float dp) {
        return DensityUtil.dp2px(dp);
    }

    /**
     * Sets the window's brightness; percent is clamped to 0..100.
     */
    public static void changeLight(Activity activity, float percent, WindowManager.LayoutParams attrs) {
        if (activity == null || attrs == null) {
            return;
        }
        attrs.screenBrightness = Math.max(0f, Math.min(100f, percent)) / 100f;
        activity.getWindow().setAttributes(attrs);
    }

    /**
     * The brightness of the remembered screen's window, or the system brightness when the window
     * sets none.
     */
    public static float getCurrentLight() {
        Activity activity = sActivity.get();
        if (activity != null) {
            float brightness = activity.getWindow().getAttributes().screenBrightness;
            if (brightness >= 0) {
                return brightness * 100f;
            }
        }
        try {
            int system = Settings.System.getInt(ContextUtil.getApplicationContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
            return system * 100f / MAX_SYSTEM_BRIGHTNESS;
        } catch (Settings.SettingNotFoundException e) {
            return 0f;
        }
    }

    public static float getCurrentVolume() {
        AudioManager am = (AudioManager) ContextUtil.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return 0f;
        }
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0f : am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max;
    }

    /**
     * Sets the media volume; percent is clamped to 0..100.
     */
    public static void changeVolume(Activity activity, float percent) {
        if (activity == null) {
            return;
        }
        AudioManager am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = Math.round(Math.max(0f, Math.min(100f, percent)) * max / 100f);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
