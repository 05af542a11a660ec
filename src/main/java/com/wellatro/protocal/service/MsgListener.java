/*
 * Callback run by MsgCenter.trigger with the message id of that trigger, the message name and a
 * body that may be null.
 */
package com.wellatro.protocal.service;

import org.json.JSONObject;

public interface MsgListener {

    void onMsg(String msgId, String msgName, JSONObject jsonObject);
}
