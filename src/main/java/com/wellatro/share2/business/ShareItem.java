/*
 * Defines share targets, each with an id, a display label, an icon resource, and a package and
 * activity name. getShareItems returns a default subset that is built once when the enum loads.
 * The two convert methods translate an item into a YdSocialMedia value or into an integer code.
 */
package com.wellatro.share2.business;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.wellatro.news.share.R;
import com.wellatro.news.util.ScanAppUtil;
import com.wellatro.share2.YdSocialMedia;

import java.util.ArrayList;
import java.util.Collection;

public enum ShareItem {
    MOMENTS("moments", "朋友圈", R.drawable.round_share_friends, "com.tencent.mm", "com.tencent.mm.ui.tools.pengyou"),
    WECHAT("wechat", "微信好友", R.drawable.round_share_wechat, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"),
    QQ("qq", "QQ", R.drawable.round_share_qq, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"),
    /**
     * SAVE, SHARE_LINK, SHARE_CONTENT, the collection items and SHARE_COPY_URL_TO_CLIPBOARD put a
     * fixed token in both the package and activity slots instead of an app package. WEIBO and NULL
     * leave both slots null.
     */
    SAVE("save", "保存图片", R.drawable.save_share_bitmap, "save_local", "save_local"),
    WEIBO("weibo", "新浪微博", R.drawable.round_share_sina, null, null),
    QQ_ZONE("qqzone", "QQ空间", R.drawable.round_share_qzone, "com.qzone", "com.qzone.ui.operation.QZonePublishMoodActivity"),
    MAIL("mail", "邮箱", R.drawable.round_share_mail, "com.android.email", "com.android.email.activity.MessageCompose"),
    SHARE_LINK("share_link", "转发链接", R.drawable.round_share_copy, "share_link", "share_link"),
    SMS("sms", "短信", R.drawable.round_share_sms, "com.android.mms", "com.android.mms.ui.ComposeMessageRouterActivity"),
    XINMEITONG("xinmeitong", "新媒通", R.drawable.round_share_xinmeitong, "cn.fxtone.activity", "cn.isimba.activitys.ForwardActivity"),
    DINGDING("dingding", "钉钉", R.drawable.round_share_dingding, "com.alibaba.android.rimet", "com.alibaba.android.dingtaikim.activities.MsgForwardActivity"),
    SHARE_CONTENT("share_content", "转发内容", R.drawable.round_share_copy_content, "share_content", "share_content"),
    SHARE_COLLECTION("share_collection", "兴趣圈", R.drawable.selector_share_collection, "share_collection", "share_collection"),
    /**
     * This has the same id as SHARE_COLLECTION but a different icon, so getName and toString
     * cannot tell the two apart.
     */
    SHARE_COLLECTION_NOT_CLICKED("share_collection", "兴趣圈", R.drawable.selector_share_collection_not_clicked, "share_collection", "share_collection"),
    SHARE_COPY_URL_TO_CLIPBOARD("cp_url_to_clpbd", "复制链接", R.drawable.share_copy_content, "share_copy_url", "share_copy_url"),
    NULL("null", "", android.R.color.transparent, null, null);

    /**
     * The static block fills this after every constant exists, so XINMEITONG.packageName is
     * already set when it is read.
     */
    private static final Collection<ShareItem> VALID_ITEMS = new ArrayList<>();

    static {
        VALID_ITEMS.add(MOMENTS);
        VALID_ITEMS.add(WECHAT);
        VALID_ITEMS.add(QQ);
        VALID_ITEMS.add(WEIBO);
        VALID_ITEMS.add(QQ_ZONE);
        VALID_ITEMS.add(MAIL);
        VALID_ITEMS.add(SMS);
        VALID_ITEMS.add(SHARE_COPY_URL_TO_CLIPBOARD);
        // The install check runs once, when the enum class is initialised. Installing or removing
        // that app later does not change the list.
        if (ScanAppUtil.isPackageInstalled(XINMEITONG.packageName)) {
            VALID_ITEMS.add(XINMEITONG);
        }
    }

    @NonNull
    private final String displayName;
    @NonNull
    private final String name;//id
    private final String packageName;
    private final String activityName;
    @DrawableRes
    private final int resId;

    /**
     * The parameter order is id, label, icon, package, activity, which differs from the field
     * order above.
     */
    ShareItem(@NonNull String name, @NonNull String displayName, @DrawableRes int resId, String packageName, String activityName) {
        this.displayName = displayName;
        this.resId = resId;
        this.name = name;
        this.packageName = packageName;
        this.activityName = activityName;
    }

    /**
     * Returns the shared collection itself, so a caller that modifies it changes what every later
     * caller sees.
     */
    public static Collection<ShareItem> getShareItems() {
        return VALID_ITEMS;
    }

    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getResId() {
        return resId;
    }

    public YdSocialMedia convert2YdSocialMedia() {
        // Items with no case here (SAVE, WEIBO, both collection items and NULL) return null, so
        // callers must handle a null result.
        YdSocialMedia socialMedia = null;
        switch (this) {
            case MOMENTS:
                socialMedia = YdSocialMedia.PENGYOUQUAN;
                break;
            case WECHAT:
                socialMedia = YdSocialMedia.WEIXIN;
                break;
            case QQ:
                socialMedia = YdSocialMedia.QQ;
                break;
            case QQ_ZONE:
                socialMedia = YdSocialMedia.QZONE;
                break;
            case MAIL:
                socialMedia = YdSocialMedia.MAIL;
                break;
            case SMS:
                socialMedia = YdSocialMedia.SMS;
                break;
            // SHARE_LINK and SHARE_CONTENT both map to the system share target.
            case SHARE_LINK:
            case SHARE_CONTENT:
                socialMedia = YdSocialMedia.SYS_SHARE;
                break;
            case XINMEITONG:
                socialMedia = YdSocialMedia.XINMEITONG;
                break;
            case DINGDING:
                socialMedia = YdSocialMedia.DINGDING;
                break;
            case SHARE_COPY_URL_TO_CLIPBOARD:
                socialMedia = YdSocialMedia.COPY_TO_CLIPBOARD;
                break;
            default:
                break;
        }
        return socialMedia;
    }

    public int convert2SocialMedia() {
        // The code starts at 0, which is what SAVE, SHARE_LINK, SHARE_CONTENT, both collection
        // items and NULL return. For example, MOMENTS returns 9 and WECHAT returns 1.
        int socialMedia = 0;
        switch (this) {
            case MOMENTS:
                socialMedia = 9;
                break;
            case WECHAT:
                socialMedia = 1;
                break;
            case QQ:
                socialMedia = 2;
                break;
            case QQ_ZONE:
                socialMedia = 3;
                break;
            case MAIL:
                socialMedia = 5;
                break;
            case SMS:
                socialMedia = 8;
                break;
            case XINMEITONG:
                socialMedia = 24;
                break;
            case DINGDING:
                socialMedia = 25;
                break;
            // WEIBO has an integer code here but no YdSocialMedia value in convert2YdSocialMedia.
            case WEIBO:
                socialMedia = 4;
                break;
            case SHARE_COPY_URL_TO_CLIPBOARD:
                socialMedia = 18;
                break;
            default:
                break;
        }
        return socialMedia;
    }

    /**
     * Returns the id rather than the constant name, for example "cp_url_to_clpbd" for
     * SHARE_COPY_URL_TO_CLIPBOARD.
     */
    @Override
    public String toString() {
        return name;
    }
}
