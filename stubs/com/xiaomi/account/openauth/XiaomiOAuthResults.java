// Stand-in for the Xiaomi account open-auth SDK (not served by any registry): sign-in is not available.
package com.xiaomi.account.openauth;

public class XiaomiOAuthResults {
    private String accessToken;
    private String expiresIn;
    private String scopes;
    private String state;
    private String tokenType;
    private String macKey;
    private String macAlgorithm;

    public String getAccessToken() {
        return accessToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public String getScopes() {
        return scopes;
    }

    public String getState() {
        return state;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getMacKey() {
        return macKey;
    }

    public String getMacAlgorithm() {
        return macAlgorithm;
    }

    @Override
    public String toString() {
        return "XiaomiOAuthResults{tokenType=" + tokenType + ", scopes=" + scopes + "}";
    }
}
