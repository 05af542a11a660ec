/*
 * Hosts a comment list and its reply-detail view inside a bottom sheet that slides over a video
 * page and hides itself when dragged away or closed. init binds a card and a CommentHelper, show
 * expands the sheet and adds a CommentFragment, and the helper's detail callback swaps in a
 * CommentDetailFragment that backToComment or back presses remove again. After each layout pass a
 * global layout listener points the sheet's behavior at whichever visible list can scroll, so
 * dragging the list scrolls it instead of the sheet. Sheet state and slide offset go to an
 * IBehaviorChanged listener, and the visible time between resume or show and pause or hide is
 * reported in seconds.
 */
package com.wellatro.news.ui.content.video.vine.comment;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.R;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.comment.fragment.CommentDetailFragment;
import com.wellatro.news.ui.comment.fragment.CommentFragment;
import com.wellatro.news.ui.comment.fragment.OnCardUpdateListener;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;
import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.ui.comment.utils.OnReportExpandReplyListener;
import com.wellatro.news.ui.content.video.vine.IBehaviorChanged;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReflectUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.thor.util.TextUtils;

import java.lang.ref.WeakReference;

public class FloatCommentFragment extends HipuBaseFragment implements View.OnClickListener {

    private final String TAG = "FloatCommentFragment";

    public void setBehaviorChanged(IBehaviorChanged iBehaviorChanged) {
        this.mBehaviorChanged = iBehaviorChanged;
    }

    /**
     * Runs on every layout pass of this fragment's view, because the visible child fragment and
     * its scrolling view can change between passes.
     */
    public class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private MyOnGlobalLayoutListener() {
        }

        @Override
        public void onGlobalLayout() {
            updateBehavior();
        }

        // 让 bottomSheet 跟随当前可见列表的滚动
        public final void updateBehavior() {
            // The list fragment is checked first, and the detail fragment only when the list is
            // not visible, so at most one scrolling view is chosen.
            View curScrollView = null;
            if (commentFragment != null && commentFragment.isVisible()) {
                curScrollView = findScrollingChild(commentFragment.getView());
            } else if (isCommentDetailFragmentShowing()) {
                curScrollView = findScrollingChild(commentDetailFragment.getView());
            }
            if (curScrollView != null) {
                // Sets a private field of the material BottomSheetBehavior by name; if it cannot
                // be set, the exception is only logged and the behavior keeps whatever child it
                // had.
                try {
                    // mNestedScrollingChildRef 其实是一个弱引用，所以不需要担心内存泄漏的问题
                    ReflectUtil.setFieldValue(behavior, "mNestedScrollingChildRef", new WeakReference<View>((curScrollView)));
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }

        /**
         * Depth-first search that returns the first NestedScrollingChild in child order, the view
         * itself included; a null view or a subtree with none gives null.
         */
        public final View findScrollingChild(View view) {
            if (view instanceof NestedScrollingChild) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int count = group.getChildCount();
                for (int i = 0; i < count; i++) {
                    View scrollingChild = findScrollingChild(group.getChildAt(i));
                    if (scrollingChild != null) {
                        return scrollingChild;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Hiding the sheet by drag, by hideComment or by the close button all end in STATE_HIDDEN
     * here, which is where the fragments are actually hidden.
     */
    public class MyBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
        private MyBottomSheetCallback() {
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                hide();
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
            }
            // Every state, hidden included, is forwarded so the host can follow the sheet.
            if (mBehaviorChanged != null) {
                mBehaviorChanged.changedState(bottomSheet, newState);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            if (mBehaviorChanged != null) {
                mBehaviorChanged.changedOffset(bottomSheet, slideOffset);
            }
        }
    }

    public interface OnWriteCommentListener {
        void onWriteComment(boolean source);
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnPageDurationListener {
        void onPageDuration(long duration, Card card);
    }

    /**
     * Card whose comments are shown; init compares it by reference, and the list fragment's card
     * updates replace it.
     */
    private Card card;

    private int backgroundResourceId;
    private boolean isFullScreen;
    private boolean isFromPush;
    private boolean isImageTypeToolBar;

    private ViewGroup rootView;

    private BottomSheetBehavior<ViewGroup> behavior;

    private TextView title;

    private View back;

    private CommentFragment commentFragment;
    private CommentDetailFragment commentDetailFragment;

    private CommentDetailHelper commentDetailHelper;
    private CommentHelper commentHelper;
    private OnReportExpandReplyListener onReportExpandReplyListener;

    private IBehaviorChanged mBehaviorChanged;
    private OnPageDurationListener onPageDurationListener;
    private OnCloseListener onCloseListener;
    private OnWriteCommentListener onWriteCommentListener;

    /**
     * Start of the current visible span in milliseconds from System.nanoTime; zero means no span
     * is being timed.
     */
    private long mStartTime;

    /**
     * Kept as one instance so onDestroyView removes the same listener that onViewCreated added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new MyOnGlobalLayoutListener();

    public FloatCommentFragment() {
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131559382, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The listener must be added before the sheet behavior exists, and updateBehavior
        // tolerates a null behavior only through its catch block.
        view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        rootView = view.findViewById(R.id.content_frame_float_root_container);
        // Outside full screen the sheet is held to three quarters of the screen; for a 2000 px
        // screen the container becomes 1500 px tall.
        if (!isFullScreen) {
            ViewGroup.LayoutParams vRootParams = rootView.getLayoutParams();
            int screenHeight = (int) (DensityUtil.getScreenHeight() *
                    0.75);
            vRootParams.height = screenHeight;
            rootView.requestLayout();
        }


        //init background
        if (backgroundResourceId == 0) {
            TypedValue typedValue = new TypedValue();
            Activity activity = getActivity();
            if (activity != null) {
                activity.getTheme().resolveAttribute(2130970684, typedValue, true);
            }
            setBackgroundResourceId(typedValue.resourceId);
        }

        behavior = BottomSheetBehavior.from(rootView);
        // Hideable is needed so STATE_HIDDEN can be reached, and skipping the collapsed state
        // makes a downward drag go straight from expanded to hidden.
        behavior.setHideable(true);

        behavior.setSkipCollapsed(true);
        behavior.setBottomSheetCallback(new MyBottomSheetCallback());
        // Expanding is posted so it runs once the view is attached and laid out inside the
        // coordinator that BottomSheetBehavior.from found, and the host is told of the expansion
        // directly.
        view.post(new Runnable() {
            @Override
            public void run() {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                if (mBehaviorChanged != null) {
                    mBehaviorChanged.changedState(rootView, BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        View vViewPlace = view.findViewById(R.id.v_view_place);
        vViewPlace.setOnClickListener(this);
        title = view.findViewById(R.id.title);
        back = view.findViewById(R.id.back);
        back.setOnClickListener(this);
        View vClose = view.findViewById(R.id.iv_close);
        vClose.setOnClickListener(this);
        ImageView btnEmotion = view.findViewById(R.id.iv_emotion);
        TextView tvInput = view.findViewById(R.id.tv_input);
        // The input text colour must be set before the tints below, since the emotion icon and the
        // input's drawables take their colour from tvInput.
        if (isFullScreen) {
            tvInput.setTextColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ? 2131101179 : 2131101174));
        }
        btnEmotion.setImageDrawable(ColorUtil.tintDrawable(btnEmotion.getDrawable(), tvInput.getTextColors()));
        ColorUtil.tintDrawables(tvInput, tvInput.getCurrentTextColor());
        ClickUtil.setClickListener(btnEmotion, this);

        ClickUtil.setClickListener(view.findViewById(R.id.ll_input), this);

        // Does nothing until init has supplied a card; updateTitleBar needs title and back, so it
        // has to stay after the findViewById calls.
        initCommentFragment();
        updateTitleBar(false);
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public void setImageTypeToolBar(boolean isImageTypeToolBar) {
        this.isImageTypeToolBar = isImageTypeToolBar;
    }

    /**
     * Converts nanoTime to milliseconds, returns whole seconds since mStartTime and moves the
     * start up to now; a start of 5000 ms and a stop of 17500 ms give 12500 ms, returned as 12.
     */
    private long getPageDuration() {
        if (mStartTime == 0) {
            return 0;
        }
        long duration;
        long stopTime = System.nanoTime() / 1000 / 1000;
        duration = (stopTime - mStartTime) / 1000;
        mStartTime = stopTime;
        return duration;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.v(TAG, "onVisibleToUser=" + "---isHiden=" + isHidden());
        // A hidden sheet starts no timing, so resuming the activity while the comments are closed
        // counts nothing.
        if (!isHidden()) {
            mStartTime = System.nanoTime() / 1000 / 1000;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports only when a span was started, then zeroes the start so a second pause or hide
        // cannot report the same span again.
        if (onPageDurationListener != null && mStartTime != 0) {
            LogUtils.v(TAG, "onPageDuration");
            onPageDurationListener.onPageDuration(getPageDuration(), card);
            mStartTime = 0;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View view = getView();
        if (view != null) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
        }
        // The host is told the sheet is collapsed when the view goes away, even though the
        // behavior itself never reported that state.
        if (mBehaviorChanged != null) {
            mBehaviorChanged.changedState(rootView, BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Stores the helper for detail fragments created later and passes it on to the current one, if
     * any.
     */
    public void setCommentDetailHelper(CommentDetailHelper commentDetailHelper) {
        this.commentDetailHelper = commentDetailHelper;
        if (commentDetailFragment != null) {
            commentDetailFragment.setCommentDetailHelper(commentDetailHelper);
        }
    }

    public void setCommentHelper(CommentHelper commentHelper) {
        this.commentHelper = commentHelper;
        if (commentFragment != null) {
            commentFragment.setCommentHelper(commentHelper);
        }
    }

    /**
     * Zero is ignored so an unresolved theme lookup cannot clear an id set earlier; before
     * rootView exists the id is only stored, and initCommentFragment or openDetailComment apply it
     * later.
     */
    public void setBackgroundResourceId(int backgroundResourceId) {
        if (backgroundResourceId == 0) {
            return;
        }
        this.backgroundResourceId = backgroundResourceId;
        if (rootView != null) {
            rootView.setBackgroundResource(backgroundResourceId);
        }
    }

    /**
     * A tap on the placeholder area outside the sheet only hides it; the close button also
     * notifies onCloseListener at once. The input box asks to write without the emotion panel and
     * the emotion icon asks with it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.v_view_place:
                hideComment();
                break;
            case R.id.back:
                backToComment();
                break;
            case R.id.iv_close:
                hideComment();
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
                break;
            case R.id.ll_input:
                if (onWriteCommentListener != null) {
                    onWriteCommentListener.onWriteComment(false);
                }
                break;
            case R.id.iv_emotion:
                if (onWriteCommentListener != null) {
                    onWriteCommentListener.onWriteComment(true);
                }
                break;
        }
    }

    /**
     * Passing the same card object again changes nothing; a new card resets the helper and drops
     * the current list fragment so the next show builds one for that card.
     */
    public void init(FragmentActivity activity, Card card, boolean isFromPush, final CommentHelper commentHelper) {
        if (this.card == card) {
            return;
        }
        this.card = card;
        this.isFromPush = isFromPush;
        this.commentHelper = commentHelper;

        // The write listener uses the card given to this call, not the field, and sets it on the
        // helper again before each write.
        commentHelper.setCommentWriteListener(new CommentHelper.CommentWriteListener() {
            @Override
            public void onWrite() {
                commentHelper.setCard(card);
                commentHelper.setDocId(card.id);
            }
        });

        commentHelper.setOpenCommentDetailListener(new CommentHelper.OpenCommentDetailListener() {
            @Override
            public void onOpenCommentDetail(Comment comment, Comment replyedComment, Card card, int cardSourceType) {
                openDetailComment(comment, replyedComment, card, cardSourceType);
            }
        });

        // The helper must hold the card and its id before any list fragment is built from it.
        commentHelper.setDocId(card.id);
        commentHelper.setCard(card);
        if (commentFragment == null) {
            return;
        }
        detachCommentFragment();
        commentFragment = null;
    }

    /**
     * Needs onViewCreated to have run, since behavior is created there; it shows an existing list
     * fragment or, after init dropped it, builds a new one.
     */
    public void show(FragmentActivity activity) {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        activity.getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        if (commentFragment != null) {
            activity.getSupportFragmentManager().beginTransaction().show(commentFragment).commitAllowingStateLoss();
        } else {
            initCommentFragment();
        }
        updateTitleBar(false);
    }

    public void hideComment() {
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * Each change is its own transaction allowing state loss; the detail fragment is removed, not
     * hidden, so the next show opens on the list.
     */
    private void hide() {
        if (getActivity() == null || getActivity().getSupportFragmentManager() == null) {
            return;
        }
        getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        if (isCommentDetailFragmentAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(commentDetailFragment).commitAllowingStateLoss();
        }
        if (commentFragment != null && commentFragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().hide(commentFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Returns true when the press was used, stepping back from detail to the list first and then
     * hiding the sheet; false lets the host handle it.
     */
    public boolean onBackPressed() {
        if (isCommentDetailFragmentShowing()) {
            backToComment();
            return true;
        } else if (this.isVisible()) {
            hideComment();
            return true;
        }
        return false;
    }

    /**
     * Replies go to the detail fragment while it is visible, otherwise to the helper for a new
     * top-level comment.
     */
    public void writeReply(boolean source) {
        if (isCommentDetailFragmentShowing()) {
            commentDetailFragment.writeReply(source);
        } else {
            if (commentHelper != null) {
                commentHelper.onWriteComment(source);
            }
        }
    }

    /**
     * With the detail visible the given comment is not used and the detail fragment opens its
     * reply input with true.
     */
    public void writeReply(Comment comment) {
        if (isCommentDetailFragmentShowing()) {
            commentDetailFragment.writeReply(true);
        } else {
            if (commentHelper != null) {
                commentHelper.onWriteComment(comment, "", "inputbox", true);
            }
        }
    }

    /**
     * Has no effect until a helper is set by init or setCommentHelper; a listener passed before
     * that is not kept.
     */
    public void setWriteCommentCompleteListener(CommentHelper.WriteCommentCompleteListener writeCommentCompleteListener) {
        if (commentHelper != null) {
            commentHelper.setWriteCommentCompleteListener(writeCommentCompleteListener);
        }
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void setOnWriteCommentListener(OnWriteCommentListener onWriteCommentListener) {
        this.onWriteCommentListener = onWriteCommentListener;
    }

    public void setOnPageDuration(OnPageDurationListener onPageDurationListener) {
        this.onPageDurationListener = onPageDurationListener;
    }

    /**
     * The list fragment is added through the activity's fragment manager, not this fragment's
     * child manager, so hide and detachCommentFragment must hide or remove it themselves.
     */
    private void initCommentFragment() {
        if (card == null) {
            return;
        }

        // The source value from this fragment's arguments is passed through to the list,
        // defaulting to 1 when the argument or the arguments are absent.
        int source = 1;
        if (getArguments() != null)
            source = getArguments().getInt("source", 1);
        commentFragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putSerializable("card", card);
        args.putString("channelid", card.channelFromId);
        args.putBoolean("is_from_push", isFromPush);
        args.putInt("source", source);
        commentFragment.setArguments(args);
        commentFragment.setCommentHelper(commentHelper);
        commentFragment.setCardUpdateListener(new OnCardUpdateListener() {
            @Override
            public void onCardUpdate(Card card) {
                // Card updates from the list replace the card here; the count title is refreshed
                // only while the list, not the detail, has the title bar.
                FloatCommentFragment.this.card = card;
                if (!isCommentDetailFragmentShowing()) {
                    updateCommentCountTitle();
                }
            }
        });
        setBackgroundResourceId(backgroundResourceId);
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content_frame, commentFragment).commitAllowingStateLoss();
    }

    private void detachCommentFragment() {
        if (commentFragment != null) {
            if (getActivity() != null && commentFragment.isAdded()) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(commentFragment).commitAllowingStateLoss();
            }
            commentFragment = null;
        }
    }

    /**
     * A previous detail fragment is removed first so at most one is added at a time; a non-null
     * replied comment also asks the new one to open its input box.
     */
    private void openDetailComment(Comment comment, Comment replyedComment, Card data, int cardSourceType) {
        if (commentDetailFragment != null) {
            if (getActivity() != null && commentDetailFragment.isAdded()) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(commentDetailFragment).commitAllowingStateLoss();
            }
        }
        commentDetailFragment = new CommentDetailFragment();
        commentDetailFragment.setCommentDetailHelper(commentDetailHelper);
        commentDetailFragment.setOnReportExpandReplayListener(onReportExpandReplyListener);
        setBackgroundResourceId(backgroundResourceId);
        Bundle args = new Bundle();
        if (replyedComment != null) {
            args.putSerializable("coment_reply_to_comment", replyedComment);
            args.putBoolean("comment_detail_launch_input_box", true);
        }
        args.putInt("coment_source_type", cardSourceType);
        args.putSerializable("newsData", data);
        args.putSerializable("comment", comment);
        commentDetailFragment.setArguments(args);
        commentDetailFragment.setExitListener(new CommentDetailFragment.onExitListener() {
            @Override
            public void onExit() {
                backToComment();
            }
        });
        // Adding the detail and hiding the list in one transaction swaps them in a single step
        // with the given animations.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(2130772094, 2130772097)
                    .add(R.id.content_frame, commentDetailFragment).hide(commentFragment).commitAllowingStateLoss();
        }
        updateTitleBar(true);
    }

    /**
     * The title is reset before the transaction so it shows the list count while the detail
     * animates out.
     */
    private void backToComment() {
        updateTitleBar(false);
        getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(2130772093, 2130772098)
                .remove(commentDetailFragment).show(commentFragment).commitAllowingStateLoss();
    }

    private void updateTitleBar(boolean isDetail) {
        if (isDetail) {
            back.setVisibility(View.VISIBLE);
            title.setText(2131886459);
        } else {
            // INVISIBLE rather than GONE keeps the back button's space so the title does not shift
            // between list and detail.
            back.setVisibility(View.INVISIBLE);
            updateCommentCountTitle();
        }
    }

    private void updateCommentCountTitle() {
        // The count is shown only when positive and the card type is not "hotlist"; 12 comments
        // give "12条评论", and otherwise the plain "评论" label is used.
        if (card != null && card.commentCount > 0 && !TextUtils.equals(card.cType, "hotlist")) {
            title.setText(card.commentCount + "条评论");
        } else {
            title.setText("评论");
        }
    }

    /**
     * Visible requires the fragment to be added, not hidden and attached to a window, so this is
     * stricter than isCommentDetailFragmentAdded.
     */
    private boolean isCommentDetailFragmentShowing() {
        return commentDetailFragment != null && commentDetailFragment.isVisible();
    }

    /**
     * hide() uses this looser check so a detail fragment that is added but not visible is still
     * removed.
     */
    private boolean isCommentDetailFragmentAdded() {
        return commentDetailFragment != null && commentDetailFragment.isAdded();
    }

    /**
     * Stored for detail fragments built later and passed on to the current one, if any.
     */
    public void setOnReportExpandReplyListener(OnReportExpandReplyListener onReportExpandReplyListener) {
        this.onReportExpandReplyListener = onReportExpandReplyListener;
        if (commentDetailFragment != null) {
            commentDetailFragment.setOnReportExpandReplayListener(onReportExpandReplyListener);
        }
    }
}
