/*
 * Represents a feed card for a video that is still being uploaded, holding the publish info, the
 * upload task and a cover drawable. The card's id comes from the task's hash code, so the card's
 * identity follows the task instance. Once the task has a JSON result, inflate fills the card's
 * fields and review source from that result. Until then the three review checks fall back to their
 * defaults: not under review, passed, and not failed.
 */
package com.wellatro.news.ugcvideo;

import android.graphics.drawable.BitmapDrawable;

import com.wellatro.news.ugcvideo.mediainfo.PublishVideoInfo;
import com.wellatro.news.ugcvideo.task.UploadLittleVideoTask;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.profile.data.ProfileInfo;

import org.json.JSONObject;

public class UploadVideoCard extends VideoLiveCard {

    private final PublishVideoInfo mPublishVideoInfo;

    private BitmapDrawable mCoverImageBitmapDrawable;
    private final UploadLittleVideoTask mUploadLittleVideoTask;
    private boolean mInflated;

    public UploadVideoCard(PublishVideoInfo publishVideoInfo, UploadLittleVideoTask uploadLittleVideoTask) {
        cType = "fake_upload_video";
        mPublishVideoInfo = publishVideoInfo;
        mUploadLittleVideoTask = uploadLittleVideoTask;
        // Two cards built on the same task get the same id, and getUniqueIdentify returns this
        // value.
        id = String.valueOf(uploadLittleVideoTask.hashCode());
    }

    public BitmapDrawable getCoverImageBitmapDrawable() {
        return mCoverImageBitmapDrawable;
    }

    public void setCoverImageBitmapDrawable(BitmapDrawable coverImageBitmapDrawable) {
        mCoverImageBitmapDrawable = coverImageBitmapDrawable;
    }

    public UploadLittleVideoTask getUploadLittleVideoTask() {
        return mUploadLittleVideoTask;
    }

    public PublishVideoInfo getPublishVideoInfo() {
        return mPublishVideoInfo;
    }

    @Override
    public String getUniqueIdentify() {
        return id;
    }

    public void inflate() {
        // Runs at most once after a result exists. mInflated is set even when fromJSON gives null,
        // so a result that fails to parse is never retried.
        if (!mInflated && mUploadLittleVideoTask.getResult() != null) {
            JSONObject result = mUploadLittleVideoTask.getResult();
            if (fromJSON(result) != null) {
                parseCardFields(result, this);
                ProfileInfo profileInfo = ProfileInfo.fromJSON(result);
                // The review checks below read their state from this ugcInfo.
                ugcInfo = profileInfo;
            }
            mInflated = true;
        }
    }

    @Override
    public boolean isUnderReview() {
        if (ugcInfo instanceof ProfileInfo) {
            return ((ProfileInfo) ugcInfo).isUnderReview();
        }
        return false;
    }

    @Override
    public boolean isPassReview() {
        if (ugcInfo instanceof ProfileInfo) {
            return ((ProfileInfo) ugcInfo).isPassReview();
        }
        // Unlike the other two checks, a card without ProfileInfo counts as passed. This includes
        // a card that has not been inflated yet.
        return true;
    }

    @Override
    public boolean isReviewFailed() {
        if (ugcInfo instanceof ProfileInfo) {
            return ((ProfileInfo) ugcInfo).isReviewFailed();
        }
        return false;
    }
}
