/*
 * Hot-tracking card that holds a list of standpoints, each an opinion with a nickname, profile URL
 * and role, plus a paster string. createFrom runs the parent parse first and then builds the
 * standpoint list from the "standpoints" array through the overridable parseStandpoint hook.
 * getItemCount reports that list's size, and the parent's rotating index uses it.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.yd_annotations.card.CreateByFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CreateByFactory(contentType = "hot_tracking",
        createBy = "CardFactoryForHotTracking")
public class HotTrackingStandpointCard extends HotTrackingCard {

    private static final long serialVersionUID = -1643857726003238820L;
    private List<Standpoint> standpoints;
    private String paster;

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        super.createFrom(jsonObject);
        // A fresh list replaces standpoints on each call, so the field is non-null after parsing
        // even when the array is absent.
        List<Standpoint> list = new ArrayList<>();
        JSONArray standpointArray = jsonObject.optJSONArray("standpoints");
        if (standpointArray != null) {
            for (int i = 0; i < standpointArray.length(); i++) {
                JSONObject child = standpointArray.optJSONObject(i);
                if (child != null) {
                    // Subclasses decide which children count: a null return leaves the child out.
                    Standpoint standpoint = parseStandpoint(child);
                    if (standpoint != null) {
                        list.add(standpoint);
                    }
                }
            }
        }
        standpoints = list;
        paster = jsonObject.optString("paster");
        return this;
    }

    public @Nullable
    Standpoint parseStandpoint(@NonNull JSONObject child) {
        String opinion = child.optString("opinion");
        // This default skips entries with no opinion text. optString yields an empty string for a
        // missing key, and TextUtils.isEmpty catches that.
        if (TextUtils.isEmpty(opinion)) {
            return null;
        }
        return new Standpoint(child.optString("nickname"), child.optString("profile_url"),
                opinion, child.optString("role"));
    }

    /**
     * 推送图
     */
    public String getPaster() {
        return paster;
    }

    @Override
    public int getItemCount() {
        // The null check covers a card whose createFrom has not run yet.
        if (standpoints == null || standpoints.isEmpty()) {
            return 0;
        }
        return standpoints.size();
    }

    public List<Standpoint> getStandpoints() {
        return standpoints;
    }

    public static class Standpoint implements Serializable {

        private final String nickname;
        private final String profile_url;
        private final String opinion;

        private final String role;

        public Standpoint(String nickname, String profile_url, String opinion, String role) {
            this.nickname = nickname;
            this.profile_url = profile_url;
            this.opinion = opinion;
            this.role = role;
        }

        public String getOpinion() {
            return opinion;
        }

        public String getProfileUrl() {
            return profile_url;
        }

    }
}
