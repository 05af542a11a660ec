/*
 * Holds fixed Chinese-language message texts that describe ad failures, such as bad adm content,
 * request timeouts, no ad returned, and video, banner or interstitial rendering failures.
 */
package com.zennovik.model;

/**
 * Has no instance state or methods. Every member is a public static final String, so the values
 * are compile-time constants read directly from the class.
 */
public class ErrorInfo {


    public  static final String videoAdmError ="激励广告对象adm错误";
    public  static final String interstitialAdmError = "插屏广告对象adm错误";
    public   static final String requestTimeout ="请求广告超时";
    public   static final String buildAdJson ="构建请求广告实体失败";
    public static final String adError ="广告实体错误";
    public static final String reqeustError ="获取广告对象失败";
    public static final String noAd ="没有获得广告";
    public  static final String renderVideoError ="解析视频失败";
    public  static final String videoStartShow ="跳转激励视频广告";
    public  static final String videoStartShowError ="跳转激励视频广告异常";
    public  static final String videoStartShowNull ="跳转激励视频广告实体为空";
    public  static final String renderInterstitial ="渲染插屏广告失败";
    public static final String webViewBannerError ="banner加载失败";
    public static final String netWorkeError ="网络请求失败";
    public static final String initializationException = "初始化异常";
    public static final String  renderBannerError ="解析banner失败";

}
