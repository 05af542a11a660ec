/*
 * Plain data holder for one country's row in a medal table, with its rank, medal counts and
 * identifying texts. fromJson reads it from a JSONObject using fixed snake_case keys. The
 * no-argument constructor leaves every field at its default value.
 */
package unnamed;

import org.json.JSONObject;

public class MedalCountryRank {

    public int rank;
    public String countryFlag;
    public String countryName;
    public String countryCode;
    public int goldCount;
    public int silverCount;
    public int bronzeCount;
    public int sumCount;
    public String docId;

    public MedalCountryRank(int rank, String countryFlag, String countryName, String countryCode, int goldCount, int silverCount, int bronzeCount, int sumCount, String docId) {
        this.rank = rank;
        this.countryFlag = countryFlag;
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.goldCount = goldCount;
        this.silverCount = silverCount;
        this.bronzeCount = bronzeCount;
        this.sumCount = sumCount;
        this.docId = docId;
    }

    /**
     * Returns null for a null object. Missing keys do not throw, because optInt falls back to 0
     * and optString to an empty string. So {"rank":3} yields rank 3, all counts 0 and empty texts.
     */
    public static MedalCountryRank fromJson(JSONObject jSONObject) {
        if (jSONObject == null) {
            return null;
        }
        // sumCount is read from medal_sum_count as sent, not computed, so it can differ from gold
        // + silver + bronze.
        return new MedalCountryRank(jSONObject.optInt("rank"), jSONObject.optString("country_flag"), jSONObject.optString("country_name"), jSONObject.optString("country_code"), jSONObject.optInt("medal_gold_count"), jSONObject.optInt("medal_silver_count"), jSONObject.optInt("medal_bronze_count"), jSONObject.optInt("medal_sum_count"), jSONObject.optString("docid"));
    }

    /**
     * countryCode and docId have no getter and are reached through their public fields.
     */
    public int getBronzeCount() {
        return this.bronzeCount;
    }

    public String getCountryName() {
        return this.countryName;
    }

    public String getCountryFlag() {
        return this.countryFlag;
    }

    public int getGoldCount() {
        return this.goldCount;
    }

    public int getRank() {
        return this.rank;
    }

    public int getSilverCount() {
        return this.silverCount;
    }

    public int getSumCount() {
        return this.sumCount;
    }

    public MedalCountryRank() {
    }
}
