/*
 * Collects, for one document, a single top channel and a list of distinct bottom channels. send
 * then submits them as event 3002 and clears the state. Callers are expected to call reset with
 * the doc id, add channels, and then send. A single shared instance is created lazily.
 */
package com.wellatro.news.report;

import android.content.ContentValues;
import android.text.TextUtils;

import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

public class ContentPresentationEventReporter {

    public String mDocId;
    public String mTopChannel;
    public final List<String> mChannels = new ArrayList<>();

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public volatile  static ContentPresentationEventReporter mInstance;
    public static ContentPresentationEventReporter getInstance() {
        if (mInstance == null) {
            synchronized (ContentPresentationEventReporter.class) {
                if (mInstance == null) {
                    mInstance = new ContentPresentationEventReporter();
                }
            }
        }
        return mInstance;
    }

    public void reset(String docId) {
        mDocId = docId;
        mChannels.clear();
        mTopChannel = null;
    }

    /**
     * A top channel replaces any earlier one. Non-top channels are added once each, in the order
     * they arrive.
     */
    public void addRecChannels(String channel, boolean top) {
        if (top) {
            mTopChannel = channel;
        } else if (!mChannels.contains(channel)) {
            mChannels.add(channel);
        }
    }

    public void send() {
        if (TextUtils.isEmpty(mDocId)) {
            return;
        }

        // With no channels at all it returns without resetting, so the doc id stays until the next
        // reset.
        if (TextUtils.isEmpty(mTopChannel) && (mChannels == null || mChannels.isEmpty())) {
            return;
        }

        ContentValues params = new ContentValues();
        if (mChannels != null && !mChannels.isEmpty()) {
            //构造  "bottomChannel": ["t_xxxx", "t_xxxx"]
            final StringBuilder channels = new StringBuilder(50);
            // For example, channels t_1 and t_2 become the text [t_1,t_2], with no quotes around
            // the items.
            channels.append("[").append(TextUtils.join(",", mChannels)).append("]");
            params.put("bottomChannel", channels.toString());
        }
        new Report.Builder(3002)
                .channelFromId(mTopChannel)
                .extraParams(params)
                .docId(mDocId)
                .submit();

        // Clearing the doc id makes a repeated send() return early instead of submitting the same
        // data twice.
        reset(null);
    }

}
