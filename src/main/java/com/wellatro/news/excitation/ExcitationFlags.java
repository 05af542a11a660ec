/*
 * Process-wide holder of the excitation feature's share, shown and assistance flags and its
 * share-code result, plus a static helper that turns a formatted time string into epoch
 * milliseconds. getInstances creates the single instance lazily with double-checked locking. After
 * that, state lives in plain public fields shared by every caller, with no synchronization beyond
 * creation.
 */
package com.wellatro.news.excitation;

import android.annotation.SuppressLint;

import com.wellatro.apidatasource.api.jili.response.FindMeExplainShareCodeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ExcitationFlags {
    /**
     * Volatile so that a thread skipping the lock in getInstances still sees a fully constructed
     * instance.
     */
    public static volatile ExcitationFlags instances;
    public boolean isShareSuccess = false;
    public boolean isShown = false;
    public FindMeExplainShareCodeResponse.Result result;
    public boolean isFromAssistance;

    public static ExcitationFlags getInstances() {
        if (instances == null) {
            synchronized (ExcitationFlags.class) {
                if (instances == null) {
                    instances = new ExcitationFlags();
                }
            }
        }
        return instances;
    }

    public void setShareSuccess(boolean share) {
        isShareSuccess = share;
    }

    public boolean getShareSuccess() {
        return isShareSuccess;
    }

    public void setShown(boolean isShown) {
        this.isShown = isShown;
    }

    public void setFromAssistance(boolean fromAssistance) {
        isFromAssistance = fromAssistance;
    }

    public boolean isFromAssistance() {
        return isFromAssistance;
    }

    public void setResult(FindMeExplainShareCodeResponse.Result result) {
        this.result = result;
    }

    public FindMeExplainShareCodeResponse.Result getResult() {
        return result;
    }

    /**
     * Parses with the pattern yyyy-MM-dd HH:mm:ss in the default time zone, building a new
     * formatter on each call because SimpleDateFormat keeps parsing state. Any failure, including
     * a null or malformed string, leaves the result at 0.
     */
    @SuppressLint("SimpleDateFormat")
    public static long dateToStamp(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long ts = 0;
        try {
            Date date = simpleDateFormat.parse(s);
            ts = date.getTime();
        } catch (Exception e) {

        }
        return ts;
    }

}
