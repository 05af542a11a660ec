/*
 * RecyclerView that shows the comments of one news item and can jump to particular comments in it.
 * Callers first set the hosting activity and the address bar, then call setNewsData. That method
 * posts a title event, builds a CommentAdapter from those fields, attaches it and starts loading,
 * and the scroll and highlight helpers all work through that adapter. Scroll callbacks pass
 * through an internal listener, which forwards them to the caller's listener and, when scrolling
 * stops, asks the adapter to load if its loadOnIdle flag is set.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.comment.HipuBasedCommentActivity;
import com.jalrelia.wellatro.ui.content.NewsActivity;

import unnamed.Comment;
import unnamed.CommentAdapter;
import unnamed.EventDispatcher;
import unnamed.NewsDocument;
import unnamed.TitleEvent;

public class CommentRecyclerView extends RecyclerView {
	
	public final static String TAG = CommentRecyclerView.class.getSimpleName();
	
	public CommentAdapter adapter;
	private HipuBasedCommentActivity activity;
	private NewsActivity.AddressBar addressBar;
	private NewsDocument newsData;
	private RecyclerView.OnScrollListener scrollListener;
	public static int maxCount = 2000;
	public boolean ignoreScroll = false;
	
	public CommentRecyclerView(Context context) {
		super(context);
	}
	
	public CommentRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CommentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Stores only the activity; pageType is not kept. Call this before setNewsData, which passes
	 * the activity to the new adapter.
	 */
	public void setActivity(HipuBasedCommentActivity activity, NewsActivity.PageType pageType) {
		this.activity = activity;
	}

	/**
	 * Chooses a title by page type first. On other pages it uses the news item's content type, 4
	 * or 5, or else its display type. If nothing matches, or news is null on such a page, no event
	 * is posted.
	 */
	protected void updateTitle(NewsActivity.PageType pageType, NewsDocument news) {
		int id = -1;
		
		if (pageType == NewsActivity.PageType.Joke) {
			id = R.string.joke_detail;
		} else if (pageType == NewsActivity.PageType.Beauty) {
			id = R.string.beauty_detail;
		} else {
			if (news != null) {
				if (news.contentType == 4 || news.contentType == 5) {
					id = R.string.title_topic;
				} else if (NewsDocument.DisplayType.TESTING.equals(news.displayType)) {
					id = R.string.title_testing;
				} else if (NewsDocument.DisplayType.YES_NO_QUESTION.equals(news.displayType)) {
					id = R.string.title_yes_no_question;
				}
			}
		}

		if (id != -1) {
			String name = getResources().getString(id);
			TitleEvent event = new TitleEvent(name);
			EventDispatcher.getInstance().post(event);
		}
	}

	public void scrollToComment(Comment comment) {
		// A reply is located through its parent, so the view scrolls to the top-level comment.
		if (comment.parent != null)
			comment = comment.parent;

		final int position = adapter.getPosition(comment);
		if (position != -1) {
			RecyclerView.LayoutManager layoutManager = getLayoutManager();
			if (layoutManager instanceof LinearLayoutManager) {
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
				// Scrolls to the row before the target: position 5 scrolls to 4, while positions 0
				// and 1 scroll to 0.
				int scrollToPositionWithOffset = 0;	
				if(position > 1){			//防止判断评论在listview的第一个节点时，被addressbar覆盖		
					scrollToPositionWithOffset = position - 1;	
				}
				linearLayoutManager.scrollToPositionWithOffset(scrollToPositionWithOffset, 0);

				// The highlight is applied 1500 ms after the scroll request, and any exception
				// from the adapter is swallowed.
				postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							adapter.highlightPosition(position);
						} catch (Exception e) {

						}
					}
				}, 1500);
			}
		}
	}

	/**
	 * Needs the adapter created by setNewsData. Scrolls the unread position to just below the
	 * address bar's minimum height and, when asked, highlights the row after it.
	 */
	public void scrollToUnread(boolean needCommentHightLigt) {
		int position = adapter.getUnreadPosition();
		if (position != -1) {
			RecyclerView.LayoutManager layoutManager = getLayoutManager();
			if (layoutManager instanceof LinearLayoutManager) {
				LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
				linearLayoutManager.scrollToPositionWithOffset(position, (int)getResources().getDimension(R.dimen.address_bar_min_height));	
				if(needCommentHightLigt)
					adapter.highlightComment(position + 1);
			}
		}
	}
	
	public void setAddressBar(NewsActivity.AddressBar addressBar) {
		this.addressBar = addressBar;
	}

	/**
	 * Replaces any earlier adapter; the title event is posted before loading starts.
	 */
	public void setNewsData(NewsDocument data, String docId, NewsActivity.PageType pageType) {		
		updateTitle(pageType, data);
		newsData = data;
		adapter = new CommentAdapter(activity, this, pageType);
		this.setAdapter(adapter);
		adapter.setData(newsData, docId, pageType, addressBar);
		adapter.load(true);
	}
	
	private RecyclerView.OnScrollListener internalScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			if (scrollListener != null)
				scrollListener.onScrollStateChanged(recyclerView, newState);
			
			// Idle loading runs only when an adapter exists and its loadOnIdle flag is set.
			if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null) {
				if (adapter.loadOnIdle) {
					adapter.onScrollIdle();
				}
			}
		}
		
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			if (scrollListener != null)
				scrollListener.onScrolled(recyclerView, dx, dy);
		}
	};
	
	/**
	 * Always registers the internal listener with the base class and keeps the given one for
	 * forwarding; passing null keeps any earlier listener.
	 */
	@Override
	public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
		super.setOnScrollListener(internalScrollListener);
		if (listener != null)
			scrollListener = listener;
	}
	
}
