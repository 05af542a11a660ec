// Stand-in for the 360 answer (quiz) SDK, which no registry serves:
// the callback type that ILoginInterface.doLogin receives; nothing in the app reports through it.
package com.qihoo.answer.sdk.export;

public interface ILoginResultInterface {
}
