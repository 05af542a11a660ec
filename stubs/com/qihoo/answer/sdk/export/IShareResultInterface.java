// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// how the host app reports the result of a share that the quiz page asked for.
package com.qihoo.answer.sdk.export;

public interface IShareResultInterface {
    void onShareResult(int code);
}
