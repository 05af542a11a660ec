package com.wellatro.news.ui.comment.card;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.boilpoint.BoilingJumpManager;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TextViewUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.widget.YdImageView;

public class VideoContentHeaderCard extends RecyclerView.ViewHolder {
    /**
     * Static, so the 500 ms toggle debounce in onClickListener is shared by every header instance,
     * not kept per holder.
     */
    public static long lastSwtichTimestamp;
    public final TextView mTitle;
    public final ImageView mCollapseButton;
    public final LinearLayout mTagContainer;
    public final LinearLayout mInfoContainer;
    public final TextView mAuthTag;
    public final TextView mPlayNumber;
    public final YdImageView mCircleImage;
    public final TextView mDate;
    public final TextView mStatement;
    public final TextView mVideoDescription;
    public VideoLiveCard mCard;
    public int playerViewEnd;
    public NewsContentListAdapter.OnVideoHeadCoveredListener headInvisibleListener;
    /**
     * Pixel heights of the title laid out at one line and at unlimited lines for the width
     * computed in onBind; both are refreshed on every bind.
     */
    public int mTitleMaxLineHeight;
    public int mTitleminLineHeight;
    public final int mTitleminLine = 1;
    public final int mTitleMaxLine = Integer.MAX_VALUE;
    /**
     * True means the info, description and tag sections are collapsed; showCollapseButton picks
     * its icon from this flag.
     */
    public boolean mIsHide = true;
    public BroadcastReceiver mNightReceiver;

    public VideoContentHeaderCard(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.title);
        mCollapseButton = itemView.findViewById(R.id.btn_collapse);
        mTagContainer = itemView.findViewById(R.id.card_tag_container);
        mInfoContainer = itemView.findViewById(R.id.card_info_containner);
        mAuthTag = itemView.findViewById(R.id.tv_video_author);
        mPlayNumber = itemView.findViewById(R.id.video_play_like_num);
        mCircleImage = itemView.findViewById(R.id.circle_image);
        mDate = itemView.findViewById(R.id.date);
        mStatement = itemView.findViewById(R.id.statement);
        mVideoDescription = itemView.findViewById(R.id.video_description);
        View layoutCollapse = itemView.findViewById(R.id.collapse_container);
        layoutCollapse.setOnClickListener(onClickListener);
        // Added here and again in onAttach; onDetach removes it, and the listener also removes
        // itself after the title first moves.
        mTitle.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

    }

    public void onAttach() {
        if (itemView == null || itemView.getContext() == null) {
            return;
        }
        // The receiver is created lazily and reused; onDetach nulls it, so each attach after a
        // detach builds a fresh one.
        if (mNightReceiver == null) {
            mNightReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    showCollapseButton();
                }
            };
        }
        NMAssistBroadcastUtil.registerNMAssistBroadcast(itemView.getContext(), mNightReceiver);
        // Removing before adding keeps a single registration, and it re-arms the listener after it
        // has removed itself on an earlier scroll.
        mTitle.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        mTitle.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    public void onDetach() {
        if (mNightReceiver != null) {
            // Clearing the field after unregistering lets onAttach tell that no receiver is
            // registered.
            NMAssistBroadcastUtil.unregisterNMAssistBroadcast(itemView.getContext(), mNightReceiver);
            mNightReceiver = null;
        }
        if (mTitle != null) {
            mTitle.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
    }

    public void onBind(VideoLiveCard card) {
        mCard = card;
        // With a null card the holder keeps whatever the previous bind left in its views.
        if (mCard == null) {
            return;
        }
        String title = mCard.title;
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }

        // Uses the shorter screen side, so the width is the same in portrait and landscape, less
        // the three padding dimensions; for example, a 1080 px short side and paddings summing to
        // 120 px give 960 px.
        int width = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
                - DensityUtil.dp2pxUsingDimenId(R.dimen.card_padding_left_right)
                - DensityUtil.dp2pxUsingDimenId(R.dimen.border_card_item_fav_button_right_padding)
                - DensityUtil.dp2pxUsingDimenId(R.dimen.border_card_item_dislike_button_width);
        mTitleminLineHeight = TextViewUtil.measureTextViewHeight(mTitle, mTitleminLine, width);
        mTitleMaxLineHeight = TextViewUtil.measureTextViewHeight(mTitle, mTitleMaxLine, width);

        // Integer.MAX_VALUE lines, so the title is always shown in full.
        mTitle.setMaxLines(mTitleMaxLine);

        if (!TextUtils.isEmpty(mCard.description)) {
            mVideoDescription.setText(mCard.description);
        }

        if ("原创".equals(mCard.wmCopyright)) {
            mAuthTag.setVisibility(View.VISIBLE);
        } else {
            mAuthTag.setVisibility(View.GONE);
        }
        // A zero play count hides the label; any non-zero value is formatted by
        // ViewHolderTextViewUtil.
        if (mCard.playTimes != 0) {
            mPlayNumber.setVisibility(View.VISIBLE);
            mPlayNumber.setText(ViewHolderTextViewUtil.formatCount(mCard.playTimes));
        } else {
            mPlayNumber.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mCard.date)) {
            mCircleImage.setVisibility(View.VISIBLE);
            mDate.setVisibility(View.VISIBLE);
            // Cuts the text at the last colon, so a time such as "12:30:45" shows as "12:30"; a
            // value with no colon is shown unchanged.
            mDate.setText(mCard.date.contains(":")
                    ? mCard.date.substring(0, mCard.date.lastIndexOf(":")) : mCard.date);
        } else {
            mCircleImage.setVisibility(View.GONE);
            mDate.setVisibility(View.GONE);
        }

        // Chip views are reused by index: the container's existing children are relabelled, a new
        // chip is inflated only past the current child count, and leftovers are hidden below.
        int tagChildCount = mTagContainer.getChildCount();
        if (mCard.mVsctShowList != null) {
            for (int i = 0; i < mCard.mVsctShowList.size(); i++) {
                TextView tagTextView;
                if (i >= tagChildCount) {
                    tagTextView = getTagView();
                    mTagContainer.addView(tagTextView);
                } else {
                    tagTextView = (TextView) mTagContainer.getChildAt(i);
                }
                tagTextView.setText(mCard.mVsctShowList.get(i));
                tagTextView.setOnClickListener(mTagClickListener);
                tagTextView.setVisibility(View.VISIBLE);
                // The click payload comes from mVsctList at the same index; when that list is
                // shorter, the chip keeps whatever tag it already had.
                if (i < mCard.mVsctList.size()) {
                    tagTextView.setTag(mCard.mVsctList.get(i));
                }
            }
            // Hides chips past the vsct entries; the keyword loop that follows may show some of
            // them again.
            for (int i = mCard.mVsctShowList.size(); i < tagChildCount; i++) {
                mTagContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
        // Recounted because the loop above may have added children. Keywords start at offset
        // vsctCount: with 2 vsct entries, 3 keywords and 4 children, indices 2 and 3 are reused,
        // index 4 is inflated, and the hide loop from 5 to 4 does not run.
        tagChildCount = mTagContainer.getChildCount();
        int vsctCount = mCard.mVsctShowList != null ? mCard.mVsctShowList.size() : 0;
        if (mCard.mKeywords != null) {
            for (int i = 0; i < mCard.mKeywords.size(); i++) {
                TextView tagTextView;
                if (i + vsctCount >= tagChildCount) {
                    tagTextView = getTagView();
                    mTagContainer.addView(tagTextView);
                } else {
                    tagTextView = (TextView) mTagContainer.getChildAt(i + vsctCount);
                }
                tagTextView.setText(mCard.mKeywords.get(i));
                tagTextView.setOnClickListener(mTagClickListener);
                tagTextView.setVisibility(View.VISIBLE);
                // The "keyword" marker tells mTagClickListener to use the chip text instead of a
                // stored value.
                tagTextView.setTag("keyword");
            }
            for (int i = vsctCount + mCard.mKeywords.size(); i < tagChildCount; i++) {
                mTagContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
        // The static flag starts this bind expanded; it is cleared right after, so only the first
        // bind following a set opens expanded.
        if (BoilingJumpManager.isExpand) {
            mIsHide = false;
            showCollapseButton();
            showInfoContainer();
            showVideoDescription();
            showTagContainer();
        } else {
            mInfoContainer.setVisibility(View.GONE);
            mVideoDescription.setVisibility(View.GONE);
            mTagContainer.setVisibility(View.GONE);
            mIsHide = true;
        }
        BoilingJumpManager.isExpand = false;
        if (!TextUtils.isEmpty(mCard.contentSource)) {
            mStatement.setVisibility(View.VISIBLE);
            mStatement.setText(mCard.contentSource);
        } else {
            mStatement.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a recycled holder does not keep the
            // previous card's source.
            mStatement.setText("");
        }
    }


    /**
     * Inflated with the container only for layout params and not attached; callers add the view.
     * Colours follow the night mode at creation time, and existing chips are not recoloured.
     */
    public final TextView getTagView() {
        Context context = itemView.getContext();
        TextView tagTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_card_tag_view,
                mTagContainer, false);
        if (NightModeConfig.getInstance().getNightMode()) {
            tagTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_long_video_keyword_n));
            tagTextView.setTextColor(context.getResources().getColor(R.color.c211));
        } else {
            tagTextView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_long_video_keyword));
            tagTextView.setTextColor(context.getResources().getColor(R.color.c210));
        }
        return tagTextView;
    }

    /**
     * For vsct chips the view tag (read as a String) is the channel keyword; for keyword chips it
     * is replaced by the chip text. The search trace entry is set for every click, but the report
     * and launch happen only when the context is an Activity.
     */
    public final View.OnClickListener mTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                TextView item = (TextView) v;
                String text = item.getText().toString();
                Channel channel = new Channel();
                channel.name = text;
                Context context = itemView.getContext();
                String tag = (String) v.getTag();
                if ("keyword".equals(tag)) {
                    tag = channel.name;
                }
                SearchActionTraceUtil.getInstance().createPendingEventId();
                SearchActionTraceUtil.getInstance().setCurSearchEntry("search_video_tag");
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    YdReportHelper.reportTagClick(tag, 34, 49);
                    ChannelRouter.launchKeywordChannel(activity, tag, channel, mCard.cType, "", "tag");
                }
            }
        }
    };

    /**
     * Setting the listener reports the head as invisible right away; the scroll listener later
     * reports false once the title moves.
     */
    public void setOnVideoHeadInvisibleListener(NewsContentListAdapter.OnVideoHeadCoveredListener listener,
                                                int playerViewEnd) {
        headInvisibleListener = listener;
        if (headInvisibleListener != null) {
            headInvisibleListener.onVideoHeadInvisible(true);
        }
        this.playerViewEnd = playerViewEnd;
    }

    /**
     * Reused buffer for getLocationInWindow, so no array is allocated on each scroll callback.
     */
    public final int[] location = new int[2];
    public int lastY;
    /**
     * Fires only while the title is shown, and needs two positive window Y readings in a row that
     * differ. For example, the first callback stores lastY = 300; a later reading of 280 reports
     * visible and removes the listener, so this happens once per registration.
     */
    public final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (headInvisibleListener != null) {
                mTitle.getLocationInWindow(location);
                if (mTitle.isShown()) {
                    if (location[1] > 0 && lastY > 0) {
                        if (Math.abs(lastY - location[1]) > 0) {
                            mTitle.getViewTreeObserver().removeOnScrollChangedListener(this);
                            headInvisibleListener.onVideoHeadInvisible(false);
                        }
                    }
                    lastY = location[1];
                }
            }
        }
    };
    public final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles at most once per 500 ms: clicks at 1000 and 1300 ms toggle only once, while
            // a click at 1600 ms toggles again.
            if (System.currentTimeMillis() - lastSwtichTimestamp > 500) {
                lastSwtichTimestamp = System.currentTimeMillis();
                mIsHide = !mIsHide;
                showCollapseButton();
                if (mIsHide) {
                    mInfoContainer.setVisibility(View.GONE);
                    mVideoDescription.setVisibility(View.GONE);
                    mTagContainer.setVisibility(View.GONE);
                } else {
                    showInfoContainer();
                    showVideoDescription();
                    showTagContainer();
                }
            }

        }
    };

    /**
     * Also run from the night-mode receiver, so the icon changes theme without rebinding.
     */
    public final void showCollapseButton() {
        if (mIsHide) {
            if (NightModeConfig.getInstance().getNightMode()) {
                mCollapseButton.setImageResource(R.drawable.icon_ll_hide_n);
            } else {
                mCollapseButton.setImageResource(R.drawable.icon_ll_hide);
            }
        } else {
            if (NightModeConfig.getInstance().getNightMode()) {
                mCollapseButton.setImageResource(R.drawable.icon_ll_open_n);
            } else {
                mCollapseButton.setImageResource(R.drawable.icon_ll_open);
            }
        }
    }

    public final void showInfoContainer() {
        // Opens the info row only when it has the author tag or a play count; otherwise the row
        // stays as it is.
        if ("原创".equals(mCard.wmCopyright) ||
                mCard.playTimes != 0) {
            mInfoContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void showVideoDescription() {
        if (!TextUtils.isEmpty(mCard.description)) {
            mVideoDescription.setVisibility(View.VISIBLE);
        }
    }

    public final void showTagContainer() {
        // The container stays as it is when both tag lists are null or empty.
        if ((mCard.mKeywords == null || mCard.mKeywords.isEmpty()) &&
                (mCard.mVsctShowList == null || mCard.mVsctShowList.isEmpty())) {
            return;
        }
        mTagContainer.setVisibility(View.VISIBLE);
    }
}
