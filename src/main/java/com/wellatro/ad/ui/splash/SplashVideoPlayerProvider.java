/*
 * Creates IJK media players for splash video through VideoManager and tracks them, so they can be
 * released one at a time or all together. provide adds each new player to activeSet. releaseVideo
 * removes one player, detaches its four listeners and releases it, and clear detaches and releases
 * every tracked player in the same way.
 */
package com.wellatro.ad.ui.splash;

import com.wellatro.video.VideoManager;

import java.util.LinkedList;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class SplashVideoPlayerProvider {
    /**
     * Holds each player returned by provide until releaseVideo removes it.
     */
    public LinkedList<IMediaPlayer> activeSet = new LinkedList<>();

    public IMediaPlayer provide() {
        IMediaPlayer player = VideoManager.getInstance().newVideoPlayer(VideoManager.PlayerType.IJK_PLAYER);
        activeSet.add(player);
        return player;
    }

    public void releaseVideo(IMediaPlayer destroyedPlayer) {
        // Null is ignored; a player that was not created here is still detached and released, and
        // removing it from the list is simply a no-op.
        if(destroyedPlayer != null) {
            activeSet.remove(destroyedPlayer);
            destroyedPlayer.setOnBufferingUpdateListener(null);
            destroyedPlayer.setOnCompletionListener(null);
            destroyedPlayer.setOnErrorListener(null);
            destroyedPlayer.setOnVideoSizeChangedListener(null);
            destroyedPlayer.release();
        }
    }

    public void clear() {
        for(IMediaPlayer player : activeSet) {
            player.setOnBufferingUpdateListener(null);
            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.setOnVideoSizeChangedListener(null);
            player.release();
        }
    }
}
