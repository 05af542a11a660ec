/*
 * A broadcast receiver that tracks whether a phone call is in progress and tells registered
 * callbacks when that changes. An outgoing-call broadcast marks a call at once. Any other
 * broadcast installs, once per receiver instance, a PhoneStateListener on TelephonyManager, where
 * ringing marks a call and idle ends it. The inCall flag and the callback list are static, so
 * every receiver instance shares them. Callbacks fire only on a change of inCall, so repeated
 * ringing or outgoing events notify once.
 */
package com.qihoo.answer.sdk.answer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.ArrayList;

/**
 * Description: PhoneReceiver 电话状态广播接收者
 */
public class PhoneReceiver extends BroadcastReceiver {

    private static boolean inCall = false;//当前是否在通话

    /**
     * Per instance, so the telephony listener is registered at most once for each receiver object.
     */
    private PhoneStateListener phoneStateListener;
    private static final ArrayList<CallStateCallback> callStateListeners = new ArrayList<CallStateCallback>();

    /**
     * Null and duplicate callbacks are ignored, so each one is notified at most once per change.
     */
    public static void addCallStateListener(CallStateCallback l) {
        synchronized (callStateListeners) {
            if (null != l && !callStateListeners.contains(l)) {
                callStateListeners.add(l);
            }
        }
    }

    public static void removeCallStateListener(CallStateCallback l) {
        synchronized (callStateListeners) {
            if (null != l && callStateListeners.contains(l)) {
                callStateListeners.remove(l);
            }
        }
    }

    /**
     * Callbacks run while the list's lock is held, on the thread that delivered the event. A
     * callback must not add or remove listeners during this call, because that changes the list
     * mid-iteration.
     */
    private static void notifyCallState(boolean isCallIn) {
        synchronized (callStateListeners) {
            for (CallStateCallback l : callStateListeners) {
                l.onCallStateChanged(isCallIn);
            }
        }
    }

    /**
     * 专门用于继承PhoneStateListener类，重写其中的onCallStateChanged方法，根据不同来电状态做出相应处理。
     */
    class CallStateListener extends PhoneStateListener {
        private CallStateListener() {
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            log("PhoneReceiver", "state = " + state + ",incomingNumber = " + incomingNumber + ",hashCode = " + this.getClass().hashCode());
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://空闲状态
                    log("PhoneReceiver", "挂断:" + incomingNumber);
                    if (inCall) {
                        inCall = false;
                        notifyCallState(false);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING://来电响铃
                    if (!inCall) {
                        inCall = true;
                        notifyCallState(true);
                    }
                    log("PhoneReceiver", "响铃:" + incomingNumber);

                    break;
                // Answering leaves inCall as set by ringing; only the idle state clears it.
                case TelephonyManager.CALL_STATE_OFFHOOK://接听
                    log("PhoneReceiver", "接听:" + incomingNumber);
                    break;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        log("PhoneReceiver", "action " + intent.getAction());

        // An outgoing call is cleared later only by an idle state, which needs the listener
        // installed by an earlier non-outgoing broadcast.
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            //如果是拨打电话
            log("PhoneReceiver", "call OUT:");
            if (!inCall) {
                inCall = true;
                notifyCallState(true);
            }
        } else {
            if (phoneStateListener == null) {
                phoneStateListener = new CallStateListener();
                //获取系统服务(TelephonyManager 电话管理器)
                TelephonyManager telephonyManager = (TelephonyManager)
                        context.getSystemService(Context.TELEPHONY_SERVICE);
                //监听电话的状态
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    /**
     * The body is empty, so every log line in this class, incoming numbers included, produces no
     * output.
     */
    private static void log(String tag, String content) {
    }
}
