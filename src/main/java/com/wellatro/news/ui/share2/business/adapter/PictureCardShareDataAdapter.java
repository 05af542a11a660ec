/*
 * Supplies share text, title, Weibo summary and document url for picture cards, with fixed
 * fallback texts when the card has no content or no usable title.
 */
package com.wellatro.news.ui.share2.business.adapter;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.share2.YdSocialMedia;

public class PictureCardShareDataAdapter extends BaseCardShareDataAdapter {
    private static final long serialVersionUID = 8982243587910178603L;

    public PictureCardShareDataAdapter(Card doc, Channel channel) {
        super(doc, channel);
    }

    @Override
    public String getContent() {
        if (card != null) {
            // Empty content gives a fixed default text; otherwise the content gets the same
            // bracketed label. A null card returns null.
            if (TextUtils.isEmpty(((ContentCard) card).content)) {
                return "【美女】一点资讯美女图";
            } else {
                return "【美女】" + ((ContentCard) card).content;
            }
        }
        return null;
    }

    @Override
    public String getWeiboSummary(final YdSocialMedia destShareType) {
        // Builds "【title】", a newline, the share url for the target platform, a space and a string
        // resource. With an empty title the bracketed part is left out, but the newline stays.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(getTitle())) {
            builder.append('\u3010');
            builder.append(getTitle());
            builder.append('\u3011');
        }
        builder.append('\n');
        builder.append(ShareUtil.buildShareUrl(getDocUrl(), destShareType, this));
        builder.append(' ');
        builder.append(ResourceUtil.getString(2131887894));
        return builder.toString();
    }

    @Override
    public String getDocUrlInner() {
        if (card != null) {
            // Plain document share url from the card id, with no display type appended.
            return ShareUtil.buildDocShareUrl(card.id);
        }
        return null;
    }

    @Override
    public String getTitle() {
        // Zero-width spaces are removed before the prefix check, so a title starting with that
        // fixed prefix after an invisible character still falls back to the fixed text. An empty
        // title falls back too.
        return !TextUtils.isEmpty(card.title) && (!card.title.replaceAll("\u200b", "").startsWith("一点精选"))
                ? card.title
                : "推荐你查看精选美图";
    }
}
