/*
 * Base for short-article list cards that show thumb-up, thumb-down, comment and like counts plus a
 * share button. setItemData stores the list, item and document, then wires the child views once.
 * Then refresh sets the divider, lets the subclass bind its content and redraws every count.
 * Clicks are routed by view id. Thumb and like clicks send a request, then change the document's
 * state and count locally at once, persist the state and redraw. Each logged event name starts
 * with the prefix given to the constructor.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.NewsListView;
import com.jalrelia.wellatro.ui.share.ShareAppActivity;

import unnamed.ThumbDownRequest;
import unnamed.ThumbUpRequest;
import unnamed.ShareRequest;
import unnamed.ListItemData;
import unnamed.NewsDocument;
import unnamed.LikeManager;
import unnamed.DataLoader;
import unnamed.Analytics;
import unnamed.BaseRequest;
import unnamed.RequestListener;
import unnamed.ShareData;
import unnamed.LikeRequest;
import com.wellatro.report.ReportProxy;

public abstract class ShortArticleCardView extends LinearLayout implements View.OnClickListener {
    protected View middleDivider;
    protected TextView thumbUpCountView;
    protected TextView thumbDownCountView;
    protected TextView commentCountView;
    protected ListItemData itemData;
    protected NewsDocument docData;
    /**
     * 0 hides the middle divider in refresh, whatever hideDivider says.
     */
    protected int dividerMode = 0;
    protected boolean hideDivider = false;
    protected boolean nightMode = false;
    protected DisplayMetrics metrics = null;
    /**
     * Kept at 2 when constructed in the layout editor, where the real metrics are not read.
     */
    protected float density = 2;
    protected boolean initialized = false;
    protected String channel = null;
    /**
     * Position passed through to the like request.
     */
    int index = 0;
    /**
     * Set in setItemData; share and comment clicks use it.
     */
    NewsListView listView = null;
    protected TextView likeCountView;
    protected View shareButton;
    /**
     * Prepended to each logged event name, e.g. the prefix plus "Share".
     */
    private String eventPrefix;

    public ShortArticleCardView(String eventPrefix, Context context) {
        super(context);
        this.eventPrefix = eventPrefix;
        initMetrics();
    }

    public ShortArticleCardView(String eventPrefix, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.eventPrefix = eventPrefix;
        initMetrics();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ShortArticleCardView(String eventPrefix, Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.eventPrefix = eventPrefix;
        initMetrics();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShortArticleCardView(String eventPrefix, Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.eventPrefix = eventPrefix;
        initMetrics();
    }

    /**
     * Blank for zero or negative counts, plain digits up to 10000, and above that tenths of ten
     * thousand with the 万 suffix: 12345 gives 1.2万, while 10000 itself prints 10000. The decimal
     * separator follows the default locale.
     */
    private void setCountText(TextView widget, int count) {
        if (count > 0) {
            String text;
            if (count > 10000) {
                text = String.format("%.1f万", (count / 10000.0f));
            } else {
                text = String.valueOf(count);
            }
            widget.setText(text);
        } else {
            widget.setText("");
        }
    }

    /**
     * Sets only the left compound drawable: the highlighted pair when selected, the plain pair
     * otherwise, each split by night mode; the callers here pass the same id for light and dark,
     * so only the selected state changes the icon.
     */
    private void setCountDrawable(TextView widget, boolean selected, int count,
                                  int hlLightIconId, int hlDarkIconId,
                                  int lightIconId, int darkIconId) {
        if (selected) {
            if (nightMode) {
                widget.setCompoundDrawablesWithIntrinsicBounds(hlDarkIconId, 0, 0, 0);
            } else {
                widget.setCompoundDrawablesWithIntrinsicBounds(hlLightIconId, 0, 0, 0);
            }
        } else {
            if (nightMode) {
                widget.setCompoundDrawablesWithIntrinsicBounds(darkIconId, 0, 0, 0);
            } else {
                widget.setCompoundDrawablesWithIntrinsicBounds(lightIconId, 0, 0, 0);
            }
        }
        setCountText(widget, count);
    }

    /**
     * Runs once per instance; refresh needs middleDivider from here, so setItemData calls this
     * first.
     */
    private void initViews() {
        if (!initialized) {
            initialized = true;
            middleDivider = findViewById(R.id.middleDivider);

            thumbUpCountView = (TextView) findViewById(R.id.txtThumbUpCount);
            thumbUpCountView.setOnClickListener(this);

            thumbDownCountView = (TextView) findViewById(R.id.txtThumbDownCount);
            thumbDownCountView.setOnClickListener(this);

            commentCountView = (TextView) findViewById(R.id.txtCommentCount);
            commentCountView.setOnClickListener(this);

            likeCountView = (TextView) findViewById(R.id.txtLikeCount);
            likeCountView.setOnClickListener(this);

            shareButton = findViewById(R.id.btnShare);
            shareButton.setOnClickListener(this);

            // Screens narrower than 481 pixels get 11 sp like and comment text.
            if (metrics.widthPixels < 481) {
                likeCountView.setTextSize(11);
                commentCountView.setTextSize(11);
            }

            // Subclass hook, run once after the shared views are wired.
            bindExtras();
        }
    }

    private void updateThumbUp() {
        setCountDrawable(thumbUpCountView, docData.isThumbUp, docData.thumbUpCount,
                R.drawable.list_beauty_thumb_up_hl, R.drawable.list_beauty_thumb_up_hl,
                R.drawable.list_beauty_thumb_up, R.drawable.list_beauty_thumb_up);
    }

    private void updateThumbDown() {
        setCountDrawable(thumbDownCountView, docData.isThumbDown, docData.thumbDownCount,
                R.drawable.list_beauty_thumb_down_hl, R.drawable.list_beauty_thumb_down_hl,
                R.drawable.list_beauty_thumb_down, R.drawable.list_beauty_thumb_down);
    }

    private void updateComment() {
        setCountText(commentCountView, docData.commentCount);
    }

    /**
     * Logs the click and reports the share for this document and channel. It then flags the list
     * as launching an activity and starts the share screen with the document's share data.
     */
    private void onShareClicked(View widget) {
        ReportProxy.logEvent(getContext(), eventPrefix + "Share");
        NewsDocument doc = (NewsDocument) itemData.data;
        Intent intent = new Intent(getContext(), ShareAppActivity.class);
        intent.putExtra("shareData", new ShareData(doc));
        ShareRequest request = new ShareRequest(null);
        request.setParams(doc.docId, channel, "newsContentView", doc.impressionId);
        request.dispatch();
        listView.setLaunchingActivity(true);
        listView.launchActivity(intent, R.anim.slide_in_from_bot, 0, 1101);
    }

    /**
     * Called on every refresh, before the counts are redrawn.
     */
    protected abstract void bindContent();

    /**
     * Ignored while the document is thumbed down, so this path never sets both. Otherwise the
     * request is sent and the local state flips at once: 5 up with no thumb becomes 6 and
     * THUMB_UP, and a second click returns 5 and NO_THUMB.
     */
    public void onThumbUpClicked(View widget) {
        ReportProxy.logEvent(getContext(), eventPrefix + "ThumbUp");
        if (!docData.isThumbDown) {
            if (docData.isThumbUp) {
                Analytics.reportThumbUpCancel(docData.docId, docData.contentType, docData.impressionId);
            } else {
                Analytics.reportThumbUp(docData.docId, docData.contentType, docData.impressionId);
            }
            ThumbUpRequest request = new ThumbUpRequest(docData.docId, docData.impressionId, new RequestListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onStart(BaseRequest request) {
                }

                @Override
                public void onFinish(BaseRequest request) {
                    ThumbUpRequest thumbUpRequest = (ThumbUpRequest) request;
                    if (thumbUpRequest.getApiResult().isSuccessful()) {
                        int count = thumbUpRequest.getCount();
                        if (count > docData.thumbUpCount) {
                        }
                    }
                }
            }, null);
            request.dispatch();
            if (docData.isThumbUp) {
                docData.thumbUpCount -= 1;
                saveThumbState(docData.docId, DataLoader.ThumbState.NO_THUMB);
            } else {
                docData.thumbUpCount += 1;
                saveThumbState(docData.docId, DataLoader.ThumbState.THUMB_UP);
            }
            // Flipped after the count change so the branch above sees the old state.
            docData.isThumbUp = !docData.isThumbUp;
            updateThumbUp();
        }
    }

    /**
     * Overridable; the default passes straight to the data loader.
     */
    public void saveThumbState(String docID, DataLoader.ThumbState upOrDown) {
        DataLoader.saveThumbState(docID, upOrDown);
    }

    protected abstract void bindExtras();

    /**
     * Mirror of onThumbUpClicked: ignored while thumbed up, otherwise sends the request, moves the
     * count by one, saves THUMB_DOWN or NO_THUMB and flips isThumbDown.
     */
    public void onThumbDownClicked(View widget) {
        ReportProxy.logEvent(getContext(), eventPrefix + "ThumbDown");
        if (!docData.isThumbUp) {
            if (docData.isThumbDown) {
                Analytics.reportThumbDownCancel(docData.docId, docData.contentType, docData.impressionId);
            } else {
                Analytics.reportThumbDown(docData.docId, docData.contentType, docData.impressionId);
            }
            ThumbDownRequest request = new ThumbDownRequest(docData.docId, docData.impressionId, new RequestListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onStart(BaseRequest request) {
                }

                @Override
                public void onFinish(BaseRequest request) {
                    ThumbDownRequest thumbDownRequest = (ThumbDownRequest) request;
                    if (thumbDownRequest.getApiResult().isSuccessful()) {
                        int count = thumbDownRequest.getCount();
                        if (docData.thumbDownCount < count) {
                        }
                    }
                }
            }, null);
            request.dispatch();
            if (docData.isThumbDown) {
                docData.thumbDownCount -= 1;
                saveThumbState(docData.docId, DataLoader.ThumbState.NO_THUMB);
            } else {
                docData.thumbDownCount += 1;
                saveThumbState(docData.docId, DataLoader.ThumbState.THUMB_DOWN);
            }
            docData.isThumbDown = !docData.isThumbDown;
            updateThumbDown();
        }
    }

    /**
     * Skipped in the layout editor, leaving nightMode false, metrics null and density 2; night
     * mode is read once here, so a later change needs a new view.
     */
    protected void initMetrics() {
        if (!isInEditMode()) {
            nightMode = HipuApplication.getInstance().nightMode;
            metrics = HipuApplication.getInstance().getDisplayMetrics();
            density = metrics.scaledDensity;
        }
    }

    /**
     * Expects initViews to have run. hideDivider shows or hides the divider, then dividerMode 0
     * hides it in any case; e.g. hideDivider false with mode 0 still ends hidden.
     */
    public void refresh() {
        if (hideDivider) {
            middleDivider.setVisibility(View.GONE);
        } else {
            middleDivider.setVisibility(View.VISIBLE);
        }

        if (dividerMode == 0) {
            middleDivider.setVisibility(View.GONE);
        }
        bindContent();
        updateThumbUp();
        updateThumbDown();
        updateComment();
        updateLikeDisplay();
    }

    /**
     * Same icon and count handling as the thumb counts, using the liked flag and like count.
     */
    protected void updateLikeDisplay() {
        setCountDrawable(likeCountView, docData.isLiked, docData.likeCount,
                R.drawable.list_beauty_like_hl, R.drawable.list_beauty_like_hl,
                R.drawable.list_beauty_like, R.drawable.list_beauty_like);
    }

    /**
     * Only the five views wired in initViews have handlers; other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txtThumbUpCount) {
            onThumbUpClicked(v);
        } else if (id == R.id.txtThumbDownCount) {
            onThumbDownClicked(v);
        } else if (id == R.id.txtCommentCount) {
            onCommentClicked(v);
        } else if (id == R.id.txtLikeCount) {
            onLikeClicked(v);
        } else if (id == R.id.btnShare) {
            onShareClicked(v);
        }
    }

    public void onCommentClicked(View widget) {
        ReportProxy.logEvent(getContext(), eventPrefix + "Comment");
        // Only the two named card types open a comment list; any other subclass just logs the
        // click.
        if (this instanceof BeautyCardView) {
            listView.openBeautyComments(itemData, true);
        } else if (this instanceof JokeCardView) {
            listView.openJokeComments(itemData, true);
        }
    }

    public void onLikeClicked(View widget) {
        ReportProxy.logEvent(getContext(), eventPrefix + "Like");
        // Without a document or id the click is only logged.
        if (docData != null && docData.docId != null) {

            LikeRequest request = new LikeRequest(new RequestListener() {
                @Override
                public void onStart(BaseRequest request) {
                }

                @Override
                public void onFinish(BaseRequest r) {
                    LikeRequest request = (LikeRequest) r;
                    String documentID = request.getDocId();
                    if (request.getRequestResult().isSuccessful() && request.getApiResult().isSuccessful()
                            && docData != null && TextUtils.equals(docData.docId, documentID)) {
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            // The request goes out before the local toggle, and its result does not change local
            // state.
            request.setParams(docData.docId, channel, docData.date, index, true, null, docData.impressionId);
            request.dispatch();
            if (docData.isLiked) {
                Analytics.reportUnlike(getContext(), docData.docId, channel, eventPrefix, docData != null ? docData.impressionId : null);
                docData.isLiked = false;
                docData.likeCount--;
                // Unlike removes the stored like by id and date; a like stores the whole document.
                LikeManager.removeLike(docData.docId, docData.date);
            } else {
                Analytics.reportLike(getContext(), docData.docId, channel, eventPrefix, docData != null ? docData.impressionId : null);
                docData.isLiked = true;
                docData.likeCount++;
                // 插入

                LikeManager.addLike(docData);
            }
            // Keeps the count from going below zero, e.g. unliking at a count of 0 gives -1, reset
            // to 0.
            if (docData.likeCount < 0)
                docData.likeCount = 0;
            updateLikeDisplay();
        }
    }

    /**
     * itemData.data must be a NewsDocument. The channel and index are reused by the share and like
     * requests.
     */
    public void setItemData(NewsListView listView, int dividerMode, ListItemData itemData, boolean hideDivider, String channel, int index) {
        this.listView = listView;
        this.dividerMode = dividerMode;
        this.hideDivider = hideDivider;
        this.itemData = itemData;
        this.docData = (NewsDocument) this.itemData.data;
        this.channel = channel;
        this.index = index;

        initViews();
        refresh();
    }
}
