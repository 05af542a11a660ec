/*
 * Wraps a Weibo SDK WebActivity and a WebPlugin in BaseWebHandler, passing null as the middle
 * constructor argument.
 */
package unnamed;

import com.sina.weibo.sdk.web.WebActivity;

public final class WeiboWebAuthActivity extends BaseWebHandler {
    public WeiboWebAuthActivity(WebActivity webActivity, WebPlugin webPlugin) {
        super(webActivity, null, webPlugin);
    }
}
