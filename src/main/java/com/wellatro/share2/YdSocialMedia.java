package com.wellatro.share2;

/**
 * The targets a share can go to; {@link com.wellatro.share2.helper.ShareHelperFactory} picks the
 * helper for each.
 */
public enum YdSocialMedia {
    WEIXIN,
    PENGYOUQUAN,
    QQ,
    QZONE,
    SINA_WEIBO,
    TENCENT_WEIBO,
    MAIL,
    SMS,
    SYS_SHARE,
    COPY_TO_CLIPBOARD,
    DINGDING,
    XINMEITONG,
    YOUDAO
}
