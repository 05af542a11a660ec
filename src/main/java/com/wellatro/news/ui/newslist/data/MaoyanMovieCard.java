/*
 * Builds a movie card from a JSON object by filling the inherited content-card fields and then
 * reading the score, showst, rt, url, category list, actor list and bottom buttons. Getters turn
 * the stored values into display strings and return null when a value is absent, so callers can
 * hide the matching view. The factory annotation registers createFrom for the "maoyan_movie"
 * content type, and createFrom delegates to the static parser.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CardFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CardFactory(category = "Core", contentType = "maoyan_movie")
public class MaoyanMovieCard extends ContentCard {
    private static final long serialVersionUID = 2288233802801189387L;
    /**
     * Raw score, with -1 meaning no score; getMaoyanFilmScore divides it by 10 for display.
     */
    private int mMaoyanFilmScore = -1;
    private int mShowst = 0;
    private String mRt = null;
    private List<String> mThirdPartyCategoryClasses = new ArrayList<>();
    private List<String> mFilmActors = new ArrayList<>();
    private String mFilmUrl = null;
    private List<MaoyanButton> mBottomButtons = new ArrayList<>();


    @Nullable
    private static MaoyanMovieCard createFromJson(JSONObject cardJson) {
        if (cardJson == null) {
            return null;
        }
        MaoyanMovieCard instance = new MaoyanMovieCard();
        fromJSON(instance, cardJson);
        instance.mMaoyanFilmScore = cardJson.optInt("maoyan_film_score", -1);
        instance.mShowst = cardJson.optInt("showst", 0);
        // optString returns an empty string when "rt" is missing, so after parsing mRt is empty
        // rather than null in that case.
        instance.mRt = cardJson.optString("rt");
        if (cardJson.has("thirdparty_cat_class")) {
            JSONArray thirdPartyCatClasses = cardJson.optJSONArray("thirdparty_cat_class");
            if (thirdPartyCatClasses != null) {
                for (int i = 0; i < thirdPartyCatClasses.length(); i++) {
                    // Category entries are added as they are, so an empty entry is kept and still
                    // takes part in the joined text, unlike actor names.
                    String category = thirdPartyCatClasses.optString(i);
                    instance.mThirdPartyCategoryClasses.add(category);
                }
            }
        }
        if (cardJson.has("film_actors")) {
            JSONArray filmActors = cardJson.optJSONArray("film_actors");
            if (filmActors != null) {
                for (int i = 0; i < filmActors.length(); i++) {
                    String name = filmActors.optString(i);
                    // Empty actor names are dropped, so ["A", "", "B"] is stored as two names and
                    // getFilmActors returns "A B".
                    if (!TextUtils.isEmpty(name)) {
                        instance.mFilmActors.add(name);
                    }
                }
            }
        }
        instance.mFilmUrl = cardJson.optString("url");
        if (cardJson.has("buttons")) {
            JSONArray buttons = cardJson.optJSONArray("buttons");
            if (buttons != null) {
                for (int i = 0; i < buttons.length(); i++) {
                    JSONObject button = buttons.optJSONObject(i);
                    if (button != null) {
                        String text = button.optString("name");
                        String url = button.optString("link");
                        // buttonId falls back to "fakedId" when the key is absent, so name and
                        // link decide whether the button is kept; only an explicitly empty
                        // buttonId drops it.
                        String buttonId = button.optString("buttonId", "fakedId");
                        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(buttonId)) {
                            instance.mBottomButtons.add(new MaoyanButton(buttonId, text, url));
                        }
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public Card createFrom(@NonNull JSONObject obj) {
        return createFromJson(obj);
    }

    /**
     * Clamps the field itself to 100 before dividing by 10: 85 gives "8.5", 120 is rewritten to
     * 100 and gives "10.0", and any negative value, including the default -1, gives null.
     */
    public String getMaoyanFilmScore() {
        if (mMaoyanFilmScore < 0) {
            return null;
        } else {
            if (mMaoyanFilmScore > 100) {
                mMaoyanFilmScore = 100;
            }
            return String.valueOf(mMaoyanFilmScore / 10f);
        }
    }

    public int getShowst() {
        return mShowst;
    }

    public String getRt() {
        return mRt;
    }

    /**
     * Joins categories with single spaces, so ["Drama", "War"] gives "Drama War"; an empty list
     * returns null rather than an empty string.
     */
    public String getThirdPartyCategoryClasses() {
        if (mThirdPartyCategoryClasses != null && mThirdPartyCategoryClasses.size() != 0) {
            return TextUtils.join(" ", mThirdPartyCategoryClasses);
        } else {
            return null;
        }
    }

    public String getFilmActors() {
        if (mFilmActors != null && mFilmActors.size() != 0) {
            return TextUtils.join(" ", mFilmActors);
        } else {
            return null;
        }
    }

    public String getFilmUrl() {
        return mFilmUrl;
    }

    /**
     * Returns the card's own list, so changes made by the caller change the card.
     */
    public List<MaoyanButton> getBottomButtons() {
        return mBottomButtons;
    }
}
