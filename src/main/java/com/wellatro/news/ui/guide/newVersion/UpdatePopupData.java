/*
 * Holds one update-popup config as public fields with getter and setter pairs, where each setter
 * returns this so calls can be chained. NewVersionUpdatedDialog reads it: imageUrl must be
 * non-empty, and startTime and endTime bound an inclusive window in server-aligned seconds.
 * configId together with frequency decides whether a popup that was already shown may appear
 * again.
 */
package com.wellatro.news.ui.guide.newVersion;

import org.json.JSONObject;

public class UpdatePopupData {
    public String configId;
    public String imageUrl;
    public String action;
    /**
     * Passed unchanged with action to TemplateHelper.processAction when the download button is
     * tapped.
     */
    public JSONObject actionParams;
    public long startTime;
    public long endTime;
    /**
     * Any value other than 1 or 2 keeps the popup from showing at all.
     */
    public int frequency;

    //frequency == 1 时 同一配置只弹一次
    //frequency == 2 时 同一配置每天弹一次
    public String getConfigId() {
        return configId;
    }

    public UpdatePopupData setConfigId(String configId) {
        this.configId = configId;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public UpdatePopupData setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getAction() {
        return action;
    }

    public UpdatePopupData setAction(String action) {
        this.action = action;
        return this;
    }

    public JSONObject getActionParams() {
        return actionParams;
    }

    public UpdatePopupData setActionParams(JSONObject actionParams) {
        this.actionParams = actionParams;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public UpdatePopupData setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public UpdatePopupData setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public int getFrequency() {
        return frequency;
    }

    public UpdatePopupData setFrequency(int frequency) {
        this.frequency = frequency;
        return this;
    }
}
