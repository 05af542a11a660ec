/*
 * Shows an article's text in a WebView inside an AI-play list item and marks the passage being
 * read aloud. bind calls loadNewsContent, which uses the card as is when it is complete. Otherwise
 * it tries the database copy, and then a network fetch whose result replaces mCard and
 * mNewsMusic's card and is saved back to the database. updateTheNewsContent loads a fixed hybrid
 * page and passes it a JSON payload through JavaScript. setPlayingInfo maps the play position to a
 * breakpoint key and tells the page which index to highlight. MyWebViewClient reports each
 * finished page load to mWebView.
 */
package com.wellatro.news.voice.adapter;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.wellatro.news.api.doc.GetNewsContentApi;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.card.NewsContent;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.YdSecureWebViewClient;
import com.wellatro.news.ui.content.web.WebViewContext;
import com.wellatro.news.ui.content.web.YdContentWebView;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.player.bean.dto.PlayingMusic;

import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewAiPLayTextViewHolder extends NewAiPLayViewHolder {
    public static String TAG = NewAiPLayTextViewHolder.class.getSimpleName();
    public GetNewsContentApi api;

    public YdContentWebView mWebView;
    public StringBuilder mContentBuilder;
    public String mContent;
    /**
     * Loaded again on every updateTheNewsContent call, before the content data is sent to it.
     */
    public String mMainPageUrl = "http://m.newsreader.example/hybrid/main/article?from=ai_reading";
    /**
     * Breakpoint key last sent to the page; -1 means none has been sent yet, so the first key
     * found is always forwarded.
     */
    public int lastTimestamp = -1;


    public NewAiPLayTextViewHolder(@NonNull View itemView) {
        super(itemView);
        mWebView =  itemView.findViewById(R.id.context_webview);
        initWebView();
    }

    @Override
    public void bind(NewsAlbum.NewsMusic newsMusic) {
        super.bind(newsMusic);
        LogUtils.d(TAG, "bind card = " + mCard.title);
        loadNewsContent();
    }


    public final void initWebView(){
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setWebViewClient(new MyWebViewClient());
        WebSettings webSettings = mWebView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        // The brand tag is added only when the agent is non-empty and lacks "NewsReaderApp", so
        // the tag is never appended twice to the same settings.
        if (!TextUtils.isEmpty(userAgent) && !userAgent.contains("NewsReaderApp")) {
            webSettings.setUserAgentString(
                    userAgent + " NewsReaderAppBRAND=" + Build.BRAND);
        }
        // The item view's context must be an Activity, or this cast throws while the holder is
        // being constructed.
        WebViewContext webViewContext =
                new WebViewContext(mWebView, (Activity) itemView.getContext(), "aiplay");
        webViewContext.configWebView();
    }

    @Override
    public void bingSurfaceView() {
        // A text item shows no video, so the shared player's surface is cleared.
        PlayerManager.instance.setSurfaceView(null);
    }

    @Override
    public void setPlayingInfo(PlayingMusic playingMusic) {
        super.setPlayingInfo(playingMusic);
        int position = playingMusic.getPlayerPosition();
        // Breakpoints come from the player's current music, not from the argument, and map a time
        // key to the index string the page understands.
        TreeMap<Integer, String> breakpointInfo = PlayerManager.instance.getCurrentPlayingMusic().getBreakpointInfo();
        if (breakpointInfo == null) {
            return;
        }
        // The position is scaled by 1000 to match the keys, and floorKey picks the greatest key
        // not above it: keys 0, 8000 and 15000 at position 12 give 8000; a position before the
        // first key gives null.
        Integer key = breakpointInfo.floorKey(position * 1000);
        // Sending only on a changed key keeps the script from running again on every progress
        // update within the same passage.
        if(key != null && key != lastTimestamp) {
            lastTimestamp = key;
            String index = breakpointInfo.get(key);
            if (mWebView != null) {
                String script = "javascript:window.wellatro.HB_onBroadCast(\""+ index + "\");void(0);";
                mWebView.runJavaScriptAfterPageLoaded( script);
            }
        }
    }

    @Override
    public void attached() {
        super.attached();
    }

    @Override
    public void detached() {
        super.detached();
    }

    public final void loadNewsContentFromDB(){
        LogUtils.d(TAG, "NewAiPLayTextViewHolder loadNewsContentFromDB");
        NewsContent newsContent = HipuDBUtil.readOneNewsContent(mCard.id);
        if (newsContent != null) {
            News news = newsContent.toNews();
            // Cached content is used only if saved within the last 5 minutes (300000 ms); an older
            // or unconvertible record leaves mCard untouched, so loadNewsContent falls through to
            // the network.
            if(news != null && (System.currentTimeMillis() - newsContent.saveTime) <= 5L * 60L * 1000L){
                news.mOfflineContent = newsContent.isOfflineDownload;
                mCard = news;
                // The album entry keeps the same card as the holder, so later playback sees the
                // full content.
                mNewsMusic.setCard(mCard);
                LogUtils.d(TAG, "NewAiPLayTextViewHolder loadNewsContentFromDB card = " + mCard.title + " " + mCard.docid);
            }
        }
    }

    public final void loadNewsContentFromNet(){
        LogUtils.d(TAG, "NewAiPLayTextViewHolder loadNewsContentFromNet");
        // The result arrives later in onAllFinish; any exception while handling it is swallowed,
        // leaving the card as it was.
        api = new GetNewsContentApi(new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                try {
                    if (task instanceof GetNewsContentApi) {
                        handleFetchContentResult((GetNewsContentApi) task);
                    }
                } catch (Exception e) {
                }
            }
        });
        // Quick-news cards are fetched by actionParamsDocid, all others by id; cType must not be
        // null here.
        if (mCard.cType.equals("quick_news")) {
            api.docId(mCard.actionParamsDocid);
        } else {
            api.docId(mCard.id);
        }
        api.dispatch();
    }

    public final void handleFetchContentResult(GetNewsContentApi api) {
        // Both the request and the API response must report success; otherwise, or with a null
        // list, nothing changes.
        if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()){
            List<Card> list =  api.getResultList();
            if (list == null){
                return;
            }
            for(int i = 0; i < list.size(); i++){
                Card card = list.get(i);
                // Matching on either id or actionParamsDocid lets quick-news cards, fetched by the
                // second id, find their result.
                if(card.id.equals(mCard.id) || card.id.equals(mCard.actionParamsDocid)){
                    mCard = card;
                    mNewsMusic.setCard(mCard);
                    LogUtils.d(TAG, "NewAiPLayTextViewHolder loadNewsContentFromNet card = " + mCard.title + " " + mCard.docid);
                    updateTheNewsContent();
                    if (mCard != null && mCard instanceof News){
                        News news = ((News) mCard);
                        // Saving the full JSON gives loadNewsContentFromDB a fresh copy to reuse
                        // within its five-minute window.
                        HipuDBUtil.saveOneNewsContent(news.id, news.fullJsonContent);
                        LogUtils.d(TAG, "NewAiPLayTextViewHolder saveOneNewsContent");
                    }
                }
            }
        }
    }

    public final void loadNewsContent(){
        // Order is card, then database, then network; the network path calls updateTheNewsContent
        // itself once its result arrives.
        if (mCard.isIntegral()){
            updateTheNewsContent();
        }else {
            loadNewsContentFromDB();
            if (mCard.isIntegral()){
                updateTheNewsContent();
            }else {
                loadNewsContentFromNet();
            }
        }
    }

    public final void updateTheNewsContent(){
        LogUtils.d(TAG, "updateTheNewsContent");
        mWebView.loadUrl(mMainPageUrl);
        // mCard must be a ContentCard here or the cast throws.
        ContentCard card = ((ContentCard) mCard);
        mContentBuilder = new StringBuilder();
        mContentBuilder.append("{");

        mContentBuilder.append("\"type\":\"android\",");
        mContentBuilder.append("\"more_comment\":true,");

        String jsonContent = card.fullJsonContent;
        jsonContent = compatJsContent(jsonContent);

        mContentBuilder.append("\"av4\":1,");
        mContentBuilder.append("\"img_server\":\"img.newsreader.example\",");
        // Sizes are sent in density-independent units: a 1080×2340 px screen at density 3 gives
        // width 360 and height 780 − 48 − 45 = 687.
        int screenWidth = (int) (DensityUtil.getScreenWidth() / DensityUtil.getDensity());
        int screenHeight = (int) (DensityUtil.getScreenHeight() / DensityUtil.getDensity()) -48 -45;
        mContentBuilder.append("\"screen_width\":" + screenWidth + ",");
        mContentBuilder.append("\"screen_height\":" + screenHeight + ",");
        mContentBuilder.append("\"width_pixel\":" + DensityUtil.getScreenWidth() + ",");
        mContentBuilder.append("\"document\":");
        String jsonString = "{\"is_up\":" + card.isUp + ",\"up\":" + card.up + ",\"is_down\":" + card.isDown + ",\"down\":" + card.down + ",";

        // jsonString ends with a comma: with no content, that comma becomes "}", giving
        // {"is_up":…,"down":N}; with content {"title":"x"}, the content's fields follow the vote
        // fields in one object.
        String documentJson = jsonString.substring(0, jsonString.length() - 1) + "}";
        if (!TextUtils.isEmpty(jsonContent)) {
            documentJson = jsonString + jsonContent.substring(1);//截去{
        }

        mContentBuilder.append(documentJson);

        mContentBuilder.append("}");
        mContent = mContentBuilder.toString();



        try {
            if (TextUtils.isEmpty(mContent)) {
                mWebView.loadUrl("about:blank");
            } else {
                // The payload is inlined as a JavaScript object literal, and each guard keeps a
                // page without HB_SetContentData from throwing.
                String url = "javascript:window.wellatro && window.wellatro.HB_SetContentData && window.wellatro.HB_SetContentData(" + mContent + ");void(0);";
                LogUtils.d(TAG, "SetContentData script = " + url);
                mWebView.runJavaScriptAfterPageLoaded( url);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    //所有字段中含有{"者转码
    public final String compatJsContent(String jsonStr) {
        // The text is parsed, its string values rewritten recursively, then serialised again;
        // empty or unparsable input is returned unchanged.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                handleInvalidPair(json);
                return json.toString();
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return jsonStr;
    }

    /**
     * 专门处理字段值含有 {" 和 % 的情况
     *
     *  1. 字段含有 {" （或其编码 %7B%22）的话先解码，再做 Base64
     *  2. 字段含有 % 的话替换成 %25
     *
     * @param json
     * @throws JSONException
     */
    public final void handleInvalidPair(JSONObject json) throws JSONException{
        if(json == null){
            return;
        }
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object obj = json.opt(key);
            if(obj instanceof  String){
                String value = (String) obj;
                // Decoding turns %7B%22 back into {" before encoding, so the page receives the
                // original characters inside the Base64 text.
                if (value.contains("%7B%22") || value.contains("{\"")) {
                    value = "Base64|" + Base64.encodeToString(URLDecoder.decode(value).getBytes(),Base64.NO_WRAP);
                    json.put(key, value);
                } else if(value.contains("%")){
                    value = value.replace("%", "%25");
                    json.put(key, value);
                }
            }else if(obj instanceof JSONObject){
                handleInvalidPair((JSONObject) obj);
            }else if(obj instanceof JSONArray){
                handleInvalidPairForJsonArray((JSONArray)obj);
            }
        }
    }

    /**
     * Array elements are only descended into; strings held directly in an array are not rewritten.
     */
    public final void handleInvalidPairForJsonArray(JSONArray jsonArray) throws JSONException{
        if(jsonArray == null || jsonArray.length() == 0){
            return;
        }
        for(int i = 0; i <= jsonArray.length()-1; i++){
            Object obj = jsonArray.get(i);
            if(obj instanceof JSONObject){
                handleInvalidPair((JSONObject)obj);
            }else if(obj instanceof JSONArray){
                handleInvalidPairForJsonArray((JSONArray) obj);
            }
        }
    }

    @Override
    public void gotoNews() {
        Intent intent = new Intent(itemView.getContext(), NewsActivity.class);
        // A "doc" action with a non-empty target id opens that id; any other card opens its own
        // docid.
        if(TextUtils.equals(mCard.action, "doc") && !TextUtils.isEmpty(mCard.actionParamsDocid)) {
            intent.putExtra("docid", mCard.actionParamsDocid);
        } else {
            intent.putExtra("docid", mCard.docid);
        }
        intent.putExtra("channel_from_id", mCard.channelFromId);
        // REORDER_TO_FRONT brings an existing NewsActivity forward instead of stacking another
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        itemView.getContext().startActivity(intent);
    }

    public class MyWebViewClient extends YdSecureWebViewClient {
        private MyWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Tells mWebView that loading has finished, so work deferred until page load can
            // proceed.
            mWebView.onPageLoadFinished();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

}
