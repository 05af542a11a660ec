/*
 * Builds the URLs of the promotion, invite and wallet web pages and opens them in
 * HipuWebViewActivity. Each *WithLogin method first checks isLoggedIn; when that is false it opens
 * LightLoginActivity, opens the same page on login success and does nothing on cancel. Static
 * fields hold whether the reward and invite entries are visible and the wallet id, and
 * setInviteEnabled announces changes over EventBus. The class also shares the invite link, shows
 * the promotion pop-up and turns errors into toasts.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.guide.LightLoginActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.huodong.widget.webdialog.WebDialog;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.adapter.UrlShareDataAdapter;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdSocialMedia;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import com.wellatro.news.util.ContextUtil;

/**
 * 邀请管理类
 */
public class PromotionNavigator {


    /**
     * The four page URLs below are this base plus a fixed path, so changing it moves every page
     * together.
     */
    public static final String baseUrl = UrlConstants.ATLAS_URL;
    public static final String promotionPopUrl = baseUrl + "/app/promotion-pop";
    public static final String promotionUrl = baseUrl + "/app/promotion";
    public static final String inviteUrl = baseUrl + "/app/promotion/invite";
    public static final String inviteShareUrl = baseUrl + "/app/promotion/inviteShare";
    //入口是否可见
    public static boolean jiliEnabled,inviteEnabled ;
    /**
     * Stays null until setWalletId is called; shareInvite sends it as the invitation_code and
     * openWalletPage checks it.
     */
    public static String walletId = null;

    /**
     * Thin wrapper over openPromotionWithEntrance; the login flow calls it after a successful
     * login.
     */
    public static void openPromotionPage(Context context, String entrance) {
        openPromotionWithEntrance(context, entrance);
    }

    public static void openInvitePage(Context context, String invitationCode, String entrance) {
        openInviteWithCode(context, invitationCode, entrance);
    }

    public static void openWallet(Context context) {
        openWalletPage(context);
    }

    public static String getWalletId() {
        return walletId;
    }

    /**
     * Both branches end in openInviteWithCode, since openInvitePage only delegates to it.
     */
    public static void openInviteWithLogin(final Context context, final String invitationCode, @Nullable final String entrance) {
        if (!isLoggedIn()) {
            LightLoginActivity.launchActivityWithListener(context, new OnLoginStateListener() {
                @Override
                public void onLoginCancel() {
                }

                @Override
                public void onLoginSuccess(final Intent intent) {
                    openInvitePage(context, invitationCode, entrance);
                }
            }, 113, NormalLoginPosition.LOCAL_GO_INVITE_PAGE);

        } else {
            openInviteWithCode(context, invitationCode, entrance);
        }
    }

    /**
     * Empty or null values leave their parameter out. For example, code "ABC" with entrance "home"
     * gives inviteUrl + "?invitation_code=ABC&entrance=home", and Uri.Builder encodes both values.
     */
    public static void openInviteWithCode(Context context, String invitationCode, @Nullable String entrance) {
        String url = inviteUrl;
        if (!TextUtils.isEmpty(invitationCode)) {
            url = Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("invitation_code", invitationCode)
                    .build()
                    .toString();
        }

        if (!TextUtils.isEmpty(entrance)) {
            url = Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("entrance", entrance)
                    .build()
                    .toString();
        }
        HipuWebViewActivity.launch(new HipuWebViewActivity
                .IntentBuilder(context)
                .setUrl(url)
                .build());
    }

    /**
     * Same login-then-open flow as openInviteWithLogin, but it opens the promotion page and uses
     * the LOCAL_GO_JILI_PAGE position.
     */
    public static void openJiliWithLogin(final Context context, final String entrance) {
        if (!isLoggedIn()) {
            LightLoginActivity.launchActivityWithListener(context, new OnLoginStateListener() {
                @Override
                public void onLoginCancel() {
                }

                @Override
                public void onLoginSuccess(final Intent intent) {
                    openPromotionPage(context, entrance);
                }
            }, 113, NormalLoginPosition.LOCAL_GO_JILI_PAGE);
        } else {
            openPromotionWithEntrance(context, entrance);
        }
    }

    /**
     * Returns true unconditionally, so each *WithLogin method goes straight to its page without
     * the login screen.
     */
    public static boolean isLoggedIn() {
        return true;
    }

    /**
     * Adds "entrance" only when it is non-empty; otherwise it opens promotionUrl unchanged.
     */
    public static void openPromotionWithEntrance(Context context, String entrance) {
        String url = promotionUrl;
        if (!TextUtils.isEmpty(entrance)) {
            url = Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("entrance", entrance)
                    .build()
                    .toString();
        }

        HipuWebViewActivity.launch(new HipuWebViewActivity
                .IntentBuilder(context)
                .setUrl(url)
                .build());
    }

    public static void openWalletWithLogin(final Context context) {
        if (!isLoggedIn()) {
            LightLoginActivity.launchActivityWithListener(context, new OnLoginStateListener() {
                @Override
                public void onLoginCancel() {
                }

                @Override
                public void onLoginSuccess(final Intent intent) {
                    openWallet(context);
                }
            }, 113, NormalLoginPosition.LOCAL_GO_INVITE_PAGE);

        } else {
            openWalletPage(context);
        }
    }

    /**
     * Opens a fixed wallet address with a transparent toolbar. The walletId branch parses and
     * rebuilds the URL without adding anything to it.
     */
    public static void openWalletPage(Context context) {
        String url = "http://m.wallet-host.example/hybrid/wallet/index";
        if (!TextUtils.isEmpty(walletId)) {
            url = Uri.parse(url)
                    .buildUpon()
                    .build()
                    .toString();
        }
        HipuWebViewActivity.launch(new HipuWebViewActivity
                .IntentBuilder(context)
                .setUrl(url)
                .toolbarType("transparent")
                .build());
    }

    public static boolean isJiliEnabled() {
        return jiliEnabled;
    }

    public static boolean isInviteEnabled() {
        return inviteEnabled;
    }

    public static void setJiliEnabled(boolean enabled) {
        jiliEnabled = enabled;
    }

    public static void setWalletId(String walletId) {
        PromotionNavigator.walletId = walletId;
    }

    /**
     * XOR is true only when the new value differs, so an event is posted only on a real change. It
     * is posted before the field is written, so a subscriber that reads isInviteEnabled
     * synchronously during delivery sees the old value.
     */
    public static void setInviteEnabled(boolean enabled) {
        if (inviteEnabled ^ enabled) {
            EventBus.getDefault().post(new BooleanFlag(enabled));
        }
        inviteEnabled = enabled;
    }

    /**
     * The link carries the stored wallet id as invitation_code, and the title and summary come
     * from news, which must not be null. The share call is posted to the UI thread because it runs
     * against the activity.
     */
    public static void shareInvite(final Activity activity,News news, final YdSocialMedia socialMedia) {
        String shareUrl = Uri.parse(inviteShareUrl)
                .buildUpon()
                .appendQueryParameter("invitation_code", getWalletId())
                .build()
                .toString();
        final UrlShareDataAdapter shareData = new UrlShareDataAdapter(news.title, news.summary, shareUrl, R.drawable.icon_68);
        ThreadUtils.post2UI(new Runnable() {

            @Override
            public void run() {
                YdShare.getInstance().share(
                        activity,
                        shareData.getWeiXinShareData(socialMedia),
                        socialMedia,
                        new DefaultShareListener(
                                activity,
                                shareData,
                                socialMedia,
                                false)
                );
            }
        });
    }

    /**
     * Shows the pop-up only while the invite entry is enabled, and the return value tells the
     * caller whether it was shown.
     */
    public static boolean showPromotionDialog(final Context context) {
        if (isInviteEnabled()) {
            WebDialog dialog = new WebDialog(context, "other");
            dialog.show(promotionPopUrl);
            return true;
        }
        return false;
    }

    /**
     * A non-empty throwable message is shown as it is. Otherwise the text falls back to "出错啦", and
     * an ApiException adds its error code. A non-empty "error" field in its JSON content then
     * replaces that text. For example, code 401 with content {"error":"x"} shows "x", while
     * content that is not JSON shows "出错啦-401", because every parse failure is swallowed.
     */
    public static void showError(@Nullable Throwable throwable) {
        String message = throwable != null ? throwable.getMessage() : null;
        if (TextUtils.isEmpty(message)) {
            message = "出错啦";
            if (throwable instanceof ApiException) {
                message = "出错啦-" + ((ApiException) throwable).errorCode;
                String content = ((ApiException) throwable).content;
                try {
                    //content为JsonObject
                    JSONObject jsonObject = new JSONObject(content);
                    String error = jsonObject.optString("error");
                    if (!TextUtils.isEmpty(error)) {
                        message = error;
                    }
                } catch (Exception ignored) {

                }
            }
        }
        ToastUtil.showShortToast(ContextUtil.getContext(), message);
    }
}
