/*
 * Immutable result of a mobile binding verification, holding an integer error code, a message and
 * a CoinItem. A nested chaining Builder gathers the values and build() copies them into public
 * final fields that are also read through getters.
 */
package com.wellatro.news.ui.settings.bindMobile.Bean;

import com.wellatro.news.profile.data.CoinItem;

public class MobileBindVerifyResponse {
    /**
     * 验证结果
     */
    public final int errcode;
    public final String message;
    /**
     * Stays null unless the Builder's coinItem() was called, so readers must handle a result
     * without one.
     */
    public final CoinItem coinItem;

    private MobileBindVerifyResponse(Builder builder) {
        errcode = builder.errcode;
        message = builder.message;
        coinItem = builder.coinItem;
    }

    public static final class Builder {
        public int errcode;
        public String message;
        public CoinItem coinItem;

        public Builder() {
        }

        public Builder errcode(int val) {
            errcode = val;
            return this;
        }

        public Builder message(String val) {
            message = val;
            return this;
        }

        public Builder coinItem(CoinItem val) {
            coinItem = val;
            return this;
        }

        public MobileBindVerifyResponse build() {
            return new MobileBindVerifyResponse(this);
        }
    }

    public int getErrcode(){
        return errcode;
    }

    public String getMessage(){
        return message;
    }

    public CoinItem getCoinItem(){
        return coinItem;
    }
}
