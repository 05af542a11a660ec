/*
 * Maps a social media value to a new helper for that platform, returning null for a null value or
 * a value with no case. Each call builds a fresh instance, so the listener and media fields that
 * BaseShareHelper sets in share() are never shared between calls. Callers get the IShareHelper
 * interface and start the share by calling share() on it.
 */
package com.wellatro.share2.helper;

import androidx.annotation.Nullable;

import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.helper.dingding.DingDingShareHelper;
import com.wellatro.share2.helper.qq.QQShareHelper;
import com.wellatro.share2.helper.qq.QZoneShareHelper;
import com.wellatro.share2.helper.system.CopyHelper;
import com.wellatro.share2.helper.system.MailShareHelper;
import com.wellatro.share2.helper.system.SmsShareHelper;
import com.wellatro.share2.helper.system.SysShareHelper;
import com.wellatro.share2.helper.wechat.PengYouQuanShareHelper;
import com.wellatro.share2.helper.wechat.WechatShareHelper;
import com.wellatro.share2.helper.weibo.SinaWeiboShareHelper;
import com.wellatro.share2.helper.xinmeitong.XinMeiTongShareHelper;

public final class ShareHelperFactory {

    @Nullable
    public static IShareHelper create(YdSocialMedia socialMedia) {
        if (socialMedia == null) {
            return null;
        }

        // Stays null when the switch falls to the default branch, so callers must handle a null
        // result as well as a null input.
        BaseShareHelper shareHelper = null;

        // Each case builds a distinct helper class; QQ and QZONE, for example, get separate
        // helpers with their own data types and SDK calls.
        switch (socialMedia) {
            case WEIXIN:
                shareHelper = new WechatShareHelper();
                break;
            case MAIL:
                shareHelper = new MailShareHelper();
                break;
            case SMS:
                shareHelper = new SmsShareHelper();
                break;
            case PENGYOUQUAN:
                shareHelper = new PengYouQuanShareHelper();
                break;
            case QQ:
                shareHelper = new QQShareHelper();
                break;
            case QZONE:
                shareHelper = new QZoneShareHelper();
                break;
            case COPY_TO_CLIPBOARD:
                shareHelper = new CopyHelper();
                break;
            case SYS_SHARE:
                shareHelper = new SysShareHelper();
                break;
            case XINMEITONG:
                shareHelper = new XinMeiTongShareHelper();
                break;
            case DINGDING:
                shareHelper = new DingDingShareHelper();
                break;
            case SINA_WEIBO:
                shareHelper = new SinaWeiboShareHelper();
                break;
            // Any enum value without its own case returns null.
            default:
                break;
        }
        return shareHelper;
    }
}
