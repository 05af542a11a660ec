// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// the host app's receiver of an invite code that the quiz page sends.
package com.qihoo.answer.sdk.export;

import android.content.Context;

public interface IInviteCodeReceiver {
    void onInviteCodeReceive(Context context, String from, String code);
}
