/*
 * Gson response model whose feedback array maps to messageList; @Keep stops code shrinking from
 * stripping or renaming what reflection reads.
 */
package com.wellatro.apidatasource.api.user.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.wellatro.apidatasource.api.BaseBean;
import com.wellatro.news.data.FeedbackMessage;

import java.util.List;

@Keep
public class FeedbackMessageResponse extends BaseBean {
    @SerializedName("feedback")
    public List<FeedbackMessage> messageList;

}
