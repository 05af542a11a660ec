/*
 * Request carrying a fixed talk id, which the repository sends as talk_id for both refresh and
 * next-page calls.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.bean;

import com.wellatro.thor.domain.bean.RefreshRequest;

public class TalkFeedRequest extends RefreshRequest {

    public final int talkId;

    public TalkFeedRequest(int talkId) {
        this.talkId = talkId;
    }

    public int getTalkId() {
        return talkId;
    }
}
