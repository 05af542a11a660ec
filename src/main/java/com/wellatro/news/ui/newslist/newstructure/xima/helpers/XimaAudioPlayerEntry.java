/*
 * Base for list entries that host an inline audio player. It lazily creates an AudioPlayerInList
 * for itself, pushes AudioUIStatus codes into it, and forwards shrink, extend and query calls
 * while a player exists. Subclasses supply the activity, the context and the id of the layout
 * where the player is inserted. Showing SHOW_NOTHING releases the player, so the next status
 * builds a new one.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.helpers;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.extensions.audio.ui.AudioPlayerInList;

public abstract class XimaAudioPlayerEntry {

    /**
     * Null before the first shown status and again after SHOW_NOTHING. Every forwarding method
     * checks it and returns false or -1 when it is absent.
     */
    public AudioPlayerInList mAudioPlayerInList;

    public static class AudioUIStatus {
        public static int SHOW_NOTHING = 0;
        public static int SHOW_LOADING = 1;
        public static int SHOW_PLAYING = 2;
        public static int SHOW_PAUSED = 3;
    }

    public void onStatusChanged(int status) {
        showAudioPlayerUI(status);
    }

    public final void showAudioPlayerUI(int status) {
        if (mAudioPlayerInList == null) {
            // If the factory returns null, the status is dropped and the field stays null, so the
            // next call tries to create the player again.
            mAudioPlayerInList = AudioPlayerInList.generateAudioPlayerInList2(this);
            if (mAudioPlayerInList == null) {
                return;
            }
            mAudioPlayerInList.setAudioPlayerService(null);

        }
        mAudioPlayerInList.setStatus(status);
        if (status == AudioUIStatus.SHOW_NOTHING) {
            mAudioPlayerInList = null;
        }
    }

    public void shrinkPlayer() {
        if (mAudioPlayerInList != null) {
            mAudioPlayerInList.shrinkPlayer();
        }
    }

    public boolean isLeftToRightAnimationRun() {
        if (mAudioPlayerInList != null) {
            return mAudioPlayerInList.isLeftToRightAnimationRun();
        }
        return false;
    }

    public void extendPlayer() {
        if (mAudioPlayerInList != null) {
            mAudioPlayerInList.extendPlayer();
        }
    }

    public int getStatus() {
        if (mAudioPlayerInList != null) {
            return mAudioPlayerInList.getStatus();
        }
        return -1;
    }

    public void canShirk(boolean isCanShirk) {
        if (mAudioPlayerInList != null) {
            mAudioPlayerInList.setCanShirk(isCanShirk);
        }
    }

    public boolean isExtend() {
        if (mAudioPlayerInList != null) {
            return mAudioPlayerInList.isExtend();
        }
        return false;
    }

    public abstract Activity getAudioRunActivity();

    public abstract Context getContext();

    /**
     * audio player插入位置的布局资源id
     */
    public abstract int getInsertedFrameLayoutResourceId();
}
