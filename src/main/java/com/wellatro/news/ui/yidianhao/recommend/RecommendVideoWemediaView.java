/*
 * Compound view showing a header and a horizontal list of recommended media channels, with an
 * animated arrow and a header link that opens the channel discovery page and reports the tap.
 * bindData stores the docId and pageId used by that report and puts a fresh Adapter on the list,
 * after taking the old adapter off the event bus. The adapter's bus registration follows the
 * window: detaching unregisters it and attaching registers it again, so a view that comes back on
 * screen still receives ChannelBookedEvent.
 */
package com.wellatro.news.ui.yidianhao.recommend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.Report;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendVideoWemediaView extends YdLinearLayout {

    public ImageView mArrowImage;
    public RecommendWeMediaRecyclerView recycleView;
    public View videoRecommendPartView;
    public int pageId;
    public String docId;

    /**
     * Inflates the given layout instead of the default one, which must still hold every id looked
     * up in init.
     */
    public RecommendVideoWemediaView(Context context, int layoutResId) {
        super(context);
        init(context, layoutResId);
    }

    public RecommendVideoWemediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendVideoWemediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(final Context context) {
        init(context, R.layout.recommend_video_wemedia_layout);
    }

    /**
     * Inflating with this view as root attaches the layout's children to it and returns this view,
     * so findViewById on either finds the same children.
     */
    public final void init(final Context context, int layoutId) {
        View view = LayoutInflater.from(context)
                .inflate(layoutId, this);
        videoRecommendPartView = findViewById(R.id.recommend_part);
        mArrowImage = view.findViewById(R.id.next_recommend_btn);
        recycleView = view.findViewById(R.id.recycler_view);
        view.findViewById(R.id.head_right_wrapper).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageId and docId are read at click time, so the report carries whatever bindData
                // set last, or 0 and null before any bind.
                RecommendWeMediaConstants.launchWeMediaPlaze(context);
                new Report.Builder(801)
                        .page(pageId)
                        .card(731)
                        .docId(docId)
                        .actionId("more")
                        .submit();
            }
        });

    }

    @Override
    public void onAttachedToWindow() {
        initArrowAnimation();
        // The adapter left the event bus when the view was detached; it takes events again.
        if (recycleView.getAdapter() instanceof Adapter && !EventBus.getDefault().isRegistered(recycleView.getAdapter())) {
            EventBus.getDefault().register(recycleView.getAdapter());
        }
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        // onDestory only unregisters; the adapter and its items stay bound, so onAttachedToWindow
        // can register the same adapter again.
        if (recycleView.getAdapter() instanceof Adapter) {
            ((Adapter) recycleView.getAdapter()).onDestory();
        }
        super.onDetachedFromWindow();
    }

    /**
     * A negative direction asks whether the list can scroll back toward its start, which is true
     * once the user has moved it away from the left edge.
     */
    public boolean canScrollToRight() {
        return recycleView.canScrollHorizontally(-1);
    }

    public void initArrowAnimation() {
        if (mArrowImage != null) {
            Animation mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.arrow_sliding_right_anim);
            // The loaded animation is given a 700 ms duration and a constant-speed interpolator,
            // which replace those set in the resource.
            mAnimation.setDuration(700);
            mAnimation.setInterpolator(new LinearInterpolator());
            mArrowImage.setAnimation(mAnimation);
        }
    }

    /**
     * Each call builds a new adapter, which copies channelList and shows at most 15 of its items;
     * the adapter it replaces leaves the event bus.
     */
    public void bindData(List<Channel> channelList, IRecommendWeMediaItemActionHelper<Channel> helper, String docId, int pageId) {
        this.docId = docId;
        this.pageId = pageId;
        // The old adapter is unregistered before it is replaced; otherwise it would stay on the
        // bus and keep consuming its reserve on every booking event.
        if (recycleView.getAdapter() instanceof Adapter) {
            ((Adapter) recycleView.getAdapter()).onDestory();
        }
        Adapter mAdapter = new Adapter(channelList, helper);
        recycleView.bindAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    public int getVideoRecommendPartViewHeight() {
        return videoRecommendPartView.getHeight();
    }

    /**
     * Adapter over Channel items that matches events on the channel's fromId and passes the action
     * helper to each view holder it creates.
     */
    public static class Adapter extends BaseRecommendWeMediaAdapter<Channel> {
        public IRecommendWeMediaItemActionHelper<Channel> actionHelper;

        public Adapter(List<Channel> cacheList, IRecommendWeMediaItemActionHelper<Channel> actionHelper) {
            super(cacheList);
            this.actionHelper = actionHelper;
        }

        /**
         * No binding is needed beyond the WeMediaItemViewHolder.onBind call made by the base
         * class.
         */
        @Override
        public void onUserBindViewHolder(@NonNull WeMediaItemViewHolder holder, int position) {

        }

        @NonNull
        @Override
        public WeMediaItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WeMediaItemViewHolder(parent, actionHelper);
        }

        @Override
        public boolean isSameChannel(Channel data, String fromId) {
            // A null item never matches; TextUtils.equals treats two null ids as equal.
            return data != null && TextUtils.equals(data.fromId, fromId);
        }
    }
}
