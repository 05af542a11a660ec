/*
 * Shows a video collection as a bottom sheet that pops up over the current screen and hosts a
 * child list fragment, reporting how long it stayed visible. onViewCreated sizes the root, adds
 * the child fragment, sets up a BottomSheetBehavior and expands it after layout. Every global
 * layout re-points the behavior's nested scrolling target at a scrollable view inside the child.
 * Dragging the sheet to hidden hides both fragments and tells the close listener. resume/pause and
 * hidden changes time the visible period and report it per card. Title text comes from the card
 * until setCardList supplies the response's title and count.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.content.video.vine.IBehaviorChanged;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReflectUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class FloatNewsCollectionFragment extends HipuBaseFragment implements View.OnClickListener {
    private final String TAG = "FloatNewsCollectionFragment";
    /**
     * Card whose collection is shown; its title and count fill the header until a response
     * overrides them, and it is passed to the child fragment.
     */
    private VideoLiveCard card;
    private boolean isFromPush;
    private ViewGroup vRoot;
    private BottomSheetBehavior<ViewGroup> behavior;
    /**
     * Zero means no background chosen yet; onViewCreated then falls back to the theme's default
     * item background.
     */
    private int backgroundResourceId;
    private OnCloseListener onCloseListener;
    private IBehaviorChanged mBehaviorChanged;
    private boolean isFullScreen;

    public void setBehaviorChanged(IBehaviorChanged behaviorChanged) {
        mBehaviorChanged = behaviorChanged;
    }

    public class MyBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        private MyBottomSheetCallback() {
        }

        /**
         * Hidden is the only state that closes the float; every state change is still forwarded to
         * mBehaviorChanged, including the hidden one.
         */
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            //Card dismissed
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                hide();
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
            }
            if (mBehaviorChanged != null) {
                mBehaviorChanged.changedState(bottomSheet,newState);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            if (mBehaviorChanged != null) {
                mBehaviorChanged.changedOffset(bottomSheet,slideOffset);
            }
        }
    }

    public class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private MyOnGlobalLayoutListener() {
        }

        @Override
        public void onGlobalLayout() {
            updateBehavior();
        }

        /**
         * Runs on each global layout, so the drag target follows whichever scrollable view the
         * child fragment currently shows; nothing changes while the child is absent or not
         * visible.
         */
        public final void updateBehavior() {
            final View scrollingChild;
            if (newsCollectionFragment != null && newsCollectionFragment.isVisible()) {
                scrollingChild = findScrollingChild(newsCollectionFragment.getView());
            } else {
                scrollingChild = null;
            }
            if (scrollingChild != null) {
                //更新BottomSheetBehavior的控制目标
                try {
                    // Writes the behavior's nestedScrollingChildRef field by reflection so the
                    // sheet treats this view as its scrolling child when deciding whether a drag
                    // scrolls the list or moves the sheet; a failure is only logged.
                    ReflectUtil.setFieldValue(behavior, "nestedScrollingChildRef", new WeakReference<>(scrollingChild));
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }

        @Nullable
        @VisibleForTesting
        public View findScrollingChild(View view) {
            if (ViewCompat.isNestedScrollingEnabled(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0, count = group.getChildCount(); i < count; i++) {
                    View scrollingChild = findScrollingChild(group.getChildAt(i));
                    if (scrollingChild != null && !(scrollingChild instanceof PlayLetRecycleView)) { //防止PlayLetRecycleView与BottomSheetBehavior联想控制
                        return scrollingChild;
                    }
                }
            }
            return null;
        }
    }

    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new MyOnGlobalLayoutListener();

    private PlayLetCollectionFragment newsCollectionFragment;
    private long mStartTime;
    private OnPageDurationListener onPageDurationListener;

    /**
     * 已不再使用，始终返回 null
     */
    public Pair<Card, Integer> getNextData() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_float_collection_news, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Registered before anything else so the first layout pass already updates the behavior
        // target; onDestroyView removes it.
        view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        vRoot = view.findViewById(R.id.root);

        if (!isFullScreen) {
            // The sheet covers three quarters of the screen unless full screen was requested, e.g.
            // a 2000 px tall screen gives a 1500 px root.
            vRoot.getLayoutParams().height = (int) (DensityUtil.getScreenHeight() * 0.75);
            vRoot.requestLayout();
        }
        initCollectionFragment();
        // If the activity is gone, typedValue.resourceId stays 0 and setBackgroundResourceId
        // ignores it, leaving the layout's own background.
        if (backgroundResourceId == 0) {
            TypedValue typedValue = new TypedValue();
            Activity activity = getActivity();
            if (activity != null) {
                activity.getTheme().resolveAttribute(R.attr.itemViewBackgroundDefault, typedValue, true);
            }
            setBackgroundResourceId(typedValue.resourceId);
        }
        behavior = BottomSheetBehavior.from(vRoot);
        behavior.setHideable(true);
        // Hideable plus skipCollapsed means a downward drag from expanded goes straight to hidden
        // instead of stopping at a peek height.
        behavior.setSkipCollapsed(true);
        behavior.setBottomSheetCallback(new MyBottomSheetCallback());
        // Expanding is posted so it runs after the root has been laid out with its new height;
        // observers are told the state directly as well, and any exception is logged rather than
        // thrown.
        view.post(new Runnable() {
            @Override
            public void run() {
                try {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    if (mBehaviorChanged != null) {
                        mBehaviorChanged.changedState(vRoot, BottomSheetBehavior.STATE_EXPANDED);
                    }
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }

            }
        });

        View btnClose = view.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);
        vTitle = view.findViewById(R.id.float_collection_title);
        collectionCount = view.findViewById(R.id.float_collection_count);
        view.findViewById(R.id.btn_search).setOnClickListener(this);
        updateTitleBar(false);


    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    /**
     * Returns whole seconds since mStartTime and restarts the clock from now; 0 means timing never
     * started. Example: start at 10,000 ms and call at 25,500 ms gives (25,500 − 10,000) / 1000 =
     * 15, the half second dropped by integer division.
     */
    private long getPageDuration() {
        long currentTime = 0;
        if (mStartTime == 0) {
            return 0;
        }

        currentTime = System.nanoTime() / 1000000;
        long duration = (currentTime - mStartTime) / 1000;
        mStartTime = currentTime;

        return duration;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.v(TAG, "onVisibleToUser=---isHiden=" + isHidden());
        // mStartTime doubles as the "timing" flag, so a hidden fragment resuming leaves it 0 and
        // onPause reports nothing.
        if (!isHidden()) {//仅在未隐藏时开始计时
            mStartTime = System.nanoTime() / 1000000;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (onPageDurationListener != null && mStartTime != 0) {
            LogUtils.v(TAG, "onPageDuration");
            onPageDurationListener.onPageDuration(getPageDuration(), card);
            // Reset so a second pause or hide before the next resume cannot report the same period
            // again.
            mStartTime = 0;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Reuses the pause and resume logic so hiding and showing the fragment ends and starts
            // a timed period like the lifecycle does.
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
        if (mBehaviorChanged != null) {
            // Reports collapsed so the observer sees the sheet gone even when it is destroyed
            // without passing through the hidden state.
            mBehaviorChanged.changedState(vRoot, BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void setBackgroundResourceId(int backgroundResourceId) {
        // Zero is ignored so an unresolved theme attribute cannot wipe an earlier choice; before
        // the view exists the id is only stored and applied in onViewCreated.
        if (backgroundResourceId == 0) {
            return;
        }
        this.backgroundResourceId = backgroundResourceId;
        if (vRoot != null) {
            vRoot.setBackgroundResource(backgroundResourceId);
        }
    }

    public interface OnCloseListener {
        void onClose();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.btn_search) {
            // Hides the sheet and also notifies the close listener right away instead of waiting
            // for the hidden state callback.
            hiddenFloatFragment();
        } else if (vid == R.id.btn_close) {
            hideFloatFragment();
        }
    }

    public void hiddenFloatFragment() {
        hideFloatFragment();
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
    }

    private TextView vTitle;
    private TextView collectionCount;
    private int totalCount;
    private String collectionTitle;

    public void init(AppCompatActivity activity, Card card, boolean isFromPush) {
        // The same card instance is a no-op; any other card must be a VideoLiveCard or the cast
        // throws ClassCastException.
        if (this.card == card) {
            return;
        }
        this.card = (VideoLiveCard) card;
        this.isFromPush = isFromPush;
        updateTitleBar(false);
    }

    public void show(FragmentActivity activity) {
        // behavior is created in onViewCreated, so show must not be called before the view exists.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        activity.getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        showFloat();
    }

    /**
     * Re-adds the child fragment if it was removed, otherwise just makes it visible again.
     */
    private void showFloat() {
        if (newsCollectionFragment != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.beginTransaction().show(newsCollectionFragment).commitAllowingStateLoss();
        } else {
            initCollectionFragment();
        }
        updateTitleBar(false);
    }

    /**
     * Hides this fragment in the activity and the child in this fragment's own manager; the child
     * is touched only while added.
     */
    public void hide() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        }
        if (newsCollectionFragment != null && newsCollectionFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().hide(newsCollectionFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Returns true when it consumed back by starting the hide animation, so the caller should not
     * handle back itself.
     */
    public boolean onBackPressed() {
        if (isVisible()) {
            hideFloatFragment();
            return true;
        } else {
            return false;
        }
    }

    public void setOnCloseListener(OnCloseListener l) {
        onCloseListener = l;
    }

    public void setOnPageDuration(OnPageDurationListener l) {
        onPageDurationListener = l;
    }

    public interface OnPageDurationListener {
        void onPageDuration(long duration, Card card);
    }

    private void initCollectionFragment() {
        setBackgroundResourceId(backgroundResourceId);
        // Source defaults to 1 when no arguments or no "source" key are present; card, push flag,
        // source and channel id go to the child in its bundle.
        int source = 1;
        if (getArguments() != null) {
            source = getArguments().getInt("source", 1);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("card", card);
        bundle.putBoolean("is_from_push", isFromPush);
        bundle.putInt("source", source);
        bundle.putInt("orientation", 1);
        bundle.putString("from", "vine");
        // A missing card gives an empty channel id rather than a null value.
        bundle.putString("channelid", card == null ? "" : card.channelFromId);
        // Tapping any item in the list hides the sheet.
        newsCollectionFragment = PlayLetCollectionFragment.newInstance(bundle, new PlayLetCollectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                hideFloatFragment();
            }
        });
        // Commits allowing state loss so adding the child cannot throw after the activity has
        // saved its state.
        getChildFragmentManager().beginTransaction().add(R.id.comment_container, newsCollectionFragment).commitAllowingStateLoss();
    }

    private void detachCommentFragment() {
        if (newsCollectionFragment != null) {
            if (newsCollectionFragment.isAdded()) {
                FragmentManager fragmentManager = getChildFragmentManager();
                fragmentManager.beginTransaction().remove(newsCollectionFragment).commitAllowingStateLoss();
            }
            newsCollectionFragment = null;
        }
    }

    private void updateTitleBar(boolean isDetailMode) {
        updateCollectionTitle();
    }

    private void updateCollectionTitle() {
        // Skipped until the card, the title view and a context all exist; onViewCreated and init
        // call it again later.
        if (card == null || vTitle == null || getContext() == null) {
            return;
        }
        // Selected state is what a TextView needs for marquee scrolling of a long title.
        vTitle.setSelected(true);
        String collectionName = "";
        // Response values win when present: an empty collectionTitle or a zero totalCount falls
        // back to the card's own title or count, e.g. totalCount 0 with card count 12 shows 12.
        collectionName += getString(R.string.collection_title, TextUtils.isEmpty(collectionTitle) ? card.getVideoCollectionTitle() : collectionTitle);
        collectionName += getString(R.string.collection_count, totalCount == 0 ? String.valueOf(card.getVideoCollectionCount()) : totalCount);
        collectionName += "（已完结）";
        vTitle.setText(collectionName);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Only changes the behavior state; the actual hiding and close notification happen in
     * MyBottomSheetCallback when hidden is reached.
     */
    private void hideFloatFragment() {
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void setCardList(Card mCard, NewsCollectionResponse response, List<Card> videoList) {
        // A card of another type leaves the current card unchanged but is still forwarded to the
        // child list.
        if (mCard instanceof VideoLiveCard) {
            this.card = (VideoLiveCard) mCard;
        }
        // A null response keeps the existing title and count and tells the child there is no more
        // data to load.
        if (response != null) {
            this.collectionTitle = response.title;
            this.totalCount = response.totalCount;
            updateCollectionTitle();
        }
        if (newsCollectionFragment != null) {
            newsCollectionFragment.setCardList(mCard, videoList, response == null ? false : response.hasMore);
        }
    }
}
