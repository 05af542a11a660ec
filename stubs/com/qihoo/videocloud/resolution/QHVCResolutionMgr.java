// Stand-in for the 360 live-cloud video SDK (com.qihoo.videocloud), which no registry serves:
// opens the stream of another resolution in a second player beside the playing one, and tells
// its OnSwitchListener when that player is ready (or did not get ready in time, or failed).
package com.qihoo.videocloud.resolution;

import android.os.Handler;

import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.videocloud.IQHVCPlayerAdvanced;

public class QHVCResolutionMgr {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_OPENING = 1;
    /** The second player is open (or its open timed out) and the switch may run. */
    public static final int STATUS_OPENED = 5;
    public static final int STATUS_SWITCHED = 6;

    public interface OnSwitchListener {
        void openLiveTimeout(int playerId, PlayerControl playerControl, String url);

        void onPlayerOpened(int playerId, PlayerControl playerControl, int position, String url);

        void onError(int code, String message);
    }

    private final Handler handler;
    private final OnSwitchListener listener;
    private PlayerControl second;
    private Runnable timeout;
    private int status = STATUS_IDLE;

    public QHVCResolutionMgr(Handler handler, OnSwitchListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    /** Opens url in a second player (id playerId) at startPosition; gives up waiting after timeoutMs. */
    public void open(final int playerId, final String url, int decoderMode, final int startPosition, long timeoutMs) {
        resetValueWithClosePlayer();
        final PlayerControl control = new PlayerControl(playerId, decoderMode);
        second = control;
        status = STATUS_OPENING;
        timeout = new Runnable() {
            @Override
            public void run() {
                if (second == control && status == STATUS_OPENING) {
                    listener.openLiveTimeout(playerId, control, url);
                }
            }
        };
        handler.postDelayed(timeout, timeoutMs);
        try {
            control.open(url, new PlayerControl.Callback() {
                @Override
                public void onPrepared(PlayerControl c) {
                    if (second != c || status != STATUS_OPENING) {
                        return;
                    }
                    handler.removeCallbacks(timeout);
                    if (startPosition > 0) {
                        c.seekTo(startPosition);
                    }
                    listener.onPlayerOpened(playerId, c, startPosition, url);
                }

                @Override
                public void onFirstFrame(PlayerControl c) {
                    // not shown before the hand-over; the player takes the events from then on
                }

                @Override
                public void onCompletion(PlayerControl c) {
                    // as above: a second player that ends before the hand-over is closed by the reset
                }

                @Override
                public void onError(PlayerControl c, int what, int extra) {
                    if (second == c) {
                        listener.onError(IQHVCPlayerAdvanced.QHVCSwitchResolutionError.FAILED,
                                "open failed: " + what + "/" + extra);
                    }
                }
            });
        } catch (Exception e) {
            listener.onError(IQHVCPlayerAdvanced.QHVCSwitchResolutionError.FAILED, String.valueOf(e.getMessage()));
        }
    }

    /** Hands the second player over to the caller; the manager no longer closes it. */
    public PlayerControl takeSecondPlayer() {
        PlayerControl control = second;
        second = null;
        if (control != null) {
            status = STATUS_SWITCHED;
        }
        return control;
    }

    public void updateStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /** Ends a switch: the second player, unless it was handed over, is closed. */
    public void resetValueWithClosePlayer() {
        if (timeout != null) {
            handler.removeCallbacks(timeout);
            timeout = null;
        }
        if (second != null) {
            second.close(IQHVCPlayerAdvanced.USER_CLOSE);
            second = null;
        }
        status = STATUS_IDLE;
    }
}
