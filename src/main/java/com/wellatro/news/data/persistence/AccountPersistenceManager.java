/*
 * Lazily created singleton that reads a persisted session string from the file
 * AccountPersistenceHelper locates and keeps the last successful read in mPersistenceSession. Its
 * save methods are deprecated with empty bodies, so nothing in this class writes that file; reads
 * depend on storage permission through the helper.
 */
package com.wellatro.news.data.persistence;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.util.FileUtil;

import java.io.File;

/**
 * 账户持久化逻辑
 */
public class AccountPersistenceManager {

    /**
     * Content of the last successful forceReadSessionFromPersistence; null until one succeeds.
     */
    public String mPersistenceSession;
    public static AccountPersistenceManager accountPersistenceManager;

    /**
     * Double-checked locking on the class object creates the instance at most once under the lock.
     */
    public static AccountPersistenceManager getInstance() {
        if (accountPersistenceManager == null) {
            synchronized (AccountPersistenceManager.class) {
                if (accountPersistenceManager == null) {
                    accountPersistenceManager = new AccountPersistenceManager();
                }
            }
        }
        return accountPersistenceManager;
    }


    @Deprecated
    public void saveAccount2SP(String accountJson) {
    }


    /**
     * 获取持久化的session
     */
    public String forceReadSessionFromPersistence() {
        // Returns null at each failure point (no path, no file, or empty content);
        // mPersistenceSession changes only on success, so an earlier value survives a failed read.
        String persistencePath = AccountPersistenceHelper.getPersistenceSessionFullPath();
        if (TextUtils.isEmpty(persistencePath)) {
            return null;
        }
        File pFile = new File(persistencePath);
        if (!pFile.exists()) {
            return null;
        }

        String data = FileUtil.readFileToString(pFile);
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        mPersistenceSession = data;

        return data;
    }

    @Deprecated
    @SuppressLint("CheckResult")
    public void saveAccount2Persistence(final String accountJson) {
    }


    @Deprecated
    public void saveSessionFromGuest(HipuAccount account, String session) {
    }

}
