/*
 * A share overlay for the video player that starts hidden and appears when playback completes,
 * showing a replay button and a grid of share targets. On completion it stores the finished
 * video's data, makes itself visible and submits a report event carrying that video's doc id;
 * preparing the next video hides it again. Taps on grid items go to the external
 * OnVideoShareItemClickListener together with the stored video data. The replay button asks the
 * presenter from setPresenter to replay using the hosting Activity. Most other player callbacks
 * are left empty.
 */
package com.wellatro.news.view.controller;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.report.Report;
import com.wellatro.share2.business.ShareItem;
import com.wellatro.video.R;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;
import com.wellatro.video.view.controller.IBaseVideoControllerView;

import java.util.ArrayList;
import java.util.List;

public class VideoShareControllerView extends YdConstraintLayout implements IBaseVideoControllerView, View.OnClickListener {
    /**
     * Set through setPresenter. It must be set before the replay button is tapped, because onClick
     * calls it without checking for null.
     */
    public IVideoPresenter mPresenter;
    public OnVideoShareItemClickListener onVideoShareItemClickListener;
    /**
     * Written only in onVideoComplete and read by the share item click listeners. A share tap
     * before any completion therefore passes null to the listener.
     */
    public IVideoData videoData;

    public VideoShareControllerView(Context context) {
        super(context);
        init();
    }

    public VideoShareControllerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoShareControllerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Passing this as the parent attaches the layout's children directly to this view, so the
        // findViewById calls below can find them.
        inflate(getContext(), R.layout.video_share_layout, this);
        setBackgroundColor(getResources().getColor(R.color.black_40000000));
        // The overlay stays hidden until onVideoComplete calls showVideoView.
        setVisibility(GONE);

        TextView replayView = findViewById(R.id.replay);
        GridView itemContainerView = findViewById(R.id.itemContainer);

        // The list order is the grid order. When the VideoManager flag is false there are four
        // items, with the two extra ones first. When it is true only the last two are shown. The
        // initial capacities match these final sizes.
        List<ShareItem> dataList;
        if (VideoManager.getInstance().isHuaweiProVersion()) {
            dataList = new ArrayList<>(2);
        } else {
            dataList = new ArrayList<>(4);
            dataList.add(ShareItem.MOMENTS);
            dataList.add(ShareItem.WECHAT);
        }
        dataList.add(ShareItem.QQ);
        dataList.add(ShareItem.QQ_ZONE);

        // The adapter keeps this list reference and does not copy it.
        itemContainerView.setAdapter(new ShareItemAdapter(getContext(), dataList));

        // Only the replay button uses this view's onClick. Share cells get their own listeners in
        // ShareItemAdapter.getView.
        replayView.setOnClickListener(this);
    }

    public void setOnVideoShareItemClickListener(OnVideoShareItemClickListener onVideoShareItemClickListener) {
        this.onVideoShareItemClickListener = onVideoShareItemClickListener;
    }

    @Override
    public void setPresenter(IVideoPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onVideoPlay(IVideoData videoData) {

    }

    @Override
    public void onVideoPreparing(IVideoData videoData) {
        // Hides the overlay when a new video starts preparing, so the end-of-video screen does not
        // cover it.
        setVisibility(GONE);
    }

    @Override
    public void onVideoResume(IVideoData videoData) {

    }

    @Override
    public void onVideoComplete(IVideoData videoData) {
        // The data is stored before the overlay is shown, so any share tap after it appears
        // carries this video. videoData must be non-null, because getVideoDocId is called on it
        // below.
        this.videoData = videoData;
        showVideoView();
        new Report.Builder(3247)
                .page(17)
                .docId(videoData.getVideoDocId())
                .submit();
    }

    @Override
    public void onVideoSwitch(IVideoData videoData) {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoRelease() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoSeek(long currentPlayTime) {

    }

    @Override
    public void onVideoDragStart() {

    }

    @Override
    public void onVideoDragEnd(int progress) {

    }

    @Override
    public void onVideoProgress(long playPosition, long currentTime, int bufferPercentage) {

    }

    @Override
    public void onVolumeChangeStart() {

    }

    @Override
    public void onBrightChangeStart() {

    }

    @Override
    public void onTouchProgressStart(String currentTime, String durationTime) {

    }

    @Override
    public void onTouchProgressChange(String stopTime) {

    }

    @Override
    public void onTouchProgressStop() {

    }

    @Override
    public void onVideoBufferStart() {

    }

    @Override
    public void onVideoBufferEnd(boolean isPlaying, boolean isComplete) {

    }

    @Override
    public void onSingleTap() {

    }

    @Override
    public void onDoubleTap(MotionEvent e) {

    }

    @Override
    public boolean isShown() {
        // Always returns false, whatever the actual visibility, and this overrides View.isShown
        // for every caller.
        return false;
    }

    @Override
    public void showVideoView() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hideVideoView() {
        setVisibility(GONE);
    }

    @Override
    public void show(boolean isFullScreen, int timeout) {

    }

    @Override
    public void hide(boolean isFullScreen) {

    }

    @Override
    public void onConfirmed(IVideoData videoData) {

    }

    @Override
    public boolean onConfirmBeforePlay(IVideoData videoData) {
        return true;
    }

    @Override
    public void onConfirmFailed() {

    }

    @Override
    public void onVideoPrepared() {

    }

    @Override
    public void onVideoSizeChanged() {

    }

    @Override
    public void canFullScreen(boolean canFullScreen) {

    }

    @Override
    public void onVideoVolumeMute() {

    }

    @Override
    public void onVideoVolumeUnMute() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onPreProcessVideoUrl(IVideoData videoData) {

    }

    @Override
    public void switchFullScreen(IVideoData videoData, boolean isFromSwitchFlow) {

    }

    @Override
    public void switchNormalScreen(IVideoData videoData, boolean isFromSwitchFlow) {

    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void showQualities() {

    }

    @Override
    public void hideQualities() {

    }

    @Override
    public void showSpeedList() {

    }

    @Override
    public void hideSpeedList() {

    }

    @Override
    public void onClick(View v) {
        // A replay happens only when the view's context is an Activity. With any other context,
        // such as a wrapper, the tap does nothing.
        if(v.getId() == R.id.replay && getContext()instanceof Activity) {
            mPresenter.replayVideo((Activity) getContext());
        }
    }

    /**
     * A non-static inner class, so its click listeners read the outer view's listener field and
     * its videoData at the moment of the tap.
     */
    public class ShareItemAdapter extends BaseAdapter {
        public final Context mContext;
        public List<ShareItem> mDataList;

        public ShareItemAdapter(Context context, List<ShareItem> dataList){
            this.mContext = context;
            mDataList = dataList;
        }
        @Override
        public int getCount() {
            // A null list counts as an empty grid.
            return mDataList == null ? 0 : mDataList.size();
        }

        @Nullable
        @Override
        public ShareItem getItem(int position) {
            // Any position outside 0 to size minus one returns null instead of throwing.
            if (mDataList == null || position >= mDataList.size() || position < 0) {
                return null;
            }
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are not stable if the list changes.
            return position;
        }

        @Nullable
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final View view;
            if (getItem(position) == null) {
                return null;
            }
            // When a recycled convertView is reused, the icon, the name and the click listener are
            // all set again below, so the cell cannot keep the previous item's values.
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.video_share_item, parent, false);
            } else {
                view = convertView;
            }
            ImageView iconView = view.findViewById(R.id.shareIcon);
            iconView.setImageResource(getItem(position).getResId());
            TextView shareNameView = view.findViewById(R.id.shareName);
            shareNameView.setText(getItem(position).getDisplayName());

            View shareItem = view.findViewById(R.id.shareItem);
            // A new listener is attached on each bind and captures this position. The listener
            // field and videoData are read only at tap time, so a later
            // setOnVideoShareItemClickListener call also applies to cells already on screen.
            shareItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onVideoShareItemClickListener != null) {
                        onVideoShareItemClickListener.onItemClicked(getItem(position), videoData);
                    }
                }
            });

            return view;
        }
    }

    /**
     * Receives the chosen share item and the last completed video's data, which may be null before
     * any completion.
     */
    public interface OnVideoShareItemClickListener {
        void onItemClicked(ShareItem shareItem, IVideoData videoData);
    }
}
