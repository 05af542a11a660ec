package com.wellatro.news.ui.content.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import androidx.fragment.app.FragmentActivity;
import com.wellatro.ad.JiLi.JiLiAdManager;
import com.wellatro.ad.data.JiLiAdCard;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.APIResult;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.coin.CoinUpdateApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardHelper;
import com.wellatro.news.data.card.News;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.ObservableWebView;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditProfilePageActivity;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeLandingPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.UrlShareDataAdapter;
import com.wellatro.news.ui.widgets.ThemeChannel.SimpleThemeHeadInfo;
import com.wellatro.news.util.DisplayUtils;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SPUtils;
import com.wellatro.news.webapp.WebAppManager;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

public class EnhancedJsInterface extends JsBasedInterface {

    public String TAG;

    public int webContentHeight;

    public final BaseTaskListener listener;

    public static class UpdateCoinByTypeListener implements BaseTaskListener {

        public final WeakReference<WebView> reference;

        public UpdateCoinByTypeListener(WebView aWebView) {
            reference = new WeakReference<>(aWebView);
        }

        @Override
        public void onAllFinish(BaseTask task) {
            WebView webView = reference.get();
            if (webView == null) {
                return;
            }
            BaseAPITask task1 = (BaseAPITask) task;

            String response = "";

            APIResult result = task1.getAPIResult();
            if (result != null) {
                JSONObject responseObj = result.getResponseContent();
                if (responseObj != null) {
                    response = responseObj.toString();
                }
            }
            final String betPointCallBack = "javascript:window.wellatro.betPointCallback(" + response + ");void(0);";
            try {
                webView.loadUrl(betPointCallBack);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * This method launches a simple theme channel
     */
    @JavascriptInterface
    public void launchSimpleChannel(String channelId, String channelName, String backgroundChannelJson) {
        if (!checkAccessRight("launchSimpleChannel")) {
            return;
        }
        Channel channel = new Channel();
        channel.id = channelId;
        channel.fromId = channelId;
        channel.name = channelName;
        SimpleThemeHeadInfo headInfo = new SimpleThemeHeadInfo();
        try {
            headInfo = SimpleThemeHeadInfo.getHeadInfoFromJS(new JSONObject(backgroundChannelJson));
        } catch (Exception e) {
            LogUtils.e(TAG, "Cannot convert to json");
        }
        channel.fromId = channelId;
        SimpleThemeChannelActivity.launch(mWebViewContext.activity, channel, headInfo);
    }

    /**
     * Openning an video immersion of the specified card
     */
    @JavascriptInterface
    public void openImmersionVideo(String cardJson) {
        Card card;
        try {
            card = CardHelper.parseCard(new JSONObject(cardJson));
        } catch (Exception e) {
            LogUtils.e(TAG, "Cannot convert to json");
            card = new Card();
        }
        Intent intent = new Intent(mWebViewContext.activity, VideoImmerseActivity.class);
        intent.putExtra("card", card);
        intent.putExtra("pageType", Card.PageType.Video);
        intent.putExtra("video_live", true);
        mWebViewContext.activity.startActivity(intent);
        mWebViewContext.activity.overridePendingTransition(2130772094, 2130772107);
    }

    @JavascriptInterface
    public void launchImmerseVideo(String channelId, String cardJsonString, String channelTitle, String
            channelTheme) {
        if (!checkAccessRight("launchImmerseVideo")) {
            return;
        }
        Card card;
        try {
            card = CardHelper.parseCard(new JSONObject(cardJsonString));
        } catch (Exception e) {
            LogUtils.e(TAG, "Cannot convert to json");
            card = new Card();
        }
        if ("video".equalsIgnoreCase(channelTheme)) {
            Intent intent = new Intent(mWebViewContext.activity, VideoImmerseActivity.class);
            intent.putExtra("card", card);
            intent.putExtra("pageType", Card.PageType.Video);
            intent.putExtra("fromhot", false);
            intent.putExtra("source_type", 0);
            intent.putExtra("channelid", channelId);
            intent.putExtra("video_live", true);
            intent.putExtra("scroll_to_comment", false);
            intent.putExtra("impid", card.impId);
            intent.putExtra("logmeta", card.log_meta);
            intent.putExtra("immerse_data_source", 2);
            intent.putExtra("immerse_title", channelTitle);
            intent.putExtra("from_id", channelId);
            intent.putExtra("immerse_from_type", 2);
            mWebViewContext.activity.startActivity(intent);
            mWebViewContext.activity.overridePendingTransition(2130772094, 2130772107);
        } else if ("shortvideo".equalsIgnoreCase(channelTheme)) {
            Channel channel = new Channel();
            channel.id = channelId;
            channel.fromId = channelId;
            KuaishouThemeLandingPageActivity.launch(mWebViewContext.activity, channel);
        } else {
            new VineNavigator(mWebViewContext.activity, 2)
                    .setChannelFromId(channelId)
                    .fromTheme()
                    .navigate(mWebViewContext.activity);
        }
    }

    /**
     * Open world cup result page
     */
    @JavascriptInterface
    public void openWorldCupResult() {
        if (!checkAccessRight("openWorldCupResult")) {
            return;
        }
        Intent intent = new Intent(mWebViewContext.activity, HipuWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String url = "http://m.newsapp.example/hybrid/main/world_cup_result";
        intent.putExtra("url", url);
        mWebViewContext.activity.startActivity(intent);
        mWebViewContext.activity.overridePendingTransition(2130772094, 2130772107);
    }

    /**
     * 进入搜索结果的频道落地页
     */
    @JavascriptInterface
    public void openSearchResultPage(String query) {
        final Channel channel = new Channel();
        channel.name = query;
        ChannelRouter.searchChannel(mWebViewContext.activity, channel);
    }

    /**
     * Sends a coin update of the given type when the opened page is trusted.
     */
    @JavascriptInterface
    public void updateCoinByType(int type) {
        boolean allowed = false;
        String openedUrl = mWebViewContext.webView.getOpenedUrl();
        if (!TextUtils.isEmpty(openedUrl)) {
            allowed = openedUrl.startsWith("file:///") || WebAppManager.getInstance().getThirdPartyManager().matchWhiteListURL(openedUrl);
            if (CommonBusinessModule.getInstance().isTestUIEnabled()) {
                allowed |= openedUrl.startsWith("http://venus.newsapp.example:5556");
            }
        }
        if (allowed) {
            WebView webView = mWebViewContext.webView;
            BaseTaskListener listener1 = webView == null ? null : new UpdateCoinByTypeListener(webView);
            CoinUpdateApi task = new CoinUpdateApi(listener1);
            task.setType(type);
            task.dispatch();
        }
    }

    /**
     * Launch edit profile page
     */
    @JavascriptInterface
    public void launchEditProfile() {
        if (!checkAccessRight("launchEditProfile")) {
            return;
        }
        EditProfilePageActivity.launch(mWebViewContext.activity);
    }

    @JavascriptInterface
    public void setWebViewContentHeight(int height) {
        ObservableWebView webView = mWebViewContext.webView;
        if (webView != null) {
            webView.setWebViewContentHeight(height);
        }
    }

    @JavascriptInterface
    public void setWebViewContentScrollY(int scrollY) {
        ObservableWebView webView = mWebViewContext.webView;
        if (webView != null) {
            webView.setWebViewContentScrollY(scrollY);
        }
    }

    @JavascriptInterface
    public void setSwipeCloseDirection(final boolean isCanSwipeToClose, final boolean isCanSwipeBottomClose) {
        if (mWebViewContext.activity instanceof NewsActivity) {
            final NewsActivity activity = (NewsActivity) mWebViewContext.activity;
            if (!activity.isFinishing()) {
                ThreadUtils.post2UI(() -> activity.setSwipeFromRecommendedGallery(isCanSwipeToClose, isCanSwipeBottomClose));
            }
        }
    }

    @JavascriptInterface
    public void showRelatedRecommendationToolbarTitle() {
        if (mWebViewContext.activity instanceof NewsActivity) {
            final NewsActivity activity = (NewsActivity) mWebViewContext.activity;
            if (!activity.isFinishing()) {
                ThreadUtils.post2UI(activity::showRecommendedToolbar);
            }
        }
    }

    @JavascriptInterface
    public void showBottomBarAndToolbar(final boolean isShow) {
        if (mWebViewContext.activity instanceof NewsActivity) {
            final NewsActivity activity = (NewsActivity) mWebViewContext.activity;
            if (!activity.isFinishing()) {
                ThreadUtils.post2UI(() -> activity.showBottomBarAndToolbar(isShow));
            }
        }
    }

    @JavascriptInterface
    public void setCurrentBrightness(final float percent) {
        ThreadUtils.post2UI(() -> {
            Activity activity = mWebViewContext.activity;
            DisplayUtils.changeLight(activity, percent, activity.getWindow().getAttributes());
        });
    }

    @JavascriptInterface
    public void getCurrentBrightness(String cbkName) {
        if (!isCallbackName(cbkName)) {
            return;
        }
        final String browserUrl = "javascript:window.wellatro." + cbkName + "(0, " + String.valueOf((int) DisplayUtils.getCurrentLight()) + ");void(0);";
        ThreadUtils.post2UI(() -> mWebViewContext.webView.loadUrl(browserUrl));
    }

    @JavascriptInterface
    public void getCurrentVolume(String cbkName) {
        if (!isCallbackName(cbkName)) {
            return;
        }
        final String browserUrl = "javascript:window.wellatro." + cbkName + "(0, " + String.valueOf((int) DisplayUtils.getCurrentVolume()) + ");void(0);";
        ThreadUtils.post2UI(() -> mWebViewContext.webView.loadUrl(browserUrl));
    }

    @JavascriptInterface
    public void setCurrentVolume(final float percent) {
        ThreadUtils.post2UI(() -> DisplayUtils.changeVolume(mWebViewContext.activity, percent));
    }

    private static boolean isCallbackName(String name) {
        if (TextUtils.isEmpty(name) || !Character.isJavaIdentifierStart(name.charAt(0))) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isJavaIdentifierPart(c) || Character.isIdentifierIgnorable(c)) {
                return false;
            }
        }
        return true;
    }

    @JavascriptInterface
    public void openSingleVine(String vine) {
        if (!checkAccessRight("openSingleVine")) {
            return;
        }
        VideoLiveCard card;
        try {
            card = VideoLiveCard.fromJSON(new JSONObject(vine));
            new VineNavigator(mWebViewContext.activity, 3)
                    .setSingleCard(card)
                    .navigate(mWebViewContext.activity);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void openVine(String encodedUrl) {
        if (TextUtils.isEmpty(encodedUrl)) {
            return;
        }
        Uri uri = Uri.parse(encodedUrl);
        Set<String> names = uri.getQueryParameterNames();
        String type = null;
        String docData = null;
        String impId = null;
        String docId = null;
        for (String name : names) {
            String value = uri.getQueryParameter(name);
            switch (name){
                case "type":
                    type = value;
                    break;
                case "docData":
                    docData = value;
                    break;
                case "impid":
                    impId = value;
                    break;
                case "docid":
                    docId = value;
                    break;
                default:
                    break;
            }
        }
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(docData)) {
            return;
        }

        VideoLiveCard card;
        try {
            card = VideoLiveCard.fromJSON(new JSONObject(docData));
            card.impId = impId;
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
            return;
        }

        if ("hotevent".equalsIgnoreCase(type)) {
            if (docId == null) {
                return;
            }
            VineNavigator navigator = new VineNavigator(mWebViewContext.activity, 6)
                    .setActionDocid(docId)
                    .setPlayCardId(card.id)
                    .setPlayCardImpId(impId);
            navigator.navigate(mWebViewContext.activity);
            return;
        } else {
            if (mWebViewContext.activity instanceof HipuWebViewActivity) {
                card.pushMeta = ((HipuWebViewActivity) mWebViewContext.activity).mPushMeta;
            }
        }

        // "direct" opens route 1, every other type the single vine route 3
        int routeType = 3;
        switch (type) {
            case "direct":
                routeType = 1;
                break;
            case "single":
            default:
                routeType = 3;
                break;
        }

        VineNavigator navigator = new VineNavigator(mWebViewContext.activity, routeType)
                .setSingleCard(card)
                .setPlayCardImpId(impId);
        navigator.navigate(mWebViewContext.activity);
    }

    @JavascriptInterface
    public void shareWithUrl(String urlParam) {

        if (!checkAccessRight("shareWithUrl")) {
            return;
        }

        if (TextUtils.isEmpty(urlParam)) {
            return;
        }

        Uri paramUri;
        try {
            paramUri = Uri.parse(URLDecoder.decode(urlParam, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            return;
        }

        String title = null;
        String desc = null;
        String image = null;
        String url = null;
        String miniProgramPath = null;
        String miniProgramImage = null;
        final Set<String> queryKeys = paramUri.getQueryParameterNames();

        if (queryKeys.contains("image")) {
            image = paramUri.getQueryParameter("image");
        }

        if (queryKeys.contains("url")) {
            url = paramUri.getQueryParameter("url");
        }

        if (queryKeys.contains("title")) {
            title = paramUri.getQueryParameter("title");
        }

        if (queryKeys.contains("miniprogram_path")) {
            miniProgramPath = paramUri.getQueryParameter("miniprogram_path");
        }

        if (queryKeys.contains("desc")) {
            desc = paramUri.getQueryParameter("desc");
        }

        if (queryKeys.contains("miniprogram_image")) {
            miniProgramImage = paramUri.getQueryParameter("miniprogram_image");
        }

        final Activity activity = mWebViewContext.activity;
        final String finalTitle = title;
        final String finalDesc = desc;
        final String finalImage = image;
        final String finalUrl = url;
        final String finalMiniProgramPath = miniProgramPath;
        final String finalMiniProgramImage = miniProgramImage;
        if (TextUtils.isEmpty(finalUrl)) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            UrlShareDataAdapter adapter = new UrlShareDataAdapter(finalTitle, finalDesc, finalUrl, finalImage,
                    finalMiniProgramPath, finalMiniProgramImage);
            ShareFragment shareFragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                    .shareDataAdapter(adapter));
            shareFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
        });
    }

    @JavascriptInterface
    public void openHoteventComments() {
        if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            ((HipuWebViewActivity) mWebViewContext.activity).showComment();
        }
    }

    @JavascriptInterface
    public void inputHoteventComment(String callBack) {
        if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            ((HipuWebViewActivity) mWebViewContext.activity).showWriteComment(callBack);
        }
    }

    @JavascriptInterface
    public void hotCommentReply(String urlParam) {
        if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            if (!checkAccessRight("hotCommentReply")) {
                return;
            }

            if (TextUtils.isEmpty(urlParam)) {
                return;
            }

            Uri paramUri;
            try {
                paramUri = Uri.parse(URLDecoder.decode(urlParam, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                return;
            }

            String commentIdStr = null;
            String docId = null;
            String nickName = null;
            final Set<String> queryKeys = paramUri.getQueryParameterNames();

            if (queryKeys.contains("comment_id")) {
                commentIdStr = paramUri.getQueryParameter("comment_id");
            }

            if (queryKeys.contains("docid")) {
                docId = paramUri.getQueryParameter("docid");
            }

            if (queryKeys.contains("nickname")) {
                nickName = paramUri.getQueryParameter("nickname");
            }

            News newsData = new News();
            newsData.docid = docId;
            newsData.id = docId;

            Comment comment = new Comment();
            comment.id = commentIdStr;
            comment.nickname = nickName;

            ((HipuWebViewActivity) mWebViewContext.activity).showReplyComment("hotCommentReplyCompletion", newsData, comment);
        }
    }

    @JavascriptInterface
    public void commentThumbUp(String docId, String commentId, boolean isCommentVoted) {

        if (isCommentVoted) {
            HipuDBUtil.saveCommentVoted(docId, commentId);
        } else {
            HipuDBUtil.removeCommentVoted(docId, commentId);
        }
    }

    @JavascriptInterface
    public String getWebSpValue(String key) {
        if (!checkAccessRight("getWebSpValue")) {
            return "";
        }
        return SPUtils.getString("web_sp_data", mWebViewContext.activity, key, "");
    }

    @JavascriptInterface
    public void showEncourageAlert(String alert) {
        if (TextUtils.isEmpty(alert)) {
            return;
        }

        List<JiLiAdCard.ToastEntity> jiLiAdToastList = new ArrayList<>();

        try {
            String[] split = alert.replace("|", " ").split(" ");
            for (int i = 0; i < split.length / 2; i++) {
                JiLiAdCard.ToastEntity toastEntity = new JiLiAdCard.ToastEntity();
                toastEntity.time = Integer.parseInt(split[i * 2]);
                toastEntity.message = split[i * 2 + 1];
                jiLiAdToastList.add(toastEntity);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        JiLiAdManager.getInstance().showToastList(jiLiAdToastList);
    }

    @JavascriptInterface
    public void putWebSpValue(String key, String value) {
        if (!checkAccessRight("putWebSpValue")) {
            return;
        }
        SPUtils.put("web_sp_data", mWebViewContext.activity, key, value);
    }

    @JavascriptInterface
    public void setFoldingWebViewHeight(int clientAreaHeightInPx) {
        if (!mWebViewContext.allowDynamicChangeHeight()) {
            return;
        }
        if (clientAreaHeightInPx <= 0) {
            return;
        }
        final WebView webView = mWebViewContext.getWebView();
        webContentHeight = Math.max(webView.getHeight(), webContentHeight);
        final int halfScreenHeight = (int) ((clientAreaHeightInPx - 2) * mWebViewContext.activity.getResources().getDisplayMetrics().density);

        NewsActivity activity = (NewsActivity) mWebViewContext.activity;
        if (activity.mContentView.getNewsContentView().getAdapter() == null) {
            return;
        }
        webView.post(() -> {
            if (!mWebViewContext.allowDynamicChangeHeight()) {
                return;
            }
            ((NewsActivity) mWebViewContext.activity).mContentView.getNewsContentView()
                    .changeSizeForWebViewContainerByDynamicV2(webContentHeight, halfScreenHeight);
            NewsContentListAdapter adapter = ((NewsActivity) mWebViewContext.activity).mContentView.getNewsContentView().getAdapter();
            if (adapter != null) {
                adapter.enableFetchComment();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @JavascriptInterface
    public void setWebViewHeight(int clientAreaHeightInPx) {
        if (!mWebViewContext.allowDynamicChangeHeight()) {
            return;
        }
        if (clientAreaHeightInPx <= 0) {
            return;
        }
        final WebView webView = mWebViewContext.getWebView();
        webContentHeight = Math.max(webView.getHeight(), webContentHeight);
        final int halfScreenHeight = (int) ((clientAreaHeightInPx - 2) * mWebViewContext.activity.getResources().getDisplayMetrics().density);
        Log.d("getContentHeight", "clientAreaHeightInPx = " + webContentHeight + ", webViewHeight = " + clientAreaHeightInPx + " plus " + mWebViewContext.activity.getResources().getDisplayMetrics().density);

        NewsActivity activity = (NewsActivity) mWebViewContext.activity;
        if (activity.mContentView.getNewsContentView().getAdapter() == null) {
            return;
        }
        webView.post(() -> {
            if (!mWebViewContext.allowDynamicChangeHeight()) {
                return;
            }
            ((NewsActivity) mWebViewContext.activity).mContentView.getNewsContentView().changeSizeForWebViewContainerByDynamic(webContentHeight, halfScreenHeight);
            NewsContentListAdapter adapter = ((NewsActivity) mWebViewContext.activity).mContentView.getNewsContentView().getAdapter();
            if (adapter != null) {
                adapter.enableFetchComment();
                adapter.notifyDataSetChanged();
            }
        });
    }
}
