package com.wellatro.beehive;

/**
 * When and where LifecycleModuleManager runs a module's onCreate.
 */
public enum ModuleInitStrategy {
    /**
     * On the calling thread, in every process.
     */
    SYNC_INIT,
    /**
     * On the init thread, in every process.
     */
    ASYNC_INIT,
    /**
     * On the calling thread, in the main process only.
     */
    MAIN_PROCESS_ONLY_SYNC_INIT,
    /**
     * On the init thread, in the main process only.
     */
    MAIN_PROCESS_ONLY_ASYNC_INIT
}
