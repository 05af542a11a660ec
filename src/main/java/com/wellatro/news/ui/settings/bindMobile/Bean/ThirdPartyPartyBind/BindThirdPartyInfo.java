package com.wellatro.news.ui.settings.bindMobile.Bean.ThirdPartyPartyBind;

import com.wellatro.news.data.HipuAccount;

import java.io.Serializable;

/**
 * What a third-party bind that met another account (error 1314) hands to the tip page: the error
 * code, the other account's name and the third-party token to bind again with.
 */
public class BindThirdPartyInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int errcode;
    private String otherBindAccName;
    private HipuAccount.ThirdPartyToken thirdPartyToken;

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getOtherBindAccName() {
        return otherBindAccName;
    }

    public void setOtherBindAccName(String otherBindAccName) {
        this.otherBindAccName = otherBindAccName;
    }

    public HipuAccount.ThirdPartyToken getThirdPartyToken() {
        return thirdPartyToken;
    }

    public void setThirdPartyToken(HipuAccount.ThirdPartyToken thirdPartyToken) {
        this.thirdPartyToken = thirdPartyToken;
    }
}
