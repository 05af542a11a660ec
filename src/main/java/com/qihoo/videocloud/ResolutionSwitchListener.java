/*
 * Handles resolution-manager callbacks for the second player opened during a resolution switch and
 * decides how the switch ends. Both open callbacks update the manager status, then report -1 if
 * the player lacks a handler or control, stop the switch if paused, post switchResolutionRunable
 * if playing, and otherwise report -1. onPlayerOpened delays that post until the current player
 * reaches the second player's position; manager errors pass straight through.
 */
package com.qihoo.videocloud;

import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.videocloud.resolution.QHVCResolutionMgr;

class ResolutionSwitchListener implements QHVCResolutionMgr.OnSwitchListener {
    final QHVCPlayer player;

    ResolutionSwitchListener(QHVCPlayer player) {
        this.player = player;
    }

    @Override
    public void openLiveTimeout(int playerId, PlayerControl playerControl, String url) {
        if (this.player.mResolutionMgr != null) {
            // Status changes before any branch runs, so it is updated even when the switch then
            // fails or stops.
            this.player.mResolutionMgr.updateStatus(5);
        }
        // Handler and control are checked first because the playing branch posts on mEventHandler.
        if (this.player.mEventHandler == null || this.player.mPlayerControl == null) {
            this.player.switchResolutionRunError(-1, "");
        } else if (this.player.isPaused()) {
            this.player.switchResolutionStop("is paused");
        } else if (this.player.isPlaying()) {
            // A timeout gives no position to wait for, so the switch step is posted at once.
            this.player.mEventHandler.postDelayed(this.player.switchResolutionRunable, 0);
        } else {
            this.player.switchResolutionRunError(-1, "");
        }
    }

    @Override
    public void onPlayerOpened(int playerId, PlayerControl playerControl, int position, String url) {
        if (this.player.mResolutionMgr != null) {
            this.player.mResolutionMgr.updateStatus(5);
        }
        if (this.player.mEventHandler == null || this.player.mPlayerControl == null) {
            this.player.switchResolutionRunError(-1, "");
        } else if (this.player.isPaused()) {
            this.player.switchResolutionStop("is paused");
        } else if (this.player.isPlaying()) {
            long currentPosition = (long) this.player.getCurrentPosition();
            // E.g. second player at 12000 and current position 11500 give a 500 ms delay; current
            // 12300 gives -300, which falls to an immediate post.
            long delay = ((long) position) - currentPosition;
            PlayerLogger.d("QHVCPlayer", "second player pos: " + position + " current pos: " + currentPosition + " delay: " + delay);
            if (delay > 0) {
                this.player.mEventHandler.postDelayed(this.player.switchResolutionRunable, delay);
            } else {
                this.player.mEventHandler.postDelayed(this.player.switchResolutionRunable, 0);
            }
        } else {
            this.player.switchResolutionRunError(-1, "");
        }
    }

    @Override
    public void onError(int code, String message) {
        // Manager errors reach the same error path with their code and message unchanged.
        this.player.switchResolutionRunError(code, message);
    }
}
