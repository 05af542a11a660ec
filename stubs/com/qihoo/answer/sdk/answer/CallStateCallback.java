// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// listener that PhoneReceiver tells when a call starts (true) or ends (false).
package com.qihoo.answer.sdk.answer;

public interface CallStateCallback {
    void onCallStateChanged(boolean isCallIn);
}
