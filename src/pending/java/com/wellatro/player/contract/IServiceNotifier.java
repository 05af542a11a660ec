package com.wellatro.player.contract;

public interface IServiceNotifier {
    /**
     * Asks the owning service to update. The flag is handed on unchanged.
     */
    void notifyService(boolean refreshplay);
}
