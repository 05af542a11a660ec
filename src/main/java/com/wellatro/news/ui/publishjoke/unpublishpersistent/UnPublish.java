/*
 * Keeps a draft that was not sent: its text, emoji position ranges, picture or video items, type
 * string and location, so it can be written to the local database and restored later. Builder
 * gathers the fields and create copies them into a new UnPublish; writeToDB and popLatestUnpublish
 * hand the object to UnPublishLocalDataSource. Each TuWenPublishData item is turned into
 * TuWenPublishDataParcelable before saving. That class stores the status as 0 or 1, the scores
 * JSON as text and the Uri as length-prefixed bytes, and convertToTuWenPublishData turns it back.
 * The Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package com.wellatro.news.ui.publishjoke.unpublishpersistent;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.wellatro.news.ugcvideo.mediainfo.LocationInfo;
import com.wellatro.news.ui.publishjoke.TuWenPublishData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UnPublish {

    /**
     * Start and end offsets of one emoji inside the draft text; each pair is saved as its own
     * emoji row keyed by the draft's timestamp.
     */
    public static class EmojiPos {

        public int mStart;
        public int mEnd;

        public EmojiPos(int start, int end) {
            mStart = start;
            mEnd = end;
        }
    }

    public static class TuWenPublishDataParcelable implements Parcelable {
        // 0 --- upload succeeded, 1 --- upload failed
        public int status;
        public String picUrl;
        /**
         * Text form of TuWenPublishData.scores, or null when there were no scores;
         * convertToTuWenPublishData parses it back into a JSONObject.
         */
        public String scoresString;
        public String fullPath;
        public int checkPos;
        public String compressedVideoPath = "";

        public long size;
        public String fileName;
        public Uri uri;

        /**
         * Reads the fields in the same order writeToParcel writes them, so adding or moving a
         * field in one method means changing the other, or every later field is read wrongly.
         */
        public TuWenPublishDataParcelable(Parcel in) {
            status = in.readInt();
            picUrl = in.readString();
            scoresString = in.readString();
            fullPath = in.readString();
            checkPos = in.readInt();
            compressedVideoPath = in.readString();
            size = in.readLong();
            fileName = in.readString();
            // A length of 0 means writeToParcel found no uri or got empty bytes for it, so uri
            // stays null.
            int uriByteLen = in.readInt();
            if (uriByteLen != 0) {
                byte[] uriBytes = new byte[uriByteLen];
                // Parcel.readByteArray needs an array whose size matches the written array, which
                // is why the length is written first and used to size the buffer.
                in.readByteArray(uriBytes);
                uri = ParcelableUtil.unmarshall(uriBytes, Uri.CREATOR);
            } else {
                uri = null;
            }
        }

        public TuWenPublishDataParcelable(TuWenPublishData tuWenPublishData) {
            // Any status other than upload succeeded, undefined included, is stored as 1 and comes
            // back as STATUS_UPLOAD_ERR.
            if (tuWenPublishData.status == TuWenPublishData.Status.STATUS_UPLOAD_SUCC) {
                this.status = 0;
            } else {
                this.status = 1;
            }
            this.picUrl = tuWenPublishData.picUrl;
            JSONObject scores = tuWenPublishData.scores;
            if (scores != null) {
                this.scoresString = scores.toString();
            } else {
                this.scoresString = null;
            }
            this.fullPath = tuWenPublishData.fullPath;
            this.checkPos = tuWenPublishData.checkPos;
            this.compressedVideoPath = tuWenPublishData.compressedVideoPath;
            this.size = tuWenPublishData.size;
            this.fileName = tuWenPublishData.fileName;
            this.uri = tuWenPublishData.uri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
            dest.writeString(this.picUrl);
            dest.writeString(this.scoresString);
            dest.writeString(this.fullPath);
            dest.writeInt(this.checkPos);
            dest.writeString(this.compressedVideoPath);
            dest.writeLong(this.size);
            dest.writeString(this.fileName);
            // Uri is stored as a length-prefixed byte array; 0 means no uri
            if (uri != null) {
                // Writing the length before the bytes lets the Parcel constructor size its buffer;
                // a null or empty result is written as length 0, the same as a missing uri.
                byte[] uriBytes = ParcelableUtil.marshall(uri);
                if (uriBytes != null && uriBytes.length != 0) {
                    dest.writeInt(uriBytes.length);
                    dest.writeByteArray(uriBytes);
                } else {
                    dest.writeInt(0);
                }
            } else {
                dest.writeInt(0);
            }
        }

        public static final Creator<TuWenPublishDataParcelable> CREATOR = new Creator<TuWenPublishDataParcelable>() {
            @Override
            public TuWenPublishDataParcelable createFromParcel(Parcel in) {
                return new TuWenPublishDataParcelable(in);
            }

            @Override
            public TuWenPublishDataParcelable[] newArray(int size) {
                return new TuWenPublishDataParcelable[size];
            }
        };

        /**
         * Rebuilds a TuWenPublishData from the stored fields. The type is set to NORMAL whatever
         * it was before, because type is not one of the fields that get saved.
         */
        public TuWenPublishData convertToTuWenPublishData() {
            TuWenPublishData tuWenPublishData = new TuWenPublishData();
            tuWenPublishData.type = TuWenPublishData.Type.NORMAL;
            // A stored status other than 0 or 1 stays STATUS_UNDEFINED.
            TuWenPublishData.Status dsatatus = TuWenPublishData.Status.STATUS_UNDEFINED;
            switch (this.status) {
                case 0:
                    dsatatus = TuWenPublishData.Status.STATUS_UPLOAD_SUCC;
                    break;
                case 1:
                    dsatatus = TuWenPublishData.Status.STATUS_UPLOAD_ERR;
                    break;
            }
            tuWenPublishData.status = dsatatus;
            tuWenPublishData.picUrl = this.picUrl;
            // An empty scores string, or one that is not valid JSON, gives null scores instead of
            // an exception, so a bad record still loads.
            if (TextUtils.isEmpty(this.scoresString)) {
                tuWenPublishData.scores = null;
            } else {
                try {
                    tuWenPublishData.scores = new JSONObject(this.scoresString);
                } catch (JSONException e) {
                    tuWenPublishData.scores = null;
                }
            }
            tuWenPublishData.fullPath = this.fullPath;
            tuWenPublishData.checkPos = this.checkPos;
            tuWenPublishData.compressedVideoPath = this.compressedVideoPath;
            tuWenPublishData.size = this.size;
            tuWenPublishData.fileName = this.fileName;
            tuWenPublishData.uri = this.uri;
            return tuWenPublishData;
        }
    }

    public String mContent;
    public List<EmojiPos> mEmojiPosList = new ArrayList<>();
    /**
     * Null, not an empty list, when the Builder had no items, because create only assigns this
     * list if at least one item was added.
     */
    public List<TuWenPublishData> mTuWenPublishDataList;
    public String mType;
    public LocationInfo mLocation;


    /**
     * Returns false without writing anything when any of the three DAOs cannot be obtained.
     */
    public boolean writeToDB() {
        return UnPublishLocalDataSource.saveAnUnpublish(this);
    }



    /**
     * Returns the newest draft saved with this type and deletes it from storage; returns null for
     * an empty type, when there is no such draft, or when the database cannot be opened.
     */
    public static UnPublish popLatestUnpublish(String type) {
        return UnPublishLocalDataSource.readLastUnPublish(type, true);
    }

    public static class Builder {
        public String mContent;
        public List<EmojiPos> mEmojiPosList = new ArrayList<>();
        public List<TuWenPublishData> mTuwenPublishDataList = new ArrayList<>();
        public String mType;
        public LocationInfo mLocation;


        public Builder fullContent(String content) {
            mContent = content;
            return this;
        }

        public Builder location(LocationInfo location) {
            this.mLocation = location;
            return this;
        }


        public Builder addPublishTuWenData(TuWenPublishData tuWenPublishData) {
            mTuwenPublishDataList.add(tuWenPublishData);
            return this;
        }

        public Builder type(String type) {
            this.mType = type;
            return this;
        }

        /**
         * Replaces any positions set before instead of adding to them; a null list throws from
         * addAll.
         */
        public Builder emojiList(ArrayList<EmojiPos> emojiNumPoses) {
            mEmojiPosList.clear();
            mEmojiPosList.addAll(emojiNumPoses);
            return this;
        }

        /**
         * Copies the lists, so changing the Builder afterwards does not change the UnPublish it
         * made. With no items added, mTuWenPublishDataList stays null.
         */
        public UnPublish create() {
            UnPublish unPublish = new UnPublish();
            unPublish.mContent = mContent;
            unPublish.mEmojiPosList.addAll(mEmojiPosList);
            unPublish.mType = mType;
            unPublish.mLocation = mLocation;
            if (mTuwenPublishDataList != null && mTuwenPublishDataList.size() != 0) {
                unPublish.mTuWenPublishDataList = new ArrayList<>();
                unPublish.mTuWenPublishDataList.addAll(mTuwenPublishDataList);
            }
            return unPublish;
        }
    }


}
