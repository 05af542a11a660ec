/*
 * Extends the standpoint card with a timeline of dated entries read from the "timelines" array.
 * createFrom runs the full standpoint parse first, so standpoints and paster are filled too, and
 * then builds the timeline list. getItemCount is overridden to count timelines instead of
 * standpoints, so the parent's rotating index steps through timeline entries.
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
public class HotTrackingTimelineCard extends HotTrackingStandpointCard {

    private static final long serialVersionUID = 3140445909848209929L;
    private List<Timeline> timelines;

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        super.createFrom(jsonObject);
        JSONArray timeLineList = jsonObject.optJSONArray("timelines");
        // Slots that are not objects, and entries without a "desc", come back null from
        // Timeline.fromJson and are left out, so list positions can differ from array indexes.
        List<Timeline> list = new ArrayList<>();
        if (timeLineList != null) {
            for (int i = 0; i < timeLineList.length(); i++) {
                Timeline timeline = Timeline.fromJson(timeLineList.optJSONObject(i));
                if (timeline != null) {
                    list.add(timeline);
                }
            }
        }
        timelines = list;
        return this;
    }

    @Override
    public int getItemCount() {
        if (timelines == null || timelines.isEmpty()) {
            return 0;
        }
        return timelines.size();
    }

    public List<Timeline> getTimelines() {
        return timelines;
    }

    public static class Timeline implements Serializable {

        private final String desc;
        private final String docid;
        private final String datetime;

        /**
         * Argument order is docid, desc, datetime, which differs from the order in which the
         * fields are declared.
         */
        public Timeline(String docid, String desc, String datetime) {
            this.docid = docid;
            this.desc = desc;
            this.datetime = datetime;
        }

        @Nullable
        public static Timeline fromJson(JSONObject jsonObject) {
            // optJSONObject returns null for array slots that are not objects, and that case is
            // handled here rather than by the caller.
            if (jsonObject == null) {
                return null;
            }
            String desc = jsonObject.optString("desc");
            if (TextUtils.isEmpty(desc)) {
                return null;
            }
            return new Timeline(jsonObject.optString("docid"), desc, jsonObject.optString("datetime"));
        }

        public String getDesc() {
            return desc;
        }

        public String getDateTime() {
            return datetime;
        }
    }
}
