/*
 * Holds the integer display style for related documents, read from a field that has the same name
 * as the experiment key.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class RelatedDocExperiment implements IExperiment {

    /**
     * 相关推荐样式，默认2
     */
    public int relatedDocDisplayStyle = 2;

    @Override
    public String key() {
        return "relateddoc";
    }

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        // 2 is used at construction, when the field is missing and after resetValue. The style
        // therefore differs from 2 only when the payload sets it.
        relatedDocDisplayStyle = (json.optInt("relateddoc", 2));
    }

    @Override
    public synchronized void resetValue() {
        relatedDocDisplayStyle = 2;
    }

    public synchronized int relatedDocDisplayStyle() {
        return relatedDocDisplayStyle;
    }
}
