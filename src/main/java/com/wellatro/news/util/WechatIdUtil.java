package com.wellatro.news.util;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;

/**
 * The WeChat user id of the active account.
 */
public final class WechatIdUtil {
    /**
     * The token_from value of WeChat tokens in the account's third-party list.
     */
    private static final int WECHAT_TOKEN_FROM = 8;

    private WechatIdUtil() {
    }

    /**
     * The openid of the account's WeChat token, or "" when it has none.
     */
    public static String getId() {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        HipuAccount.ThirdPartyToken token = account == null ? null : account.getThirdPartyToken(WECHAT_TOKEN_FROM);
        return token == null || token.openid == null ? "" : token.openid;
    }
}
