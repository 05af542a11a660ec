package com.wellatro.news.data;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;

/**
 * The answer to a sent feedback: the stored message under "result", or none when it was not kept.
 */
public class FeedbackMessageWrapper extends BaseBean {
    @SerializedName("result")
    public FeedbackMessage feedbackMessage;

    public FeedbackMessage getFeedbackMessage() {
        return feedbackMessage;
    }
}
