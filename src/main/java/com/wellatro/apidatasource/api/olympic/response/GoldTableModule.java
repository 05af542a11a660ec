/*
 * Row of a medal table, built by formJSON from one JSON object; the getters expose the values,
 * while countryCode and docid are reached only as public fields.
 */
package com.wellatro.apidatasource.api.olympic.response;

import org.json.JSONObject;

public class GoldTableModule {
    /**
     * "rank": 1,
     * "country_flag": "...",
     * "country_code": "CHN",
     * "country_name": "China",
     * "medal_gold_count": 24,
     * "medal_silver_count": 21,
     * "medal_bronze_count": 10,
     * "medal_sum_count": 55,
     */
    public int ranking;
    public String flag;
    public String country;
    public String countryCode;
    public int gold;
    public int silver;
    public int copper;
    public int total;
    public String docid;

    public GoldTableModule() {
    }

    public GoldTableModule(int rank, String flag, String country, String countryCode, int gold, int silver, int copper, int total, String docid) {
        this.ranking = rank;
        this.flag = flag;
        this.country = country;
        this.countryCode = countryCode;
        this.gold = gold;
        this.silver = silver;
        this.copper = copper;
        this.total = total;
        this.docid = docid;
    }

    /**
     * Returns null for a null object; otherwise maps rank to ranking, country_name to country and
     * medal_bronze_count to copper. A missing number becomes 0 and a missing string an empty
     * string, so a partial object still yields a row, such as one with total 0.
     */
    public static GoldTableModule formJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return new GoldTableModule(jsonObject.optInt("rank"),
                jsonObject.optString("country_flag"),
                jsonObject.optString("country_name"),
                jsonObject.optString("country_code"),
                jsonObject.optInt("medal_gold_count"),
                jsonObject.optInt("medal_silver_count"),
                jsonObject.optInt("medal_bronze_count"),
                jsonObject.optInt("medal_sum_count"),
                jsonObject.optString("docid"));
    }

    public int getRanking() {
        return ranking;
    }

    public String getFlag() {
        return flag;
    }

    public String getCountry() {
        return country;
    }

    public int getGold() {
        return gold;
    }

    public int getSilver() {
        return silver;
    }

    public int getCopper() {
        return copper;
    }

    public int getTotal() {
        return total;
    }

}
