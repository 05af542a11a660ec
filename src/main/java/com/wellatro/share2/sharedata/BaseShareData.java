/*
 * Common base for share payloads that keeps the data type and writes it first to a Parcel. Each
 * subclass must call super before its own fields, both when writing and when reading back.
 */
package com.wellatro.share2.sharedata;

import android.os.Parcel;

import com.wellatro.share2.YdShareDataType;

public abstract class BaseShareData implements IShareData {
    public final YdShareDataType dataType;

    public BaseShareData(YdShareDataType dataType){
        // A null type falls back to DEFAULT, so objects built through this constructor never hold
        // a null type.
        this.dataType = dataType == null ? YdShareDataType.DEFAULT : dataType;
    }

    public BaseShareData(Parcel in) {
        this.dataType = YdShareDataType.valueOf(in.readString());
    }

    @Override
    public YdShareDataType getDataType() {
        return dataType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dataType.name());
    }
}
