/*
 * Represents an ad failure as an immutable pair of numeric code and message, created only through
 * the static factories. The constructor runs every message through normalize, so a null or blank
 * message becomes a fixed default text. notify routes the error to whichever listener type it
 * receives. Some listener types get the code and the message, others get only the message.
 * withDetail returns a new error with extra text appended rather than changing this one.
 */
package com.zennovik.model;

import com.zennovik.main.ZennoVikMobiNative.AdWinBannerNativeADListener;
import com.zennovik.main.ZennoVikMobiNative.XhMobiSplashListener;
import com.zennovik.main.ZennoVikMobiNative.ZennoVikFeedAdListener;
import com.zennovik.main.ZennoVikMobiNative.ZennoVikMobiInterstitialADListener;
import com.zennovik.main.ZennoVikMobiNative.ZennoVikRewardVideoAdListener;

public final class ZennoVikAdError {

    /**
     * Code constants used by the factories. interstitialLoadFailed reuses CODE_CACHE_FAILED, so a
     * code alone does not tell a cache failure from an interstitial load failure.
     */
    public static final int CODE_UNKNOWN = 10999;
    public static final int CODE_REQUEST_FAILED = 101;
    public static final int CODE_NO_AD = 10010;
    public static final int CODE_OAID_NOT_READY = 1001;
    public static final int CODE_CACHE_FAILED = 1002;

    private final int code;

    private final String message;

    /**
     * The banner and interstitial listener overloads pass only the message, so those listeners
     * never see the code.
     */
    public void notify(AdWinBannerNativeADListener listener) {
        if (listener != null) {
            listener.onAdError(message);
        }
    }

    public void notify(XhMobiSplashListener listener) {
        if (listener != null) {
            listener.onAdError(code, message);
        }
    }

    public void notify(ZennoVikFeedAdListener listener) {
        if (listener != null) {
            listener.onAdError(code, message);
        }
    }

    public void notify(ZennoVikMobiInterstitialADListener listener) {
        if (listener != null) {
            listener.onAdError(message);
        }
    }

    public void notify(ZennoVikRewardVideoAdListener listener) {
        if (listener != null) {
            listener.onAdError(code, message);
        }
    }

    /**
     * Checks the listener types in a fixed order and calls the first match. An object that
     * implements several listener interfaces is notified once, as the earliest type in this chain.
     * An object of any other type is ignored without an error.
     */
    public void notify(Object listener) {
        if (listener == null) {
            return;
        }
        if (listener instanceof ZennoVikRewardVideoAdListener) {
            notify((ZennoVikRewardVideoAdListener) listener);
        } else if (listener instanceof XhMobiSplashListener) {
            notify((XhMobiSplashListener) listener);
        } else if (listener instanceof ZennoVikFeedAdListener) {
            notify((ZennoVikFeedAdListener) listener);
        } else if (listener instanceof ZennoVikMobiInterstitialADListener) {
            notify((ZennoVikMobiInterstitialADListener) listener);
        } else if (listener instanceof AdWinBannerNativeADListener) {
            notify((AdWinBannerNativeADListener) listener);
        }
    }

    /**
     * Private, so the factories below are the only way to build an instance, and each one passes
     * its message through normalize.
     */
    private ZennoVikAdError(int code, String message) {
        this.code = code;
        this.message = normalize(message);
    }

    public static ZennoVikAdError cacheFailed(String message) {
        return new ZennoVikAdError(CODE_CACHE_FAILED, message);
    }

    public static ZennoVikAdError interstitialLoadFailed() {
        return new ZennoVikAdError(CODE_CACHE_FAILED, "插屏广告加载失败");
    }

    /**
     * Builds the message with the retry count inserted, for example maxRetryTimes 3 gives a
     * message containing "已重试3次".
     */
    public static ZennoVikAdError networkRetryFailed(int maxRetryTimes) {
        return new ZennoVikAdError(CODE_REQUEST_FAILED, "网络连接错误 (已重试" + maxRetryTimes + "次)");
    }

    public static ZennoVikAdError noAd() {
        return new ZennoVikAdError(CODE_NO_AD, "未获取到广告");
    }

    /**
     * Trims surrounding whitespace. A null message, or one that is only whitespace, becomes the
     * default "未知错误".
     */
    private static String normalize(String message) {
        if (message == null) {
            return "未知错误";
        }
        String trimmed = message.trim();
        return trimmed.isEmpty() ? "未知错误" : trimmed;
    }

    public static ZennoVikAdError oaidNotReady() {
        return new ZennoVikAdError(CODE_OAID_NOT_READY, "OAID 异常，请检查SDK是否初始化成功");
    }

    public static ZennoVikAdError of(int code, String message) {
        return new ZennoVikAdError(code, message);
    }

    public static ZennoVikAdError requestFailed(String message) {
        return new ZennoVikAdError(CODE_REQUEST_FAILED, message);
    }

    public static ZennoVikAdError unknown(String message) {
        return new ZennoVikAdError(CODE_UNKNOWN, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ZennoVikAdError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * A null or blank detail returns this same instance unchanged. Otherwise the result keeps the
     * code and joins the messages with ": ", so detail " timeout " on message "A" gives "A:
     * timeout". A detail that is literally "未知错误" is also dropped.
     */
    public ZennoVikAdError withDetail(String detail) {
        String append = normalize(detail);
        if ("未知错误".equals(append)) {
            return this;
        }
        return new ZennoVikAdError(this.code, this.message + ": " + append);
    }
}
