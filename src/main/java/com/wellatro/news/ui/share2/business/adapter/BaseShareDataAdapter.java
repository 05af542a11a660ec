/*
 * Turns a share target into a share payload for that target. getShareData switches on the
 * YdSocialMedia constant and hands off to one abstract builder per target, which subclasses
 * implement from their own content. Alongside that, it holds the dialog title, action method and
 * push-origin flag that callers set. It also supplies default reporting values (null ids, page 0,
 * false), which subclasses override where they have real data.
 */
package com.wellatro.news.ui.share2.business.adapter;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.share2.business.IShareReport;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.share2.IShareDataAdapter;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.sharedata.BaseShareData;
import com.wellatro.share2.sharedata.CopyShareData;
import com.wellatro.share2.sharedata.DingDingShareData;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.MailShareData;
import com.wellatro.share2.sharedata.QQShareData;
import com.wellatro.share2.sharedata.QZoneShareData;
import com.wellatro.share2.sharedata.SinaWeiboShareData;
import com.wellatro.share2.sharedata.SmsShareData;
import com.wellatro.share2.sharedata.SysShareData;
import com.wellatro.share2.sharedata.WeiXinShareData;
import com.wellatro.share2.sharedata.XinMeiTongShareData;

public abstract class BaseShareDataAdapter implements IShareDataAdapter, IShareReport {
    private static final long serialVersionUID = -2127308686850737901L;
    /**
     * The default dialog title is read from a string resource when the adapter is built;
     * setDialogTitle replaces it, and subclasses pass it to SysShareData through getDialogTitle.
     */
    private String dialogTitle = ResourceUtil.getString(2131887896);
    /**
     * Stays 0 unless the int constructor or setActionMethod sets it; getActionMethod reports it.
     */
    private int actionMethod = 0;
    private boolean isFromPush;

    public BaseShareDataAdapter() {
        super();
    }

    public BaseShareDataAdapter(int actionMethod) {
        super();
        this.actionMethod = actionMethod;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String dialogTitleStr) {
        dialogTitle = dialogTitleStr;
    }

    public void setFromPush(boolean isFromPush) {
        this.isFromPush = isFromPush;
    }

    @Nullable
    public static String getSinaWeiboToken() {
        // Reads the third-party token at index 0 of the active account and returns its
        // access_token, or null when the account has no token there; subclasses pass the result
        // into SinaWeiboShareData.Builder.
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        HipuAccount.ThirdPartyToken token = account.getThirdPartyToken(0);
        return token != null ? token.access_token : null;
    }

    @Override
    @Nullable
    public IShareData getShareData(@Nullable YdSocialMedia media) {
        // A null target yields null instead of reaching the switch.
        if (media == null) {
            return null;
        }

        BaseShareData shareData = null;
        switch (media) {
        // Both constants go to the same builder, and the media argument is passed on so the
        // subclass can tell them apart, for example when it builds the per-target link.
        case WEIXIN:
        case PENGYOUQUAN:
            shareData = getWeiXinShareData(media);
            break;
        case MAIL:
            shareData = getMailShareData();
            break;
        case SMS:
            shareData = getSmsShareData();
            break;
        case QQ:
            shareData = getQQShareData();
            break;
        case QZONE:
            shareData = getQZoneShareData();
            break;
        case COPY_TO_CLIPBOARD:
            shareData = getCopyShareData();
            break;
        case SYS_SHARE:
            shareData = getSysShareData();
            break;
        case XINMEITONG:
            shareData = getXinMeiTongShareData();
            break;
        case DINGDING:
            shareData = getDingDingShareData();
            break;
        case SINA_WEIBO:
            shareData = getSinaWeiboShareData();
            break;
        // Any constant not listed here leaves shareData null, so the caller gets null; a builder
        // may also return null itself, which is passed through unchanged.
        default:
            break;
        }

        return shareData;
    }

    @Override
    public int getActionMethod() {
        return actionMethod;
    }

    public void setActionMethod(int actionMethod) {
        this.actionMethod = actionMethod;
    }

    public boolean isFromPush() {
        return isFromPush;
    }

    @Override
    @Nullable
    public String getImpId() {
        // The reporting hooks below default to null, 0 or false; subclasses override the ones they
        // can fill from their content.
        return null;
    }

    @Nullable
    public String getLogMeta() {
        return null;
    }

    @Override
    public int getPage() {
        return 0;
    }

    @Nullable
    public String getPageId() {
        return null;
    }

    @Override
    @Nullable
    public Channel getChannel() {
        return null;
    }

    @Override
    @Nullable
    public String getChannelId() {
        return null;
    }

    @Override
    @Nullable
    public String getId() {
        return null;
    }

    public boolean isYidianhao() {
        return false;
    }

    /**
     * One builder per target, called only from getShareData here; subclasses return null from some
     * of them when their content is not enough.
     */
    public abstract CopyShareData getCopyShareData();

    public abstract DingDingShareData getDingDingShareData();

    public abstract MailShareData getMailShareData();

    public abstract QQShareData getQQShareData();

    public abstract QZoneShareData getQZoneShareData();

    public abstract SmsShareData getSmsShareData();

    public abstract SysShareData getSysShareData();

    public abstract WeiXinShareData getWeiXinShareData(YdSocialMedia media);

    public abstract SinaWeiboShareData getSinaWeiboShareData();

    public abstract XinMeiTongShareData getXinMeiTongShareData();

    public String getDoubleTitle() {
        return null;
    }
}
