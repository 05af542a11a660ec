/*
 * Reacts to the lifecycle callbacks of one share action. It reports share starts, grants share
 * rewards or shows prompts on success, and logs and toasts failures, then forwards each event to
 * an optional inner listener. Switches on the target decide which of these happen, and for the
 * Weibo cases an inner listener replaces the default prompts. After a success, error or cancel,
 * the static webShareListener is notified when set, and every success also posts a
 * ShareSuccessEvent on the default EventBus.
 */
package com.wellatro.news.ui.share2.business;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.lovereward.util.TacitTaskUpdateHelper;
import com.wellatro.news.ui.share2.data.ShareSuccessEvent;
import com.wellatro.news.util.CoinHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.share2.IShareDataAdapter;
import com.wellatro.share2.OnShareListener;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.business.ShareItem;
import com.wellatro.share2.utils.YdShareUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 默认分享监听器。
 */
public class DefaultShareListener implements OnShareListener {

    public final Context context;
    public final IShareDataAdapter shareDataAdapter;
    public final YdSocialMedia socialMedia;
    /**
     * Chooses between channel reporting and document reporting in onStart.
     */
    public final boolean isChannel;

    /**
     * May be null; every forward checks it first.
     */
    public final OnShareListener innerListener;

    public DefaultShareListener(Context context, IShareDataAdapter shareDataAdapter, YdSocialMedia socialMedia, boolean isChannel) {
        this(context, shareDataAdapter, socialMedia, isChannel, null);
    }

    public DefaultShareListener(Context context, IShareDataAdapter shareDataAdapter, YdSocialMedia socialMedia, boolean isChannel, OnShareListener listener) {
        this.context = context;
        this.shareDataAdapter = shareDataAdapter;
        this.socialMedia = socialMedia;
        this.isChannel = isChannel;
        this.innerListener = listener;
    }

    @Override
    public void onStart(YdSocialMedia socialMedia) {
        // Only these four targets map to a ShareItem package name. Any other value leaves
        // shareItemId null and skips reporting, though the inner listener is still told. The
        // argument drives this, not the socialMedia field.
        String shareItemId = null;
        switch (socialMedia) {
            case WEIXIN:
                shareItemId = ShareItem.WECHAT.getPackageName();
                break;
            case SMS:
                shareItemId = ShareItem.SMS.getPackageName();
                break;
            case PENGYOUQUAN:
                shareItemId = ShareItem.MOMENTS.getPackageName();
                break;
            case QQ:
                shareItemId = ShareItem.QQ.getPackageName();
                break;
        }

        if (!TextUtils.isEmpty(shareItemId)) {
            if (isChannel) {
                ReportProxy.reportShareChannel(context, shareItemId);
            } else {
                ReportProxy.reportShareDoc(context, shareItemId);
            }
        }

        if (innerListener != null) {
            innerListener.onStart(socialMedia);
        }
    }

    @Override
    public void onSuccess(YdSocialMedia socialMedia, String defaultSuccessMsg) {
        switch (socialMedia) {
            case QQ:
            case QZONE:
                //增加积分
                TacitTaskUpdateHelper helper = new TacitTaskUpdateHelper(context);
                // Both reward attempts run, and the default message shows only if neither
                // succeeded, so a rewarded share does not also get the generic prompt.
                boolean updateTask = helper.tryGetTacitForShare();
                boolean updateCoin = new CoinHelper().tryGetCoinForShare();
                if (!updateTask && !updateCoin && !TextUtils.isEmpty(defaultSuccessMsg)) {
                    CustomizedToastUtil.showPrompt(defaultSuccessMsg, true);
                }
                if (innerListener != null) {
                    innerListener.onSuccess(socialMedia, defaultSuccessMsg);
                }
                break;
            case SINA_WEIBO:
            case TENCENT_WEIBO:
                // A present inner listener takes over completely here, with no reward attempted
                // and no prompt shown. Without one, a set isWeiboBinded flag produces a fixed
                // prompt and is then cleared, so that prompt appears once and that success earns
                // no reward.
                if (innerListener != null) {
                    innerListener.onSuccess(socialMedia, defaultSuccessMsg);
                } else if (YdShareUtil.isWeiboBinded) {
                    CustomizedToastUtil.showPrompt(2131886294, true);
                    YdShareUtil.isWeiboBinded = false;
                } else {
                    //增加积分
                    TacitTaskUpdateHelper helper1 = new TacitTaskUpdateHelper(context);
                    boolean updateTask1 = helper1.tryGetTacitForShare();
                    boolean updateCoin1 = new CoinHelper().tryGetCoinForShare();
                    if (!updateTask1 && !updateCoin1 && !TextUtils.isEmpty(defaultSuccessMsg)) {
                        CustomizedToastUtil.showPrompt(defaultSuccessMsg, true);
                    }
                }
                break;
            default:
                if (!TextUtils.isEmpty(defaultSuccessMsg)) {
                    CustomizedToastUtil.showPrompt(defaultSuccessMsg, true);
                }
                if (innerListener != null) {
                    innerListener.onSuccess(socialMedia, defaultSuccessMsg);
                }
                break;
        }
        // Runs for every target, after the switch.
        EventBus.getDefault().post(new ShareSuccessEvent());
        if (webShareListener != null) {
            webShareListener.onSuccess(socialMedia);
        }
    }

    @Override
    public void onError(YdSocialMedia socialMedia, int errorCode, @Nullable String errorMsg) {
        switch (socialMedia) {
            case WEIXIN:
                String impId = null;
                // The id is logged only when the adapter implements IShareReport; otherwise the
                // shareFail event is logged with a null id.
                if (shareDataAdapter instanceof IShareReport) {
                    impId = ((IShareReport) shareDataAdapter).getId();
                }
                ReportProxy.logEvent(context, "shareFail", impId);
                processError(socialMedia, errorCode, errorMsg);
                break;
            case SINA_WEIBO:
                // Error code 5 drops the account's third-party token 0 in either branch, but
                // saveAccount is called only when there is no inner listener.
                if (errorCode == 5) {
                    GlobalDataCache.getInstance().getActiveAccount().removeThirdPartyToken(0);
                }
                if (innerListener != null) {
                    innerListener.onError(socialMedia, errorCode, errorMsg);
                } else {
                    CustomizedToastUtil.showPrompt(2131887892, false);
                    if (errorCode == 5) {
                        GlobalDataCache.getInstance().getActiveAccount().saveAccount();
                    }
                }
                break;
            case TENCENT_WEIBO:
                if (innerListener != null) {
                    innerListener.onError(socialMedia, errorCode, errorMsg);
                } else if (!TextUtils.isEmpty(errorMsg)) {
                    CustomizedToastUtil.showPrompt(errorMsg, false);
                } else {
                    CustomizedToastUtil.showPrompt(2131887892, false);
                }
                break;
            default:
                processError(socialMedia, errorCode, errorMsg);
                break;
        }
        if (webShareListener != null) {
            webShareListener.onFail(socialMedia);
        }
    }

    /**
     * Shows errorMsg, or a fixed failure string when it is empty, then forwards to the inner
     * listener; WEIXIN and all unlisted targets end here.
     */
    public final void processError(YdSocialMedia socialMedia, int errorCode, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            CustomizedToastUtil.showPrompt(errorMsg, false);
        } else {
            CustomizedToastUtil.showPrompt(2131887892, false);
        }
        if (innerListener != null) {
            innerListener.onError(socialMedia, errorCode, errorMsg);
        }
    }

    @Override
    public void onCancel(YdSocialMedia socialMedia) {
        // Cancel shows nothing itself; it only forwards.
        if (innerListener != null) {
            innerListener.onCancel(socialMedia);
        }
        if (webShareListener != null) {
            webShareListener.onCancel(socialMedia);
        }
    }

    /**
     * Static, so one value is shared by every instance. It is assigned outside this class and is
     * notified after each success, failure and cancel of any share.
     */
    public static OnWebShareListener webShareListener;
}
