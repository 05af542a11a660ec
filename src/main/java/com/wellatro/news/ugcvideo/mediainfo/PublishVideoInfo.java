/*
 * Parcelable description of a video ready to publish: edit info plus a title, an optional
 * location, a topic list and an original flag. The parcel layout appends title, location and a
 * counted topic list to EditVideoInfo's layout. Nested items load through the plugin class loader,
 * and read failures are logged and the item dropped. CREATOR_PRE_107 reads a shorter layout that
 * holds only the edit part and the title. cleanTempFiles deletes each captured clip's file and
 * then this video's own file.
 */
package com.wellatro.news.ugcvideo.mediainfo;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.ugcvideo.ParcelUtils;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class PublishVideoInfo extends EditVideoInfo {
    public static final Creator<PublishVideoInfo> CREATOR = new Creator<PublishVideoInfo>() {
        @Override
        public PublishVideoInfo createFromParcel(Parcel parcel) {
            return new PublishVideoInfo(parcel);
        }

        @Override
        public PublishVideoInfo[] newArray(int size) {
            return new PublishVideoInfo[size];
        }
    };

    /**
     * Reads a layout where only the title follows the edit part. Location stays null, topics stay
     * empty and isOriginal is false.
     */
    public static final Creator<PublishVideoInfo> CREATOR_PRE_107 = new Creator<PublishVideoInfo>() {
        @Override
        public PublishVideoInfo createFromParcel(Parcel parcel) {
            EditVideoInfo editVideoInfo = new EditVideoInfo(parcel);
            String title = parcel.readString();
            return new PublishVideoInfo(editVideoInfo, title);
        }

        @Override
        public PublishVideoInfo[] newArray(int size) {
            return new PublishVideoInfo[size];
        }
    };

    private final LocationInfo locationInfo;
    /**
     * Only the five-argument constructor sets this, and writeToParcel does not write it. A copy
     * read back through CREATOR is therefore false.
     */
    private boolean isOriginal;
    private final List<TopicInfo> topicInfoList = new ArrayList<>();
    private final String title;

    public PublishVideoInfo(Parcel in) {
        super(in);
        title = in.readString();
        Parcel location = null;
        try {
            location = ParcelUtils.createFromParcelable(in.readParcelable(RePlugin.fetchClassLoader("ugcplug2")));
        } catch (BadParcelableException e) {
            LogUtils.printStackTrace(e);
        }
        locationInfo = location != null ? new LocationInfo(location) : null;

        // A topic that fails to read is logged and skipped, but still counts toward size.
        int size = in.readInt();
        Parcelable topicInfo;
        // Example: a count of 3 with the middle topic unreadable yields a list of two topics,
        // while the loop still runs three times.
        while (size > 0) {
            topicInfo = null;
            try {
                topicInfo = in.readParcelable(RePlugin.fetchClassLoader("ugcplug2"));
            } catch (BadParcelableException e) {
                LogUtils.printStackTrace(e);
            }
            // The variable named location is reused here to hold the copied parcel of each topic.
            location = ParcelUtils.createFromParcelable(topicInfo);
            if (location == null) {
                size--;
                continue;
            }
            topicInfoList.add(new TopicInfo(location));
            size--;
        }
        if (location != null) {
            location.recycle();
        }
    }

    /**
     * Copies the edit fields through EditVideoInfo's copy constructor. A null or empty topic list
     * leaves the topics empty.
     */
    public PublishVideoInfo(EditVideoInfo editVideoInfo, LocationInfo locationInfo, List<TopicInfo> topicInfoList, String title, boolean isOriginal) {
        super(editVideoInfo);
        this.locationInfo = locationInfo;
        if (topicInfoList != null && !topicInfoList.isEmpty()) {
            this.topicInfoList.addAll(topicInfoList);
        }
        this.title = title;
        this.isOriginal = isOriginal;
    }

    public PublishVideoInfo(EditVideoInfo editVideoInfo, String title) {
        super(editVideoInfo);
        this.title = title;
        locationInfo = null;
        isOriginal = false;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public boolean isOriginal() {
        return isOriginal;
    }

    public List<TopicInfo> getTopicInfoList() {
        return topicInfoList;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        super.writeToParcel(parcel, flag);
        parcel.writeString(title);
        parcel.writeParcelable(locationInfo, flag);
        final int count = topicInfoList.size();

        // The count is written first so that the constructor's loop knows how many topics to read.
        parcel.writeInt(count);
        for (int i = 0; i < count; i++) {
            parcel.writeParcelable(topicInfoList.get(i), flag);
        }
    }

    /**
     * Only CaptureVideoInfo clips have their files deleted here, and CutVideoInfo entries are left
     * alone. The edited output file is deleted last. The object's paths still point at the deleted
     * files afterward.
     */
    public void cleanTempFiles() {
        List<VideoInfo> videoInfoList = getVideoInfoList();
        if (videoInfoList != null && !videoInfoList.isEmpty()) {
            for (int i = 0; i < videoInfoList.size(); i++) {
                VideoInfo videoInfo = videoInfoList.get(i);
                if (videoInfo instanceof CaptureVideoInfo) {
                    // 清除拍摄中间产生的临时视频文件（如果有的话）
                    FileUtil.deleteFile(((CaptureVideoInfo) videoInfo).getFilePath());
                }
            }
        }
        // 清除编辑产生的完整视频
        FileUtil.deleteFile(getFilePath());
    }
}
