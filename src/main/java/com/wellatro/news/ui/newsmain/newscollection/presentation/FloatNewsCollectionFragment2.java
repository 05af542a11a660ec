/*
 * Shows a collection of videos in a panel that floats over the screen. The panel hosts a
 * NewsCollectionFragment child below a bar with the collection title and episode count, and it
 * reports how long it stayed visible. Callers give it a card with init and data with setCardList,
 * then toggle it with show and hide. onViewCreated sizes the root, builds the child and resolves a
 * theme background. A tap on the shadow or the collapse button, or a back press, hides both
 * fragments and then calls OnCloseListener. Visible time is measured from onResume or un-hiding,
 * and is sent to OnPageDurationListener on pause or hide.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.RoundBackgroundSpan;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

import java.util.List;

public class FloatNewsCollectionFragment2 extends HipuBaseFragment implements View.OnClickListener {

    private final String TAG = "FloatNewsCollectionFragment";

    private ViewGroup vRoot;
    private NewsCollectionFragment newsCollectionFragment;
    private VideoLiveCard card;
    private OnCloseListener onCloseListener;
    private OnPageDurationListener onPageDurationListener;
    /**
     * Start of the current visible period, in milliseconds from the monotonic nanoTime clock; 0
     * means no timing is running, and both getPageDuration and onPause check for that.
     */
    private long mStartTime;

    private View collectionContainerTag;
    private TextView collectionCount;

    private View titleContainer; //collection名称+集数容器
    private TextView vTitle;

    private boolean isFullScreen; //设置竖屏推荐专辑是否是全屏

    /**
     * Passed to the child fragment as "is_from_push" whenever the child is built.
     */
    private boolean isFromPush;

    /**
     * When non-empty, this replaces the card's own collection title in updateCollectionTitle; only
     * setTitle assigns it.
     */
    private String collectionTitle;

    private int backgroundResourceId;//background id

    /**
     * Returns whole seconds since mStartTime and restarts the clock at now, or 0 when no timing
     * runs. Example: start 10000 ms, now 12500 ms gives 2500 / 1000 = 2, because integer division
     * truncates.
     */
    private long getPageDuration() {
        if (mStartTime == 0)
            return 0;
        long currentTime = System.nanoTime() / 1000000;
        long duration = (currentTime - mStartTime) / 1000;
        // Restarting here makes the next call measure only the time after this one.
        mStartTime = currentTime;
        return duration;
    }

    /**
     * Called after the panel is hidden by the shadow, the collapse button, a back press or
     * hiddenFloatFragment.
     */
    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Receives the visible seconds together with the card that was set when the period ended.
     */
    public interface OnPageDurationListener {
        void onPageDuration(long duration, Card card);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_float_news_collection, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        vRoot = view.findViewById(R.id.root);
        // isFullScreen is read only here, so setFullScreen must run before the view is created.
        // When it is false the root takes 75% of the screen height; when it is true the layout
        // height is kept.
        if (!isFullScreen) {
            vRoot.getLayoutParams().height = (int) (DensityUtil.getScreenHeight() * 0.75);
            vRoot.requestLayout();
        }
        // Passing null makes the child go into the host activity's fragment manager, and it
        // replaces any child restored after recreation.
        initCollectionFragment(null);

        // If no background was set before the view existed, the theme attribute is resolved. If
        // the activity is null or the attribute doesn't resolve, resourceId stays 0, and
        // setBackgroundResourceId ignores 0.
        if (backgroundResourceId == 0) {
            //没有设置背景的时候默认走这里的逻辑
            final TypedValue typedValue = new TypedValue();
            Activity activity = getActivity();
            if (activity != null) {
                activity.getTheme().resolveAttribute(R.attr.vc_newscollection_background, typedValue, true);
            }
            setBackgroundResourceId(typedValue.resourceId);
        }

        View shadowView = view.findViewById(R.id.view_shadow);
        // The shadow and the collapse button share one handler, so both close the panel the same
        // way.
        shadowView.setOnClickListener(this);
        titleContainer = view.findViewById(R.id.collection_container);
        vTitle = view.findViewById(R.id.tv_collection_title);
        collectionCount = view.findViewById(R.id.tv_collection_count);
        collectionContainerTag = view.findViewById(R.id.sub_container);
        // The list area is always 75% of the screen height minus 70dp, even in full screen.
        // Example: a 2000 px screen at density 3 gives 1500 - 210 = 1290 px.
        collectionContainerTag.getLayoutParams().height = (int) (DensityUtil.getScreenHeight() * 0.75) - DensityUtil.dp2px(70F);
        collectionContainerTag.requestLayout();
        View ivCollapse = view.findViewById(R.id.iv_collapse);
        ivCollapse.setOnClickListener(this);
        // Calls to init made before this point could not fill the title because vTitle was null,
        // so the title is filled here.
        updateTitleBar(false);
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.v(TAG, "onVisibleToUser=---isHiden=" + isHidden());
        // A hidden fragment still gets onResume from its activity, so timing starts only while the
        // panel is shown.
        if (!isHidden()) {
            mStartTime = System.nanoTime() / 1000000;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports only when a period is running, then clears the clock. Because of that, hiding
        // followed by the activity pausing sends one report, not two.
        if (onPageDurationListener != null && mStartTime != 0) {
            LogUtils.v(TAG, "onPageDuration");
            onPageDurationListener.onPageDuration(getPageDuration(), card);
            mStartTime = 0;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding through a transaction does not change the lifecycle, so the pause and
        // resume handlers are called by hand to keep the duration reports right.
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A 0 id is ignored, so a stored background can't be cleared. A stored id is applied to vRoot
     * if the view already exists; otherwise initCollectionFragment applies it from onViewCreated.
     */
    public void setBackgroundResourceId(int backgroundResourceId) {
        if (backgroundResourceId == 0) {
            return;
        }
        this.backgroundResourceId = backgroundResourceId;
        if (vRoot != null) {
            vRoot.setBackgroundResource(backgroundResourceId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_shadow:
            case R.id.iv_collapse:
                hideFloatFragment();
                break;
        }
    }

    /**
     * Public entry to the same close path as the shadow tap, including the OnCloseListener call.
     */
    public void hiddenFloatFragment() {
        hideFloatFragment();
    }

    /**
     * An equal card instance returns at once. Any other card must be a VideoLiveCard or null,
     * because of the cast. The child fragment is not rebuilt here, so it gets the new card only
     * the next time initCollectionFragment runs.
     */
    public void init(AppCompatActivity activity, Card card, boolean isFromPush) {
        if (this.card == card)
            return;
        this.card = (VideoLiveCard) card;
        this.isFromPush = isFromPush;
        updateTitleBar(false);
    }

    public void show(FragmentActivity activity) {
        // The commit allows state loss, so show works even after the activity has saved its state.
        activity.getSupportFragmentManager().beginTransaction().show(this).commitAllowingStateLoss();
        showFloat(activity);
    }

    /**
     * Reuses the existing child when there is one. Otherwise it builds one inside the given
     * activity's manager, and then refreshes the title.
     */
    private void showFloat(FragmentActivity activity) {
        if (newsCollectionFragment != null) {
            activity.getSupportFragmentManager().beginTransaction().show(newsCollectionFragment).commitAllowingStateLoss();
        } else {
            initCollectionFragment(activity);
        }
        updateTitleBar(false);
    }

    public void hide() {
        // Both transactions use getActivity, so this needs the fragment to be attached.
        // hideFloatFragment catches the failure when it isn't.
        getActivity().getSupportFragmentManager().beginTransaction().hide(this).commitAllowingStateLoss();
        if (newsCollectionFragment != null && newsCollectionFragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().hide(newsCollectionFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Returns true when the press closed a visible panel, so the caller should not handle it
     * further.
     */
    public boolean onBackPressed() {
        if (isVisible()) {
            hideFloatFragment();
            return true;
        }
        return false;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public void setOnPageDuration(OnPageDurationListener onPageDurationListener) {
        this.onPageDurationListener = onPageDurationListener;
    }

    /**
     * Each call builds a new child fragment that replaces any earlier one in
     * R.id.fragment_container, including one restored after recreation. The "source"
     * argument defaults to 1, and "channelid" is an empty string when there is no card.
     */
    private void initCollectionFragment(FragmentActivity activity) {
        // Re-applies a background set before the view existed, now that vRoot may be present.
        setBackgroundResourceId(backgroundResourceId);
        int source = 1;
        if (getArguments() != null) {
            source = getArguments().getInt("source", 1);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("card", this.card);
        bundle.putBoolean("is_from_push", isFromPush);
        bundle.putInt("source", source);
        // The child always gets portrait orientation, whatever the device is in.
        bundle.putInt("orientation", Configuration.ORIENTATION_PORTRAIT);
        bundle.putString("from", "vine");
        bundle.putString("channelid", card == null ? "" : card.channelFromId);
        newsCollectionFragment = NewsCollectionFragment.newInstance(bundle);
        newsCollectionFragment.setAutoPrefetchList(false);
        // Prefers the given activity and falls back to the host. If neither is available, the
        // child is kept in newsCollectionFragment but is not added to any manager.
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, newsCollectionFragment).commitAllowingStateLoss();
        } else if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, newsCollectionFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Removes the child only if it is added, but always drops the reference, so the next showFloat
     * builds a new child.
     */
    private void detachCommentFragment() {
        if (newsCollectionFragment != null) {
            if (newsCollectionFragment.isAdded()) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(newsCollectionFragment).commitAllowingStateLoss();
            }
            newsCollectionFragment = null;
        }
    }

    /**
     * The isDetail flag is not read; the call only refreshes the collection title.
     */
    private void updateTitleBar(boolean isDetail) {
        updateCollectionTitle();
    }

    /**
     * Does nothing until both a card and the title view exist. The title width is capped at the
     * screen width minus 180dp; for example, 1080 px at density 3 gives 1080 - 540 = 540 px.
     */
    private void updateCollectionTitle() {
        if (card != null && vTitle != null) {
            vTitle.setSelected(true);
            vTitle.setMaxWidth(DensityUtil.getScreenWidth() - DensityUtil.dp2px(180F));
            vTitle.setText(TextUtils.isEmpty(collectionTitle) ? card.getVideoCollectionTitle() : collectionTitle);
            collectionCount.setText(getString(R.string.video_collection_count, String.valueOf(card.getVideoCollectionCount())));
        }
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
     * Delegates to the child, which exists only after onViewCreated or showFloat has built it.
     */
    public void notifyDataSetChanged(Card card) {
        newsCollectionFragment.notifyDataSetChanged(card);
    }

    /**
     * Delegates to the child; see NewsCollectionAdapter.getNextData for how the next card and
     * index are chosen.
     */
    public Pair<Card, Integer> getNextData() {
        return newsCollectionFragment.getNextData();
    }


    /**
     * Only stores the title. It appears the next time updateCollectionTitle runs, from init with a
     * new card, from show, or when the view is created.
     */
    public void setTitle(String title) {
        collectionTitle = title;
    }

    private void hideFloatFragment() {
        // hide and onClose share this try, so if hide throws, the exception is logged and
        // OnCloseListener is not called.
        try {
            hide();
            if (onCloseListener != null) {
                onCloseListener.onClose();
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 设置数据源
     *
     * @param isEmbeddedVideoCollection 当前是否是竖屏视频合集 = true, 普通合集 = false
     */
    public void setCardList(Card card, NewsCollectionResponse newsCollectionResponse, List<Card> vinelist, boolean isEmbeddedVideoCollection) {
        // In the embedded case the text is written straight to vTitle and collectionTitle is left
        // alone. A later updateCollectionTitle can therefore replace this text with the plain
        // collection title.
        if (isEmbeddedVideoCollection) {
            if ((card instanceof VideoLiveCard) && !TextUtils.isEmpty(((VideoLiveCard) card).getVideoCollectionTitle()) && vTitle != null) {
                if (card.cardLabel != null && !TextUtils.isEmpty(card.cardLabel.text)) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    // The label's colour strings are parsed, and the given colour resources are
                    // used as fallbacks.
                    int fillColor = ColorUtil.getIntColor(card.cardLabel.bgColor, R.color.vc_interest);
                    int textColor = ColorUtil.getIntColor(card.cardLabel.textColor, R.color.vc_white_1);
                    // The label text gets a rounded background span (9dp and 3dp arguments),
                    // followed by a space and then the collection title.
                    ssb.append(card.cardLabel.text,
                            new RoundBackgroundSpan(fillColor, textColor,
                                    DensityUtil.dp2px(9F), DensityUtil.dp2px(3F)),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.append(" ");
                    ssb.append(((VideoLiveCard) card).getVideoCollectionTitle());
                    vTitle.setText(ssb);
                } else {
                    vTitle.setText(((VideoLiveCard) card).getVideoCollectionTitle());
                }
            }
        } else {
            if (newsCollectionResponse != null) {
                // For ordinary collections the response title is only stored; it is shown at the
                // next title refresh.
                setTitle(newsCollectionResponse.title);
            }
        }
        // The list goes only to an existing child, and hasMore is false when there is no response.
        if (newsCollectionFragment != null) {
            newsCollectionFragment.setCardList(card, vinelist, newsCollectionResponse == null ? false : newsCollectionResponse.hasMore);
        }
    }
}
