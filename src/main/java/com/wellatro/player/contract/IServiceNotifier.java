package com.wellatro.player.contract;

public interface IServiceNotifier {
    /**
     * Asks for the player service to be started (true) or stopped (false).
     */
    void onServiceNotify(boolean toOpen);
}
