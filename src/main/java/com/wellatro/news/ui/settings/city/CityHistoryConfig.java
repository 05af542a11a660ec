/*
 * Keeps a short recently-used city list in the "city_history_config" preference store as one
 * string of City.toString() entries, each followed by ";". setCity takes out any stored entry with
 * the same cityCid, drops the first (oldest) entry when three others remain, and appends the new
 * city last. getCity splits the string and parses each entry back, skipping those that
 * City.parseData returns as null. The class is a lazily created singleton, so every caller shares
 * the same store.
 */
package com.wellatro.news.ui.settings.city;

import android.text.TextUtils;

import com.wellatro.news.data.City;
import com.wellatro.news.preference.BaseConfig;

import java.util.ArrayList;
import java.util.List;

public class CityHistoryConfig extends BaseConfig {

    public City getGpsCity() {
        return this.gpsCity;
    }

    public CityHistoryConfig(String name) {
        super(name);
    }

    /**
     * Double-checked locking: the volatile field lets threads that skip the synchronized block see
     * a fully built instance, and the second null check stops two threads from each creating one.
     */
    public static CityHistoryConfig getInstance() {
        if (cityHistoryConfig == null) {
            synchronized (CityHistoryConfig.class) {
                if (cityHistoryConfig == null) {
                    cityHistoryConfig = new CityHistoryConfig("city_history_config");
                }
            }
        }
        return cityHistoryConfig;
    }

    public void setCity(City city) {
        if (city == null) {
            return;
        }
        String target = city.toString();
        String values = getString(CITY_HISTORY_LIST, "");
        // With no history yet, the new city is stored alone with its ";" terminator and nothing
        // needs parsing.
        if (TextUtils.isEmpty(values)) {
            commitString(CITY_HISTORY_LIST, target + ";");
            return;
        }
        // String.split drops trailing empty strings, so the final ";" adds no element; any empty
        // piece left is skipped just below.
        String[] list = values.split(";");
        List<String> newList = new ArrayList<>();

        // Filter repeated data.
        for (int i = 0; i < list.length; i++) {
            if (TextUtils.isEmpty(list[i])) continue;

            City mCity = City.parseData(list[i]);
            // Entries are matched by cityCid, not by text, so picking a stored city again moves it
            // to the end. Example: "A;B;C;" plus B gives [A, C], then "A;C;B;".
            if (!TextUtils.equals(city.cityCid, mCity.cityCid)) {
                newList.add(list[i]);
            }
        }

        // Keeps at most three entries, as long as the stored list never held more. Example:
        // "A;B;C;" plus D gives [A, B, C], drops A, then stores "B;C;D;".
        if (newList.size() == 3) { // Remove the older data.
            newList.remove(0);
        }

        // Add target value to last.
        newList.add(target);

        String value = "";
        for (int i = 0; i < newList.size(); i++) {
            value += newList.get(i) + ";";
        }
        commitString(CITY_HISTORY_LIST, value);
    }

    /**
     * Return the cities history configured.
     * @return The cities which user selected before.
     */
    public List<City> getCity() {
        List<City> cities = new ArrayList<>();
        String values = getString(CITY_HISTORY_LIST, "");
        // Results come back in stored order, oldest first and newest last.
        String[] list = values.split(";");
        if (list.length == 0) return cities;

        for (int i = 0; i < list.length; i++) {
            City mCity = City.parseData(list[i]);
            if (mCity != null) {
                cities.add(mCity);
            }
        }
        return cities;
    }

    private static final String CITY_HISTORY_LIST = "city_history_list";
    public City gpsCity;
    public static volatile CityHistoryConfig cityHistoryConfig = null;
}
