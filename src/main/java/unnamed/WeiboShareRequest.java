/*
 * Plain holder for a Weibo share: the SSO flag, the text and the prepared message.
 */
package unnamed;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public final class WeiboShareRequest {
    public boolean ssoEnabled;
    public String text;
    public WeiboMultiMessage message;
}
