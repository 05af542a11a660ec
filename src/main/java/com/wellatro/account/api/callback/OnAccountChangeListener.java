package com.wellatro.account.api.callback;

/**
 * Told when the active account or its session changes.
 */
public interface OnAccountChangeListener {
    void onAccountChange(AccountChangeInfo accountChangeInfo);
}
