/*
 * Holds the integer "config" value of the experiment, which is 0 when absent and after reset.
 */
package com.wellatro.news.experiment;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class PabtBubbleExperiment implements IExperiment {

    public int pabt_bubble = 0;

    @Override
    public synchronized void parseJson(@NonNull JSONObject json) {
        pabt_bubble = json.optInt("config", 0);
    }

    @Override
    public synchronized void resetValue() {
        pabt_bubble = 0;
    }

    public int getConfig() {
        return pabt_bubble;
    }

    /**
     * Values 1 and 2 both show the bubble. getConfig returns the raw number, which still tells the
     * two apart.
     */
    public boolean needShowBubble() {
        return pabt_bubble == 1 || pabt_bubble == 2;
    }

    @Override
    public String key() {
        return "pabt_bubble";
    }
}
