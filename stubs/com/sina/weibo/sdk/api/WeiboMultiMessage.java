// Stand-in for the Sina Weibo SDK (not served by any registry): sign-in and sharing are not available.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
