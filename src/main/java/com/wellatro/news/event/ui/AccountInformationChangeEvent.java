/*
 * Event carrying whether to show a coin toast and a coin count; the no-argument constructor leaves
 * the toast off and coinNum at 0.
 */
package com.wellatro.news.event.ui;

import com.wellatro.news.event.IBaseEvent;

public class AccountInformationChangeEvent implements IBaseEvent {
    public final boolean showCoinToast;
    /**
     * Not final, unlike showCoinToast, so it can change after the event is built.
     */
    public int coinNum;

    public AccountInformationChangeEvent() {
        this.showCoinToast = false;
    }

    public AccountInformationChangeEvent(boolean showCoinToast, int coinNum) {
        this.showCoinToast = showCoinToast;

        this.coinNum = coinNum;
    }

    public boolean ShowCoinToast() {
        return this.showCoinToast;
    }

    public int getCoinNum() {
        return this.coinNum;
    }
}
