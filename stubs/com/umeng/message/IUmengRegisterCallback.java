// Stand-in for the Umeng push SDK (not served by any registry): a push that registers nothing.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
