/*
 * Footer card that leads from a detail page to the audio or the video channel, chosen once by the
 * constructor flag. onBind stores the activity and the source document id and sets the label. A
 * click looks the channel up by name, or builds a placeholder channel, then reports the click and
 * routes to it.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ContentValues;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class GotoAudioChannelContentCard extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView mTextView;
    public final View cardView;
    public final boolean mIsAudio;
    public Activity mActivity;
    public String mSrcDocId;
    /**
     * Default card id for reporting. onClick overwrites it with 106 for audio or 107 for video
     * before every report.
     */
    public int cardLogId = 102;

    public GotoAudioChannelContentCard(View parent, boolean isAudio) {
        super(parent);
        mIsAudio = isAudio;

        mTextView = (TextView) parent.findViewById(R.id.relateaudio_videos_textview);
        cardView = parent.findViewById(R.id.go_news_channel_card);
        // If the layout has no go_news_channel_card view, the card has no click handling.
        if (cardView != null) {
            cardView.setOnClickListener(this);
        }
    }

    public void onBind(Activity activity, String docId) {
        // A null activity returns before anything is stored, so the label stays unset and
        // mActivity keeps its earlier value.
        if (activity == null) {
            return;
        }
        mActivity = activity;
        mSrcDocId = docId;
        if (mIsAudio) {
            mTextView.setText(activity.getString(R.string.related_footer));
        } else {
            mTextView.setText(activity.getString(R.string.online_footer));
        }
    }

    @Override
    public void onClick(View v) {
        // The channel name is fixed by mode: one name for audio, another for video.
        String channelKey = null;
        if (mIsAudio){
            channelKey = "电台";
            cardLogId = 106;
        } else {
            channelKey = "视频";
            cardLogId = 107;
        }
        // Looks the channel up by name. When it is found, its id is used for reporting.
        Channel channel = GroupDataManager.getInstance().getChannelByName(channelKey);
        String channelId = null;
        // An unknown channel becomes a placeholder Channel carrying only the name, and channelId
        // stays null. The click is dropped only in this branch when no activity has been bound.
        if (channel == null){
            channel = new Channel();
            channel.name = channelKey;
            if (mActivity == null) {
                return;
            }
        } else {
            channelId = channel.id;
        }
        ContentValues contentValues = new ContentValues();

        // An empty or missing id is reported with the marker value notBookedBefore in place of a
        // channel id.
        if (TextUtils.isEmpty(channelId)) {
            contentValues.put("chnId", "notBookedBefore");
        } else {
            contentValues.put("chnId", channelId);
        }
        // The click report is sent only from a HipuBaseAppCompatActivity, and the cast assumes
        // that class implements ReportPage.
        if (mActivity != null && mActivity instanceof HipuBaseAppCompatActivity) {
            YdReportHelper.reportClickChannel(((ReportPage) mActivity).getPageEnumId(),
                    cardLogId,
                    channel,
                    null,
                    null,
                    mSrcDocId,
                    CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId, contentValues);
        }
        // This event log and the routing below run whether or not the report above was sent.
        ReportProxy.logEvent(null, "clickChannel", mIsAudio ? "relatedAudios" : "allCommendVideos");
        ChannelRouter.searchChannel(mActivity, channel);
    }
}
