/*
 * Keeps the current account and a list of account-change listeners. The account is loaded lazily
 * from storage on first read and replaced wholesale by setAccount. notifyAccountChange only passes
 * the change to listeners and does not alter the stored account.
 */
package com.wellatro.account.apiservice.impl;

import androidx.annotation.NonNull;

import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.account.api.callback.OnAccountChangeListener;
import com.wellatro.beehive.annotation.scope.ApplicationScope;
import com.wellatro.news.data.HipuAccount;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

@ApplicationScope
public class HipuAccountManager {

    public HipuAccount account;

    public List<OnAccountChangeListener> accountChangeListeners;

    @Inject
    public HipuAccountManager() {
    }

    public void setAccount(HipuAccount hipuAccount) {
        account = hipuAccount;
    }

    @NonNull
    public HipuAccount getAccount() {
        if (account == null) {
            // Rechecks under the lock so that concurrent first reads load the stored account once.
            // If storage has none, an empty HipuAccount is used, so the result is never null.
            synchronized (this) {
                if (account == null) {
                    account = HipuAccount.readAccount();
                }

                if (account == null) {
                    account = new HipuAccount();
                }
            }
        }
        return account;
    }

    public void addOnAccountChangeListener(OnAccountChangeListener onAccountChangeListener) {
        if (accountChangeListeners == null) {
            // The list is created on the first registration; being copy-on-write, it lets
            // notifyAccountChange iterate while new listeners are added.
            accountChangeListeners = new CopyOnWriteArrayList<>();
        }
        accountChangeListeners.add(onAccountChangeListener);
    }

    public void notifyAccountChange(AccountChangeInfo accountChangeInfo) {
        List<OnAccountChangeListener> accountChangeListeners = this.accountChangeListeners;
        if (accountChangeListeners == null) {
            return;
        }
        for (OnAccountChangeListener onAccountChangeListener : accountChangeListeners) {
            if (onAccountChangeListener != null) {
                onAccountChangeListener.onAccountChange(accountChangeInfo);
            }
        }
    }
}
