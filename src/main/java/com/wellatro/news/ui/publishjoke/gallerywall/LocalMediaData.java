/*
 * Parcelable record of one local image or video (uri, name, path, size, type, duration,
 * modification time and selection slot), passed between the gallery screens as intent extras.
 */
package com.wellatro.news.ui.publishjoke.gallerywall;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class LocalMediaData implements Parcelable {
    public static final int TYPE_ADDITION = 0;

    public static final int TYPE_UNKNOWN = 257;
    public static final int TYPE_IMAGE = 273;
    public static final int TYPE_VIDEO = 289;

    public Uri uri;
    public String fileName;
    public String filePath;
    public int type;
    /**
     * Zero-based selection slot; -1, set by the main constructor, means not selected.
     */
    public int checkPos;
    public long size;
    public long duration = 0;
    /**
     * Modification time, the key LocalFolderData sorts by, newest first.
     */
    public long modifyData;

    public LocalMediaData(Uri uri, String fileName, String filePath, long size, int type) {
        this.uri = uri;
        this.fileName = fileName;
        this.filePath = filePath;
        this.type = type;
        checkPos = -1;
        this.size = size;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setModifyData(long modifyData) {
        this.modifyData = modifyData;

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: type, checkPos, uri, size,
     * fileName, filePath, duration, modifyData; changing one side alone misreads every later
     * field.
     */
    public LocalMediaData(Parcel in) {
        type = in.readInt();
        checkPos = in.readInt();
        uri = in.readParcelable(Uri.class.getClassLoader());
        size = in.readLong();
        fileName = in.readString();
        filePath = in.readString();
        duration = in.readLong();
        modifyData = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // checkPos is written too, so a selection survives the trip to LargePicSelActivity and
        // back.
        dest.writeInt(type);
        dest.writeInt(checkPos);
        dest.writeParcelable(uri, flags);
        dest.writeLong(size);
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeLong(duration);
        dest.writeLong(modifyData);
    }

    public static final Creator<LocalMediaData> CREATOR = new Creator<LocalMediaData>() {
        @Override
        public LocalMediaData createFromParcel(Parcel in) {
            return new LocalMediaData(in);
        }

        @Override
        public LocalMediaData[] newArray(int size) {
            return new LocalMediaData[size];
        }
    };
}
