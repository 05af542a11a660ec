// Stand-in for the Sina Weibo SDK (not served by any registry): sign-in and sharing are not available.
package com.sina.weibo.sdk.api;

public class WebpageObject {
    public String identify;
    public String title;
    public String description;
    public String actionUrl;
    public String defaultText;
    public byte[] thumbData;
}
