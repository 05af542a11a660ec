// Stand-in for the vivo push SDK (not served by any registry): a push that registers nothing.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
