/*
 * Shows one news document at a time inside a swipeable two-view switcher and lets the user swipe
 * forward through a list, like, comment, share and change display options. onCreate or onNewIntent
 * reads the route (docId, index, sourceType, channel) from the intent or saved state, then calls
 * loadCurrentNews or a push handler. loadCurrentNews fills news from the in-memory list or the
 * document cache and binds it to the current view, then either refetches it or prefetches the next
 * few list items. Every content fetch reports back through requestCallback. Its handler,
 * handleFetchResult, merges fetched content into news or into the list loader's documents and then
 * starts another prefetch round. Reading time is summed between onResume and onPause, a forward
 * swipe or back, and each of those exits sends it with ShareRequest.setReadInfo.
 */
package com.jalrelia.wellatro.ui.content;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import cn.com.iresearch.mapptracker.IRMonitor;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.HipuService;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.guide.NormalLoginActivity;
import com.jalrelia.wellatro.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.settings.BindSocialActivity;
import com.jalrelia.wellatro.ui.settings.SettingsActivity;
import com.jalrelia.wellatro.ui.widgets.NewsContentRecyclerView;
import com.jalrelia.wellatro.ui.widgets.SimpleDialog;
import com.wellatro.news.widget.WidgetContentProvide;
import com.mato.sdk.proxy.Proxy;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FeatureFlags;
import unnamed.ImageData;
import unnamed.UnlikeRequest;
import unnamed.DocumentStatusRequest;
import unnamed.NewsContentRequest;
import unnamed.LikeRequest;
import unnamed.UrlLikeRequest;
import unnamed.DocumentSyncRequest;
import unnamed.ShareRequest;
import unnamed.PushOpenRequest;
import unnamed.NewsSource;
import unnamed.Comment;
import unnamed.DataCenter;
import unnamed.UserInfo;
import unnamed.ListItemData;
import unnamed.NewsDocument;
import unnamed.PushMessage;
import unnamed.CardContent;
import unnamed.GalleryContent;
import unnamed.LikeManager;
import unnamed.DataLoader;
import unnamed.FileUtil;
import unnamed.ReadPositionEvent;
import unnamed.NewsDeletedEvent;
import unnamed.LikeChangedEvent;
import unnamed.TitleChangedEvent;
import unnamed.ImageDownloader;
import unnamed.Analytics;
import unnamed.BaseRequest;
import unnamed.RequestListener;
import unnamed.NewsSourceCard;
import unnamed.PrimarySocialAccount;
import unnamed.ListItemBuilder;
import unnamed.NewsListLoader;
import unnamed.ShareAction;
import unnamed.SecondarySocialAccount;
import unnamed.OptionReporter;
import unnamed.CountFormatter;
import unnamed.ToastUtil;
import unnamed.LocalPrefs;
import unnamed.AppLog;
import unnamed.NetworkUtils;
import unnamed.TimedFlags;
import unnamed.Prefs;
import unnamed.StoragePaths;
import unnamed.DeviceUtil;
import unnamed.EventDispatcher;

/**
 * Implements OnSwipingListener so the view switcher can call onSwipeBack and onSwipeForward.
 * Implements NewsListLoader.Listener so onListUpdated rebuilds newsItems whenever the shared list
 * loader changes.
 */
public class NewsActivity extends HipuBasedCommentActivity implements SwipableViewSwitcher.OnSwipingListener,
		NewsListLoader.Listener {

	/**
	 * Top bar that shows either a plain title or a source card. It subscribes to EventDispatcher
	 * for TitleChangedEvent, so initAndRegister must be paired with unregister, which onDestroy
	 * does.
	 */
	public static class AddressBar {
		private NewsActivity activity;
		private boolean hideBack = false;
		View addressBarView = null;
		View backButton = null;
		TextView titleView;
		View sourceCard;
		private NewsSource sourceInfo;
		
		public AddressBar(NewsActivity activity, boolean hideBack) {
			if (activity == null) {
				// Rejected early because bindViews looks up every view through the activity.
				throw new IllegalArgumentException("");
			}
			this.activity = activity;
			this.hideBack = hideBack;
		}

		/**
		 * The source card starts hidden. When hideBack is set (onCreate passes hasBackKey), the
		 * back button is hidden and the card gets a left margin of left_padding so it takes the
		 * freed space. The cast assumes the card sits in a RelativeLayout.
		 */
		private void bindViews() {
			addressBarView = activity.findViewById(R.id.addressBar);
			backButton = activity.findViewById(R.id.btnBack);
			titleView = (TextView) activity.findViewById(R.id.txtTitle);
			sourceCard = activity.findViewById(R.id.newsSourceCard);
			sourceCard.setVisibility(View.GONE);
			if (backButton != null && hideBack) {
				backButton.setVisibility(View.GONE);
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sourceCard.getLayoutParams();
				lp.leftMargin = (int) sourceCard.getResources().getDimension(R.dimen.left_padding);
				sourceCard.setLayoutParams(lp);
			}
		}
		
		/**
		 * Views are bound before registering, because a TitleChangedEvent delivered right after
		 * registration calls setTitle, which touches titleView.
		 */
		public void initAndRegister() {
			bindViews();
			EventDispatcher.getInstance().register(this);
		}

		/**
		 * A null source hides the card but leaves titleView as it was; a non-null source switches
		 * the bar to card mode and hides the title.
		 */
		public void setSourceInfo(NewsSource info) {
			this.sourceInfo = info;
			if (this.sourceInfo != null) {
				new NewsSourceCard(sourceCard).bind(sourceInfo);
				sourceCard.setVisibility(View.VISIBLE);
				titleView.setVisibility(View.GONE);
			} else {
				sourceCard.setVisibility(View.GONE);
			}
		}

		public void setTitle(String title) {
			titleView.setVisibility(View.VISIBLE);
			sourceCard.setVisibility(View.GONE);
			titleView.setText(title);
		}

		public void unregister() {
			EventDispatcher.getInstance().unregister(AddressBar.this);
		}

		/**
		 * The title is always hidden, but the card only appears when a source was set, so with no
		 * source both end up hidden.
		 */
		public void showSourceCard() {
			titleView.setVisibility(View.GONE);
			if (sourceInfo != null) {
				sourceCard.setVisibility(View.VISIBLE);
			}
		}

		/**
		 * A non-empty title switches the bar to title mode; an empty or null title falls back to
		 * the source card. A null event is ignored.
		 */
		public void onEventMainThread(TitleChangedEvent event) {
			if (event != null) {
				if (!TextUtils.isEmpty(event.getTitle())) {
					setTitle(event.getTitle());
				} else {
					showSourceCard();
				}
			}
		}
	}

	/**
	 * onResume posts message 1000 here with a 100 ms delay, so recreate runs after onResume has
	 * returned. The rebuilt activity picks its day or night layout again in onCreate.
	 */
	Handler recreateHandler = new Handler() {
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1000) {
				NewsActivity.this.recreate();
			}
		}
	};

	/**
	 * Selects how a document is rendered: News goes through the HTML-template overload of
	 * setNewsData, while Joke and Beauty use the three-argument overload.
	 */
	public static enum PageType {
		News, Joke, Beauty;
	}

	protected static final String TAG = "NewsActivity";
	protected static final int REQCODE_SETTINGS = 203;
	protected static final int REQCODE_FAVORITE = 1001;

	String title = null;
	boolean commentEnabled = false;
	boolean prefetchEnabled = true;
	/**
	 * Position of the current document in newsItems; onSwipeForward advances it and
	 * collectPrefetchIds scans just past it.
	 */
	int index = 0;
	/**
	 * Route the document was opened from; -1 when none was given. Many branches below (5, 6, 10,
	 * 11, 16, 18, 19 and others) test it.
	 */
	int sourceType = -1;
	int mType = 0;
	TextView commentCountView = null;
	ImageView likeButton = null;
	View toolbarContainer;
	private View forwardButton;
	Bundle params = null;
	SwipableViewSwitcher viewSwitcher = null;
	NewsListLoader newsListLoader = null;
	/**
	 * Documents whose content request is in flight; collectPrefetchIds skips them and
	 * removePrefetched drops them when a response arrives, so no document is requested twice at
	 * once.
	 */
	LinkedList<NewsDocument> prefetchedNews = new LinkedList<NewsDocument>();
	NewsContentRecyclerView contentView = null;
	/**
	 * Starts true so the tip cannot show before onCreate copies the application-wide flag into it.
	 */
	boolean swipeTipShown = true;
	String channelId;
	String sourceChannelId;
	String keywords;
	String sourceName;
	boolean appliedNightMode = false;
	/**
	 * Milliseconds read on the current document, summed over each resume-to-pause stretch and
	 * reset to zero after each forward swipe.
	 */
	long readDuration = 0;
	long resumeTime = 0;
	boolean refineView = false;
	boolean hasStickyDateHeader = false;
	String htmlTemplate = null;
	String pushType = null;
	String description = null;

	/**
	 * Channel used for analytics and ReadPositionEvent instead of channelId when set. Source types
	 * 1 and 4 set it to fixed ids; other routes set it to channelId.
	 */
	private String logChannelId = null;

	/**
	 * Set by the first successful forward swipe. onBackPressed then posts a ReadPositionEvent so
	 * the list can follow the new index.
	 */
	private boolean hasNavigated = false;
	/**
	 * Single callback shared by every content, like and unlike request. onFinished first drops the
	 * request from the tracked listeners, then dispatches by request type. Like and unlike
	 * handling sits in try blocks, so an exception while reading their results is dropped. Status
	 * and sync results are not acted on.
	 */
	RequestListener requestCallback = new RequestListener() {
		@Override
		public void onStarted(BaseRequest request) {
		}

		@Override
		public void onFinished(BaseRequest request) {
			removeListener(request);
			if (request instanceof NewsContentRequest) {
				handleFetchResult((NewsContentRequest) request);
			} else {
				if (request instanceof LikeRequest) {
					try {
						handleLikeCountResult(request);
					} catch (Exception e) {
					}
				}
				if (request instanceof UnlikeRequest) {
					try {
						handleUnlikeResult(request);
					} catch (Exception e) {
					}
				}
				if (request instanceof DocumentStatusRequest) {
				} else if (request instanceof DocumentSyncRequest) {
				}
			}
		}

		@Override
		public void onCancel() {
		}
	};

	View swipeTipView = null;
	View likeTipView = null;
	WindowManager windowManager = null;
	PopupWindow optionPopup = null;
	View anchorView = null;
	/**
	 * exitFlag and dismissTarget are passed to OptionReporter when the option popup closes.
	 * onDismiss nulls optionPopup first, so each popup is reported once.
	 */
	String exitFlag = "yes";
	String dismissTarget = null;
	PopupWindow.OnDismissListener optionDismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			if (optionPopup != null) {
				optionPopup = null;
				OptionReporter.report(NewsActivity.this, dismissTarget, channelId, exitFlag);
			}
		}
	};

	BroadcastReceiver fontSizeReceiver = null;
	private AddressBar addressBar;

	/**
	 * Rebuilds newsItems from the loader's full document list and ignores the position, exhausted
	 * and category arguments. index is left as is, so items appended at the end do not move the
	 * current document.
	 */
	@Override
	public void onListUpdated(int position, boolean exhausted, int category) {
		if (newsListLoader != null) {
			newsItems = ListItemBuilder.build(newsListLoader.getDocuments(), hasStickyDateHeader, false);
		} else {
			newsItems = new ArrayList<ListItemData>();
		}
	}

	/**
	 * Prefers logChannelId, so list-level ids set in onCreate are what the duration is logged
	 * under.
	 */
	@Override
	protected void reportPageDuration(long duration) {
		String channelId = this.channelId;
		if (logChannelId != null) {
			channelId = logChannelId;
		}
		Analytics.logPageDuration(pageName, duration, docId, channelId);
	}

	/**
	 * Reads assets/main.html with a single read into a 10240-character buffer and keeps the
	 * characters that read returned. On an exception or OutOfMemoryError htmlTemplate stays null
	 * and the night-mode swap is skipped. In night mode the light page background literal is
	 * replaced with a dark one.
	 */
	private void loadHtmlTemplate() {
		try {
			InputStreamReader is = new InputStreamReader(getResources().getAssets().open("main.html"));
			char[] buffer = new char[10240];
			int len = is.read(buffer);
			is.close();
			htmlTemplate = String.copyValueOf(buffer, 0, len);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			System.gc();
		}
		if (htmlTemplate != null) {
			if (appliedNightMode) {
				htmlTemplate = htmlTemplate.replace("background:#f6f6f6", "background:#272a2f");
			}
		}
	}

	public void setSwipeEnabled(boolean enabled) {
		if (viewSwitcher != null) {
			viewSwitcher.setSwipeEnabled(enabled);
		}
	}

	/**
	 * Unlike fetchCurrentNews, this neither clears news nor registers through addListener. The
	 * response still arrives through requestCallback, where it is merged into the existing
	 * document.
	 */
	public void refetchCurrentNews() {
		NewsContentRequest fetchRequest = new NewsContentRequest(requestCallback);
		fetchRequest.setDocIds(new String[] { docId }, true, true);
		fetchRequest.dispatch();
	}

	private void dismissTipPopup() {
		if (tipPopup != null) {
			tipPopup.dismiss();
			tipPopup = null;
		}
	}

	/**
	 * Listens for the app's font-size-changed broadcast action. The receiver only stops media; it
	 * is registered in onCreate and removed in onDestroy.
	 */
	private void registerFontSizeReceiver() {
		fontSizeReceiver = new FontSizeReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.jalrelia.wellatro.news_activity.font_size_changed");
		registerReceiver(fontSizeReceiver, filter);
	}

	/**
	 * Nulling the field makes a second call do nothing instead of unregistering twice.
	 */
	private void unregisterFontSizeReceiver() {
		if (fontSizeReceiver != null) {
			unregisterReceiver(fontSizeReceiver);
			fontSizeReceiver = null;
		}
	}

	/**
	 * If more than 10 minutes (600000 ms) have passed since the last recorded push, marks the
	 * RECV_PUSH flag and restamps the time. For example, a push 11 minutes ago is marked now, one
	 * 5 minutes ago is not. The system notification is cleared only when the pending push message
	 * is for this document.
	 */
	private void clearPushNotice() {
		if (System.currentTimeMillis() - HipuApplication.getInstance().lastPushReceivedTime > 10 * 60 * 1000) {
			TimedFlags.mark(TimedFlags.TimedFlagKey.RECV_PUSH);
			HipuApplication.getInstance().lastPushReceivedTime = System.currentTimeMillis();
		}
		if (!TextUtils.isEmpty(docId)) {
			PushMessage msg = HipuService.getPushMessage();
			if (msg != null && docId.equals(msg.docId)) {
				HipuService.clearPushNotification();
			}
		}
	}

	/**
	 * Picks one of four drawables from liked × night mode. Nothing changes on the tablet layout,
	 * where the toolbar is replaced by action bar tabs.
	 */
	private void updateLikeIcon(ImageView likeButton, boolean liked) {
		if (likeButton != null && !tabletLayout) {
			if (liked) {
				if (app.nightMode) {
					likeButton.setImageResource(R.drawable.selector_news_like_nt);
				} else {
					likeButton.setImageResource(R.drawable.selector_news_like);
				}
			} else {
				if (app.nightMode) {
					likeButton.setImageResource(R.drawable.selector_news_unlike_nt);
				} else {
					likeButton.setImageResource(R.drawable.selector_news_unlike);
				}
			}
		}
	}

	/**
	 * contentView is taken lazily from the switcher, because push routes can get a response before
	 * loadCurrentNews has bound a view.
	 */
	private void handleFetchResult(NewsContentRequest fetchRequest) {
		if (contentView == null) {
			contentView = (NewsContentRecyclerView) viewSwitcher.getCurrentView();
			setCommentRecyclerView(contentView);
		}
		// On network failure, error codes 3 and 4 show an error toast only if the request's first
		// id is the current document. Media starts if the current document was among the requested
		// ids.
		if (!fetchRequest.getNetworkResult().isSuccessful()) {
			int errorcode = fetchRequest.getNetworkResult().getErrorCode();
			if (errorcode == 4 || errorcode == 3) {
				String[] ids = fetchRequest.getDocIds();
				if (ids != null && ids.length > 0 && ids[0].equalsIgnoreCase(docId)) {
					ToastUtil.showError(errorcode);
				}
			}
			String[] docids = fetchRequest.getDocIds();
			if (docids != null) {
				for (int i = 0; i < docids.length; i++) {
					String docid = docids[i];
					if (docid != null && docid.equals(docId)) {
						if (contentView != null) {
							contentView.playMedia();
						}
						break;
					}
				}
			}
		}
		// API code 0 is success. The ids leave prefetchedNews first, so they can be requested
		// again later if their content is still missing.
		if (fetchRequest.getApiResult().getCode() == 0) {
			String[] ids = fetchRequest.getDocIds();
			removePrefetched(ids);
			LinkedList<NewsDocument> docs = fetchRequest.getDocuments();
			if (docs == null) {
				return;
			}
			// The label lets a match in the list loader jump straight to the next fetched
			// document.
			outterFor: for (int i = 0; i < docs.size(); i++) {
				NewsDocument doc = docs.get(i);
				if (doc.docId.equals(docId)) {
					// With no current document, or one without a title, the fetched document
					// replaces it wholesale. Otherwise fields are merged, so data already held
					// from the list (title, summary, like state, a known comment count) is kept.
					if (news == null || TextUtils.isEmpty(news.title)) {
						news = doc;
						news.contentLoaded = true;
						updateCommentCount();
					} else {
						if (news.docId == null) {
							news.docId = doc.docId;
						}
						if (standalone) {
							news.displayType = doc.displayType;
						}
						// Gallery content replaces news and renders at once as Beauty. The break
						// also skips any remaining documents in this response.
						if (doc.cardContent instanceof GalleryContent) {
							pageType = PageType.Beauty;
							news = doc;
							contentView.setNewsData(news, channelId, pageType);
							break;
						} else {
							news.contentLoaded = true;
							news.contentJson = doc.contentJson;
							news.extras = doc.fetchedExtras;
							// A negative comment count is treated as unknown and taken from the
							// server.
							if (news.commentCount < 0) {
								news.commentCount = doc.commentCount;
							}
							news.statInfo = doc.statInfo;
							if (TextUtils.isEmpty(news.title)) {
								news.title = doc.title;
							}
							news.contentType = doc.contentType;
							// Question and testing content with display type 0 is switched to
							// display type 2, with a web URL built from docId.
							if ((news.contentType == NewsDocument.ContentType.YES_NO_QUESTION
									|| news.contentType == NewsDocument.ContentType.TESTING)
									&& (news.displayType == 0)) {
								news.displayType = 2;
								news.url = "http://news-portal.example/n/" + docId + "/?s=android";
							}
							updateCommentCount();
							if (TextUtils.isEmpty(news.summary)) {
								news.summary = doc.summary;
							}
							if (!TextUtils.isEmpty(doc.url)) {
								news.url = doc.url;
							}
						}
					}
					// Routes 10 and 11 go through the full loadCurrentNews path again. Others
					// re-render directly with the template, passing true where loadCurrentNews
					// passes false.
					if (sourceType == 10 || sourceType == 11) {
						loadCurrentNews();
					} else {
						if (news.ctype == 6) {
							pageType = PageType.Beauty;
						}
						contentView.setNewsData(htmlTemplate, news, channelId, keywords, this, true, refineView,
								pageType);
					}
					// Documents whose content type is still UNKNOWN are not written to the store.
					if (news != null && news.contentType != NewsDocument.ContentType.UNKNOWN) {
						DataLoader.saveDocument(news);
					}
				} else if (newsListLoader != null) {
					List<NewsDocument> list = newsListLoader.getDocuments();
					if (list != null) {
						for (NewsDocument current : list) {
							if (current.docId.equals(doc.docId)) {
								current.contentJson = doc.contentJson;
								current.extras = doc.fetchedExtras;
								current.statInfo = doc.statInfo;
								current.contentLoaded = true;
								if (!TextUtils.isEmpty(doc.url)) {
									current.url = doc.url;
								}
								continue outterFor;
							}
						}
					}
				}
			}
		} else {
			String ids[] = fetchRequest.getDocIds();
			int errorcode = fetchRequest.getApiResult().getCode();
			// Error code 102 posts a NewsDeletedEvent for the first requested id and records the
			// current docId as deleted in the application.
			if (errorcode == 102 && ids.length > 0) {
				EventDispatcher.getInstance().post(new NewsDeletedEvent(ids[0]));
				HipuApplication.getInstance().deletedDocId = docId;
			}
			if (ids != null) {
				for (int i = 0; i < ids.length; i++) {
					String docid = ids[i];
					if (docid != null && docid.equals(docId)) {
						if (contentView != null) {
							contentView.playMedia();
						}
						break;
					}
				}
			}
		}
		// Each finished fetch starts the next prefetch round. Because in-flight documents are
		// skipped, repeated rounds do not duplicate requests.
		prefetchNextNews();
	}

	/**
	 * For each id, removes the first matching document and breaks at once, so the loop never
	 * continues over the list after modifying it.
	 */
	private void removePrefetched(String ids[]) {
		if (ids != null) {
			for (String docid : ids) {
				if (docid != null) {
					for (NewsDocument doc : prefetchedNews) {
						if (doc.docId.equals(docid)) {
							prefetchedNews.remove(doc);
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Judges the type of content and switches the page type if needed. Returns
	 * false when the content is already available, true when it still has to be
	 * fetched.
	 */
	private boolean updatePageType(NewsDocument doc) {
		// ctype 10 maps to Joke and ctype 6 to Beauty; any other type is News, promoted to Beauty
		// when cardContent is a gallery. Content counts as present when Beauty has cardContent,
		// Joke has a summary, or News has contentJson. The view is re-rendered here only when the
		// type changed and content is present. Example: a ctype 10 document with a summary, while
		// pageType is News, sets pageType to Joke, renders, and returns false.
		boolean needsFetch = true;
		PageType currentPageType = PageType.News;
		if (doc.ctype == 10) {
			currentPageType = PageType.Joke;
		} else if (doc.ctype == 6) {
			currentPageType = PageType.Beauty;
		}
		CardContent jokeContent = doc.cardContent;

		if (currentPageType == PageType.News) {
			if (jokeContent instanceof GalleryContent) {
				currentPageType = PageType.Beauty;
			}
		}
		switch (currentPageType) {
		case Beauty:
			if (jokeContent == null) {
			} else {
				needsFetch = false;
			}
			break;
		case Joke:
			if (TextUtils.isEmpty(doc.summary)) {
			} else {
				needsFetch = false;
			}
			break;
		case News:
			if (TextUtils.isEmpty(doc.contentJson)) {
			} else {
				needsFetch = false;
			}
			break;
		default:
			needsFetch = false;
			break;
		}
		if (currentPageType != pageType) {
			pageType = currentPageType;
			if (!needsFetch) {
				contentView.setNewsData(doc, channelId, pageType);
			}
		}
		return needsFetch;

	}

	/**
	 * Queries the widget content provider with a selection built from docId in double quotes. It
	 * parses the first row's "more" column as a JSON document, and returns null when there are no
	 * rows or the JSON does not parse.
	 */
	private NewsDocument loadNewsFromProvider(String docId) {
		NewsDocument ret = null;
		ContentResolver resolver = getContentResolver();
		String selection = "docId = \"" + docId + "\"";
		Cursor cursor = resolver.query(WidgetContentProvide.a, null, selection, null, null);
		if (cursor.getCount() == 0) {
			return null;
		}
		cursor.moveToFirst();
		String json = cursor.getString(cursor.getColumnIndex("more"));
		cursor.close();
		try {
			ret = NewsDocument.fromJson(new JSONObject(json));
		} catch (JSONException e) {
			
		}
		return ret;
	}

	/**
	 * Applies the server like count only when both the network and API results succeed. The
	 * current document is updated directly; any other id goes to the list loader.
	 */
	private void handleLikeCountResult(BaseRequest request) {
		LikeRequest likeRequest = (LikeRequest) request;
		String docId = likeRequest.getDocId();
		if (likeRequest.getNetworkResult().isSuccessful() && likeRequest.getApiResult().isSuccessful()) {
			if (news != null && TextUtils.equals(news.docId, docId)) {
				news.likeCount = likeRequest.getLikeCount();
			} else if (newsListLoader != null) {
				newsListLoader.updateLikeCount(docId, likeRequest.getLikeCount(), true);
			}
		}
	}

	/**
	 * Only the current document's liked flag is cleared; unlike results for other ids are not
	 * applied.
	 */
	private void handleUnlikeResult(BaseRequest request) {
		UnlikeRequest unlikeRequest = (UnlikeRequest) request;
		String docid = unlikeRequest.getDocId();
		if (unlikeRequest.getNetworkResult().isSuccessful() && unlikeRequest.getApiResult().isSuccessful()) {
			if (news != null && TextUtils.equals(news.docId, docid)) {
				news.liked = false;
			}
		}
	}

	/**
	 * Runs on smart-bar devices. It hides the in-layout toolbar, removes its padding, and moves
	 * write-comment, comments, share and more into four action bar tabs.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void setupActionBarTabs() {
		View toolbarFrame = findViewById(R.id.toolbar_container_frame);
		View contentContainer = findViewById(R.id.content_container);
		if (toolbarFrame == null || contentContainer == null) {
			return;
		}
		ActionBar actionBar = getActionBar();
		if (actionBar == null) {
			AppLog.debug(TAG, "Smartbar not found.");
			return;
		}
		toolbarFrame.setVisibility(View.GONE);
		contentContainer.setPadding(0, 0, 0, 0);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		ActionBar.TabListener tabListener = new ActionBar.TabListener() {
			// The first position-0 event is ignored; only later selections or reselections of that
			// tab open the comment editor.
			private boolean firstTab = true;

			private void onTabAction(View clickView, int position) {
				switch (position) {
				case 0:
					if (firstTab) {
						firstTab = false;
						break;
					}
					onWriteComment(clickView);
					break;
				case 1:
					onCommentClicked(clickView);
					break;
				case 2:
					onShareClicked(clickView);
					break;
				case 3:
					onMoreClicked(clickView);
					break;
				}
			}

			// Handling reselect as well as select makes a tap on the already-selected tab still
			// trigger its action, so the tabs act as buttons.
			@Override
			public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
				int position = tab.getPosition();
				onTabAction(tab.getCustomView(), position);
			}

			@Override
			public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
				int position = tab.getPosition();
				onTabAction(tab.getCustomView(), position);
			}

			@Override
			public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
			}
		};
		actionBar.addTab(actionBar.newTab().setIcon(R.drawable.article_comment_write_mz).setTabListener(tabListener));
		actionBar.addTab(actionBar.newTab().setIcon(R.drawable.article_comment_mz).setTabListener(tabListener));
		actionBar.addTab(actionBar.newTab().setIcon(R.drawable.article_share_mz).setTabListener(tabListener));
		actionBar.addTab(actionBar.newTab().setIcon(R.drawable.article_more_mz).setTabListener(tabListener));
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		DeviceUtil.configureSmartBar(actionBar, true);
	}

	/**
	 * Chooses news by route. Routes 6 and 18 start from a bare document with displayType taken
	 * from mType. Route 5 starts from a bare document. Other routes take the list item at index
	 * when news is unset; an out-of-range index is swallowed and leaves news null. Route -1 always
	 * starts bare.
	 */
	private void loadCurrentNews() {
		if (docId == null) {
			return;
		}
		if (sourceType == 6 || sourceType == 18) {
			news = new NewsDocument();
			news.docId = docId;
			news.displayType = mType;
		} else if (sourceType == 5) {
			news = new NewsDocument();
			news.docId = docId;
		} else {
			if (newsItems != null && news == null) {
				try {
					news = (NewsDocument) newsItems.get(index).data;
				} catch (Exception e) {
				}
			}
			if (sourceType == -1) {
				news = new NewsDocument();
				news.docId = docId;
			}
		}
		if (news == null) {
			news = new NewsDocument();
			news.docId = docId;
		}
		// Route 1 adopts the document's own channel for later requests and analytics.
		if (sourceType == 1 && news.channelId != null) {
			channelId = news.channelId;
		}
		// Without contentJson, except for ctype 6, cached content and metadata are copied in.
		// Fields parsed from the cached JSON fill only what is missing, apart from image URL and
		// stat info, which are always overwritten.
		if (TextUtils.isEmpty(news.contentJson) && news.ctype != 6) {
			NewsDocument cachedDoc = DataLoader.getCachedDocument(docId);
			if (news != null && cachedDoc != null) {
				news.contentJson = cachedDoc.contentJson;
				news.contentMeta = cachedDoc.contentMeta;
				if (!TextUtils.isEmpty(cachedDoc.contentJson)) {
					String json = cachedDoc.contentJson;
					try {
						NewsDocument doc = NewsDocument.fromJson(new JSONObject(json));
						if (standalone) {
							news.displayType = doc.displayType;
						}
						news.imageUrl = doc.imageUrl;
						news.statInfo = doc.statInfo;
						if (TextUtils.isEmpty(news.url)) {
							news.url = doc.url;
						}
						if (TextUtils.isEmpty(news.title)) {
							news.title = doc.title;
						}
						// Counts and like state come from the cache only on routes -1 and 6, whose
						// document starts bare with no list data.
						if (sourceType == -1 || sourceType == 6) {
							news.upCount = doc.upCount;
							news.downCount = doc.downCount;
							news.likeCount = doc.likeCount;
							news.liked = doc.liked;
							news.commentCount = doc.commentCount;
						}
						if (TextUtils.isEmpty(news.summary)) {
							news.summary = doc.summary;
						}
						if (news.commentCount < 0) {
							news.commentCount = doc.commentCount;
						}
						// Cached gallery content replaces the whole document, the same way
						// handleFetchResult does.
						if (doc.cardContent instanceof GalleryContent) {
							news = doc;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				commentEnabled = news.commentEnabled;
			}
		}
		updateCommentCount();
		// After showNext in onSwipeForward, the switcher's current view is the newly shown one, so
		// the new document binds to it.
		contentView = (NewsContentRecyclerView) viewSwitcher.getCurrentView();
		contentView.setAddressBar(addressBar);
		setCommentRecyclerView(contentView);
		// scrollToComment is consumed once, so later swipes do not jump to comments.
		if (scrollToComment) {
			contentView.ignoreScroll = true;
			scrollToComment = false;
		}
		// When content is missing, the refetch's callback ends in prefetchNextNews. Otherwise the
		// next items are prefetched right away.
		if (updatePageType(news)) {
			refetchCurrentNews();
		} else {
			prefetchNextNews();
		}
		if (pageType == PageType.News) {
			contentView.setNewsData(htmlTemplate, news, channelId, keywords, this, false, refineView, PageType.News);
			preloadHeaderImage();
		} else {
			contentView.setNewsData(news, channelId, pageType);
		}
		DataCenter.getInstance().addReadHistory(docId, sourceChannelId);
		if (news != null && news.contentType != NewsDocument.ContentType.UNKNOWN) {
			DataLoader.saveDocument(news);
		}
	}

	private PopupWindow loginTipsPopup;
	private PopupWindow tipPopup;
	private ProgressBar progressBar;

	/**
	 * Shows a 40 dp banner under the toolbar, or under the content view on tablets; at density 2
	 * it is 80 px tall. A tap opens settings or the login screen depending on a feature flag. The
	 * banner dismisses itself after 3000 ms.
	 */
	private void showLoginTips() {
		dismissLoginTips();
		Analytics.logEvent("ShowLoginTips");
		float logicalDensity = HipuApplication.getInstance().getDisplayMetrics().density;
		TextView popTextView = new TextView(this);
		popTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(int) (40 * logicalDensity)));
		popTextView.setBackgroundResource(R.drawable.notice);
		popTextView.setText(getText(R.string.tip_favorite_login));
		popTextView.setTextColor(getResources().getColor(R.color.text_white));
		popTextView.setTextSize(14);
		popTextView.setGravity(Gravity.CENTER);
		popTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (FeatureFlags.settingsLogin) {
					Intent intent = new Intent(NewsActivity.this, SettingsActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(NewsActivity.this, NormalLoginActivity.class);
					startActivity(intent);
				}
				Analytics.logEvent("LoginTipsUserClick");
			}
		});
		loginTipsPopup = new PopupWindow(popTextView, getWindow().getDecorView().getWidth(),
				(int) (40 * logicalDensity));
		loginTipsPopup.setOutsideTouchable(true);
		if (tabletLayout) {
			loginTipsPopup.showAsDropDown(contentView, 0, (int) (-30 * logicalDensity));
		} else {
			loginTipsPopup.showAsDropDown(toolbarContainer, 0, (int) (-14 * logicalDensity));
		}
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				dismissLoginTips();
			}
		}, 3000);
	}

	private void dismissLoginTips() {
		if (loginTipsPopup != null) {
			loginTipsPopup.dismiss();
			loginTipsPopup = null;
		}
	}

	/**
	 * Agreeing stores favorite_share as true. If either social account is bound, it shares at
	 * once. Otherwise it opens the bind screen with REQCODE_FAVORITE, and onActivityResult does
	 * the share when that returns.
	 */
	private void showFavoriteShareDialog() {
		Analytics.logEvent("favorite_share_dialog_popup");
		SimpleDialog.Builder builder = new SimpleDialog.Builder();
		builder.setMessage(getString(R.string.tip_favorite_share))
				.setLeftText(getString(R.string.tip_favorite_share_cancel))
				.setRightText(getString(R.string.tip_favorite_share_confirm))
				.setListener(new SimpleDialog.Listener() {
					@Override
					public void onLeftClick(Dialog dialog) {
						dialog.dismiss();
					}

					@Override
					public void onRightClick(Dialog dialog) {
						Prefs.putBoolean("favorite_share", true);
						if (PrimarySocialAccount.isBound() || SecondarySocialAccount.isBound()) {
							shareCommentToWeibos();
						} else {
							Intent intent = new Intent(NewsActivity.this, BindSocialActivity.class);
							startActivityForResult(intent, REQCODE_FAVORITE);
						}
						dialog.dismiss();
						Analytics.logEvent("favorite_share_agree");
					}
				})
				.build(NewsActivity.this).show();
	}

	/**
	 * Advances index and recurses past list items that are not news, newslist, joke or picture
	 * documents. For example, with index 2, item 3 a header and item 4 news, it returns item 4 and
	 * leaves index at 4. It returns null without moving when index is already the last item.
	 */
	private NewsDocument findNextNews() {
		if (index + 1 >= newsItems.size()) {
			return null;
		}
		index++;
		ListItemData item = newsItems.get(index);
		if (item != null
				&& (item.type == NewsDocument.ContentType.NEWS || item.type == NewsDocument.ContentType.NEWSLIST
						|| item.type == NewsDocument.ContentType.JOKE
						|| item.type == NewsDocument.ContentType.PICTURE)
				&& (item.data instanceof NewsDocument)) {
			return (NewsDocument) item.data;
		} else if (item == null) {
			return null;
		} else {
			return findNextNews();
		}
	}

	/**
	 * Uses the stored push document. If the cache also has its content, it renders at once and
	 * drops the stored push copy. Otherwise it renders a placeholder holding only docId, clears
	 * news so handleFetchResult takes the replace branch, and fetches. Opening events are sent in
	 * both cases.
	 */
	private void handlePushNews() {
		AppLog.debug(TAG, "handlePushNews");
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (contentView == null) {
			contentView = (NewsContentRecyclerView) viewSwitcher.getCurrentView();
			setCommentRecyclerView(contentView);
		}
		news = DataLoader.getPushDocument(docId);
		boolean newsPrefetched = false;

		if (news != null) {
			AppLog.debug(TAG, "push news read news content");
			NewsDocument cachedNews = DataLoader.getCachedDocument(docId);
			if (cachedNews != null) {
				newsPrefetched = true;
				news.contentJson = cachedNews.contentJson;
				news.contentMeta = cachedNews.contentMeta;
			}
		}
		new PushOpenRequest(null).dispatch();
		Analytics.logPushOpen(this, docId, "news", actionSource, pushType);
		ShareRequest shareRequest = new ShareRequest(null);
		shareRequest.setViewInfo(docId, null, "newsContentView", pushType);
		shareRequest.dispatch();
		if (newsPrefetched) {
			AppLog.debug(TAG, "going to call set news data");
			contentView.setNewsData(htmlTemplate, news, channelId, null, this, false, refineView, PageType.News);
			DataLoader.removePushDocument(docId);
		} else {
			news = new NewsDocument();
			news.docId = docId;
			AppLog.debug(TAG, "push news not prefetched");
			if (contentView != null) {
				contentView.setNewsData(htmlTemplate, news, channelId, null, this, false, refineView, PageType.News);
			}
			AppLog.debug(TAG, "going to prefetch push news");
			news = null;
			NewsContentRequest fetchRequest = new NewsContentRequest(requestCallback);
			fetchRequest.setDocIds(new String[] { docId }, true, true);
			addListener(fetchRequest);
			fetchRequest.dispatch();

		}
	}

	/**
	 * Builds a web-page document with display type 2 and a URL derived from docId and shows it; no
	 * content fetch is made.
	 */
	private void handlePushUrl() {
		AppLog.debug(TAG, "handlePushNews");
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		new PushOpenRequest(null).dispatch();
		Analytics.logPushOpen(this, docId, "url", actionSource, pushType);
		ShareRequest shareRequest = new ShareRequest(null);
		shareRequest.setViewInfo(docId, null, "newsContentView", pushType);
		shareRequest.dispatch();
		news = new NewsDocument();
		news.docId = docId;
		news.title = title;
		news.displayType = 2;
		news.url = "http://news-portal.example/n/" + docId + "/?=android";
		AppLog.debug(TAG, "push news not prefetched");
		if (contentView != null) {
			contentView.setNewsData(htmlTemplate, news, channelId, null, this, false, refineView, PageType.News);
		}
		AppLog.debug(TAG, "going to prefetch push news");
	}

	/**
	 * Clearing news makes handleFetchResult replace it with the fetched document instead of
	 * merging.
	 */
	private void fetchCurrentNews() {
		news = null;
		NewsContentRequest fetchRequest = new NewsContentRequest(requestCallback);
		fetchRequest.setDocIds(new String[] { docId }, true, true);
		addListener(fetchRequest);
		fetchRequest.dispatch();
	}

	/**
	 * Route 6 passes false as the last setDocIds flag; every other route passes true.
	 */
	private void prefetchNextNews() {
		String[] docIds = collectPrefetchIds();
		if (docIds != null) {
			NewsContentRequest fetchRequest = new NewsContentRequest(requestCallback);
			if (sourceType == 6) {
				fetchRequest.setDocIds(docIds, true, false);
			} else {
				fetchRequest.setDocIds(docIds, true, true);
			}
			addListener(fetchRequest);
			fetchRequest.dispatch();
		}
	}

	/**
	 * Scans at most three items after index, because lastIndex excludes index + 4. For example,
	 * index 5 in a list of 20 checks 6, 7 and 8; in a list of 7 it checks only 6. Only news or
	 * newslist items with NEWS content, no contentJson and not already in flight qualify. Cached
	 * content is copied in place rather than requested. The returned array keeps unused slots
	 * null, and null is returned when nothing needs fetching.
	 */
	private String[] collectPrefetchIds() {
		String[] ret = null;
		if (newsItems == null) {
			return null;
		}
		String docIds[] = new String[4];
		int i = 0;
		int count = 4;
		int size = newsItems.size();
		if (prefetchEnabled) {
			int lastIndex = Math.min(index + count, size);
			for (int curIndex = index + 1; curIndex < lastIndex; curIndex++) {
				ListItemData item = newsItems.get(curIndex);
				if (item.type == NewsDocument.ContentType.NEWS || item.type == NewsDocument.ContentType.NEWSLIST) {
					NewsDocument doc = (NewsDocument) item.data;
					if (doc.contentType == NewsDocument.ContentType.NEWS && doc.contentJson == null) {
						if (!prefetchedNews.contains(doc) && !TextUtils.isEmpty(doc.docId)) {
							NewsDocument cachedDoc = DataLoader.getCachedDocument(doc.docId);
							if (cachedDoc == null || TextUtils.isEmpty(cachedDoc.contentJson)) {
								docIds[i++] = doc.docId;
								prefetchedNews.add(doc);
							} else {
								doc.contentJson = cachedDoc.contentJson;
								doc.contentMeta = cachedDoc.contentMeta;
							}
						}
					}
				}
			}
		}
		if (i != 0) {
			ret = docIds;
		}
		return ret;
	}

	private void updateCommentCount() {
		// Zero or negative counts hide the badge; others are shown through CountFormatter.
		if (news == null || news.commentCount <= 0) {
			commentCountView.setVisibility(View.GONE);
		} else {
			commentCountView.setText(CountFormatter.format(news.commentCount));
			commentCountView.setVisibility(View.VISIBLE);
		}
		updateLikeIcon(likeButton, news.liked);
	}

	public String getPushType() {
		return pushType;
	}

	/**
	 * Shown at most once. The shown flag is saved to the application and to prefs before the view
	 * is added. The tip is a full-screen, non-focusable, translucent overlay added straight to the
	 * window manager, and a tap removes it. A BadTokenException while adding is ignored.
	 */
	private void showSwipeTip() {
		if (swipeTipShown) {
			return;
		}
		swipeTipShown = true;
		HipuApplication.getInstance().swipeTipShown = true;
		Prefs.putBoolean("tip_swipeback", true);
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.gravity = Gravity.TOP;
		layoutParams.x = 0;
		layoutParams.y = 0;
		layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.format = PixelFormat.TRANSLUCENT;
		layoutParams.windowAnimations = 0;
		LayoutInflater inflater = LayoutInflater.from(this);
		swipeTipView = inflater.inflate(R.layout.tip_swipeback, null);
		swipeTipView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					windowManager.removeView(swipeTipView);
				} catch (Exception e) {
				}
				swipeTipView = null;
			}
		});
		windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		try {
			windowManager.addView(swipeTipView, layoutParams);
		} catch (android.view.WindowManager.BadTokenException e) {
		}
	}

	private void dismissSwipeTip() {
		if (swipeTipView != null) {
			windowManager.removeView(swipeTipView);
			swipeTipView = null;
		}
	}

	/**
	 * Downloads the header image only on Wi-Fi and only when no cached file exists. Size code 3 is
	 * used for both the path check and the download, so the check looks at the file the download
	 * writes.
	 */
	private void preloadHeaderImage() {
		if (news != null && !TextUtils.isEmpty(news.imageUrl) && NetworkUtils.isWifiConnected()
				&& !FileUtil.exists(StoragePaths.getImageCachePath(news.imageUrl, 3))) {
			ImageDownloader.getInstance().download(news.imageUrl, ImageData.Format.JPEG, 3, false);
		}
	}

	@Override
	public void onSwipeBack() {
		if (!HipuApplication.getInstance().swipeNavigationEnabled) {
			return;
		}
		onBackPressed();
	}

	@Override
	public void onSwipeForward() {
		// description and withSession are cleared even when swipe navigation is disabled.
		description = null;
		withSession = false;
		if (!HipuApplication.getInstance().swipeNavigationEnabled) {
			return;
		}
		if (news != null && contentView != null) {
			contentView.saveCurrentScroll();
		}
		AppLog.verbose(TAG, "current index:" + index);
		final NewsDocument nextNews = findNextNews();
		// With no next document, a last-page toast is shown and the current state stays.
		if (nextNews == null) {
			ToastUtil.show(R.string.last_page_notice, false);
		} else {
			hasNavigated = true;
			long currentTime = System.currentTimeMillis();
			ShareRequest shareRequest = new ShareRequest(null);
			// Closes the current reading stretch. The total, including stretches summed in
			// onPause, is reported for the document being left.
			readDuration += currentTime - resumeTime;
			boolean played = true;
			long jsLoadDuration = 0;
			long pageLoadDuration = 0;
			if (contentView != null) {
				played = contentView.isPlaying();
				jsLoadDuration = contentView.getJsLoadDuration();
				pageLoadDuration = contentView.getPageLoadDuration();
			}
			shareRequest.setReadInfo(docId, channelId, "contentView", news != null ? news.impressionId
					: null, readDuration, played, jsLoadDuration, pageLoadDuration, sourceType);
			shareRequest.dispatch();
			// Timers restart from currentTime, so the next document's duration begins at the
			// swipe.
			reportPageDuration(takeElapsedSeconds());
			resumeTime = currentTime;
			if (pageType == PageType.Beauty) {
				beautyStartTime = currentTime;
			}
			readDuration = 0;
			docId = nextNews.docId;
			prefetchEnabled = true;
			final NewsDocument prevNews = news;
			news = nextNews;

			// The current view is muted before showNext so its media is reset before the view is
			// hidden.
			contentView.muteAndReset();
			viewSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
			viewSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
			viewSwitcher.showNext();
			loadCurrentNews();
			// Loads more once the reader is within 10 items of the end. For example, with 30
			// items, index 21 is above 20 and triggers loadMore, unless a load is already running.
			if (newsListLoader != null && newsItems != null) {
				if (this.index > newsItems.size() - 10) {
					if (!newsListLoader.isLoading()) {
						newsListLoader.loadMore();
					}
				}
			}
			Analytics.logEvent("swipeNews");
			if (sourceType == 15) {
				Analytics.logNewsView(this, this.docId, null, null, "push", null, null, null, null, sourceType);
			} else {
				Analytics.logNewsView(this, this.docId, channelId, keywords, "newContentView", null, null, null, null,
						sourceType);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request 109 carries a share-panel action name. A like or unlike choice toggles the like
		// the same way the like button does.
		if (requestCode == 109 && resultCode == RESULT_OK && intent != null) {
			String type = intent.getStringExtra("name");
			if (type != null
					&& (type.equals(ShareAction.SHARE_LIKE.key) || type.equals(ShareAction.SHARE_UNLIKE.key))) {
				onLikeClicked(null);
			}
		} else if (requestCode == REQCODE_SETTINGS && resultCode == RESULT_OK) {
			if (intent != null) {
				// A delete from the options screen leaves the page on routes 10, 19 and 6. On
				// other routes it records the index and posts a NewsDeletedEvent so the list can
				// drop the entry.
				if (intent.getBooleanExtra("delete", false)) {
					if (sourceType == 10 || sourceType == 19 || sourceType == 6) {
						onBackPressed();
					} else {
						DataCenter.getInstance().deletedIndex = index;
						EventDispatcher.getInstance().post(new NewsDeletedEvent(docId));
					}
				} else if (intent.getIntExtra("fontSizeChanged", 0) == 1) {
					contentView.stopMedia();
				} else if (intent.getIntExtra("nightModeChanged", 0) == 1) {
					if (news != null) {
						contentView.saveCurrentScroll();
					}
					// On newer platforms recreatePending makes onResume rebuild the activity.
					// Older ones restart it with the same route extras and finish this instance.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
						recreatePending = true;
					} else {
						Intent restartIntent = new Intent(this, NewsActivity.class);
						restartIntent.putExtra("docid", docId);
						restartIntent.putExtra("index", index);
						restartIntent.putExtra("source_type", sourceType);
						restartIntent.putExtra("channelid", channelId);
						restartIntent.putExtra("keywords", keywords);
						restartIntent.putExtra("sourcename", sourceName);
						startActivity(restartIntent);
						finish();
					}
				}
			}
		} else if (resultCode == RESULT_OK && requestCode == REQCODE_FAVORITE) {
			if (news != null) {
				boolean accountChanged = false;
				if (intent != null) {
					accountChanged = intent.getBooleanExtra("accountChanged", false);
				}
				// After binding a social account, the like is sent and applied locally, then
				// shared if sharing was agreed.
				if (accountChanged) {
					LikeRequest likeRequest = new LikeRequest(requestCallback);
					likeRequest.setParams(docId, channelId, news.ctype, sourceType, true, null, news.impressionId);
					addListener(likeRequest);
					likeRequest.dispatch();
					news.liked = true;
					news.likeCount++;
					updateLikeIcon(likeButton, news.liked);
					if (news.likeCount < 0) {
						news.likeCount = 0;
					}
				}
				if (Prefs.getBoolean("favorite_share", false)) {
					shareCommentToWeibos();
				}
			}
		} else if (resultCode == RESULT_OK && requestCode == 111 && intent != null) {
			Comment comment = (Comment) intent.getSerializableExtra("comment");
			String web_requestId = intent.getStringExtra("web_requestId");
			// Request 111 without a web request id bumps the comment count. An unknown negative
			// count gets 2 added, so -1 becomes 1; a known count gets 1. With an id, the comment
			// is passed to the page's i_callback function instead.
			if (web_requestId == null) {
				if (news != null) {
					if (news.commentCount < 0) {
						news.commentCount += 2;
					} else {
						news.commentCount += 1;
					}
					updateCommentCount();
				}
			} else {
				View current = viewSwitcher.getCurrentView();
				if (current instanceof NewsContentRecyclerView) {
					NewsContentRecyclerView webview = (NewsContentRecyclerView) current;
					try {
						webview.loadUrl("javascript:i_callback(" + toJsStringLiteral(web_requestId)
								+ "," + toJsStringLiteral(String.valueOf(comment)) + ");void(0)");
					} catch (Exception e) {
					}
				}
			}
			contentView.scrollToComment(comment);
		} else if (resultCode == RESULT_OK && requestCode == 113) {
			if (!DataCenter.getInstance().getUser().isGuest()) {
				if (intent != null) {
					startAddComment(intent.getStringExtra("web_requestId"));
				} else {
					startAddComment((String) null);
				}
			}
		}
	}

	private static String toJsStringLiteral(String value) {
		return JSONObject.quote(value).replace("%", "\\u0025");
	}

	public void onBackClicked(View v) {
		onBackPressed();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onBackPressed() {
		// Page loading stops even when an open overlay then blocks the back action.
		if (contentView != null) {
			contentView.stopLoading();
		}
		if (overlayShown) {
			return;
		}
		dismissSwipeTip();
		// On routes 10, 11 and 19, it looks through up to 100 running tasks for one of this
		// package whose base is not a lone NewsActivity and brings it to front. If none is found,
		// it logs how the app was opened and opens the home channel, so leaving the page lands
		// inside the app.
		if ((sourceType == 10 || sourceType == 11 || sourceType == 19) && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			ActivityManager activityMgr = (ActivityManager) this
					.getSystemService(android.content.Context.ACTIVITY_SERVICE);

			List<ActivityManager.RunningTaskInfo> list = activityMgr.getRunningTasks(100);
			ActivityManager.RunningTaskInfo foundTask = null;
			if (list != null) {
				for (ActivityManager.RunningTaskInfo taskInfo : list) {
					String baseActivity = taskInfo.baseActivity.getPackageName();
					String className = taskInfo.baseActivity.getClassName();
					if (baseActivity != null && baseActivity.equals("com.jalrelia.wellatro")
							&& (!className.endsWith("NewsActivity") || taskInfo.numActivities > 1)) {
						foundTask = taskInfo;
						break;
					}
				}
				if (foundTask != null) {
					activityMgr.moveTaskToFront(foundTask.id, 0);
				} else {
					if (sourceType == 10) {
						Analytics.logContextEvent(this, "openByPush");
					} else if (sourceType == 11) {
						Analytics.logContextEvent(this, "openByBrowser");
					}
					Analytics.logEvent("openApp");
					NavibarHomeActivity.openChannel(this, "-999", false);
				}
			}
			// If the platform back handling throws, the activity finishes directly.
			try {
				super.onBackPressed();
			} catch (Exception e) {
				finish();
			}
		} else {
			DataCenter.getInstance().pendingNews = null;
			try {
				super.onBackPressed();
			} catch (Exception e) {
				finish();
			}
		}
		overridePendingTransition(0, R.anim.slide_out_right);
		Analytics.logEventParam(this, "closeNewsContentUI", "action", "backKey");
		ShareRequest shareRequest = new ShareRequest(null);
		// Whatever route closed the page, the final reading stretch and load timings are reported
		// for the current document.
		readDuration += System.currentTimeMillis() - resumeTime;
		boolean played = true;
		long jsLoadDuration = 0;
		long pageLoadDuration = 0;
		if (contentView != null) {
			played = contentView.isPlaying();
			jsLoadDuration = contentView.getJsLoadDuration();
			pageLoadDuration = contentView.getPageLoadDuration();
		}
		shareRequest.setReadInfo(docId, channelId, "contentView", news != null ? news.impressionId
				: null, readDuration, played, jsLoadDuration, pageLoadDuration, sourceType);
		shareRequest.dispatch();

		DataCenter.getInstance().lastDocId = docId;
		if (sourceType == 10) {
			DataCenter.getInstance().backFromPush = true;
		}
		// The read position is posted only after a forward swipe, preferring logChannelId so the
		// event matches the originating list.
		if (hasNavigated) {
			if (logChannelId != null) {
				EventDispatcher.getInstance().post(new ReadPositionEvent(logChannelId, index, sourceType));
			} else {
				EventDispatcher.getInstance().post(new ReadPositionEvent(channelId, index, sourceType));
			}
		}
	}

	public void onCommentClicked(View v) {
		if (contentView != null) {
			contentView.switchContent();
		}
		Analytics.logCommentClick(this, docId, channelId, keywords);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// pageName is set before super.onCreate.
		pageName = "uiNewsContent";
		super.onCreate(savedInstanceState);

		boolean hasBackKey = DeviceUtil.hasBackKey();
		boolean tablet = DeviceUtil.hasSmartBar();
		// Window features must be requested before setContentView. Smart-bar devices get an action
		// bar and the tablet layout; others get no title bar.
		if (tablet) {
			this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
			tabletLayout = true;
		} else {
			this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		}
		// Night mode is captured once here. onResume compares it with the application setting to
		// decide whether to recreate.
		appliedNightMode = HipuApplication.getInstance().nightMode;
		if (appliedNightMode) {
			if (HipuApplication.applyStatusBarColor(this, false)) {
				getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.navi_bar_bg_nt));
			}
		} else {
			if (HipuApplication.applyStatusBarColor(this, true)) {
				getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.navi_bar_bg));
			}
		}
		if (appliedNightMode) {
			setContentView(R.layout.news_view_layout_night);
		} else {
			setContentView(R.layout.news_view_layout);
		}
		swipeTipShown = HipuApplication.getInstance().swipeTipShown;

		UserInfo user = DataCenter.getInstance().getUser();
		if (user == null || user.userId < 0) {
			HipuApplication.ensureAccount(this);
		}

		Analytics.logEventParam(this, "PageNewsActivity", "page", "news");
		IRMonitor.getInstance(this).onEvent("PageNewsActivity");
		if (FeatureFlags.talkingDataEnabled) {
			TalkingDataAppCpa.onCustEvent2();
		}

		loadHtmlTemplate();
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		viewSwitcher = (SwipableViewSwitcher) findViewById(R.id.viewSwitcher);
		// One recycled-view pool is shared by both switcher children, so item views can move
		// between them.
		final RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool() {
			@Override
			public RecyclerView.ViewHolder getRecycledView(int viewType) {
				return super.getRecycledView(viewType);
			}
		};
		Intent intent = getIntent();
		if (intent != null) {
			// Read before the factory is set, because makeView passes pageType to each content
			// view.
			PageType type = (PageType) intent.getSerializableExtra("pageType");
			if (type != null) {
				pageType = type;
			}
		}
		// ViewSwitcher builds its two children through this factory, each inflated for the applied
		// day or night theme and wired to the activity and progress bar.
		viewSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			@Override
			public View makeView() {
				LayoutInflater inflater = LayoutInflater.from(NewsActivity.this);
				View view;
				if (appliedNightMode) {
					view = inflater.inflate(R.layout.news_view_content_layout_night, viewSwitcher, false);
				} else {
					view = inflater.inflate(R.layout.news_view_content_layout, viewSwitcher, false);
				}
				NewsContentRecyclerView scrollView = (NewsContentRecyclerView) view;

				scrollView.setOnScrollListener(new RecyclerView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
						super.onScrollStateChanged(recyclerView, newState);
					}

					@Override
					public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
						super.onScrolled(recyclerView, dx, dy);
					}
				});
				scrollView.setRecycledViewPool(pool);

				scrollView.setRecyclerListener(new RecyclerView.RecyclerListener() {
					@Override
					public void onViewRecycled(RecyclerView.ViewHolder holder) {
					}
				});
				scrollView.setActivity(NewsActivity.this, pageType);
				scrollView.setWebViewProgressBar(progressBar);
				return view;
			}
		});
		viewSwitcher.setOnSwipingListener(this);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && tablet) {
			setupActionBarTabs();
		}
		commentCountView = (TextView) findViewById(R.id.text_comment);
		likeButton = (ImageView) findViewById(R.id.button_like);
		toolbarContainer = findViewById(R.id.toolbar_container);
		forwardButton = findViewById(R.id.button_forward);
		maskView = findViewById(R.id.mask);

		addressBar = new AddressBar(this, hasBackKey);
		addressBar.initAndRegister();

		// A restored instance reuses its saved route; logChannelId falls back to the saved
		// channelId.
		if (savedInstanceState != null) {
			docId = savedInstanceState.getString("docid");
			news = (NewsDocument) savedInstanceState.getSerializable("news");
			index = savedInstanceState.getInt("index", 0);
			sourceType = savedInstanceState.getInt("source_type", -1);
			channelId = savedInstanceState.getString("channelid");
			logChannelId = channelId;
			keywords = savedInstanceState.getString("keywords");
			sourceName = savedInstanceState.getString("sourcename");
			params = savedInstanceState.getBundle("params");
			hasStickyDateHeader = savedInstanceState.getBoolean("has_sticky_date_header");
			loadCurrentNews();
		} else {
			intent = getIntent();
			if (intent == null) {
				finish();
				return;
			}
			String action = intent.getAction();
			// A browser VIEW intent takes docid from the URI query. Without it the activity
			// finishes. The route becomes 11 and content is fetched from the network.
			if (action != null && action.equals(Intent.ACTION_VIEW)) {
				if (app.maaEnabled) {
					AppLog.debug(TAG, "maa enable in news. action_view");
					Proxy.supportWebview(this);
					AppLog.debug(TAG, "maa start return:" + Proxy.start(this));
				}
				Uri uri = intent.getData();
				if (uri == null) {
					return;
				}
				docId = uri.getQueryParameter("docid");
				AppLog.info(TAG, "browser open app, docid = " + docId);
				if (docId == null) {
					finish();
					return;
				}
				swipeTipShown = true;
				sourceType = 11;
				fetchCurrentNews();
				Prefs.putBoolean("Network_Connection_Warning", true);
				String from = intent.getStringExtra("s");
				if (TextUtils.isEmpty(from)) {
					from = "browser";
				}
				Analytics.logEventParam(this, "co_open_news", "from", from);
				HipuApplication.getInstance().markExternalLaunch();
				Analytics.logNewsView(this, docId, null, null, "browser", null, null, null, null, sourceType);
			} else {
				docId = intent.getStringExtra("docid");
				AppLog.info(TAG, "docid=" + docId);
				index = intent.getIntExtra("index", 0);
				AppLog.verbose(TAG, "initial index = " + index);
				mType = intent.getIntExtra("mtype", 0);
				sourceType = intent.getIntExtra("source_type", -1);
				channelId = intent.getStringExtra("channelid");
				title = intent.getStringExtra("title");
				// Routes 1 and 4 log under fixed list ids; others use the given channel.
				if (sourceType == 1) {
					sourceChannelId = "-999";
					logChannelId = sourceChannelId;
				} else if (sourceType == 4) {
					sourceChannelId = "-998";
					logChannelId = sourceChannelId;
				} else {
					sourceChannelId = channelId;
					logChannelId = channelId;
				}
				description = intent.getStringExtra("description");
				keywords = intent.getStringExtra("keywords");
				sourceName = intent.getStringExtra("sourcename");
				params = intent.getBundleExtra("params");
				refineView = intent.getBooleanExtra("refineView", false);
				hasStickyDateHeader = intent.getBooleanExtra("has_sticky_date_header", false);
				scrollToComment = intent.getBooleanExtra("scroll_to_comment", false);
				// The list loader is handed over through DataCenter and cleared there, so only
				// this activity takes it. Without one, the page is standalone.
				newsListLoader = DataCenter.getInstance().pendingListLoader;
				DataCenter.getInstance().pendingListLoader = null;

				if (newsListLoader != null) {
					newsItems = ListItemBuilder.build(newsListLoader.getDocuments(), hasStickyDateHeader, false);
					newsListLoader.addListener(this);

				} else {
					standalone = true;
				}
				if (sourceType == 5) {
					standalone = true;
				}
				DataCenter.getInstance().pendingNews = null;
				pushType = intent.getStringExtra("PT");
				// Routes 10 and 16 are push opens: 16 shows a web URL and 10 loads a pushed
				// document. Both stamp the push time used by clearPushNotice.
				if (sourceType == 10 || sourceType == 16) {
					if (app.maaEnabled) {
						AppLog.debug(TAG, "maa enable in news");
						Proxy.supportWebview(this);
						AppLog.debug(TAG, "maa init result:" + Proxy.start(this));
					}
					Analytics.logNewsView(this, docId, null, null, "push", null, null, null, null, sourceType);
					if (sourceType == 16) {
						handlePushUrl();
						standalone = false;
					} else {
						handlePushNews();
					}
					DataCenter.getInstance().pushDocId = docId;
					HipuApplication.getInstance().markExternalLaunch();

					TimedFlags.mark(TimedFlags.TimedFlagKey.RECV_PUSH);
					HipuApplication.getInstance().lastPushReceivedTime = System.currentTimeMillis();
				} else if (sourceType == 19) {
					news = loadNewsFromProvider(docId);
					news = null;
					if (news == null) {
						news = new NewsDocument();
						news.docId = docId;
					} 
				}
			}
		}
		// Route 10 is excluded because handlePushNews already bound the view and started its own
		// fetch.
		if (sourceType != 10) {
			loadCurrentNews();
		}
		showSwipeTip();
		registerFontSizeReceiver();
		if (sourceType == 15) {
			ShareRequest shareRequest = new ShareRequest(null);
			shareRequest.setViewInfo(docId, null, "newsContentView", pushType);
			shareRequest.dispatch();
		}
		clearPushNotice();
	}

	public NewsActivity() {
		super("uiNewsContentView");
	}

	@Override
	protected void onDestroy() {
		// The loader listener is removed so the shared loader stops calling into this activity.
		// Overlay views added straight to the window manager are removed, and their exceptions
		// ignored.
		super.onDestroy();
		if (newsListLoader != null) {
			newsListLoader.removeListener(this);
		}
		if (swipeTipView != null) {
			try {
				windowManager.removeView(swipeTipView);
			} catch (Exception e) {
			}
			swipeTipView = null;
		}
		if (optionPopup != null) {
			optionPopup.dismiss();
			optionPopup = null;
		}
		if (likeTipView != null) {
			try {
				windowManager.removeView(likeTipView);
			} catch (Exception e) {
			}
			likeTipView = null;
		}
		if (news != null && contentView != null) {
			contentView.pauseMedia();
		}
		addressBar.unregister();
		unregisterFontSizeReceiver();
		dismissLoginTips();
		dismissTipPopup();
	}

	/**
	 * An open like tip is removed first. Ids starting with "http" are liked as URLs; others get a
	 * LikeRequest whose result comes back through requestCallback.
	 */
	public void onLikeClicked(View v) {
		if (likeTipView != null) {
			try {
				windowManager.removeView(likeTipView);
			} catch (Exception e) {
			}
			likeTipView = null;
		}
		if (news == null || news.docId == null) {
			return;
		}
		if (news.docId.startsWith("http") == false) {
			LikeRequest likeRequest = new LikeRequest(requestCallback);
			likeRequest.setParams(docId, channelId, news.ctype, sourceType, true, null, news.impressionId);
			addListener(likeRequest);
			likeRequest.dispatch();
		} else {
			UrlLikeRequest linkRequest = new UrlLikeRequest(null);
			linkRequest.setUrl(news.url, news.title);
			addListener(linkRequest);
			linkRequest.dispatch();
		}
		// Local state flips before any response arrives, and LikeManager and a LikeChangedEvent
		// follow the new state.
		if (news.liked) {
			updateLikeIcon(likeButton, false);
			Analytics.logUnlike(this, docId, channelId, actionSource, news != null ? news.impressionId : null);
			news.liked = false;
			news.likeCount--;
			LikeManager.removeLike(docId, news.ctype);
		} else {
			Analytics.logLike(this, docId, channelId, actionSource, news != null ? news.impressionId : null);
			news.liked = true;
			news.likeCount++;
			LikeManager.addLike(news);
			// A guest may get the login tip and the share dialog on the same like; the plain toast
			// appears only when neither shows.
			boolean needShowLikeTip = true;
			if (DataCenter.getInstance().getUser().isGuest()
					&& LocalPrefs.getInstance().shouldShowTip("tip_login_when_favorite")) {
				showLoginTips();
				needShowLikeTip = false;
			}
			// The share dialog is offered unless a share choice is already stored and an account
			// is bound, and only while its tip allowance lasts.
			if (!(Prefs.contains("favorite_share") && (PrimarySocialAccount.isBound() || SecondarySocialAccount.isBound()))
					&& LocalPrefs.getInstance().shouldShowTip("favorite_share")) {
				showFavoriteShareDialog();
				LocalPrefs.getInstance().markTipShown("favorite_share");
				needShowLikeTip = false;
			}
			if (needShowLikeTip) {
				ToastUtil.show(R.string.feedback_like_tip, true);
			}
			if (Prefs.getBoolean("favorite_share", false)) {
				shareCommentToWeibos();
			}
		}
		LikeChangedEvent likeChangedEvent = new LikeChangedEvent(news.docId, news.liked);
		EventDispatcher.getInstance().post(likeChangedEvent);

		updateLikeIcon(likeButton, news.liked);
		// The clamp keeps an unlike of a zero count at 0.
		if (news.likeCount < 0) {
			news.likeCount = 0;
		}
	}

	public void onMoreClicked(View v) {
		// Until onResume clears it, the mask and overlayShown block the back key.
		maskView.setVisibility(View.VISIBLE);
		overlayShown = true;
		FontOptionDialog.show(this, news, REQCODE_SETTINGS, sourceType);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		AppLog.verbose(TAG, "** news activity onNewIntent called");
		Intent i = intent;
		String action = i.getAction();
		Set<String> categories = i.getCategories();
		// Browsable VIEW intents follow the same browser route as onCreate. Other intents replace
		// the route, and non-widget routes drop the list loader.
		if (action != null && action.equals(Intent.ACTION_VIEW) && categories != null
				&& categories.contains(Intent.CATEGORY_BROWSABLE)) {
			AppLog.verbose(TAG, "on NewIntent called");
			Uri uri = i.getData();
			docId = uri.getQueryParameter("docid");
			if (docId == null) {
				finish();
				return;
			}
			sourceType = 11;
			standalone = true;
			fetchCurrentNews();
			HipuApplication.getInstance().markExternalLaunch();
			Analytics.logNewsView(this, docId, null, null, "browser", null, null, null, null, sourceType);
		} else {
			docId = intent.getStringExtra("docid");
			index = intent.getIntExtra("index", 0);
			sourceType = intent.getIntExtra("source_type", -1);
			AppLog.info(TAG, "new activity onNewIntent: source_type:" + sourceType);
			channelId = intent.getStringExtra("channelid");
			keywords = intent.getStringExtra("keywords");
			sourceName = intent.getStringExtra("sourcename");
			if (19 == sourceType) {
				news = loadNewsFromProvider(docId);
				if (news == null) {
					news = new NewsDocument();
					news.docId = docId;
				}
				loadCurrentNews();
			} else {
				title = intent.getStringExtra("title");
				newsListLoader = null;
				AppLog.info(TAG, "going to handlePushNews");
				if (sourceType == 10) {
					pushType = intent.getStringExtra("PT");
					handlePushNews();
					standalone = true;
					HipuApplication.getInstance().markExternalLaunch();
				} else if (sourceType == 16) {
					handlePushUrl();
					HipuApplication.getInstance().markExternalLaunch();
				} else {
					loadCurrentNews();
				}
				DataCenter.getInstance().pushDocId = docId;
				Analytics.logNewsView(this, docId, null, null, "push", null, null, null, null, sourceType);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closes the current reading stretch; onResume opens the next.
		readDuration += System.currentTimeMillis() - resumeTime;
		contentView.pauseWebView();
		if (pageType == PageType.Beauty) {
			long currentTime = System.currentTimeMillis();
			// Picture viewing time is rounded to the nearest second: 2600 ms gives (2600 + 500) /
			// 1000 = 3.
			int duration = (int) (currentTime - beautyStartTime + 500) / 1000;
			AppLog.verbose("PictureLog", (currentTime - beautyStartTime) + ", page duration = " + duration);
			Analytics.logEventValue("picDetailDuration", duration);
			beautyStartTime = currentTime;
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onResume() {
		super.onResume();
		overlayShown = false;
		maskView.setVisibility(View.GONE);
		resumeTime = System.currentTimeMillis();
		// A night-mode mismatch on newer platforms, or a pending recreate from settings, flips the
		// applied flag and posts a recreate 100 ms later.
		if ((HipuApplication.getInstance().nightMode != appliedNightMode && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1)
				|| recreatePending) {
			appliedNightMode = !appliedNightMode;
			Message msg = recreateHandler.obtainMessage(1000);
			recreateHandler.sendMessageDelayed(msg, 100);
		}
		contentView.resumeWebView();
		if (pageType == PageType.Beauty) {
			beautyStartTime = System.currentTimeMillis();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// These keys are what the restore branch of onCreate reads back; news is stored as a
		// Serializable.
		super.onSaveInstanceState(outState);
		outState.putString("docid", docId);
		outState.putString("sourcename", sourceName);
		outState.putString("channelid", channelId);
		outState.putString("keywords", keywords);
		outState.putInt("source_type", sourceType);
		outState.putInt("index", index);
		outState.putSerializable("news", news);
		outState.putBundle("params", params);
		outState.putBoolean("has_sticky_date_header", hasStickyDateHeader);
	}

	@Override
	public void onShareClicked(View v) {
		// A missing title is filled from the intent's description before the base class builds the
		// share.
		if (news != null && news.title == null) {
			news.title = description;
		}
		super.onShareClicked(v);
		overlayShown = true;
	}

	/**
	 * Set while the share or options overlay is up; onBackPressed returns early while it is set.
	 */
	private boolean overlayShown = false;
	private boolean tabletLayout = false;
	private boolean recreatePending = false;
	/**
	 * Flattened display items built from the list loader's documents. index points into it, and it
	 * stays empty for standalone routes.
	 */
	private ArrayList<ListItemData> newsItems = new ArrayList<ListItemData>();
	private PageType pageType = PageType.News;
	private boolean scrollToComment;

	/**
	 * Set when no list loader came with the page or for route 5. While set, fetched or cached
	 * display types overwrite the current one.
	 */
	private boolean standalone = false;
	private long beautyStartTime = -1;

	/**
	 * Stops media in the current content view when the font-size broadcast arrives; a null intent
	 * is ignored.
	 */
	class FontSizeReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (null == intent) {
				return;
			}

			contentView.stopMedia();
		}
	}
}
