/*
 * Represents a region with id, name and coordinates kept as strings, read from and written as one
 * comma-separated line "id,name,latitude,longitude". parseData and toString use the same field
 * order, so for non-null fields without commas toString's output parses back into an equal City.
 * Coordinates are turned into doubles only when requested.
 */
package com.wellatro.news.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.util.LogUtils;

import java.io.Serializable;

public class City implements Serializable {
    private static final long serialVersionUID = 161L;

    /**
     * region id
     **/
    public String cityCid;

    /**
     * region 名字
     **/
    public String cityName;

    /**
     * 纬度
     **/
    public String latitude;

    /**
     * 经度
     **/
    public String longitude;

    @Nullable
    public static City parseData(String s) {
        if (TextUtils.isEmpty(s)) return null;
        // The -1 limit keeps trailing empty fields, so "c1,Name,," still gives four values; the
        // input must have at least four fields.
        String[] values = s.split(",", -1);
        City city = new City();
        city.cityCid = values[0];
        city.cityName = values[1];
        city.latitude = values[2];
        city.longitude = values[3];
        return city;
    }

    public boolean isTag() {
        // True when the name is the same string as the id.
        return cityName != null && cityName.equals(cityCid);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (object instanceof City) {
            City city = (City) object;
            return TextUtils.equals(city.cityName, cityName)
                    && TextUtils.equals(city.cityCid, cityCid)
                    && TextUtils.equals(city.longitude, longitude)
                    && TextUtils.equals(city.latitude, latitude);
        }
        return false;
    }

    public double getLongitude() {
        // A null or unparsable longitude gives 0, so 0 also stands for unknown; getLatitude does
        // the same.
        if (longitude == null) return 0;
        try {
            return Double.parseDouble(longitude);
        } catch (NumberFormatException e) {
            LogUtils.printStackTrace(e);
        }
        return 0;
    }

    public double getLatitude() {
        if (latitude == null) return 0;
        try {
            return Double.parseDouble(latitude);
        } catch (NumberFormatException e) {
            LogUtils.printStackTrace(e);
        }
        return 0;
    }

    @Override
    public String toString() {
        return cityCid + ',' + cityName + ',' + latitude + ',' + longitude;
    }

}
