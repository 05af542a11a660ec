/*
 * Holds a badge delay value read from "open_mark", which has two different fallbacks taken from
 * the badge manager's constants.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.news.badger.OppoBadgeMgr;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class OppoBadgeDelayTimeExperiment implements IExperiment {

    public int oppoBadgeDelayTime = OppoBadgeMgr.FORBID_OPPO_BADGE;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        // A payload without open_mark yields the manager's default show delay. Construction and
        // resetValue use its forbid constant instead, so receiving a payload and receiving none
        // give different results.
        oppoBadgeDelayTime = json.optInt("open_mark", OppoBadgeMgr.DEFAULT_SHOW_DELAY_TIME);
    }

    @Override
    public synchronized void resetValue() {
        oppoBadgeDelayTime = OppoBadgeMgr.FORBID_OPPO_BADGE;
    }

    public synchronized int getOppoBadgeDelayTime() {
        return oppoBadgeDelayTime;
    }

    @Override
    public String key() {
        return "oppo_desktop_mark";
    }
}
