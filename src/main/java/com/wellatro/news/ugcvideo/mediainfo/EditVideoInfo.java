/*
 * Parcelable description of an edited video: the base info, an ordered list of source clips, an
 * optional filter effect and a cover path. Each clip is written as its simple class name followed
 * by the parcelable. On reading, that name selects whether CutVideoInfo or CaptureVideoInfo
 * rebuilds the clip from a copied parcel. Nested items load through the plugin class loader.
 * PublishVideoInfo extends this layout by appending its own fields after coverPath.
 */
package com.wellatro.news.ugcvideo.mediainfo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.ugcvideo.ParcelUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class EditVideoInfo extends VideoInfo {
    public static final Creator<EditVideoInfo> CREATOR = new Creator<EditVideoInfo>() {
        @Override
        public EditVideoInfo createFromParcel(Parcel parcel) {
            return new EditVideoInfo(parcel);
        }

        @Override
        public EditVideoInfo[] newArray(int size) {
            return new EditVideoInfo[size];
        }
    };

    /**
     * The getter returns this live list, so changes made by callers appear in the next
     * writeToParcel.
     */
    private final List<VideoInfo> videoInfoList = new ArrayList<>();
    // 滤镜
    private final EffectInfo filterEffectInfo;

    private String coverPath;

    public EditVideoInfo(Parcel in) {
        super(in);
        // Example: a list holding one CutVideoInfo and then one CaptureVideoInfo is written as
        // count 2, then a name and a parcelable for each, in that order.
        int size = in.readInt();
        while (size > 0) {
            String className = in.readString();
            Parcel parcel = ParcelUtils.createFromParcelable(in.readParcelable(RePlugin.fetchClassLoader("ugcplug2")));
            // An item that yields no parcel is skipped but still counts toward size.
            if (parcel == null) {
                size--;
                continue;
            }
            if ("CutVideoInfo".equals(className)) {
                videoInfoList.add(new CutVideoInfo(parcel));
            } else if ("CaptureVideoInfo".contains(className)) {
                videoInfoList.add(new CaptureVideoInfo(parcel));
            }
            size--;
        }

        Parcel eParcel = ParcelUtils.createFromParcelable(in.readParcelable(RePlugin.fetchClassLoader("ugcplug2")));
        filterEffectInfo = eParcel != null ? new EffectInfo(eParcel) : null;
        if (eParcel != null) {
            eParcel.recycle();
        }

        coverPath = in.readString();
    }

    public EditVideoInfo(VideoInfo videoInfo, List<? extends VideoInfo> videoInfoList, EffectInfo filterEffectInfo, String coverPath) {
        super(videoInfo);
        this.coverPath = coverPath;
        // A null or empty input leaves the list empty. The clip objects are added by reference
        // into this object's own list.
        if (videoInfoList != null && !videoInfoList.isEmpty()) {
            this.videoInfoList.addAll(videoInfoList);
        }
        this.filterEffectInfo = filterEffectInfo;
    }

    public EditVideoInfo(EditVideoInfo editVideoInfo) {
        // The new list is separate, but it shares the clip objects, the effect and the cover path
        // with the source.
        this(editVideoInfo, editVideoInfo.videoInfoList, editVideoInfo.filterEffectInfo, editVideoInfo.coverPath);
    }

    public EffectInfo getFilterEffectInfo() {
        return filterEffectInfo;
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        super.writeToParcel(parcel, flag);
        parcel.writeInt(videoInfoList.size());
        for (VideoInfo info : videoInfoList) {
            // This simple class name is the tag the Parcel constructor matches, so renaming either
            // clip class changes what gets rebuilt.
            parcel.writeString(info.getClass().getSimpleName());
            parcel.writeParcelable(info, flag);
        }
        parcel.writeParcelable(filterEffectInfo, flag);
        parcel.writeString(coverPath);
    }
}
