/*
 * A view holder that shows a news article's text in a web view while its audio plays. Binding
 * loads the article from the card, then the local database, then the network. It renders the
 * article by loading a fixed page and injecting one JSON object through a script. As playback
 * moves past each breakpoint, it tells the page which item is current. Fetched news is saved to
 * the database, so a later bind within five minutes can reuse it.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.content.web.YdContentWebView;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.player.bean.dto.PlayingMusic;

import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

public class AiPlayTextViewHolder extends BaseMusicViewHolder {
    public static String TAG="NewAiPLayTextViewHolder";

    /**
     * Page that renderContent loads before injecting article data into it.
     */
    public String contentUrl="http://m.newsapp.example/hybrid/main/article?from=ai_reading";
    public YdContentWebView webView;

    public AiPlayTextViewHolder(@NonNull View itemView) {
        super(itemView);

        webView =itemView.findViewById(R.id.web_view);
        setupWebView();
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
    }

    @Override
    public void bindMusic(NewsAlbum.NewsMusic m) {
        super.bindMusic(m);

        // The card field is set by the superclass during super.bindMusic, so it must be called
        // first.
        LogUtils.d(TAG,"bind card = "+((Card) card).title);

        loadContent();
    }

    @Override
    public void onPlayStopped() {
        // Clears the player manager's video view without calling the superclass.
        PlayerManager.INSTANCE.setVideoView(null);
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
    }

    @Override
    public void openDetail() {
        Intent intent;
        intent = new Intent(itemView.getContext(), NewsActivity.class);

        // Cards whose action is "doc" may point at another document through actionParamsDocid.
        // That id wins when it is present; otherwise the card's own docid is used.
        if (TextUtils.equals(((Card) card).action, "doc") && !TextUtils.isEmpty(card.actionParamsDocid ) ) {
            intent.putExtra("docid", card.actionParamsDocid );
        } else {
            intent.putExtra("docid", ((Card) card).docid);
        }
        intent.putExtra("channel_from_id", ((Card) card).channelFromId);
        // Brings an existing NewsActivity forward instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        itemView.getContext().startActivity(intent);
    }

    /**
     * Breakpoint key last sent to the page. It starts at -1, so the first key found always
     * triggers a broadcast, and repeated progress ticks within one breakpoint send nothing.
     */
    public int lastBreakpoint=-1;
    @Override
    public void onPlayProgress(PlayingMusic m) {
        super.onPlayProgress(m);

        int mToSec= m.getPlayerPosition();

        NewsAlbum.NewsMusic music = PlayerManager.INSTANCE.getCurrentMusic();
        TreeMap<java.lang.Integer, String> breakpoinInfo = music.getBreakpointInfo();

        if (breakpoinInfo == null) return;

        // The position is scaled by 1000 before the lookup, and floorKey picks the latest
        // breakpoint at or before it. For example, position 12 looks up 12000; with keys 0, 10000
        // and 15000 it returns 10000. A null result means playback is before the first breakpoint.
        Integer key = breakpoinInfo.floorKey(mToSec*1000);
        if (key != null && key != lastBreakpoint ) {

            lastBreakpoint = key;

            String itemId = breakpoinInfo.get(key);

            if(webView!=null){
                // JSONObject.quote turns the item id into an escaped, quoted string literal for
                // the script.
                String intro = "javascript:window.wellatro.HB_onBroadCast(" + JSONObject.quote(itemId)
                        + ");void(0);";

                webView.loadJavascript(intro);
            }

        }
    }

    public DocumentContentRequest contentTask;

    /**
     * Tries the sources in order: the bound card if it is already complete, then the database,
     * then the network. The network path renders later, from its finish listener.
     */
    public final void loadContent() {
            if (card.isIntegral()) {
                renderContent();
            } else {
                loadContentFromDb();

                if (card.isIntegral()) {
                    renderContent();
                } else {
                    loadContentFromNet();
                }
            }

    }

    public final void loadContentFromDb() {
        LogUtils.d(TAG,"NewAiPLayTextViewHolder loadNewsContentFromDB");
        // The cache is looked up by the card's id and may replace the card with a stored News, so
        // the caller re-checks isIntegral afterwards.
        NewsContentHolder holder = HipuDBUtil.readNewsContent(((Card) card).id);
        if (holder != null) {
            News news = holder.parseNews();
            if (news != null) {
                // cached content older than five minutes is not used
                boolean expired = System.currentTimeMillis() - holder.timestamp > 300000L;
                if (!expired) {
                    news.mOfflineContent = holder.offline;
                    card = news;
                    // The controller is handed the new card so it works with the same object the
                    // holder renders.
                    controller.setCard(card);
                    LogUtils.d(TAG,"NewAiPLayTextViewHolder loadNewsContentFromDB card = "+((Card) card).title+" "+((Card) card).docid);
                }
            }
        }
    }

    public final void loadContentFromNet() {
        LogUtils.d(TAG,"NewAiPLayTextViewHolder loadNewsContentFromNet");

        // The finish listener passes the finished request to applyFetchedContent, which replaces
        // the card, renders it and saves the content. Any exception thrown there stops in the
        // empty catch block.
        contentTask = new DocumentContentRequest(new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask abstractTask) {
                try {
                    if (abstractTask instanceof DocumentContentRequest) {
                        forwardContent(AiPlayTextViewHolder.this, (DocumentContentRequest) abstractTask);
                    }
                } catch (Exception e) {

                }
            }
        });

        // Quick news cards carry the real document id in actionParamsDocid; all other cards are
        // requested by their own id.
        if(card.cType.equals("quick_news")){
            contentTask.setDocId(((Card) card).actionParamsDocid);
        }
        else {
            contentTask.setDocId(((Card) card).id);
        }

        contentTask.dispatch();
    }


    public static void forwardContent(AiPlayTextViewHolder holder, DocumentContentRequest documentContentRequest) {
        holder.applyFetchedContent(documentContentRequest);
    }

    /**
     * Does nothing unless both the request result and the response report success and a card list
     * exists. A returned card matches when its id equals the current card's id or
     * actionParamsDocid.
     */
    public final void applyFetchedContent(DocumentContentRequest documentContentRequest) {
        if (documentContentRequest.getResult().isSuccessful()) {
            if (documentContentRequest.getResponse().isOk()) {
                List<Card> cardList = documentContentRequest.getCards();
                if (cardList == null) {
                    return;
                }

                for (int i = 0; i < cardList.size(); i++) {
                    Card c = cardList.get(i);
                    if (c.id.equals(((Card) card).id)||c.id.equals(((Card) card).actionParamsDocid)) {
                        this.card = c;

                        controller.setCard(c);

                        LogUtils.d(TAG,"NewAiPLayTextViewHolder loadNewsContentFromNet card = "+((Card) card).title+" "+((Card) card).docid);

                        renderContent();

                        if (this.card != null && this.card instanceof News) {
                            News n = (News) (this.card);
                            // Saves the full JSON, so loadContentFromDb can find this article on a
                            // later bind.
                            HipuDBUtil.saveNewsContent(n.id, n.fullJsonContent);
                            LogUtils.d(TAG,"NewAiPLayTextViewHolder saveOneNewsContent");
                        }
                    }
                }
            }
        }
    }

    public StringBuilder contentBuilder;
    public String contentJson;


    /**
     * Returns the re-encoded JSON text. It returns the input unchanged when the input is empty or
     * fails to parse.
     */
    public final String encodeJsonFields(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                encodeJsonObject(json);
                return json.toString();
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
                return jsonString;
            }
        }
        return jsonString;
    }

    /**
     * Walks nested objects and arrays recursively and changes only string values. Strings that
     * contain an encoded or plain object opening are URL-decoded and stored as "Base64|" plus
     * their Base64 text. Other strings with a percent sign have it doubled into %25, so "50%"
     * becomes "50%25".
     */
    public final void encodeJsonObject(JSONObject json) throws JSONException {
        if (json == null) {
            return;
        }
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object ambiguousValue = json.opt(key);
            if (ambiguousValue instanceof String) {
                // contains a sub json string
                String value = (String) ambiguousValue;
                if (value.contains("%7B%22") || value.contains("{\"")) {
                    json.put(key, "Base64|"
                            + Base64.encodeToString(URLDecoder.decode(value).getBytes(), Base64.NO_WRAP));
                } else if (value.contains("%")) {
                    value = value.replace("%", "%25");
                    json.put(key, value);
                }
            } else if (ambiguousValue instanceof JSONObject) {
                encodeJsonObject((JSONObject) ambiguousValue);
            } else if (ambiguousValue instanceof JSONArray) {
                encodeJsonArray((JSONArray) ambiguousValue);
            }
        }
    }

    /**
     * Arrays hold no string rewriting of their own; only the objects and arrays inside them are
     * processed.
     */
    public final void encodeJsonArray(JSONArray json) throws JSONException {
        if (json == null || json.length() == 0) {
            return;
        }
        int length = json.length();
        for (int i = 0; i <= length - 1; i++) {
            Object ambiguousValue = json.get(i);
            if (ambiguousValue instanceof JSONObject) {
                encodeJsonObject((JSONObject) ambiguousValue);
            } else if (ambiguousValue instanceof JSONArray) {
                encodeJsonArray((JSONArray) ambiguousValue);
            }
        }
    }

    /**
     * Loads the page first and then injects data. The injected object carries device fields,
     * followed by the document, which holds the vote counts merged with the article's encoded
     * fields.
     */
    public final void renderContent() {
        LogUtils.d(TAG,"updateTheNewsContent");

        webView.loadUrl(contentUrl);

        StringBuilder builder = new StringBuilder();
        contentBuilder = builder;
        ContentCard cc = (ContentCard) card;
        builder.append("{");
        builder.append("\"type\":\"android\",");
        builder.append("\"more_comment\":true,");

        String document = encodeJsonFields(cc.fullJsonContent);

        builder.append("\"av4\":" + 1 + ",");
        builder.append("\"img_server\":\"i3.newsapp-images.example\"" + ",");

        // screen size divided by the density
        int width = (int) (DensityUtil.getScreenWidth() / DensityUtil.getDensity());
        // For example, a 1080-pixel-wide screen at density 3.0 gives a width of 360. The height
        // loses a further 48 and 45 after the same division.
        int height = (int) (DensityUtil.getScreenHeight() / DensityUtil.getDensity()) - 48 - 45;

        builder.append("\"screen_width\":" + width + ",");
        builder.append("\"screen_height\":" + height + ",");
        builder.append("\"width_pixel\":" + DensityUtil.getScreenWidth() + ",");
        builder.append("\"document\":");

        String heading = "{\"is_up\":" + cc.isUp + ",\"up\":" + cc.up + ",\"is_down\":" + cc.isDown + ",\"down\":"
                + cc.down + ",";

            // substring(1) drops the document's opening brace, so its fields follow the vote
            // fields inside one object. The document's own closing brace ends that object; with
            // no document, a closing brace takes the place of the last comma.
            if (!TextUtils.isEmpty(document)) {
                heading += document.substring(1);
            } else {
                heading = heading.substring(0, heading.length() - 1) + "}";
            }
            builder.append(heading);
        builder.append("}");
        contentJson = builder.toString();

        try {
            if (TextUtils.isEmpty(contentJson)) {
                webView.loadUrl("about:blank");
            } else {
                // The script checks that the page's bridge object and its HB_SetContentData
                // function exist before calling it, so it does nothing on a page without them.
                String script = "javascript:"
                        + "window.wellatro && window.wellatro.HB_SetContentData && "
                        + "window.wellatro.HB_SetContentData("
                        + contentJson + ");void(0);";
                LogUtils.d(TAG, "SetContentData script = " + script);
                webView.loadJavascript(script);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

    }

    public final void setupWebView() {
        // A color of 0 is fully transparent, so the view's background shows through until the page
        // paints.
        webView.setBackgroundColor(0);
        webView.setWebViewClient(new ContentWebViewClient());

        WebSettings settings = webView.getSettings();
        String ua = settings.getUserAgentString();
        // The marker check keeps the brand suffix from being appended a second time to a user
        // agent that already has it.
        if (!TextUtils.isEmpty(ua) && !ua.contains("NewsApp")) {
            ua += " NewsAppBRAND=" + Build.BRAND;
            settings.setUserAgentString(ua);
        }
        // Needs the item view's context to be an Activity; the cast fails otherwise.
        ContentWebController mWebController = new ContentWebController(
                webView, (Activity) itemView.getContext(),"aiplay");

        mWebController.setupWebView();
    }

    public class ContentWebViewClient extends SafeWebViewClient2 {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // After the base handling, the holder's web view is told that the page has finished.
            getWebView(AiPlayTextViewHolder.this).handlePageFinished();
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }


    }

    public static YdContentWebView getWebView(AiPlayTextViewHolder aiPlayTextViewHolder) {
        return aiPlayTextViewHolder.webView;

    }
}
