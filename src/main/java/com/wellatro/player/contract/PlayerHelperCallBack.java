/*
 * Single listener that receives each player event as a CallBackState plus optional arguments.
 */
package com.wellatro.player.contract;

import com.wellatro.player.helper.CallBackState;

public interface PlayerHelperCallBack {
    void onCallBack(CallBackState callBackState, Object... obj);
}
