package com.wellatro.refreshlayout;

/**
 * States of a RefreshLayout. A refresh runs NONE, PULLING_TO_REFRESH, REFRESHING, REFRESH_FINISH,
 * REFRESH_COMPLETE_RESTORING and back to NONE; a load-more runs NONE, PULLING_TO_LOAD (only for a
 * footer that is pulled), LOADING, LOAD_FINISH and back to NONE.
 */
public enum RefreshState {
    NONE,
    PULLING_TO_REFRESH,
    REFRESHING,
    REFRESH_FINISH,
    REFRESH_COMPLETE_RESTORING,
    PULLING_TO_LOAD,
    LOADING,
    LOAD_FINISH
}
