package com.wellatro.share2.sharedata;

import android.os.Parcelable;

import com.wellatro.share2.YdShareDataType;

/**
 * The payload handed to a share helper.
 */
public interface IShareData extends Parcelable {
    YdShareDataType getDataType();
}
