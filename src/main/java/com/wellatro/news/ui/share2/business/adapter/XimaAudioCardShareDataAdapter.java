/*
 * Builds audio card share urls that carry the card type and, for a specific track, its order and
 * id, and reports a page value matching which url form was built.
 */
package com.wellatro.news.ui.share2.business.adapter;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.share2.business.ShareUtil;

public class XimaAudioCardShareDataAdapter extends BaseCardShareDataAdapter {
    public XimaAudioCardShareDataAdapter(Card card, Channel channel) {
        super(card, channel);
    }

    @Override
    public String getDocUrlInner() {
        // An empty id gives null. Otherwise, e.g. track order 3 and track id 77 give the doc url +
        // "?ctype=" + card type + "&order_num=3&play_id=77". An order of -1 leaves off both track
        // parameters.
        if (!TextUtils.isEmpty(card.id)) {
            StringBuilder s = new StringBuilder(ShareUtil.buildDocShareUrl(card.id));
            s.append("?ctype=" + card.cType);
            if (((XimaAudioCard) card).mTrackOrder != -1) {
                s.append("&order_num=" + ((XimaAudioCard) card).mTrackOrder);
                s.append("&play_id=" + ((XimaAudioCard) card).mTrackId);
            }
            return s.toString();
        } else {
            return null;
        }
    }

    @Override
    public int getPage() {
        // Order -1, the case without track parameters in the url, gives 310; any other order gives
        // 302.
        return ((XimaAudioCard) card).mTrackOrder == -1 ? 310 : 302;
    }
}
