/*
 * Shows a feed card that downloads an external search page, extracts up to three title/URL pairs
 * from it and displays them as tappable rows under a clickable header. Binding runs setItemData,
 * then initWidgets (once per view), then fillData. fillData either reuses the list already parsed
 * for the current card or runs mGetExternalSearchData on a worker thread. That runnable downloads
 * and parses the page, then posts back to the UI thread to fill the rows. Once the rows are
 * filled, SendLinkToServerTask parses the same page again without a limit, resolves each link's
 * redirect target and reports the targets. Taps open a link in the web view activity and send
 * click reports.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.CardExternalSearch;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.ReportProxy;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CardExternalSearchView extends YdLinearLayout implements FeedUiController.ISupportPaddingAdjustment {
    public YdNetworkImageView mHeaderIcon;
    public CardExternalSearch mCardData;
    public TextView mtxtTitle;
    public View mTitle; //卡片头部item
    public View mTitleLine;
    public View mItem1;
    public View mItem2;
    public View mItem3;

    /**
     * Set at the end of initWidgets. Lookups, the header listener and the impression report
     * therefore happen once per view instance, however many cards are bound.
     */
    public boolean mbViewInited;

    /**
     * Parsed results for the current card. null means no fetch has started for it. A non-null
     * list, possibly empty or still being filled, means one already has.
     */
    public List<Pair<String, String>> mListParsedData;

    /**
     * Set in initWidgets from whether the view's context is the search activity, and read at click
     * and report time.
     */
    public String mActionSrc = "";

    public int cardLogId = 26;

    public CardExternalSearchView(Context context) {
        this(context, null);
    }

    public CardExternalSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FeedUiController.getInstance().inflateLayout(this);

    }

    public CardExternalSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        FeedUiController.getInstance().inflateLayout(this);
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    /**
     * Card identity, not equality, decides the reset. Rebinding the same object keeps the cached
     * list and the visible rows. A different object drops the cache and hides all three rows
     * before fillData refills them.
     */
    public void setItemData(Card card) {
        boolean cardChanged = card != mCardData;
        mCardData = (CardExternalSearch) card;
        initWidgets();
        if (cardChanged) {
            mListParsedData = null;
            mItem1.setVisibility(View.GONE);
            mItem2.setVisibility(View.GONE);
            mItem3.setVisibility(View.GONE);
        }
        fillData();
    }

    @Override
    public int getLayoutResId() {
        return 2131558795;
    }

    public final void initWidgets() {
        if (mbViewInited) return;

        mTitleLine = findViewById(2131366639);

        mTitle = findViewById(2131363449);
        mtxtTitle = (TextView) findViewById(R.id.title);
        // The title size is three steps below the list text size, passed through the font
        // adjustment.
        mtxtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize() - 3));

        mHeaderIcon = (YdNetworkImageView) findViewById(2131364015);

        mItem1 = findViewById(2131363446);
        mItem1.setVisibility(View.GONE);
        mItem2 = findViewById(2131363447);
        mItem2.setVisibility(View.GONE);
        mItem3 = findViewById(2131363448);
        mItem3.setVisibility(View.GONE);

        // initWidgets returns early after its first call, so these values come from the card bound
        // at that first call. The header listener keeps using this same ContentValues on every
        // click.
        final ContentValues cv = new ContentValues();
        if (!TextUtils.isEmpty(mCardData.log_meta)) {
            cv.put("logmeta", mCardData.log_meta);
        }
        if (!TextUtils.isEmpty(mCardData.impId)) {
            cv.put("impid", mCardData.impId);
        }
        cv.put("itemid", ((Card) mCardData).id);

        // The listener reads mCardData at click time, so it opens the URL of whichever card is
        // bound then.
        mTitle.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
                intent.putExtra("url", ((Card) mCardData).url);
                intent.putExtra("impid", mCardData.impId);
                intent.putExtra("logmeta", mCardData.log_meta);
                getContext().startActivity(intent);
                cv.put("actionSrc", mActionSrc);
                ReportProxy.logEvent(getContext(), "externalSearchToWeb");
                YdReportHelper.reportActionWithMultiParams(3035, cv);
            }
        });

        if (getContext() instanceof SearchChannelActivity) {
            mActionSrc = "fromSearch";
        } else {
            mActionSrc = "fromChannel";
        }
        cv.put("actionSrc", mActionSrc);
        // The impression report goes out once per view, with actionSrc already filled in.
        YdReportHelper.reportSimpleActionWithContentValues(3098, cv);
        mbViewInited = true;
    }

    /**
     * Each header field is applied only when non-empty, so an empty value leaves whatever an
     * earlier bind wrote.
     */
    public final void fillData() {
        if (!TextUtils.isEmpty(mCardData.mDisplayInfo.headerName)) {
            mtxtTitle.setText(mCardData.mDisplayInfo.headerName);
        }

        if (!TextUtils.isEmpty(mCardData.mDisplayInfo.headerNameColor)) {
            int nameColor = ColorUtil.getIntColor(mCardData.mDisplayInfo.headerNameColor, Color.WHITE);
            mtxtTitle.setTextColor(nameColor);
        }

        if (!TextUtils.isEmpty(mCardData.mDisplayInfo.headerIcon)) {
            // A value that does not start with http gets a fixed image host prefixed and is
            // written back into the card. The next bind then sees an absolute URL and skips the
            // prefix.
            if (!mCardData.mDisplayInfo.headerIcon.startsWith("http"))
                mCardData.mDisplayInfo.headerIcon = "http://s.images.example/c/" + mCardData.mDisplayInfo.headerIcon;

            mHeaderIcon.setDefaultImageResId(2131231626);
            mHeaderIcon.setImageUrl(mCardData.mDisplayInfo.headerIcon, 0, true);
        }

        // A list cached for this card is shown right away. Otherwise a background fetch starts and
        // fills the rows later.
        if (mListParsedData != null) {
            fillSearchedData(mListParsedData);
            return;
        }

        ThreadUtils.exec(mGetExternalSearchData);
    }

    /**
     * Rows are only shown here, never hidden. When fewer than three entries arrive, the rows stay
     * hidden only because setItemData hid them when the card changed. null returns without
     * touching any view.
     */
    public final void fillSearchedData(List<Pair<String, String>> data) {
        if (data == null) {
            return;
        }

        final ContentValues cv = new ContentValues();
        if (!TextUtils.isEmpty(mCardData.log_meta)) {
            cv.put("logmeta", mCardData.log_meta);
        }
        if (!TextUtils.isEmpty(mCardData.impId)) {
            cv.put("impid", mCardData.impId);
        }
        cv.put("itemid", ((Card) mCardData).id);

        // An empty list hides the line under the title and leaves all three rows as they were.
        if (!data.isEmpty()) {
            mItem1.setVisibility(View.VISIBLE);
            final Pair<String, String> item1 = data.get(0);
            TextView textView = (TextView) mItem1.findViewById(2131366628);
            textView.setText(item1.first);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getListTextSize());

            mItem1.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
                    intent.putExtra("url", item1.second);
                    intent.putExtra("logmeta", mCardData.log_meta);
                    intent.putExtra("impid", mCardData.impId);
                    getContext().startActivity(intent);

                    cv.put("actionSrc", mActionSrc);
                    YdReportHelper.reportSimpleActionWithContentValues(3035, cv);
                    ReportProxy.logEvent(getContext(), "externalSearchClickDoc");
                }
            });
            mTitleLine.setVisibility(View.VISIBLE);
        } else {
            mTitleLine.setVisibility(View.GONE);

        }

        // The divider inside row 1 separates it from row 2, so it shows only when a second entry
        // exists. Row 2's divider likewise depends on a third entry.
        if (data.size() > 1) {
            mItem2.setVisibility(View.VISIBLE);
            final Pair<String, String> item2 = data.get(1);
            TextView textView = (TextView) mItem2.findViewById(2131366629);
            textView.setText(item2.first);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getListTextSize());

            mItem2.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
                    intent.putExtra("url", item2.second);
                    intent.putExtra("logmeta", mCardData.log_meta);
                    intent.putExtra("impid", mCardData.impId);
                    getContext().startActivity(intent);

                    cv.put("actionSrc", mActionSrc);
                    YdReportHelper.reportSimpleActionWithContentValues(3035, cv);
                    ReportProxy.logEvent(getContext(), "externalSearchClickDoc");
                }
            });

            View divide = mItem1.findViewById(2131364407);
            divide.setVisibility(View.VISIBLE);
        } else {
            View divide = mItem1.findViewById(2131364407);
            divide.setVisibility(View.GONE);
        }

        if (data.size() > 2) {
            mItem3.setVisibility(View.VISIBLE);

            final Pair<String, String> item3 = data.get(2);
            TextView textView = (TextView) mItem3.findViewById(2131366630);
            textView.setText(item3.first);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getListTextSize());

            mItem3.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
                    intent.putExtra("url", item3.second);
                    intent.putExtra("impid", mCardData.impId);
                    intent.putExtra("logmeta", mCardData.log_meta);
                    getContext().startActivity(intent);
                    // Row 3's click reports a fresh ContentValues holding only actionSrc, and also
                    // passes actionSrc to the event log.
                    ContentValues values = new ContentValues();
                    values.put("actionSrc", mActionSrc);
                    YdReportHelper.reportSimpleActionWithContentValues(3035, values);
                    ReportProxy.logEvent(getContext(), "externalSearchClickDoc", mActionSrc);
                }
            });

            View divide = mItem2.findViewById(2131364408);
            divide.setVisibility(View.VISIBLE);
        } else {
            View divide = mItem2.findViewById(2131364408);
            divide.setVisibility(View.GONE);
        }
    }

    public final Runnable mGetExternalSearchData = new Runnable() {

        @Override
        public void run() {
            // The card is captured before the slow work, so the posted callback can tell whether
            // the view has since been bound to another card.
            final CardExternalSearch card = mCardData;
            final List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
            // The list is stored before the network call. A rebind of the same card during the
            // fetch then takes the cached branch in fillData instead of starting a second fetch.
            mListParsedData = list;
            // A blocking network read on the worker thread. It returns null on any failure, which
            // leaves the list empty.
            final String content = getSearchPage();
            if (!TextUtils.isEmpty(content)) {
                // At most three pairs are kept for display.
                parseSearchPage(content, list, 3);
            }

            // View.post runs the callback on the UI thread, where the rows may be touched.
            post(new Runnable() {

                @Override
                public void run() {
                    // A fetch that finishes after the view was bound to another card shows nothing.
                    if (card != mCardData) {
                        return;
                    }
                    fillSearchedData(list);
                    // The raw page is handed on, so the task can parse it again without another
                    // download. The task gets the captured card, not the field.
                    new SendLinkToServerTask(card, mActionSrc, content).execute();
                }
            });
        }
    };

    /**
     * Resolves each search link to its redirect target on a worker thread and reports the targets.
     * It holds its own references to the card, source and page, so later rebinds of the view do
     * not change what it sends.
     */
    public static class SendLinkToServerTask {
        public final CardExternalSearch mCardData;
        public final String mActionSrc;
        public final String content;

        public SendLinkToServerTask(CardExternalSearch cardData, String actionSrc, String content) {
            mCardData = cardData;
            mActionSrc = actionSrc;
            this.content = content;
        }

        public void execute() {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(content)) return;

                    final List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
                    // No limit here, so every link on the page is resolved, not just the three
                    // shown.
                    parseSearchPage(content, list, Integer.MAX_VALUE);

                    URL u = null;
                    HttpURLConnection c = null;
                    ContentValues values = new ContentValues();
                    int count = 0;
                    try {
                        for (int i = 0; i < list.size(); ++i) {
                            u = new URL(list.get(i).second);
                            c = (HttpURLConnection) u.openConnection();
                            c.addRequestProperty("Accept-Encoding", "utf-8");
                            // Redirects are not followed, so the Location header of the first
                            // response is the link's target. Reading a header field sends the
                            // request.
                            c.setInstanceFollowRedirects(false);
                            String location = c.getHeaderField("Location");
                            if (!TextUtils.isEmpty(location)) {
                                // Keys run item_0, item_1 and so on, counting only links that
                                // returned a Location. They stay contiguous even when some links
                                // do not redirect.
                                values.put("item_" + count, location);
                                count++;
                            }
                        }
                        values.put("actionSrc", mActionSrc);
                        if (mCardData != null && !TextUtils.isEmpty(mCardData.impId))
                            values.put("impid", mCardData.impId);

                        // Any exception, even from a single bad link, skips the rest of the loop
                        // and this report.
                        YdReportHelper.reportSimpleActionWithContentValues(3031, values);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Finds each "data-tools=" marker and parses the text from the first "{" to the first "}"
     * after it as JSON. It adds (title, url) when both are non-empty; for example,
     * data-tools='{"title":"A","url":"B"}' yields ("A", "B"). It stops at the end of content or
     * once result holds limit entries, and entries already in result count toward the limit.
     */
    public static void parseSearchPage(String content, List<Pair<String, String>> result, int limit) {
        int index = 0;
        while (true) {
            int start = content.indexOf(START_HEAD, index);
            if (start < 0) break;

            int end1 = content.indexOf("{", start);
            int end2 = content.indexOf("}", start);

            try {
                // A missing "{" gives end1 of -1, so substring throws. That exception is caught
                // and only that marker is skipped, as is any JSON parse error.
                String json = content.substring(end1, end2 + 1);
                JSONObject jobj = new JSONObject(json);
                String title = jobj.optString(TITLE);
                String url = jobj.optString(URL);
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                    result.add(new Pair<String, String>(title, url));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // no closing brace left: searching again would restart from the beginning
            if (end2 < 0) break;
            // The next marker search starts at this closing brace, past the current marker.
            index = end2;
            if (result.size() >= limit) break;
        }
    }

    /**
     * Downloads the card's URL and decodes it as UTF-8 into one string, sending a desktop browser
     * User-Agent. Returns null on any exception.
     */
    private String getSearchPage() {
        String contentStr = null;
        InputStream is = null;
        try {

            URL contentUrl = new URL(((Card) mCardData).url);
            HttpURLConnection urlConnection = (HttpURLConnection) contentUrl.openConnection();
            urlConnection.addRequestProperty("Accept-Encoding", "utf-8");
            urlConnection.setRequestProperty(
                    "User-Agent",
                    "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2");
            is = new BufferedInputStream(urlConnection.getInputStream());
            StringBuilder contentBuilder = new StringBuilder();

            Reader reader = new InputStreamReader(is, "UTF-8");
            char[] buf = new char[2048];
            int realLen = -1;
            // Reads 2048-char chunks until read returns -1, appending only the characters actually
            // read.
            while ((realLen = reader.read(buf)) > -1) {
                contentBuilder.append(buf, 0, realLen);
            }

            contentStr = contentBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the success and failure paths, releasing the stream the reader was
            // built on.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return contentStr;
    }

    /**
     * Attribute marker that precedes each result's JSON. TITLE and URL are the keys read from that
     * JSON.
     */
    private static final String START_HEAD = "data-tools=";
    private static final String TITLE = "title";
    private static final String URL = "url";
}
