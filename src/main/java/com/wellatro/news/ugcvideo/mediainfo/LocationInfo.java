package com.wellatro.news.ugcvideo.mediainfo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * A place a video is published from: its id, coordinates, city, name and address.
 */
@Keep
public class LocationInfo implements Parcelable {
    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel parcel) {
            return new LocationInfo(parcel);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };

    private final String id;
    private final double latitude;
    private final double longitude;
    private final String cityName;
    private final String locationName;
    private final String address;

    public LocationInfo(String id, double latitude, double longitude, String cityName, String locationName, String address) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = cityName;
        this.locationName = locationName;
        this.address = address;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public LocationInfo(Parcel in) {
        id = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        cityName = in.readString();
        locationName = in.readString();
        address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeString(cityName);
        parcel.writeString(locationName);
        parcel.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getAddress() {
        return address;
    }
}
