/*
 * Handles the outcome callbacks of a share to one social platform. It reports completed shares by
 * target package, shows success and failure toasts, and forwards each event to an optional
 * per-instance delegate and to one static listener shared by all instances. On Weibo platforms a
 * delegate replaces the built-in toasts, while on the other platforms it is notified after them.
 * Every success also posts a ShareSuccessEvent on the default EventBus.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.share2.IShareDataAdapter;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.business.ShareItem;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.ui.share2.data.ShareSuccessEvent;

public class ShareCallbackDelegate implements ShareListener {

    public final Context context;
    public final IShareDataAdapter dataAdapter;
    public final YdSocialMedia media;
    public final boolean openAppOnSuccess;
    /**
     * May be null; the four-argument constructor passes null, and every callback checks it before
     * forwarding.
     */
    public final ShareListener delegate;

    public ShareCallbackDelegate(Context context, IShareDataAdapter dataAdapter, YdSocialMedia media, boolean openAppOnSuccess) {
        this(context, dataAdapter, media, openAppOnSuccess, null);
    }

    public ShareCallbackDelegate(Context context, IShareDataAdapter dataAdapter,
        YdSocialMedia media, boolean openAppOnSuccess, ShareListener delegate) {
        this.context = context;
        this.dataAdapter = dataAdapter;
        this.media = media;
        this.openAppOnSuccess = openAppOnSuccess;
        this.delegate = delegate;
    }

    @Override
    public void onShareStart(YdSocialMedia socialMedia) {
        ShareListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onShareStart(socialMedia);
        }

        // Read into a local once so the null check and the call use the same value.
        ShareStateListener listener = globalListener;
        if (listener != null) {
            listener.onShareStart(socialMedia);
        }
    }

    @Override
    public void onShareComplete(YdSocialMedia socialMedia) {
        String targetApp = null;
        // Only SMS, WEIXIN, PENGYOUQUAN and QQ map to a package; any other platform leaves
        // targetApp null and skips reporting. A null socialMedia throws NullPointerException at
        // the switch.
        switch (socialMedia) {
        case SMS: // 短信
            targetApp = ShareItem.SMS.getPackageName();
            break;
        case WEIXIN:
            targetApp = ShareItem.WECHAT.getPackageName();
            break;
        case PENGYOUQUAN:
            targetApp = ShareItem.MOMENTS.getPackageName();
            break;
        case QQ:
            targetApp = ShareItem.QQ.getPackageName();
            break;
        }

        if (!TextUtils.isEmpty(targetApp)) {
            // The open-app flag picks between the two report calls; both receive the same package
            // name.
            if (openAppOnSuccess) {
                ReportProxy.reportShare(context, targetApp);
            } else {
                ReportProxy.reportShareDestination(context, targetApp);
            }
        }
        // Unlike the other callbacks, completion is not passed to globalListener.
        ShareListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onShareComplete(socialMedia);
        }
    }

    @Override
    public void onShareSuccess(YdSocialMedia socialMedia, String message) {
        switch (socialMedia) {
            case QQ:
            case QZONE: {
                // QQ and QZONE show the message only when the reward manager is not ready, the
                // client is not restricted and the message is non-empty; the delegate is then
                // notified regardless.
                RewardTaskManager rewardTaskManager = new RewardTaskManager(context);
                boolean rewardReady = rewardTaskManager.isReady();
          boolean disableRewardUsingLoadType = new ClientInfo().isRestricted();
          if (!rewardReady && !disableRewardUsingLoadType && !TextUtils.isEmpty(message)) {
            CustomizedToastUtil.showPrompt(message, true);
          }
                if (this.delegate != null) {
                    this.delegate.onShareSuccess(socialMedia, message);
                }
            }
            break;
            case SINA_WEIBO:
            case TENCENT_WEIBO: {
                // When a delegate is set, it alone handles Weibo success. Otherwise, a set
                // ShareAppHelper.initialized flag shows a fixed prompt once and is reset to false;
                // when the flag is not set, the same reward check as QQ decides the toast.
                if (delegate != null) {
                    this.delegate.onShareSuccess(socialMedia, message);
                } else if (ShareAppHelper.initialized) {
                    CustomizedToastUtil.showPrompt(2131886287, true);
                    ShareAppHelper.initialized = false;
                } else {
                    RewardTaskManager rewardTaskManager = new RewardTaskManager(context);
                    boolean rewardReady = rewardTaskManager.isReady();
                    boolean disableRewardUsingLoadType = new ClientInfo().isRestricted();
                    if (!rewardReady && !disableRewardUsingLoadType && !TextUtils.isEmpty(message)) {
                        CustomizedToastUtil.showPrompt(message, true);
                    }
                }
            }
            break;
            default: {
                // Other platforms toast any non-empty message unconditionally before notifying the
                // delegate.
                if (!TextUtils.isEmpty(message)) { // share success toast
                    CustomizedToastUtil.showPrompt(message, true);
                }
                if (this.delegate != null) {
                    this.delegate.onShareSuccess(socialMedia, message);
                }
            }
            break;
        }

            // Posted after every branch, so subscribers hear of each success whatever the platform
            // or delegate.
            EventBus.getDefault().post(new ShareSuccessEvent());

        ShareStateListener listener = globalListener;
        if (listener != null) {
            listener.onShareSuccess(socialMedia);
        }
    }

    @Override
    public void onShareError(YdSocialMedia socialMedia, int type, @Nullable String message) {
        String docId = null;
        switch (socialMedia) {
            case WEIXIN:
                // docId stays null unless the data adapter is a ChannelArticleInfo; the failure
                // report is sent either way.
                if (dataAdapter instanceof ChannelArticleInfo) {
                    ChannelArticleInfo channelArticleInfo =
                            (ChannelArticleInfo) dataAdapter;
                    docId = channelArticleInfo.getId();
                }

                ReportProxy.reportActionEvent(context, "shareFail", docId);
                showShareFailureToast(socialMedia, type, message);
                break;
            case SINA_WEIBO:
                // Error type 5 sets the account's Weibo state to 0 even when a delegate handles
                // the error; without a delegate the state is also cleared after the toast.
                if (type == 5) {
                    Account account =
                            DataCacheManager.getInstance().getAccount();
                    account.setWeiboState(0);
                }
                if (delegate != null) {
                    this.delegate.onShareError(socialMedia, type, message);
                } else {
                    CustomizedToastUtil.showPrompt(2131887730, false);
                    if (type == 5) {
                        Account account = DataCacheManager.getInstance()
                                .getAccount();
                        account.clearWeiboState();
                    }
                }
                break;
            case TENCENT_WEIBO:
                if (delegate != null) {
                    this.delegate.onShareError(socialMedia, type, message);
                } else {
                    // Tencent Weibo shows the platform message when present, else the same
                    // fallback prompt as the shared failure toast.
                    if (!TextUtils.isEmpty(message)) {
                        CustomizedToastUtil.showPrompt(message, false);
                    } else {
                        CustomizedToastUtil.showPrompt(2131887730, false);
                    }
                }
                break;
            default:
                showShareFailureToast(socialMedia, type, message);
                break;
        }

        // Each error reaches globalListener after the per-platform handling.
        ShareStateListener listener = globalListener;
        if (listener != null) {
            listener.onShareFailed(socialMedia);
        }
    }

    /**
     * Shows the message or, when it is empty or null, a fixed fallback prompt, then forwards the
     * error to the delegate, so WEIXIN and unlisted platforms get both the toast and the delegate
     * call.
     */
    public final void showShareFailureToast(YdSocialMedia socialMedia, int type, String message) {
        if (!TextUtils.isEmpty(message)) {
            CustomizedToastUtil.showPrompt(message, false);
        } else {
            CustomizedToastUtil.showPrompt(2131887730, false);
        }
        if (this.delegate != null) {
            this.delegate.onShareError(socialMedia, type, message);
        }
    }

    /**
     * Static and shared by every instance; assigning null stops the global callbacks.
     */
    public static ShareStateListener globalListener;
}
