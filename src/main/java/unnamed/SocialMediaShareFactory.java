/*
 * Maps a share target to a freshly created handler for that platform or action, building a new
 * instance on every call; callers must handle a null result.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.wellatro.share2.YdSocialMedia;

public final class SocialMediaShareFactory {

    @Nullable
    public static BaseShareHandler createShareMedia(YdSocialMedia shareType) {
        // Checked first because switching on a null enum would throw a NullPointerException.
        if (shareType == null) {
            return null;
        }
        BaseShareHandler shareMedia = null;
        switch (shareType) {
            case QQ:
                shareMedia = new QqShareHandler();
                break;
            case QZONE:
                shareMedia = new QZoneShareHandler();
                break;
            case SINA_WEIBO:
                shareMedia = new WeiboShareHandler();
                break;
            case WEIXIN:
                shareMedia = new WeiXinShareHandler();
                break;
            case PENGYOUQUAN:
                shareMedia = new PengYouQuanShareHandler();
                break;
            case SMS:
                shareMedia = new SmsShareHandler();
                break;
            case MAIL:
                shareMedia = new MailShareHandler();
                break;
            case COPY_TO_CLIPBOARD:
                shareMedia = new CopyShareHandler();
                break;
            case SYS_SHARE:
                shareMedia = new SysShareHandler();
                break;
            case DINGDING:
                shareMedia = new DingDingShareHandler();
                break;
            case XINMEITONG:
                shareMedia = new XinMeiTongShareHandler();
                break;
            // Any enum value without a case leaves shareMedia null, so it comes back as null just
            // like a null target.
            default:
        }
        return shareMedia;
    }

}
