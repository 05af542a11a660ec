/*
 * Routes an incoming deep link to the screen it names. onCreate binds the router layout and hides
 * the splash image. If an account already exists, it refreshes the session and passes the
 * launching Intent to the subclass's handleIntent. Otherwise it creates a guest account first, and
 * routing resumes from handleLoginFinish through resumeAfterLogin. dispatchDeepMessage unwraps the
 * JSON payload and chooses a handler by action_method. Most handlers put their target in
 * pendingIntents[1] and, after 1000 ms, start the whole array so the target opens above the home
 * screen. routeDeepLink must run before any handler because it allocates that array and fills slot
 * 0.
 */
package com.wellatro.news.ui.content;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.report.ReportProxy;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.replugin.liveplug.PluginRouterActivity;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.guide.LoginPresenter;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WeiboInteractionLogger;
import unnamed.ExtraInfo;
import unnamed.UserAccount;
import unnamed.LoginSession;
import unnamed.CardItem;
import unnamed.InviteEvent;
import unnamed.PluginVersionUtil;
import unnamed.ActionLogger;
import com.wellatro.news.ui.guide.LoginContract;
import com.wellatro.news.data.LoginResponse;
import unnamed.ChannelUrlHelper;
import unnamed.WorldCupEvent;
import unnamed.UserStatusManager;

/**
 * Subclasses supply handleIntent and resumeAfterLogin. Implementing LoginContract.View lets the
 * guest-login presenter report its progress back to this activity.
 */
@NBSInstrumented
public abstract class DeepLinkBaseActivity extends Activity implements LoginContract.View {

    /**
     * Shown while a guest account is being created and hidden again if it fails or the activity is
     * destroyed.
     */
    protected ProgressBar progressBar;
    /**
     * Hidden until a guest login fails, then shows a retry message.
     */
    protected TextView errorDescribe;
    /**
     * Raw deep-link JSON that reportDeepLinkAction parses; reporting is skipped while it is null
     * or empty.
     */
    protected String deepLinkJson;
    protected String deepLinkSource;

    /**
     * Two-entry back stack passed to startActivities: index 0 is always the home screen, and index
     * 1 must be set by a handler before its delayed start runs.
     */
    protected Intent[] pendingIntents;
    protected Intent homeIntent;

    /**
     * Stays null until bindViews runs, so hideSplash depends on the call order in onCreate.
     */
    ImageView splashView = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before hideSplash dereferences splashView. routeDeepLink comes last
        // because the login path immediately touches progressBar and errorDescribe.
        setContentView(R.layout.activity_deep_link_router);
        bindViews();
        hideSplash();
        routeDeepLink();
    }


    private void hideSplash() {
        splashView.setVisibility(View.INVISIBLE);
    }

    private void bindViews() {
        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressBar.setVisibility(View.INVISIBLE);
        errorDescribe = (TextView) findViewById(R.id.mErrorDescribe);
        errorDescribe.setVisibility(View.INVISIBLE);
        splashView = (ImageView) findViewById(R.id.defaultSplash);
    }

    protected void routeDeepLink() {
        homeIntent = new Intent(this, NavibarHomeActivity.class);
        pendingIntents = new Intent[2];
        pendingIntents[0] = homeIntent;

        // Puts the router in place with a right-side slide while the current screen holds still.
        overridePendingTransition(R.anim.hold, R.anim.slide_in_right);
        HipuAccount uc = GlobalDataCache.getInstance().getActiveAccount();
        // Any active account with a non-negative userid counts as logged in, and routing starts
        // right away. A missing account or negative id sends the flow through guest creation,
        // which continues later in resumeAfterLogin instead of routeIntent.
        if (uc != null && uc.userid >= 0) {
            LoginSession.refresh();
            routeIntent();
        } else {
            // Set on the application object before the guest request starts, so it is already true
            // by the time the login completes.
            HipuApplication.getInstance().isFirstLoginDeepLinkDeal = true;
            createGuest();
        }
    }

    public void createGuest() {
        // The presenter receives this activity as its view and "deeplink" as its source tag.
        new LoginPresenter(this, this, "deeplink").createGuestAccount();
    }

    protected void routeIntent() {
        handleIntent(getIntent());
    }

    abstract void handleIntent(Intent intent);

    /**
     * Unlike the other handlers, this starts only the home screen after 1 s and ignores
     * pendingIntents.
     */
    protected void openHomeDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(DeepLinkBaseActivity.this, NavibarHomeActivity.class));
                finish();
            }
        }, 1000);
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {

    }

    /**
     * Always tells the presenter that this view is not alive.
     */
    @Override
    public boolean isAlive() {
        return false;
    }

    @Override
    public void loginStart() {
        progressBar.setVisibility(View.VISIBLE);
        errorDescribe.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgressEnableLoginButton(boolean isNeed) {
    }

    @Override
    public void handleLoginFinish() {
        // The progress bar is left visible here, and resumeAfterLogin in the subclass continues
        // the routing.
        errorDescribe.setVisibility(View.INVISIBLE);
        resumeAfterLogin();
    }

    @Override
    public void handleLoginFailed(LoginResponse error) {
        // On failure the spinner hides and a network-error message appears; nothing here retries
        // the login.
        progressBar.setVisibility(View.INVISIBLE);
        errorDescribe.setVisibility(View.VISIBLE);
        errorDescribe.setText("网络不佳，请稍后重试！");
    }

    @Override
    public void handleGetMobileCaptchaSuccess(int requestCaptchaSentPeriod, String message) {

    }

    @Override
    public void handleGetMobileCaptchaFail(int requestCaptchaSentPeriod, String failReason, String message) {

    }

    abstract void resumeAfterLogin();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Parses deepLinkJson, hands the whole object to the interaction logger and reports it. It
     * then logs a local "deepLink" event carrying action_method. That event is logged only when
     * deep_message is an embedded JSON object, because optJSONObject yields null when the field
     * holds a string.
     */
    protected void reportDeepLinkAction() {
        WeiboInteractionLogger logger = new WeiboInteractionLogger(null);
        if (!TextUtils.isEmpty(deepLinkJson)) {
            JSONObject json = null;
            try {
                json = NBSJSONObjectInstrumentation.init(deepLinkJson);
                logger.parse(json, null);
                logger.report();
                // deep link 本地统计
                JSONObject jsonObject = json.optJSONObject("deep_message");
                if (jsonObject != null) {
                    String actionMethod = jsonObject.optString("action_method");
                    if (!TextUtils.isEmpty(actionMethod)) {
                        HashMap<String, String> verbosePairs = new HashMap<>();
                        verbosePairs.put("action_method", actionMethod);
                        ReportProxy.logEvent(DeepLinkBaseActivity.this, "deepLink", verbosePairs);
                    }
                }
            } catch (JSONException e) {
                // Malformed deepLinkJson is only printed; neither the logger report nor the local
                // event is sent.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when a handler accepted the link. For
     * {"deep_message":"{\"action_method\":\"CLICK_DOC\",\"docid\":\"abc\"}"}, the inner string is
     * parsed again and openDoc schedules NewsActivity with docid "abc", so the method returns
     * true. Parse errors, a missing deep_message or an unknown action_method return false.
     */
    protected boolean dispatchDeepMessage(String jsonString) {
        boolean isHandled = false;
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonString);
            // deep_message is read as text and parsed a second time, so it may arrive either as a
            // JSON-encoded string or as an embedded object, which optString turns into its JSON
            // text.
            String deepMessage = jsonObject.optString("deep_message");
            if (!TextUtils.isEmpty(deepMessage)) {
                jsonObject = NBSJSONObjectInstrumentation.init(deepMessage);
                String actionMethod = jsonObject.optString("action_method");
                // OPEN_URL without a type goes straight to the web view. With a type, the next
                // branch routes zhibo types to the plugin, "quora" to the topic page and anything
                // else back to openUrl.
                if ("OPEN_URL".equalsIgnoreCase(actionMethod) && TextUtils.isEmpty(jsonObject.optString("type"))) {
                    isHandled = openUrl(jsonObject);
                } else if ("OPEN_URL".equalsIgnoreCase(actionMethod)) {
                    String type = jsonObject.optString("type");
                    //sports jump
                    if (TextUtils.equals(type, "zhibo_video")) {
                        // Both zhibo types share one path; openZhiboPlugin tells them apart by
                        // type for its version check.
                        isHandled = openZhiboPlugin(jsonObject);
                    } else if (TextUtils.equals(type, "zhibo_sports")) {
                        isHandled = openZhiboPlugin(jsonObject);
                    } else if ("quora".equalsIgnoreCase(type)) {
                        isHandled = openTopic(jsonObject);
                    } else {
                        isHandled = openUrl(jsonObject);
                    }
                } else if ("CLICK_DOC".equalsIgnoreCase(actionMethod)) {
                    isHandled = openDoc(jsonObject);
                } else if ("CLICK_CHANNEL".equalsIgnoreCase(actionMethod)) {
                    isHandled = openChannel(jsonObject);
                } else if ("EVENT_INVITE".equalsIgnoreCase(actionMethod)) {
                    // postInviteEvent always returns false, so the caller still sees the link as
                    // unhandled after the event is posted.
                    isHandled = postInviteEvent(jsonObject);
                } else if ("WORLD_CUP".equalsIgnoreCase(actionMethod)) {
                    isHandled = handleWorldCup(jsonObject);
                } else if ("OPEN_HOMEPAGE".equalsIgnoreCase(actionMethod)) {
                    // Marked handled before the 1 s delay, so a true result does not mean the home
                    // screen is already showing.
                    isHandled = true;
                    openHomeDelayed();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isHandled;
    }

    private boolean openZhiboPlugin(JSONObject jsonObject) {
        boolean isHandled = false;
        if (jsonObject == null) {
            return isHandled;
        } else if (!RePlugin.isPluginInstalled("zhiboplug")) {
            isHandled = openUrl(jsonObject);
        } else {
            String docId = jsonObject.optString("docid");
            String type = jsonObject.optString("type");
            // For zhibo_sports, an installed plugin below version 110 also falls back to the url.
            // zhibo_video skips this check.
            if (TextUtils.equals("zhibo_sports", type) && PluginVersionUtil.isVersionBelow("zhiboplug", 110)) {
                isHandled = openUrl(jsonObject);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("docid", docId);
                bundle.putString("plugin_type", type);
                // The plugin router receives docid and the type, renamed plugin_type.
                isHandled = launchPluginRouter(bundle);
            }
        }
        return isHandled;
    }

    private boolean launchPluginRouter(Bundle bundle) {
        boolean isHandled = false;
        if (bundle == null) {
            return isHandled;
        } else {
            Intent intent = PluginRouterActivity.generateLaunchIntentWithBundle(this, bundle);
            // Fills slot 1 and reports success immediately; the stack is actually started 1 s
            // later.
            pendingIntents[1] = intent;
            isHandled = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivities(pendingIntents);
                    finish();
                }
            }, 1000);
            return isHandled;
        }
    }

    private boolean postInviteEvent(JSONObject jsonObject) {
        final String channelId = jsonObject.optString("distribution_channel");
        // Posted sticky so that a subscriber registering after this activity finishes still
        // receives the event.
        EventBus.getDefault().postSticky(new InviteEvent(channelId, true));
        boolean isHandled = false;
        return isHandled;
    }

    private boolean handleWorldCup(JSONObject jsonObject) {
        final String channelId = jsonObject.optString("distribution_channel");
        boolean isHandled = true;
        // For a status of 1 or lower with the action logger disabled, the event is posted and
        // false is returned. Every other case opens the result page in a web view and returns
        // true.
        if (UserStatusManager.getInstance().getStatus() <= 1 && !ActionLogger.getInstance().isEnabled()) {
            isHandled = false;
            EventBus.getDefault().postSticky(new WorldCupEvent(channelId));
        } else {
            // jump to WorldCupResultPage
            openWebView("http://m.newsapp.example/hybrid/main/world_cup_result");
        }
        return isHandled;
    }

    /**
     * A missing or empty url returns false without scheduling anything, which lets
     * openZhiboPlugin's fallback report failure.
     */
    private boolean openUrl(JSONObject jsonObject) {
        boolean isHandled = false;
        if (jsonObject == null) {
            return isHandled;
        } else {
            String url = jsonObject.optString("url");
            if (!TextUtils.isEmpty(url)) {
                isHandled = true;
                openWebView(url);
            }
            return isHandled;
        }
    }

    /**
     * Slot 1 is set at once, but the home-plus-web stack starts only after the 1 s delay, followed
     * by finish.
     */
    private void openWebView(final String url) {
        Intent intent = new Intent(this, HipuWebViewActivity.class);
        intent.putExtra("url", url);
        pendingIntents[1] = intent;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivities(pendingIntents);
                finish();
            }
        }, 1000);
    }

    private boolean openDoc(JSONObject jsonObject) {
        boolean isHandled = false;
        if (jsonObject == null) {
            return isHandled;
        } else {
            String docId = jsonObject.optString("docid");
            if (!TextUtils.isEmpty(docId)) {
                isHandled = true;
                openNews(docId);
            }
            return isHandled;
        }
    }

    /**
     * Same shape as openUrl, except the target comes from TopicWebActivity's intent factory.
     */
    private boolean openTopic(JSONObject jsonObject) {
        boolean isHandled = false;
        if (jsonObject == null) {
            return isHandled;
        } else {
            String url = jsonObject.optString("url");
            if (!TextUtils.isEmpty(url)) {
                isHandled = true;
                pendingIntents[1] = TopicWebActivity.generateIntent(this, url);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivities(pendingIntents);
                        finish();
                    }
                }, 1000);
            }
            return isHandled;
        }
    }

    /**
     * Callers pass only a non-empty docid.
     */
    private void openNews(String docId) {
        Intent intent = new Intent(this, NewsActivity.class);
        intent.putExtra("docid", docId);
        pendingIntents[1] = intent;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivities(pendingIntents);
                finish();
            }
        }, 1000);
    }


    /**
     * optString turns missing keys into empty strings, so openChannelPage never receives null
     * fields from here. The payload's url key becomes mlp.
     */
    private boolean openChannel(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        } else {
            final String channelId = jsonObject.optString("channel_id");
            final String channelName = jsonObject.optString("channel_name");
            final String channelCover = jsonObject.optString("channel_cover");
            final String channelSummary = jsonObject.optString("channel_summary");
            final String channelType = jsonObject.optString("channel_type");
            final String mlp = jsonObject.optString("url");
            final String channelDstPage = jsonObject.optString("page");
            final String channelStyle = jsonObject.optString("channel_style");
            return openChannelPage(channelId, channelName, channelCover,
                    channelSummary, channelType, mlp, channelDstPage, channelStyle);
        }
    }

    /**
     * Tries the cases in this order: theme channel (immersive or simple), web channel, a non-empty
     * mlp url, page "main", and finally the search result page. An empty channelId returns false
     * with nothing scheduled.
     */
    private boolean openChannelPage(String channelId, String channelName, String channelCover,
                                    String channelSummary, String channelType, String mlp, String channelDstPage, final String channelStyle) {
        boolean handled = false;
        if (!TextUtils.isEmpty(channelId)) {
            final ExtraInfo channel = new ExtraInfo(channelId, channelName, channelType, channelSummary);
            channel.url = mlp;
            channel.fromId = channelId;
            channel.image = channelCover;
            if (ExtraInfo.isThemeChannel(channel)) {
                if ("immersive".equalsIgnoreCase(channelStyle)) {
                    openVideoImmerse(channel);
                } else {
                    // The intent is built inside the runnable, so slot 1 is filled only when the
                    // delay expires.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = SimpleThemeChannelActivity.generateIntent(DeepLinkBaseActivity.this, channel, 0, 1);
                            intent.putExtra("channel", channel);
                            pendingIntents[1] = intent;
                            startActivities(pendingIntents);
                            finish();
                        }
                    }, 1000);
                }
                // Reported as handled for both theme styles, even though each launch is still
                // deferred.
                handled = true;
            } else if (ExtraInfo.isWebChannel(channel)) {
                String url = ChannelUrlHelper.getChannelUrl(channel);
                // A web channel with no resolvable url leaves handled false and schedules nothing.
                // Because the else-if chain has already matched, it never falls through to the mlp
                // or search cases.
                if (!TextUtils.isEmpty(url)) {
                    final String webUrl = url;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(DeepLinkBaseActivity.this, HipuWebViewActivity.class);
                            intent.putExtra("url", webUrl);
                            intent.putExtra("webview_toolbar_type", "transparent");
                            pendingIntents[1] = intent;
                            startActivities(pendingIntents);
                            finish();
                        }
                    }, 1000);
                    handled = true;
                }
            } else if (!TextUtils.isEmpty(mlp)) {
                final String url = mlp;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(DeepLinkBaseActivity.this, HipuWebViewActivity.class);
                        String url2 = url;
                        // Adds header=2 with the right separator. For example, "/p" becomes
                        // "/p?header=2" and "/p?a=1" becomes "/p?a=1&header=2".
                        url2 = url2.contains("?") ? url2 + "&header=2" : url2 + "?header=2";
                        intent.putExtra("url", url2);
                        intent.putExtra("webview_toolbar_type", "transparent");
                        pendingIntents[1] = intent;
                        startActivities(pendingIntents);
                        finish();
                    }
                }, 1000);
                handled = true;
            } else if ("main".equals(channelDstPage)) {
                // This branch launches at once, with no delay and no home entry from
                // pendingIntents, and finishes the router immediately.
                NavibarHomeActivity.launchToChannel(this, channelId, false);
                finish();
                handled = true;
            } else {
                // Fallback for a non-theme, non-web channel with no url and a page other than
                // "main": the channel opens in the search result page with source_type 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(DeepLinkBaseActivity.this, SearchResultPageActivity.class);
                        intent.putExtra("channel", channel);
                        intent.putExtra("source_type", 1);
                        pendingIntents[1] = intent;
                        startActivities(pendingIntents);
                        finish();
                    }
                }, 1000);
                handled = true;
            }
        }
        return handled;
    }

    /**
     * Starts VideoImmerseActivity on its own, without pendingIntents, so no home entry sits
     * beneath it. A fresh CardItem supplies the card, impid and logmeta extras, and the channel's
     * fromId and name identify the feed.
     */
    private void openVideoImmerse(@NonNull final ExtraInfo channel) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CardItem item = new CardItem();
                Intent intent = new Intent(DeepLinkBaseActivity.this, VideoImmerseActivity.class);
                intent.putExtra("card", item);
                intent.putExtra("pageType", CardItem.PageType.Video);
                intent.putExtra("source_type", 1);
                intent.putExtra("channelid", channel.fromId);
                intent.putExtra("video_live", true);
                intent.putExtra("scroll_to_comment", false);
                intent.putExtra("impid", item.impId);
                intent.putExtra("logmeta", item.logMeta);
                intent.putExtra("immerse_data_source", 2);
                intent.putExtra("immerse_title", channel.name);
                intent.putExtra("from_id", channel.fromId);
                startActivity(intent);
                // Must follow startActivity to replace the default animation of the launch just
                // made.
                overridePendingTransition(R.anim.slide_in_right, R.anim.stay);
                finish();
            }
        }, 1000);
    }

}
