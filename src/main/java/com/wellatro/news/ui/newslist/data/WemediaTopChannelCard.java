/*
 * Parses a media-account card that carries the account's channel and a list of its documents, and
 * exposes that channel and a subscribe-button flag through WeMediaHeader. createFrom builds a
 * fresh instance, fills the shared list-card fields, reads wemedia_info, then stores the documents
 * array and calls parseContentCards. parseContentCard adds each non-null child to contentList, and
 * canShowCard decides display from how many children were kept.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;

import org.json.JSONObject;

import com.wellatro.news.ui.yidianhao.feed.data.WeMediaHeader;

public class WemediaTopChannelCard extends ComplexListCard<Card> implements WeMediaHeader {
    private static final long serialVersionUID = 1421410312980802839L;

	public String boardRankInfo;
	
	public boolean showBookButton;
	
	public Channel weMediaChannel;

    @Override
	public Card createFrom(@NonNull JSONObject json) {
		return fromJson(json);
	}
    
	private WemediaTopChannelCard fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        WemediaTopChannelCard wemediaTopChannelCard = new WemediaTopChannelCard();
        fromJSON(wemediaTopChannelCard, json);
        JSONObject wemediaInfo = json.optJSONObject("wemedia_info");
        if (wemediaInfo != null) {
        	wemediaTopChannelCard.weMediaChannel = Channel.fromJSON(wemediaInfo);
        	// The channel's category is replaced with the media domain from the same object.
        	wemediaTopChannelCard.weMediaChannel.category = wemediaInfo.optString("media_domain");
            wemediaTopChannelCard.boardRankInfo = wemediaInfo.optString("boardRankInfo");
            // display_flag is read from the outer object, not from wemedia_info; only the value 1
            // shows the button, and a missing flag counts as 0.
            wemediaTopChannelCard.showBookButton = json.optInt("display_flag", 0) == 1;
        } else {
            // Without wemedia_info there is no channel to show, so the card is rejected.
            return null;
        }
        wemediaTopChannelCard.contentArray = json.optJSONArray("documents");
        wemediaTopChannelCard.parseContentCards();
        return wemediaTopChannelCard;
    }

    @Override
    public void parseContentCard(Card card, int index) {
        if (card == null) {
            return;
        }
        // Each child is tagged with this card's id as its list type, but only when that id is set.
        if (!TextUtils.isEmpty(id)) {
            card.newsListType = id;
        }
        this.contentList.add(card);
    }

    @Override
    public boolean canShowCard() {
        // A missing list, or fewer than two kept documents, hides the card.
        return contentList != null && contentList.size() >= 2;
    }

	@Override
	public Channel getWeMediaChannel() {
		return weMediaChannel;
	}

	@Override
	public boolean showBookButtuon() {
		return showBookButton;
	}
}
