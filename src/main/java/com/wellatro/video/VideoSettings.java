/*
 * Process-wide settings singleton: a lazily opened SharedPreferences file persists the
 * continue-playback tip flag, while the quality choice is held only in memory. initContext must
 * run before getInstance. The field initializer for isShowContinueTip reads the preference during
 * construction and dereferences the static weak reference.
 */
package com.wellatro.video;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

public final class VideoSettings {
    public static volatile VideoSettings INSTANCE;
    public static WeakReference<Context> weakReference;

    private final static String NAME_VIDEO_SETTINGS_SP = "video_settings_sp";
    public SharedPreferences sharedPreferences;

    /**
     * Holds -1 until setVideoQuality is called. That method only ever stores 1 or 2.
     */
    public int sVideoQuality = -1;

    // 是否显示继续播放tip
    public boolean isShowContinueTip = initContinueTip();

    public static void initContext(Context context) {
        VideoSettings.weakReference = new WeakReference<>(context);
    }

    public static VideoSettings getInstance() {
        if (INSTANCE == null) {
            synchronized (VideoSettings.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VideoSettings();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Opens the preference file once and caches it. If the context has already been collected, it
     * returns false without caching, so a later call can still succeed after initContext supplies
     * a new context.
     */
    public final boolean initSharedPreference() {
        if (sharedPreferences == null) {
            Context context = VideoSettings.weakReference.get();
            if (context == null) {
                return false;
            }
            sharedPreferences = context.getSharedPreferences(NAME_VIDEO_SETTINGS_SP, Context.MODE_PRIVATE);
        }
        return true;
    }

    public boolean isShowContinueTip() {
        return isShowContinueTip;
    }

    public final boolean initContinueTip() {
        if (initSharedPreference()) {
            return sharedPreferences.getBoolean("show_continue_tip", true);
        }
        // When no preferences can be opened, the tip is reported as not to be shown.
        return false;
    }

    public void setContinueTipShowed() {
        isShowContinueTip = false;
        if (initSharedPreference()) {
            sharedPreferences.edit().putBoolean("show_continue_tip", false).apply();
        }
    }

    /**
     * 设置清晰度
     */
    public void setVideoQuality(int quality) {
        // Out-of-range values fall back to 1. For example, 0 or 3 becomes 1, while 2 stays 2.
        sVideoQuality = (quality < 1 || quality > 2) ? 1 : quality;
    }

    /**
     * 获取清晰度
     */
    public int getVideoQuality() {
        return sVideoQuality;
    }

}
