/*
 * Card share adapter that keeps all base behaviour but reports the same fixed page value as the
 * Jike card adapter.
 */
package com.wellatro.news.ui.share2.business.adapter;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;

public class VideoLiveJikeCardShareDataAdapter extends BaseCardShareDataAdapter {
    private static final long serialVersionUID = 5036895040508458742L;

    public VideoLiveJikeCardShareDataAdapter(Card doc, Channel channel) {
        super(doc, channel);
    }

    @Override
    public int getPage() {
        return 129;
    }
}
