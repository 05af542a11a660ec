/*
 * Holds one tag attached to a favorite, with selection and newness flags and a title that can
 * highlight a substring. Only the title, the id and the two flags cross a Parcel; mUserId,
 * mCreateTs and mColorString do not.
 */
package com.wellatro.news.favorite.content;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.io.Serializable;

/**
 * 标签
 */
public class Tag implements Serializable, Parcelable {
    private static final long serialVersionUID = -7845583398073648595L;
    public long mUserId;
    public String mID;
    public String mTitle;
    public String mCreateTs;

    public boolean mIsNew;
    public boolean mSelected;

    /**
     * One color shared by every tag for getColorfulTagTitle; until assigned it is 0, a fully
     * transparent color int.
     */
    public static int sTitleToBeColorful;
    public String mColorString;

    /**
     * Stores the title as given, even empty, with fixed placeholder id and creation time.
     */
    public Tag(String title) {
        mTitle = title;
        mSelected = false;
        mCreateTs = "NoValueCreateTs";
        mIsNew = false;
        mID = "InvalidId";
    }

    /**
     * A null or empty title becomes a fixed placeholder, so this constructor never leaves mTitle
     * empty; the ID is stored as passed, null included.
     */
    public Tag(String ID, String title) {
        if (TextUtils.isEmpty(title)) {
            mTitle = "未知标题";
        } else {
            mTitle = title;
        }
        mSelected = false;
        mCreateTs = "NoValueCreateTs";
        mIsNew = false;
        mID = ID;
    }

    public void setNeedColorString(String needColor) {
        mColorString = needColor;
    }

    /**
     * Styles only the first occurrence of mColorString, the same way Favorite.getColorfulTitle
     * does; returns null for an empty title.
     */
    public SpannableStringBuilder getColorfulTagTitle() {
        if (TextUtils.isEmpty(mTitle)) {
            return null;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(mTitle);
        if (!TextUtils.isEmpty(mColorString) && mTitle.contains(mColorString)) {
            int start = mTitle.indexOf(mColorString);
            int end = start + mColorString.length();
            spannable.setSpan(new ForegroundColorSpan(sTitleToBeColorful), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in Tag(Parcel): title, id, then each flag as 1
        // or 0.
        dest.writeString(this.mTitle);
        dest.writeString(this.mID);
        dest.writeInt(mIsNew ? 1 : 0);
        dest.writeInt(mSelected ? 1 : 0);
    }

    /**
     * Reads in the written order; unparceled fields keep Java defaults, so mCreateTs is null and
     * mUserId is 0.
     */
    public Tag(Parcel in) {
        this.mTitle = in.readString();
        this.mID = in.readString();
        this.mIsNew = in.readInt() == 1;
        this.mSelected = in.readInt() == 1;
    }

    public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel source) {
            return new Tag(source);
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
