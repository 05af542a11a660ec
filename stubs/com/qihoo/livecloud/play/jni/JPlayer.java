// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// the native player's entry points, here the open PlayerControls by player id.
package com.qihoo.livecloud.play.jni;

import android.view.Surface;

import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.utils.PlayerLogger;

import java.util.HashMap;
import java.util.Map;

public final class JPlayer {
    private static final Map<Integer, PlayerControl> PLAYERS = new HashMap<>();

    private JPlayer() {
    }

    public static void register(PlayerControl control) {
        synchronized (PLAYERS) {
            PLAYERS.put(control.getPlayerId(), control);
        }
    }

    public static void unregister(PlayerControl control) {
        synchronized (PLAYERS) {
            if (PLAYERS.get(control.getPlayerId()) == control) {
                PLAYERS.remove(control.getPlayerId());
            }
        }
    }

    /** Sends the player's frames to surface (null: to nowhere); from names the caller for the log. */
    public static void setSurface(String from, int playerId, Surface surface) {
        PlayerControl control;
        synchronized (PLAYERS) {
            control = PLAYERS.get(playerId);
        }
        PlayerLogger.d("JPlayer", from + " setSurface " + playerId + " " + surface);
        if (control != null) {
            control.setSurface(surface);
        }
    }
}
