/*
 * Writes a Parcelable into a newly obtained Parcel and rewinds it to position 0 so it can be read
 * back. Null input gives null.
 */
package com.wellatro.news.ugcvideo;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static Parcel createFromParcelable(Parcelable object) {
        if (object == null) {
            return null;
        }
        final Parcel parcel = Parcel.obtain();
        object.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }
}
