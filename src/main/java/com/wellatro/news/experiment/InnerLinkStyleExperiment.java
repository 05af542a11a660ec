/*
 * Exposes the raw "link_style" integer without checking it, so any value passes through
 * getLinkStyle. It is 0 when the field is absent and after resetValue.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class InnerLinkStyleExperiment implements IExperiment {
    public int linkStyle;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        linkStyle = json.optInt("link_style", 0);
    }

    @Override
    public synchronized void resetValue() {
        linkStyle = 0;
    }

    public synchronized int getLinkStyle() {
        return linkStyle;
    }

    @Override
    public String key() {
        return "inner_link_style";
    }
}
