/*
 * Parses a live-TV feature card from JSON and picks the jump target by where the JSON-supplied
 * current time falls against the broadcast window. parseCard fills the basic fields, then
 * parseDisplayConfig reads the start and end times and the three per-phase type, value and id
 * triples. processStatus must run before processStatusTypeValue, because the latter switches on
 * the liveStatus the former sets. The chosen triple is copied into type, value and valuePrdId,
 * which keep their defaults when displayConfig is absent.
 */
package com.wellatro.news.ui.newslist.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(contentType = "feature", createBy = "CardFactoryForFunctions")
public class MiguTvCard extends ContentCard {

    public static final String TYPE_UNKNOWN = "unknown";
    public static final String TYPE_DOCID = "docid";
    public static final String TYPE_URL = "url";// h5 链接
    public static final String TYPE_MOVIE = "movie";
    public static final String TYPE_CHANNEL = "channel";
    public static final String TYPE_CATEGORY = "category";
    public static final String TYPE_TVNAME = "tvchannel";

    public static final String LIVE_STATUS_PRE = "tv_pre";
    public static final String LIVE_STATUS_ING = "tv_ing";
    public static final String LIVE_STATUS_END = "tv_end";

    /**
     * Resolved jump type for the current phase; it is replaced by that phase's type once
     * displayConfig is parsed, and that type may be an empty string.
     */
    public String type = TYPE_UNKNOWN;
    public String value;
    public long onLinePeople;//用来标识在线人数
    public long startPlayTime;
    public long endPlayTime;
    /**
     * Read from the display config rather than the device clock, so the phase is judged against
     * the time given in the JSON.
     */
    public long currentTime;
    public String liveStatus;//播放状态,直播预告:tv_pre,直播进行:tv_ing,直播结束:tv_end
    public String typePlaypre;//直播预告跳转类型
    public String valuePlaypre;//直播预告跳转值
    public String valuePlayprePrdId;//直播预告跳转内容的prdid
    public String typePlaying;//直播进行跳转类型
    public String valuePlaying;//直播进行跳转值
    public String valuePlayingPrdId;//直播进行跳转内容的prdid
    public String typePlayend;//直播结束跳转类型
    public String valuePlayend;//直播结束跳转值
    public String valuePlayendPrdId;//直播结束跳转内容的prdid
    public String valuePrdId;


    public static Card parseCard(JSONObject json) {
        MiguTvCard miguCard = new MiguTvCard();
        Card.fromJson(miguCard, json);
        if (json == null) {
            return miguCard;
        } else {
            miguCard.title = json.optString("title", "");
            miguCard.image = json.optString("image", "");
            miguCard.date = json.optString("date");
            // A missing join_number counts as zero online viewers.
            miguCard.onLinePeople = json.optLong("join_number", 0);
            // When displayConfig is absent, liveStatus stays null and type stays TYPE_UNKNOWN.
            parseDisplayConfig(miguCard, json.optJSONObject("displayConfig"));
        }
        return miguCard;
    }

    public static void parseDisplayConfig(MiguTvCard miguCard, JSONObject display) {
        if (display == null) {
            return;
        }
        // Every time defaults to 0, so if all three are missing, currentTime equals both bounds
        // and processStatus picks LIVE_STATUS_ING.
        miguCard.startPlayTime = display.optLong("tv_time_start", 0);
        miguCard.endPlayTime = display.optLong("tv_time_end", 0);
        miguCard.typePlaypre = display.optString("tv_pre_type", "");
        miguCard.valuePlaypre = display.optString("tv_pre_value", "");
        miguCard.valuePlayprePrdId = display.optString("tv_pre_channelid", "");
        miguCard.typePlaying = display.optString("tv_ing_type", "");
        miguCard.valuePlaying = display.optString("tv_ing_value", "");
        miguCard.valuePlayingPrdId = display.optString("tv_ing_channelid", "");
        miguCard.typePlayend = display.optString("tv_finish_type", "");
        miguCard.valuePlayend = display.optString("tv_finish_value", "");
        miguCard.valuePlayendPrdId = display.optString("tv_finish_channelid", "");
        miguCard.currentTime = display.optLong("current_time", 0);
        // The status has to be set before the type and value selection reads it.
        processStatus(miguCard);
        processStatusTypeValue(miguCard);
    }

    private static void processStatus(MiguTvCard miguCard) {
        if (miguCard == null) {
            return;
        }
        // Both bounds count as live: with start 100 and end 200, current 200 is live, 201 is ended
        // and 99 is upcoming. End is checked first, so a time past the end is ended even if start
        // is after end.
        if (miguCard.currentTime > miguCard.endPlayTime) {
            miguCard.liveStatus = LIVE_STATUS_END;
        } else if (miguCard.currentTime < miguCard.startPlayTime) {
            miguCard.liveStatus = LIVE_STATUS_PRE;
        } else {
            miguCard.liveStatus = LIVE_STATUS_ING;
        }
    }


    private static void processStatusTypeValue(MiguTvCard miguCard) {
        // Returns early for a card whose status was never set.
        if (miguCard == null || TextUtils.isEmpty(miguCard.liveStatus)) {
            return;
        }
        // processStatus only assigns the three status constants, so these cases cover every value
        // it can produce.
        switch (miguCard.liveStatus) {
            case MiguTvCard.LIVE_STATUS_PRE:
                miguCard.type = miguCard.typePlaypre;
                miguCard.value = miguCard.valuePlaypre;
                miguCard.valuePrdId = miguCard.valuePlayprePrdId;
                break;
            case MiguTvCard.LIVE_STATUS_ING:
                miguCard.type = miguCard.typePlaying;
                miguCard.value = miguCard.valuePlaying;
                miguCard.valuePrdId = miguCard.valuePlayingPrdId;
                break;
            case MiguTvCard.LIVE_STATUS_END:
                miguCard.type = miguCard.typePlayend;
                miguCard.value = miguCard.valuePlayend;
                miguCard.valuePrdId = miguCard.valuePlayendPrdId;
                break;
        }

    }

    @Override
    public Card createFrom(@NonNull JSONObject obj) {
        return parseCard(obj);
    }

    /**
     * Feature cards report no real document id, whatever docid the base parser read.
     */
    @Override
    public boolean hasRealDocId() {
        return false;
    }

}
