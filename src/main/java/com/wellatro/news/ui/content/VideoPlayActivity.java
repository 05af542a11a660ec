/*
 * A local video player screen started for a document, which keeps the document and channel ids so
 * its page-time reports can carry them. playVideo packs the address and id into a VideoLiveCard
 * and passes both ids as extras. onCreate reads the ids back, and addOfflineEventParams adds them
 * to each report.
 */
package com.wellatro.news.ui.content;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.publishjoke.gallerywall.LocalVideoPlayActivity;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.report.Report;

public class VideoPlayActivity extends LocalVideoPlayActivity implements IPageTimeEventExtraParams {

    private String docId;
    private String chnId;

    /**
     * Returns without doing anything when there is no live activity or no video address;
     * overridePendingTransition(0, 0) starts the player without a transition animation.
     */
    public static void playVideo(Activity activity, String videoUrl, String docid, String chnId) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (videoUrl == null) {
            return;
        }

        Intent intent = new Intent(activity, VideoPlayActivity.class);

        VideoLiveCard card = new VideoLiveCard();
        card.videoUrl = videoUrl;
        card.id = docid;

        intent.putExtra("card", card);
        intent.putExtra("docid", docid);
        intent.putExtra("channelid", chnId);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // These extras keys must match the ones set in playVideo, or the report fields come out
        // null.
        docId = intent.getStringExtra("docid");
        chnId = intent.getStringExtra("channelid");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void addOfflineEventParams(Report.Builder builder) {
        // Adds the ids read in onCreate to the report builder; it needs onCreate to have run
        // first.
        builder.docId(docId).channelId(chnId);
    }

    @Override
    public int getPageEnumId() {
        return 46;
    }
}
