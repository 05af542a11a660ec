/*
 * Response bean for JiliApi.getInfoByInviteCode. Info exposes nickname and profile only through
 * getters, with no setters, so whatever decodes the response must fill the private fields
 * reflectively. getInfo returns null when no info was decoded.
 */
package com.wellatro.apidatasource.api.jili.response;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

@Keep
public class GetInfoByInviteCodeResponse extends BaseBean {
    private static final long serialVersionUID = -7061470727508852316L;

    private Info info;

    public Info getInfo() {
        return info;
    }

    @Keep
    public static class Info {
        private String nickname;
        private String profile;

        public String getNickname() {
            return nickname;
        }

        public String getProfile() {
            return profile;
        }
    }
}
