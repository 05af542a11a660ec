package com.wellatro.account.api;

/**
 * What the account module keeps: the session cookie, the way the user logged in, and key-value
 * pairs for its own flags.
 */
public interface IAccountDataPersistence {
    void setCookie(String cookie);

    String getCookie();

    void setLoginWay(int loginType);

    int getLoginWay();

    void commitString(String key, String value);

    String getString(String key, String defaultValue);

    void commitBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean defaultValue);
}
