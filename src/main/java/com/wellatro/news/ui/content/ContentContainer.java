/*
 * A FrameLayout that hosts one lazily inflated NewsContentView, holding a web view and a comment
 * RecyclerView, and forwards lifecycle, presenter, data, font and comment calls to whichever child
 * views exist, doing nothing for children not yet created. setNewsData is the entry point: when
 * the card class changes it runs adjustContentLayout, which inflates the content view from its
 * ViewStub and picks TYPE_CONTENT or TYPE_GALLERY. That type then decides how switchContent,
 * switchRecommendNews and currentIsContent move between article, comments and recommendations.
 * Values set on the container before the first inflation are read once by checkContentViewLayout,
 * and mActivity is dereferenced there. While enableSlideDown is true, the two touch handlers track
 * a mostly vertical downward drag with a VelocityTracker and report a fast, long enough swipe to
 * OnSlideDownListener.
 */
package com.wellatro.news.ui.content;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SafeLinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.localapp.dialog.LocalDaoliuDialog;
import com.wellatro.news.api.performancereport.PerformanceDataSender;
import com.wellatro.news.api.push.PushMoreInfoBean;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.image.PictureGalleryView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.comment.CommentActivity;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.comment.card.VideoContentEmbedHolder;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.comment.utils.UpdatableView;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.web.WebViewCard;
import com.wellatro.news.ui.content.web.YdContentWebView;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.ColumnItemCard;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureCard;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.NewsRelatedContract;
import com.wellatro.news.ui.profile.data.NewProfileComment;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ContentContainer extends FrameLayout implements NewsRelatedContract.View, UpdatableView {
    public static final String TAG = ContentContainer.class.getSimpleName();

    /**
     * Handed to the news view as its web view progress bar during inflation; setting it afterwards
     * does not reach a view that is already inflated.
     */
    public ProgressBar mProgressBar;
    /**
     * 内容类型
     * 0:图文资讯 1:图集类标准版   2:图集类极简版
     */
    @ContentType
    public int mContentType;

    /**
     * Created once by checkContentViewLayout from the vs_news_content stub and null until then, so
     * every forwarding method checks it first.
     */
    public NewsContentView mNewsContentView;
    /**
     * The ydcn_webview found inside the inflated news view; it is assigned only at inflation.
     */
    public YdContentWebView mContentWebView;
    /**
     * These gallery views are only read and forwarded to in this class, always behind a null
     * check.
     */
    public PictureGalleryView mGalleryContentView;
    public PictureWebViewGalleryView mGalleryWebContentView;
    public NewsActivity mActivity;
    /**
     * Kept so the presenter can be applied to a news view that is inflated after setPresenter.
     */
    public NewsRelatedContract.Presenter mPresenter;
    /**
     * Applied to the news view on every checkContentViewLayout call, not only at inflation.
     */
    public boolean mbUseTestData;
    /**
     * Read at inflation and also forwarded at once by setShouldScrollToComment when the view
     * exists.
     */
    public boolean mbScrollToComment;
    public NewsActivity.ArticleBottomListener mArticleBottomListener;
    public String channelId;

    /**
     * Limits mContentType to the three constants below; with SOURCE retention the check is made
     * only by tools at build time.
     */
    @IntDef({TYPE_CONTENT, TYPE_GALLERY, TYPE_GALLERY_SIMPLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentType {
    }

    /**
     * These values are also passed unchanged to NewsContentView.setContentType.
     */
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_GALLERY = 1;
    private static final int TYPE_GALLERY_SIMPLE = 2;

    /**
     * Cleared by the first applySwitch that shows comments and not set back anywhere in this
     * class, so scrollToFirstComment runs on that first toggle only.
     */
    public boolean firstToggleComment = true;
    /**
     * Gate for the swipe-down gesture; when false both touch handlers defer to FrameLayout.
     */
    public boolean enableSlideDown;
    /**
     * Derived in setNewsData from whether a PushMeta was passed, and forwarded when launching
     * CommentActivity.
     */
    public boolean isFromPush;

    public OnSlideDownListener onSlideDownListener;

    /**
     * Position of the last down, or of the point where a drag began; move deltas are measured from
     * these.
     */
    public int mLastMotionX;
    public int mLastMotionY;
    /**
     * -1 means no pointer is tracked; it is set on down and pointer-down and cleared on up and
     * cancel.
     */
    public int mActivePointerId = -1;
    /**
     * A fixed 40 in the raw pixels of MotionEvent coordinates, not the density-scaled slop that
     * ViewConfiguration offers.
     */
    public int mTouchSlop = 40;
    /**
     * Y of the down event handled by onTouchEvent; the swipe distance on release is measured from
     * here.
     */
    public int mStartY;
    /**
     * Fling bounds in pixels per second, filled in by init.
     */
    public int mMinimumVelocity;
    public int mMaximumVelocity;
    public boolean mIsBeingDragged;
    public VelocityTracker mVelocityTracker;
    /**
     * Last card given to setNewsData; its class decides whether the next card must rebuild the
     * layout.
     */
    public Card mCard;

    public ContentContainer(@NonNull Context context) {
        super(context);
        init();
    }

    public ContentContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContentContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this; it only reads the density-scaled fling bounds that
     * onTouchEvent uses on ACTION_UP.
     */
    public final void init() {
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Only the news view and the gallery web view receive resume and pause; mGalleryContentView
     * does not.
     */
    public void onResume() {
        if (mNewsContentView != null) {
            mNewsContentView.onResume();
        }
        if (mGalleryWebContentView != null) {
            mGalleryWebContentView.onResume();
        }
    }

    public void onPause() {
        if (mNewsContentView != null) {
            mNewsContentView.onPause();
        }
        if (mGalleryWebContentView != null) {
            mGalleryWebContentView.onPause();
        }
    }

    /**
     * The news view saves through saveBeforeExit before onDestroy tears it down; no other child is
     * notified.
     */
    public void onDestroy() {
        if (mNewsContentView != null) {
            mNewsContentView.saveBeforeExit();
            mNewsContentView.onDestroy();
        }
    }

    /**
     * Forwards to all three children, skipping any that is null.
     */
    public void updateFontSize() {
        if (mNewsContentView != null) {
            mNewsContentView.updateFontSize();
        }
        if (mGalleryContentView != null) {
            mGalleryContentView.updateFontSize();
        }
        if (mGalleryWebContentView != null) {
            mGalleryWebContentView.updateFontSize();
        }
    }

    public void emptyAdapter() {
        if (mNewsContentView != null) {
            mNewsContentView.emptyAdapter();
        }
    }

    /**
     * Does nothing until checkContentViewLayout has found the web view.
     */
    public void disableWebviewScrollby() {
        if (mContentWebView != null)
            mContentWebView.disableScrollBy();
    }

    /**
     * True for cards shown without the article web view: live video, audio, joke, picture and
     * column item cards, plus JikeCard only when Card.isDuanNeiRongByWeb is false. A VideoCard or
     * News gives false.
     */
    public boolean isNotUsedWebView(Card card) {
        return card instanceof VideoLiveCard || card instanceof AudioCard || card instanceof JokeCard || card instanceof PictureCard || card instanceof ColumnItemCard ||
                (card instanceof JikeCard && !Card.isDuanNeiRongByWeb(card));
    }

    /**
     * Re-selects the visible child for a card and resets enableSlideDown to false, turning the
     * swipe gesture off. Both branches inflate the news view if needed, hide every child and show
     * only the news view; they differ in the type, TYPE_GALLERY when isNotUsedWebView is true and
     * TYPE_CONTENT otherwise, and the same value goes to the news view.
     */
    public void adjustContentLayout(Card card) {
        enableSlideDown = false;

        if (isNotUsedWebView(card)) {
            checkContentViewLayout();
            hideAllContentViews();
            if (mNewsContentView != null) {
                mNewsContentView.setVisibility(View.VISIBLE);
            }
            mContentType = TYPE_GALLERY;
            if (mNewsContentView != null) {
                mNewsContentView.setContentType(TYPE_GALLERY);
            }
        } else {
            checkContentViewLayout();
            hideAllContentViews();
            if (mNewsContentView != null) {
                mNewsContentView.setVisibility(View.VISIBLE);
            }
            mContentType = TYPE_CONTENT;
            if (mNewsContentView != null) {
                mNewsContentView.setContentType(TYPE_CONTENT);
            }
        }

    }

    /**
     * Called by doOnSwipeDown when a drag that passed the speed and distance tests ends.
     */
    public interface OnSlideDownListener {
        void onSwipeDown();
    }

    /**
     * Stores the presenter for a view inflated later and forwards it to existing news and gallery
     * views.
     */
    @Override
    public void setPresenter(NewsRelatedContract.Presenter presenter) {
        mPresenter = presenter;
        if (mNewsContentView != null) {
            mNewsContentView.setPresenter(presenter);
        }
        if (mGalleryContentView != null) {
            mGalleryContentView.setPresenter(presenter);
        }
    }

    /**
     * Asks the news view first, then the gallery view; with neither created it reports true.
     */
    @Override
    public boolean isAlive() {
        if (mNewsContentView != null) {
            return mNewsContentView.isAlive();
        } else if (mGalleryContentView != null) {
            return mGalleryContentView.isAlive();
        } else {
            return true;
        }
    }

    /**
     * Related items go to both the news and gallery views when present.
     */
    @Override
    public void updateRelated(List<CommentViewItem<Card>> data) {
        if (mNewsContentView != null) {
            mNewsContentView.updateRelated(data);
        }
        if (mGalleryContentView != null) {
            mGalleryContentView.updateRelated(data);
        }
    }


    /**
     * The script is passed only to the news view and is dropped before inflation.
     */
    @Override
    public void loadJs(String jsString) {
        if (mNewsContentView != null) {
            mNewsContentView.loadJs(jsString);
        }
    }

    /**
     * Handles touches only while enableSlideDown is true, and then consumes every event by
     * returning true. A drag starts on MOVE when the pointer is more than mTouchSlop below its
     * origin and has moved sideways less than half that distance, and on UP it fires doOnSwipeDown
     * when the release is fast and long enough.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableSlideDown) {
            return super.onTouchEvent(event);
        }
        initVelocityTrackerIfNotExists();
        // A copy of the event goes to the velocity tracker after the switch and is recycled at the
        // end; if endDrag recycled the tracker in between, the copy is only recycled.
        final MotionEvent vtev = MotionEvent.obtain(event);
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                Log.i(TAG, "onTouchEvent: DOWN");
                // If a drag is still marked active when a new gesture starts, the parent is kept
                // from taking it.
                if (mIsBeingDragged) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                mLastMotionY = (int) event.getY();
                mLastMotionX = (int) event.getX();
                // mStartY is kept apart from mLastMotionY as the origin for the release distance
                // test.
                mStartY = (int) event.getY();
                mActivePointerId = event.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                Log.i(TAG, "onTouchEvent: MOVE");
                final int activePointerIndex = event.findPointerIndex(mActivePointerId);
                // findPointerIndex gives -1 when the tracked pointer is not in this event; the
                // move is logged and ignored.
                if (activePointerIndex == -1) {
                    android.util.Log.e(TAG,
                            "Invalid pointerId=" + mActivePointerId + " in onTouchEvent");
                    break;
                }

                final int y = (int) event.getY(activePointerIndex);
                int deltaY = y - mLastMotionY;
                final int x = (int) event.getX(activePointerIndex);
                int deltaX = x - mLastMotionX;
                // With mTouchSlop 40, deltaY 60 and deltaX 25 pass (60 > 40 and 25 < 60 / 2 = 30)
                // and start a drag, while deltaX 31 fails. The division is integer, so deltaY 61
                // also needs deltaX below 30. Upward moves never start a drag because deltaY must
                // be positive.
                if (!mIsBeingDragged && deltaY > mTouchSlop && Math.abs(deltaX) < Math.abs
                        (deltaY / 2)) {
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    mIsBeingDragged = true;
                } else if (deltaY > mTouchSlop && Math.abs(deltaX) < Math.abs(deltaY / 2)) {
                } else {
                    // Reached when a move fails the slop and angle test, including a dragging
                    // finger that slides back within 40 pixels of its origin; the drag is dropped,
                    // so the release fires no swipe. A move that still passes while dragging
                    // leaves the drag as it is.
                    mIsBeingDragged = false;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                Log.i(TAG, "onTouchEvent: UP");
                if (mIsBeingDragged) {
                    final VelocityTracker velocityTracker = mVelocityTracker;
                    // Velocity in pixels per second (units of 1000 ms), capped at
                    // mMaximumVelocity, read for the tracked pointer.
                    velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    final int initialVelocity = (int) velocityTracker.getYVelocity(mActivePointerId);
                    if (Math.abs(initialVelocity) > mMinimumVelocity) {
                        // For a container 2000 pixels tall the finger must end more than 500
                        // pixels below mStartY; getHeight() / 4 is integer division. Speed and
                        // distance must both pass, and speed may point either way because its
                        // absolute value is used.
                        if ((event.getY() - mStartY) > getHeight() / 4) {
                            doOnSwipeDown();
                        }
                    }
                    // The pointer is forgotten and the tracker recycled whether or not the swipe
                    // fired.
                    mActivePointerId = -1;
                    endDrag();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                Log.i(TAG, "onTouchEvent: CANCEL");
                // Cancel ends a drag without testing for a swipe.
                if (mIsBeingDragged) {
                    mActivePointerId = -1;
                    endDrag();
                }
                // falls through
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // The new finger takes over tracking, so later deltas are measured from its
                // position.
                final int index = event.getActionIndex();
                mLastMotionY = (int) event.getY(index);
                mActivePointerId = event.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                // If the lifted finger was the tracked one, onSecondaryPointerUp hands tracking to
                // another finger before the new y is read.
                onSecondaryPointerUp(event);
                mLastMotionY = (int) event.getY(event.findPointerIndex(mActivePointerId));
                break;
        }

        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(vtev);
        }
        vtev.recycle();
        return true;
    }

    /**
     * The index of the pointer going up is taken from the action bits. When it is the tracked
     * pointer, tracking moves to index 1 if it sat at index 0, otherwise to index 0; lifting a
     * tracked pointer at index 2 moves tracking to index 0. The tracker is cleared so velocity
     * from the old finger does not carry over.
     */
    public final void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == mActivePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mLastMotionY = (int) ev.getY(newPointerIndex);
            mActivePointerId = ev.getPointerId(newPointerIndex);
            if (mVelocityTracker != null) {
                mVelocityTracker.clear();
            }
        }
    }

    /**
     * Decides when to take the gesture from the children while enableSlideDown is true. Returning
     * true sends the later events of the gesture to onTouchEvent instead of the child.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableSlideDown) {
            return super.onInterceptTouchEvent(ev);
        }
        final int action = ev.getAction();
        // A drag already in progress keeps intercepting move events.
        if (action == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return true;
        }
        // Interception requested by the FrameLayout base class takes precedence.
        if (super.onInterceptTouchEvent(ev)){
            return true;
        }
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE: {
                Log.i(TAG, "onInterceptTouchEvent: MOVE");
                /*
                 * mIsBeingDragged == false, otherwise the shortcut would have caught it. Check
                 * whether the user has moved far enough from his original down touch.
                 */

                /*
                * mLastMotionY is set to the y value of the down event.
                */
                final int activePointerId = mActivePointerId;
                if (activePointerId == -1) {
                    // No valid pointer id from a down event.
                    break;
                }

                final int pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex == -1) {
                    android.util.Log.e(TAG, "Invalid pointerId=" + activePointerId
                            + " in onInterceptTouchEvent");
                    break;
                }

                final int y = (int) ev.getY(pointerIndex);
                final int deltaY = y - mLastMotionY;
                final int x = (int) ev.getX(pointerIndex);
                final int deltaX = x - mLastMotionX;
                // Same slop and angle test as onTouchEvent, measured from the down point. On
                // success the origin moves to the current point so onTouchEvent measures from
                // there, the tracker records this event and the parent is asked not to intercept.
                if (deltaY > mTouchSlop && Math.abs(deltaX) < Math.abs(deltaY / 2)) {
                    mIsBeingDragged = true;
                    mLastMotionY = y;
                    mLastMotionX = x;
                    initVelocityTrackerIfNotExists();
                    mVelocityTracker.addMovement(ev);
                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_DOWN: {
                final int y = (int) ev.getY();
                final int x = (int) ev.getX();
                Log.i(TAG, "onInterceptTouchEvent: DOWN");
                mLastMotionY = y;
                mLastMotionX = x;
                mActivePointerId = ev.getPointerId(0);
                // Each gesture starts with a new or cleared tracker, so velocity from a previous
                // gesture is not mixed in.
                initOrResetVelocityTracker();
                mVelocityTracker.addMovement(ev);
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                /* Release the drag */
                Log.i(TAG, "onInterceptTouchEvent: UP || CANCEL");
                mIsBeingDragged = false;
                mActivePointerId = -1;
                // The tracker is recycled and set to null; the next down obtains a new one.
                recycleVelocityTracker();
                break;
            default:
        }

        // False after a down, so children keep the gesture until a move passes the test.
        return mIsBeingDragged;
    }

    /**
     * Shared by the up and cancel paths of onTouchEvent.
     */
    public final void endDrag() {
        mIsBeingDragged = false;
        recycleVelocityTracker();
    }

    public void doOnSwipeDown() {
        Log.i(TAG, "doOnSwipeDown");
        if (onSlideDownListener != null) {
            onSlideDownListener.onSwipeDown();
        }
    }

    public void setOnSlideDownListener(OnSlideDownListener onSlideDownListener) {
        this.onSlideDownListener = onSlideDownListener;
    }

    /**
     * Used on down so each gesture starts with an empty tracker.
     */
    public final void initOrResetVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        } else {
            mVelocityTracker.clear();
        }
    }

    public final void initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Setting the field to null lets both init methods obtain a new tracker later.
     */
    public final void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Called before showing the news view so that only one child stays visible.
     */
    public void hideAllContentViews() {
        if (mNewsContentView != null) {
            mNewsContentView.setVisibility(GONE);
        }

        if (mGalleryContentView != null) {
            mGalleryContentView.setVisibility(GONE);
        }

        if (mGalleryWebContentView != null) {
            mGalleryWebContentView.setVisibility(GONE);
        }

    }


    public YdContentWebView getWebView() {
        return mContentWebView;
    }

    /**
     * Read once when the news view is inflated.
     */
    public SafeLinearLayoutManager.ScrollErrorListener scrollErrorListener;

    public void setScrollErrorListener(SafeLinearLayoutManager.ScrollErrorListener listener) {
        this.scrollErrorListener = listener;
    }

    /**
     * Inflates the news view from its stub the first time only; later calls just refresh the test
     * data flag and add the bottom listener. If inflation throws, it returns with mNewsContentView
     * still null and the rest skipped, and callers carry on through their null checks.
     */
    public final void checkContentViewLayout() {
        if (mNewsContentView == null) {
            ViewStub viewStub = findViewById(R.id.vs_news_content);
            try {
                mNewsContentView = (NewsContentView) viewStub.inflate();
            } catch (Exception ex) {
                return;
            }
            // Values held by the container are applied here at inflation; the scroll error
            // listener, progress bar and article bottom listener set after this point are not
            // forwarded.
            mNewsContentView.setPresenter(mPresenter);
            mNewsContentView.setScrollErrorListener(scrollErrorListener);

            mContentWebView = (YdContentWebView) mNewsContentView.findViewById(R.id.ydcn_webview);

            // When the web view scrolls to its end the activity's share button animation runs,
            // dereferencing mActivity at that moment.
            mContentWebView.setWebViewScrollToEndCallback(new YdContentWebView.WebViewScrollToEndCallback() {
                @Override
                public void onScrollToLast() {
                    mActivity.rightBottomShareBtnShowAnimation();
                }
            });
            mContentWebView.setNeedReload(true);
            YdRecyclerView mListView = (YdRecyclerView) mNewsContentView.findViewById(R.id
                    .listView_comment);
            View emptyView = mNewsContentView.findViewById(R.id.empty_view_holder);

            // The comment list uses this container's own RecycledViewPool, created with the
            // container.
            mListView.setRecycledViewPool(mRecyclerViewPool);

            mNewsContentView.setShouldScrollToComment(mbScrollToComment);

            mNewsContentView.setWebAndListView(mContentWebView, mListView, emptyView);

            mNewsContentView.setArticleBottomListener(mArticleBottomListener);

            // mActivity is dereferenced here, so setActivity must be called before the first
            // inflation.
            mNewsContentView.init(mActivity, mActivity.getPageType());

            mNewsContentView.setWebViewProgressBar(mProgressBar);

        }

        if (mNewsContentView != null) {
            mNewsContentView.setUseTestData(mbUseTestData);
        }

        setBottomUpdateCommentBoxListener();
    }

    /**
     * Adds a scroll listener that, once scrolling stops, calls updateCommentBox(true) only when no
     * comment is still loading, at least one comment exists, an activity is set and the news view
     * reports it is at the bottom.
     */
    public final void setBottomUpdateCommentBoxListener() {
        if (mNewsContentView != null) {

            mNewsContentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (!mNewsContentView.hasCommentLoading() && mNewsContentView.hasComment()) {
                            if (!(mActivity == null)) {
                                if (mNewsContentView.isBottom()) {
                                    mActivity.updateCommentBox(true);
                                }
                            }
                        }
                    }
                }
            });
        }
    }


    public void setUseTestData(boolean useTestData) {
        mbUseTestData = useTestData;
    }

    public void setActivity(NewsActivity activity) {
        mActivity = activity;
    }

    public void setProgressBar(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }


    public void setArticleBottomListener(NewsActivity.ArticleBottomListener listener) {
        mArticleBottomListener = listener;
    }

    /**
     * Acts only in TYPE_CONTENT.
     */
    public void onShowNextItem() {
        if (mNewsContentView != null && mContentType == TYPE_CONTENT) {
            mNewsContentView.onShowNextItem();
        }
    }

    /**
     * In TYPE_GALLERY the list switches at once with true; in TYPE_CONTENT it switches with false,
     * waiting for the first layout when the news view has zero height. Other types do nothing.
     */
    public void switchRecommendNews() {
        if (mContentType == TYPE_GALLERY) {
            if (mNewsContentView != null) {
                mNewsContentView.listViewSwitchToRecommend(true);
            }
        } else if (mContentType == TYPE_CONTENT) {
            if (mNewsContentView != null) {
                if (mNewsContentView.getHeight() > 0) {
                    mNewsContentView.listViewSwitchToRecommend(false);
                } else {
                    // 需要等待NewsContentView初始化完毕
                    mNewsContentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself first so it runs once; returning false
                            // cancels the current draw pass.
                            mNewsContentView.getViewTreeObserver().removeOnPreDrawListener(this);
                            mNewsContentView.listViewSwitchToRecommend(false);
                            return false;
                        }
                    });
                }
            }
        }
    }


    public void switchContent() {
        switchContent(false);
    }

    /**
     * TYPE_GALLERY_SIMPLE opens CommentActivity for mCard, returning early without a card.
     * TYPE_GALLERY toggles the list between its top and the comments. Any other type goes through
     * applySwitch, postponed to the next pre-draw while the news view has no height; mustComment
     * affects only that path.
     */
    public void switchContent(boolean mustComment) {
        if (mContentType == TYPE_GALLERY_SIMPLE) {
            if (mCard == null) return;
            CommentActivity.launchActivity(mActivity, mCard, channelId, isFromPush);
        } else if (mContentType == TYPE_GALLERY) {
            boolean contentShowed = false;
            if (mNewsContentView != null) {
                // 在列表顶部与评论处之间切换
                contentShowed = mNewsContentView.listViewToggleComment();
            }
            // The comment icon gets the negation of what listViewToggleComment returned.
            if (mActivity != null)
                mActivity.updateCommentIconStatus(!contentShowed);
        } else {
            if (mNewsContentView != null) {
                if (mNewsContentView.getHeight() > 0) {
                    applySwitch(mustComment);
                } else {
                    // 需要滑动到第一条评论，接口需要NewsContentView初始化完毕
                    mNewsContentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            mNewsContentView.getViewTreeObserver().removeOnPreDrawListener(this);
                            applySwitch(mustComment);
                            return false;
                        }
                    });
                }
            }
        }

    }

    /**
     * With mustComment the list view is forced and comments count as shown; otherwise
     * NewsContentView.switchContent reports whether comments are now shown. The activity icon gets
     * the negated value, and only while firstToggleComment is true does showing comments also
     * scroll to the first one.
     */
    private void applySwitch(boolean mustComment) {
        boolean shouldShowComent = true;
        if (mustComment) {
            mNewsContentView.switchToListView();
        } else {
            shouldShowComent = mNewsContentView.switchContent();
        }
        if (mActivity != null)
            mActivity.updateCommentIconStatus(!shouldShowComent);
        if (firstToggleComment && shouldShowComent) {
            firstToggleComment = false;
            mNewsContentView.scrollToFirstComment();
        }
    }


    /**
     * Reports whether the article rather than the comments is in view, returning true whenever it
     * cannot ask: simple gallery type, no news view, or a news view with no height yet.
     * TYPE_GALLERY asks whether the list is at its top; other types ask currentInContent.
     */
    public boolean currentIsContent() {
        if (mContentType == TYPE_GALLERY_SIMPLE) {
            return true;
        }

        if (mContentType == TYPE_GALLERY) {
            if (mNewsContentView != null) {
                return mNewsContentView.isListViewShowTop();
            }
            return true;
        }
        if (mNewsContentView != null) {
            if (mNewsContentView.getHeight() > 0) {
                return mNewsContentView.currentInContent();
            } else {
                return true;
            }
        }

        return true;
    }

    /**
     * Binds a card to the container. The layout is rebuilt only for the first card or when the
     * card's class differs from the last one: News after News keeps it, a VideoCard after News
     * rebuilds it.
     */
    public void setNewsData(@NonNull Card newsCard, String channelId,
                            NewsActivity activity, int addToHistory, String shareMedia,
                            boolean fromHotOnlineChannel, String channelFromId, PushMeta pushMeta,
                            PushMoreInfoBean pushMoreInfoBean, MediaReportElement mediaReportElement) {
        if (mCard == null || !mCard.getClass().equals(newsCard.getClass()))
            adjustContentLayout(newsCard);
        mCard = newsCard;
        this.channelId = channelId;
        // isFromPush is true exactly when a PushMeta was passed.
        isFromPush = (pushMeta != null);
        if (newsCard instanceof VideoCard) {
            String from = ((VideoCard) newsCard).from;
            if (TextUtils.equals(from, "iqiyi_video")) {
                mContentWebView.setLoadingView(null);//加载爱奇艺视频时webView不展示loading
            }
        }

        // A doc shown event with the card id is sent only for mediaType 0 or -1.
        if (newsCard.mediaType == 0 || newsCard.mediaType == -1) {
            PerformanceDataSender.getInstance().addDocShownEvent(newsCard.id);
        }
        if (newsCard instanceof VideoLiveCard) {
            ((VideoLiveCard) newsCard).isFromHot = fromHotOnlineChannel;
        }

        // Cached listeners are applied again for every card, so listeners set before inflation
        // still reach the view.
        if (mNewsContentView != null) {
            mNewsContentView.setNewsData(
                    newsCard, channelId, activity, addToHistory, channelFromId,
                    shareMedia, pushMeta, mediaReportElement, collectionFetchedListener);
            mNewsContentView.setOnRecommendVideosFetchedListener(recommendFetchListener);
            mNewsContentView.setOnVideoHeadInvisibleListener(headCoveredListener, playerBottom);
        }

        NewsContentView viewToolbar = mNewsContentView;

        // 更新 Toolbar
        contentViewToolbarInitManager = new ContentViewToolbarInitManager(mActivity);
        // A new ContentViewToolbarInitManager is made for every card and replaces the one
        // getContentViewToolbarInitManager returns.
        contentViewToolbarInitManager.showContentViewToolbar(viewToolbar, mCard, pushMoreInfoBean, pushMeta);

        // A dialog still visible from an earlier card is given the new card; otherwise
        // tryShowFromDoc is asked again and its result replaces the field.
        if (localDaoliuDialog != null && localDaoliuDialog.isVisible()) {
            localDaoliuDialog.setData(newsCard);
        } else {
            localDaoliuDialog = LocalDaoliuDialog.tryShowFromDoc(activity, newsCard);
        }
    }

    public ContentViewToolbarInitManager getContentViewToolbarInitManager() {
        return contentViewToolbarInitManager;
    }

    /**
     * Cached so setNewsData can pass them to the news view; each setter also forwards at once when
     * the view exists.
     */
    public NewsContentListAdapter.OnRecommendVideosFetchedListener recommendFetchListener;
    public NewsContentListAdapter.OnCollectionVideosFetchedListener collectionFetchedListener;
    public NewsContentListAdapter.OnVideoHeadCoveredListener headCoveredListener;
    /**
     * Kept with headCoveredListener; both go together to setOnVideoHeadInvisibleListener.
     */
    public int playerBottom;

    public ContentViewToolbarInitManager contentViewToolbarInitManager;

    /**
     * The bottom padding goes to the adapter; nothing happens before inflation or without an
     * adapter.
     */
    public void updateParams(int paddingBottom) {
        if (mNewsContentView != null && mNewsContentView.getAdapter() != null) {
            mNewsContentView.getAdapter().updateRecycleViewParams(paddingBottom);
        }
    }

    /**
     * The comment is added to the adapter and the list then scrolls to it; it is dropped when no
     * adapter exists.
     */
    @Override
    public void addLatestComment(Comment cmt) {
        if (mNewsContentView != null && mNewsContentView.getAdapter() != null) {
            mNewsContentView.getAdapter().addLatestComment(cmt);
            mNewsContentView.scrollTo(cmt);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        if (mNewsContentView != null && mNewsContentView.getAdapter() != null) {
            mNewsContentView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Selected text comes from the web view for News and NewProfileComment, and from the adapter's
     * jokeCard for JokeCard when that is set; other card types do nothing. The Handler is passed
     * through to the source.
     */
    public void getSelectedText(final Card card, Handler handler) {
        if (card instanceof News || card instanceof NewProfileComment) {
            getNewsContentView().getWebView().getSelectedText(handler);
        } else if (card instanceof JokeCard) {
            if (getNewsContentView().getAdapter().jokeCard != null)
                getNewsContentView().getAdapter().jokeCard.getSelectedText(handler);
        }
    }

    public void showLoadingContentFailed(int errorCode) {
        if (mNewsContentView != null) {
            mNewsContentView.showLoadingContentFailed(errorCode);
        }
    }

    public WebViewCard.WebPageData getWebPageLoadData() {
        if (mNewsContentView != null) {
            return mNewsContentView.getWebPageLoadData();
        }
        return null;
    }

    /**
     * Stored for inflation and forwarded at once if the news view exists.
     */
    public void setShouldScrollToComment(boolean bVal) {
        mbScrollToComment = bVal;
        if (mNewsContentView != null) {
            mNewsContentView.setShouldScrollToComment(bVal);
        }
    }

    /**
     * With homeBoy true the gallery view hides the toolbar while its recommend view is attached
     * and shows it again on detach; the gallery web view only receives the presenter.
     */
    public void setTopBar(final ContentViewToolBarPresenter presenter, boolean homeBoy) {
        if (mGalleryContentView != null) {
            mGalleryContentView.setTopBar(presenter);
            if (homeBoy) {
                mGalleryContentView.setOnRecommendView(new PictureGalleryView.OnRecommendView() {
                    @Override
                    public void onAttach() {
                        presenter.invisibleToolBar();
                    }

                    @Override
                    public void onDetach() {
                        presenter.showToolBar();
                    }
                });
            }
        }
        if (mGalleryWebContentView != null) {
            mGalleryWebContentView.setTopBar(presenter);
        }
    }

    public void setBottomBar(View bottomBar) {
        if (mGalleryContentView != null) {
            mGalleryContentView.setBottomBar(bottomBar);
        }
        if (mGalleryWebContentView != null) {
            mGalleryWebContentView.setBottomBar(bottomBar);
        }
    }

    /**
     * One pool per container, handed to the comment list when the news view is inflated.
     */
    public final RecyclerView.RecycledViewPool mRecyclerViewPool = new RecyclerView.RecycledViewPool();

    /**
     * Result of LocalDaoliuDialog.tryShowFromDoc, reused by setNewsData while it is visible.
     */
    public LocalDaoliuDialog localDaoliuDialog;

    public VideoContentEmbedHolder getEmbedHolder() {
        return mNewsContentView != null ? mNewsContentView.getEmbedHolder() : null;
    }

    public void setOnRecommendVideosFetchedListener(NewsContentListAdapter.OnRecommendVideosFetchedListener listener) {
        recommendFetchListener = listener;
        if (mNewsContentView != null) {
            mNewsContentView.setOnRecommendVideosFetchedListener(listener);
        }
    }

    public void setOnCollectionVideosFetchedListener(NewsContentListAdapter.OnCollectionVideosFetchedListener listener) {
        collectionFetchedListener = listener;
        if (mNewsContentView != null) {
            mNewsContentView.setOnCollectionVideosFetchedListener(listener);
        }
    }

    public void setOnVideoHeadCoveredListener(NewsContentListAdapter.OnVideoHeadCoveredListener listener, int playerBottom) {
        this.headCoveredListener = listener;
        this.playerBottom = playerBottom;
        if (mNewsContentView != null) {
            mNewsContentView.setOnVideoHeadInvisibleListener(listener, playerBottom);
        }
    }

    public void setShowNextLabel(boolean show) {
        if (mNewsContentView != null) {
            mNewsContentView.setShowNextLabel(show);
        }
    }

    public NewsContentView getNewsContentView() {
        return mNewsContentView;
    }

    /**
     * Without a news view the favourite action cannot run, so a fixed prompt is shown through
     * CustomizedToastUtil instead.
     */
    public void contextMenuFavourite() {
        if (mNewsContentView != null) {
            mNewsContentView.contextMenuFavourite();
        } else {
            CustomizedToastUtil.showPrompt("\u6536\u85cf\u5931\u8d25", false);
        }
    }

    /**
     * Ignored without a message before the news view exists.
     */
    public void contextMenuFavoriteJumpToPos(String pos) {
        if (mNewsContentView != null)
            mNewsContentView.contextMenuFavoriteJumpToPos(pos);
    }
}
