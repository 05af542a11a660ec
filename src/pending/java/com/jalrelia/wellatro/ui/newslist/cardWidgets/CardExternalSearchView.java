/*
 * Shows a news-list card with up to three external search results scraped from the card's search
 * URL, plus a title row that opens that URL in the in-app web view. setItemData must run first: it
 * pulls the SearchData out of the item, wires the views once through initViews, then calls
 * loadResults. loadResults either shows cached pairs again or starts a worker thread that
 * downloads the page, extracts title/url pairs with parseResults and posts showResults back to the
 * UI thread. After display, RedirectResolveTask rescans the same page for every link, reads each
 * link's redirect Location header and reports them all in one analytics event. The sourceTag
 * chosen in initViews labels every attach and click event.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.content.HipuWebViewActivity;
import com.jalrelia.wellatro.ui.lists.ContentListActivity;
import com.wellatro.news.ui.newslist.NewsListView;
import com.maa.android.agent.instrumentation.Instrumented;
import com.mato.sdk.instrumentation.HttpInstrumentation;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.EventBuilder;
import unnamed.EventReporter;
import unnamed.JsonUtils;
import unnamed.ListItemData;
import unnamed.NewsDocument;
import unnamed.SearchData;
import com.wellatro.report.ReportProxy;

@Instrumented
public class CardExternalSearchView extends LinearLayout {
	private View topDividerView;
	private View middleDividerView;

	private View titleLineView;
	private View externalTitleView;
	private View externalView1;
	private View externalView2;
	private View externalView3;

	ListItemData itemData = null;

	private NewsDocument card = null;
	private SearchData searchData = null;
	/**
	 * Set from the item type in setItemData but read only inside initViews, so it takes effect on
	 * the first bind of this view instance.
	 */
	private boolean useMiddleDivider = false;

	/**
	 * Null until the first load starts; once assigned, loadResults shows this list again instead
	 * of fetching the page a second time.
	 */
	private List<Pair<String, String>> searchResults;
	protected boolean initialized = false;

	/**
	 * Empty until initViews picks fromSearch or fromChannel from the hosting context; every event
	 * this view reports carries it.
	 */
	private String sourceTag = "";

	public CardExternalSearchView(Context context) {
		this(context, null);
	}

	public CardExternalSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public CardExternalSearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The body runs once per view instance. It hides all three result rows so that showResults
	 * only has to reveal the rows it fills.
	 */
	private void initViews() {
		if (initialized) return;

		topDividerView = findViewById(R.id.topDivider);
		middleDividerView = findViewById(R.id.middleDivider);

		titleLineView = findViewById(R.id.title_line);

		externalTitleView = findViewById(R.id.external_title);

		externalView1 = findViewById(R.id.external_1);
		externalView1.setVisibility(View.GONE);
		externalView2 = findViewById(R.id.external_2);
		externalView2.setVisibility(View.GONE);
		externalView3 = findViewById(R.id.external_3);
		externalView3.setVisibility(View.GONE);

		if (useMiddleDivider) {
			topDividerView.setVisibility(View.GONE);
			middleDividerView.setVisibility(View.VISIBLE);
		} else {
			topDividerView.setVisibility(View.VISIBLE);
			middleDividerView.setVisibility(View.GONE);
		}

		// searchData is read when the tap happens, so the title row opens the URL of whichever
		// item was bound most recently.
		externalTitleView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getContext(), HipuWebViewActivity.class);
				i.putExtra("url", searchData.url);
				getContext().startActivity(i);
				ReportProxy.logEvent(HipuApplication.getInstance(), "externalSearchToWeb", sourceTag);
			}
		});

		if (getContext() instanceof ContentListActivity) {
			// launched from search
			sourceTag = "fromSearch";
		} else {
			sourceTag = "fromChannel";
		}
		ReportProxy.logEvent(HipuApplication.getInstance(), "externalSearchAttached", sourceTag);

		initialized = true;
	}

	/**
	 * Builds a JSON payload from the optional action, stored under actionSrc, and every
	 * ContentValues entry. Each value is cast to String, so callers must put only strings;
	 * RedirectResolveTask puts only Location header values.
	 */
	private void logEvent(String event, String action, ContentValues c) {
		JSONObject json = new JSONObject();
		if (action != null) {
			JsonUtils.put(json, "actionSrc", action);
		}

		if (c != null) {
			for (Map.Entry<String, Object> entry : c.valueSet()) {
				JsonUtils.put(json, entry.getKey(), (String) entry.getValue());
			}
		}

		EventBuilder builder = new EventBuilder();
		builder.setEvent(event, json);
		EventReporter.report(builder.toString());
	}

	private void parseResults(String sb, List<Pair<String,String>> results, int maxResults) {
		int toolsIndex = -1;
		int lastToolsIndex = 0;
		do {
			toolsIndex = sb.indexOf("data-tools=", lastToolsIndex);
			if (toolsIndex < 0) {
				break;
			}
			int jsonStart = sb.indexOf("{", toolsIndex);
			int jsonEnd = sb.indexOf("}", toolsIndex);
			if (jsonEnd < 0) {
				break;
			}

			// Moving the search start to the closing brace makes the next indexOf look only past
			// this object. In a do-while, continue still goes through the size check.
			lastToolsIndex = jsonEnd;
			// A '{' that is missing or comes after the '}' means this attribute has no usable
			// object, so it is skipped.
			if (jsonStart < 0 || jsonStart > jsonEnd) {
				continue;
			}

			// each "data-tools=" attribute carries a JSON object with "title" and "url"
			String json = sb.substring(jsonStart, jsonEnd+1);
			try {
				JSONObject o = new JSONObject(json);
				String title = o.optString("title");
				String url = o.optString("url");
				if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
					results.add(new Pair<String, String>(title, url));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} while(results.size() < maxResults);
	}

	/**
	 * Fills rows in order. With two results, rows 1 and 2 show, the separator under row 1 (line_1)
	 * shows and the one under row 2 is hidden; row 3 keeps its visibility, GONE after initViews.
	 * The title line shows only when at least one result exists.
	 */
	private void showResults(List<Pair<String,String>> results) {
		if (results == null) return;

		if (results.size() > 0) {
			externalView1.setVisibility(View.VISIBLE);
			final Pair<String, String> pair = results.get(0);
			TextView b1 = (TextView) externalView1.findViewById(R.id.title_1);
			b1.setText(pair.first);
			externalView1.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(getContext(), HipuWebViewActivity.class);
					i.putExtra("url", pair.second);
					getContext().startActivity(i);
					ReportProxy.logEvent(HipuApplication.getInstance(), "externalSearchClickDoc", sourceTag);
				}
			});
			titleLineView.setVisibility(View.VISIBLE);
		} else {
			titleLineView.setVisibility(View.GONE);
		}
		if (results.size() > 1) {
			externalView2.setVisibility(View.VISIBLE);
			final Pair<String, String> pair = results.get(1);
			TextView b2 = (TextView) externalView2.findViewById(R.id.title_2);
			b2.setText(pair.first);
			externalView2.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(getContext(), HipuWebViewActivity.class);
					i.putExtra("url", pair.second);
					getContext().startActivity(i);
					ReportProxy.logEvent(HipuApplication.getInstance(), "externalSearchClickDoc", sourceTag);
				}
			});
			externalView1.findViewById(R.id.line_1).setVisibility(View.VISIBLE);
		} else {
			externalView1.findViewById(R.id.line_1).setVisibility(View.GONE);
		}
		if (results.size() > 2) {
			externalView3.setVisibility(View.VISIBLE);
			final Pair<String, String> pair = results.get(2);
			TextView b3 = (TextView) externalView3.findViewById(R.id.title_3);
			b3.setText(pair.first);
			externalView3.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(getContext(), HipuWebViewActivity.class);
					i.putExtra("url", pair.second);
					getContext().startActivity(i);
					ReportProxy.logEvent(HipuApplication.getInstance(), "externalSearchClickDoc", sourceTag);
				}
			});
			externalView2.findViewById(R.id.line_2).setVisibility(View.VISIBLE);
		} else {
			externalView2.findViewById(R.id.line_2).setVisibility(View.GONE);
		}
	}

	/**
	 * Runs on a plain worker thread, where the fetch and parsing happen; post hands display back
	 * to the UI thread, the only thread allowed to touch views. The cap of three matches the three
	 * rows.
	 */
	private Runnable loadSearchTask = new Runnable() {

		@Override
		public void run() {
			searchResults = new ArrayList<Pair<String,String>>();
			String searchPage = getSearchPage();
			if (!TextUtils.isEmpty(searchPage)) {
				parseResults(searchPage, searchResults, 3);
			}

			post(new Runnable() {
				@Override
				public void run() {
					showResults(searchResults);
					// The raw page, which may be null after a failed fetch, goes to
					// RedirectResolveTask; its doInBackground returns early in that case.
					new RedirectResolveTask().execute(searchPage);
				}
			});
		}
	};

	private void loadResults() {
		if (searchResults != null) {
			showResults(searchResults);
		} else {
			new Thread(loadSearchTask).start();
		}
	}

	/**
	 * Downloads the search page synchronously and returns it decoded as UTF-8, or null if any step
	 * throws. It blocks on the network, so it must stay off the UI thread.
	 */
	private String getSearchPage() {
		URL url;
		InputStream in1 = null;
		String jsstr = null;

		try {
			url = new URL(searchData.url);
			HttpURLConnection urlConn = (HttpURLConnection) HttpInstrumentation.openConnection(url);

			// On releases before Froyo, HTTP keep-alive is turned off process-wide through the
			// system property.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
				System.setProperty("http.keepAlive", "false");
			}
			urlConn.addRequestProperty("Accept-Encoding", "utf-8");
			urlConn.setRequestProperty("User-Agent",
					"Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2");
			in1 = new BufferedInputStream(urlConn.getInputStream());

			StringBuilder sb = new StringBuilder();
			InputStreamReader inReader = new InputStreamReader(in1, "UTF-8");
			char[] buffer = new char[2048];
			int byteRead;
			// read returns -1 at end of stream; each chunk appends only the byteRead chars
			// actually filled.
			while ((byteRead = inReader.read(buffer)) > -1) {
				sb.append(buffer,0,byteRead);
			}
			jsstr = sb.toString();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The stream is closed in finally so it is released whether reading succeeds or
			// throws.
			if (in1 != null) {
				try {
					in1.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return jsstr;
	}

	/**
	 * Entry point for the list: the item's document must be a NewsDocument whose extra is a
	 * SearchData, or the casts throw ClassCastException. Item type 0 selects the middle divider.
	 */
	public void setItemData(NewsListView listView, ListItemData item) {
		itemData = item;
		card = (NewsDocument) item.document;
		searchData = (SearchData) card.extra;
		useMiddleDivider = item.type == 0;

		initViews();
		loadResults();
	}

	@Instrumented
	class RedirectResolveTask extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... params) {
			String sb = params[0];
			if (TextUtils.isEmpty(sb)) return null;

			List<Pair<String,String>> links = new ArrayList<Pair<String,String>>();
			parseResults(sb, links, Integer.MAX_VALUE);

			ContentValues c = new ContentValues();
			try {
				int externalCount = 0;
				for (int i = 0; i < links.size(); i++) {
					URL url;
					url = new URL(links.get(i).second);
					HttpURLConnection urlConn = (HttpURLConnection) HttpInstrumentation.openConnection(url);
					urlConn.addRequestProperty("Accept-Encoding", "utf-8");
					urlConn.setInstanceFollowRedirects(false);
					String s = urlConn.getHeaderField("Location");
					if (!TextUtils.isEmpty(s)) {
						c.put("item_" + externalCount, s);
						externalCount++;
					}
				}
				// sourceTag travels as the actionSrc field of the externalSearchLink event.
				logEvent("externalSearchLink", sourceTag, c);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}
	}
}
