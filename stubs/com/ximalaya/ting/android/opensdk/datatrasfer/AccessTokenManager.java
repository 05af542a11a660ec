// Stand-in for the Ximalaya open SDK (not served by any registry): sign-in is not available, so
// the token model is empty.
package com.ximalaya.ting.android.opensdk.datatrasfer;

public class AccessTokenManager {
    private static final AccessTokenManager INSTANCE = new AccessTokenManager();

    private final TokenModel tokenModel = new TokenModel();

    private AccessTokenManager() {
    }

    public static AccessTokenManager getInstanse() {
        return INSTANCE;
    }

    public TokenModel getTokenModel() {
        return tokenModel;
    }

    public boolean hasLogin() {
        return tokenModel.getAccessToken() != null;
    }

    public static class TokenModel {
        private String accessToken;
        private String thirdUid;

        public String getAccessToken() {
            return accessToken;
        }

        public String getThirdUid() {
            return thirdUid;
        }
    }
}
