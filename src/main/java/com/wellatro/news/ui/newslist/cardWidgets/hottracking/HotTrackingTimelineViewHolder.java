/*
 * Shows a hot-tracking card as a colored label, a title, a row of avatars and a short vertical
 * list of timeline entries that scrolls itself one row at a time. The base class timer calls the
 * card's incrementIndex and then onHandleNextMessage, which smooth-scrolls the list by one row
 * height; resume, onAttach and binding jump straight to the card's current index so the list lines
 * up again after a pause or a rebind. With more than two timelines the inner adapter reports
 * Integer.MAX_VALUE items and maps positions back onto the list by modulo, so the scroll never
 * runs out. The adapter reads the outer mCard, so mCard has to be assigned before
 * notifyDataSetChanged is called.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hottracking;

import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.ui.newslist.data.HotTrackingCard;
import com.wellatro.news.ui.newslist.data.HotTrackingTimelineCard;
import com.wellatro.news.util.DensityUtil;

import java.util.List;

public class HotTrackingTimelineViewHolder extends HotTrackingViewHolder<HotTrackingTimelineCard> {
    /**
     * Two limits come from this value: lists longer than it scroll in a circle, and the list view
     * is never taller than this many rows.
     */
    private static final int MAX_DISPLAY_COUNT = 2;
    private final TextView mLabelTextView;
    private final TextView mTitleTextView;
    private final CircularAvatarLayout mCircularAvatarLayout;
    private final TouchDisabledRecyclerView mRecyclerView;
    private final TextView mAvatarDescTextView;
    /**
     * One row's height in pixels (50dp); it sets the list height and is also the auto-scroll step,
     * so each step moves the list by exactly one row of this height.
     */
    private final int mItemHeight;

    public HotTrackingTimelineViewHolder(ViewGroup parent) {
        super(parent, 2131558839);
        mItemHeight = DensityUtil.dp2px(50f);
        mLabelTextView = (TextView) findViewById(2131362558);
        mTitleTextView = (TextView) findViewById(2131362560);
        mCircularAvatarLayout = (CircularAvatarLayout) findViewById(2131362557);
        mCircularAvatarLayout.setOffset(DensityUtil.dp2px(1f));

        mAvatarDescTextView = (TextView) findViewById(2131362556);

        mRecyclerView = (TouchDisabledRecyclerView) findViewById(2131362554);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        TimelineAdapter adapter = new TimelineAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setFocusable(false);
    }

    @Override
    public void resume() {
        super.resume();
        if (mCard != null) {
            // Jumps without animation to the index the timer has been advancing, so the visible
            // row matches the card state after the host resumes.
            mRecyclerView.scrollToPosition(mCard.getCurrentIndex());
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if (mCard != null) {
            mRecyclerView.scrollToPosition(mCard.getCurrentIndex());
        }
    }

    @Override
    public void onHandleNextMessage(Message message) {
        // The card index has already been advanced by the base handler before this runs; with an
        // item count of Integer.MAX_VALUE there is always a further row to scroll to.
        mRecyclerView.smoothScrollBy(0, mItemHeight);
    }

    @Override
    public boolean isCircularEnabled() {
        // Reads mCard, so it only gives a meaningful answer once a card is bound; for example 3
        // timelines gives true and 2 gives false.
        return mCard.getTimelines().size() > MAX_DISPLAY_COUNT;
    }

    @Override
    public void onBindViewHolder(HotTrackingTimelineCard card) {
        if (card == null) {
            return;
        }
        mCard = card;
        GradientDrawable gradientDrawable = (GradientDrawable) mLabelTextView.getBackground();
        // Mutating first gives this label its own drawable state, so setting the color does not
        // recolor other views that share the same background drawable.
        gradientDrawable.mutate();

        if (card.mDisplayInfo != null) {
            mLabelTextView.setText(card.mDisplayInfo.headerName);
            // An empty or unparsable header color falls back to the color resource, via the base
            // parseColor.
            int color = parseColor(card.mDisplayInfo.headerNameBgColor, ContextCompat.getColor(getContext(), 2131101039));
            gradientDrawable.setColor(color);
        } else {
            mLabelTextView.setText("");
            gradientDrawable.setColor(ContextCompat.getColor(getContext(), 2131101039));
        }

        if (card.getDocInfo() != null) {
            mTitleTextView.setText(((com.wellatro.news.data.card.Card) card.getDocInfo()).title);
        }
        // One profile URL per standpoint, kept in list order, feeds the avatar row.
        String[] urls = new String[card.getStandpoints().size()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = card.getStandpoints().get(i).getProfileUrl();
        }
        mCircularAvatarLayout.setImageSources(urls, DensityUtil.dp2px(6f));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        // A single timeline gets a one-row list and two or more get two rows; for example 1 entry
        // gives 50dp and 5 entries give 100dp. Layout params are reassigned only when the height
        // actually changes, which avoids an extra layout pass on recycled holders.
        if (card.getTimelines().size() < MAX_DISPLAY_COUNT) {
            if (layoutParams.height != mItemHeight * 1) {
                layoutParams.height = mItemHeight * 1;
                mRecyclerView.setLayoutParams(layoutParams);
            }
        } else {
            if (layoutParams.height != mItemHeight * 2) {
                layoutParams.height = mItemHeight * 2;
                mRecyclerView.setLayoutParams(layoutParams);
            }
        }
        // The adapter is refreshed only after mCard points at the new card, because its rows and
        // item count are read from that field.
        mRecyclerView.getAdapter().notifyDataSetChanged();
        mRecyclerView.scrollToPosition(card.getCurrentIndex());

        mAvatarDescTextView.setText(card.getPaster());

        itemView.setOnClickListener(this);
    }

    /**
     * Holds one timeline row: the description text, the dashed connector above it and the circle
     * marker.
     */
    public static class TimelineViewHolder extends RecyclerView.ViewHolder {

        public final TextView mCommentTextView;
        public final View mUpperDashLineView;
        public final View mCircleView;

        public TimelineViewHolder(View itemView) {
            super(itemView);
            mCommentTextView = itemView.findViewById(2131364131);
            mUpperDashLineView = itemView.findViewById(2131364132);
            mCircleView = itemView.findViewById(2131364130);
        }
    }

    public class TimelineAdapter extends RecyclerView.Adapter<TimelineViewHolder> {

        private TimelineAdapter() {
        }

        @Override
        public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TimelineViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(2131559546, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TimelineViewHolder holder, int position) {
            // Uses the outer holder's current card, so all rows follow whichever card was bound
            // last.
            HotTrackingTimelineCard card = mCard;
            List<HotTrackingTimelineCard.Timeline> timelines = card.getTimelines();
            if (timelines == null || timelines.isEmpty()) {
                holder.mCommentTextView.setText("");
            } else {
                // Maps the unbounded adapter position onto the list; with 3 timelines, position 7
                // shows entry 7 % 3 = 1.
                int index = position % timelines.size();
                holder.mCommentTextView.setText(timelines.get(index).getDesc());
            }
            // Only adapter position 0 hides the upper connector; in circular mode the repeated
            // entries at later positions keep it, so the line stays continuous across wraps.
            if (position == 0) {
                holder.mUpperDashLineView.setVisibility(View.GONE);
            } else {
                holder.mUpperDashLineView.setVisibility(View.VISIBLE);
            }
            // Mutated so each row's circle can be colored without affecting the other rows.
            GradientDrawable gradientDrawable = (GradientDrawable) holder.mCircleView.getBackground().mutate();
            if (card.mDisplayInfo != null) {
                int color = parseColor(card.mDisplayInfo.headerNameBgColor,
                        ContextCompat.getColor(getContext(),
                                2131101029));
                gradientDrawable.setColor(color);
            } else {
                gradientDrawable.setColor(ContextCompat.getColor(getContext(),
                        2131101029));
            }
        }

        @Override
        public int getItemCount() {
            // Gives 0 for a null or empty list, the real size for one or two entries, and
            // Integer.MAX_VALUE beyond that so the smooth scroll can keep going.
            List<HotTrackingTimelineCard.Timeline> timelines = mCard.getTimelines();
            if (timelines == null || timelines.isEmpty()) {
                return 0;
            }
            if (timelines.size() <= MAX_DISPLAY_COUNT) {
                return timelines.size();
            }
            return Integer.MAX_VALUE;
        }
    }

}
