/*
 * Binds one non-stock search suggestion row and handles its tap. onBind stores the channel,
 * keyword and position in public fields, then sets icon, annotation, count, title and image by the
 * channel's type. The single click listener reads those fields at tap time, so it always acts on
 * the most recent bind. A tap always sends a click report; inside SearchChannelActivity it also
 * stores a pending event id and an entrance label in SearchActionTraceUtil before opening the
 * channel and saving it to history.
 */
package com.wellatro.news.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.report.ReportPage;

public class NormalHintViewHolder extends RecyclerView.ViewHolder {

    public final Context mContext;
    public final TextView txtChannelTitle;
    public final TextView txtBookCount;
    public final TextView txtAnnotation;
    public final YdNetworkImageView imageView;
    public final YdNetworkImageView imageVIcon;
    public Channel mChannel;
    public String mSearchKeyword;
    public int mPos;
    public final ImageView rssFlag;
    /**
     * Shared by every bind of this holder; the Card only carries the current group ids for the
     * click report, and the host context must implement ReportPage for the page id.
     */
    public final View.OnClickListener mHintClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Card card = new Card();
            card.groupId = CommonBusinessModule.getInstance().currentGroupId;
            card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
            YdReportHelper.reportClickQueryWord(((ReportPage) mContext).getPageEnumId(), mChannel, card, mSearchKeyword, mPos, null);
            if (mContext instanceof SearchChannelActivity && mChannel != null) {
                String entrance;
                String type = mChannel.type;
                // Maps the channel type to the entrance label read later through
                // getCurSearchEntry; for example type "theme" gives "search_sug_theme_channel",
                // and any unlisted type, such as "source", falls to "search_sug_channel".
                switch (type) {
                    case "media":
                        entrance = "search_sug_wemedia";
                        break;
                    case "keyword":
                        entrance = "search_sug_key";
                        break;
                    case "sugkwd":
                        entrance = "search_sug_baidu";
                        break;
                    case "theme":
                        entrance = "search_sug_theme_channel";
                        break;
                    default:
                        entrance = "search_sug_channel";
                        break;
                }
                // Both calls run before navigation. createPendingEventId keeps an id that is
                // already pending, and addEventId hands the pending id to the first key it sees
                // afterwards.
                SearchActionTraceUtil.getInstance().createPendingEventId();
                SearchActionTraceUtil.getInstance().setCurSearchEntry(entrance);
                ((SearchChannelActivity) mContext).toNextActivity(mChannel, true);
                ((SearchChannelActivity) mContext).addSearchWordInHistory(mChannel);
            }
        }
    };

    public NormalHintViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        txtChannelTitle = (TextView) itemView.findViewById(R.id.title);
        txtBookCount = (TextView) itemView.findViewById(R.id.info);
        txtAnnotation = (TextView) itemView.findViewById(R.id.annotation);
        imageView = (YdNetworkImageView) itemView.findViewById(R.id.image);
        imageVIcon = itemView.findViewById(R.id.image_v);
        // The count starts visible; onBind then hides or shows it per channel.
        txtBookCount.setVisibility(View.VISIBLE);
        rssFlag = (ImageView) itemView.findViewById(R.id.iv_rss);
    }

    public void onBind(Channel channel, int pos, String searchKeyword) {
        // A null channel leaves the previous bind's views and fields untouched, so a tap still
        // acts on the old channel.
        if (channel == null) {
            return;
        }
        this.mChannel = channel;
        this.mSearchKeyword = searchKeyword;
        this.mPos = pos;

        // Every branch sets the visibility it needs because holders are reused; a row that showed
        // an annotation must hide it when rebound to a "source" channel.
        if ("source".equals(mChannel.type)) {
            rssFlag.setImageResource(R.drawable.global_icon_source_normal);
            rssFlag.setVisibility(View.VISIBLE);
            txtAnnotation.setVisibility(View.GONE);

        } else if ("media".equals(mChannel.type)) {
            rssFlag.setImageResource(R.drawable.global_icon_weixin);
            rssFlag.setVisibility(View.VISIBLE);
            // For "media" this is not final: the bookable check below sets the count's visibility
            // again.
            txtBookCount.setVisibility(View.GONE);
            txtAnnotation.setVisibility(View.GONE);

        } else {
            rssFlag.setVisibility(View.GONE);
            String annotation = mChannel.annotation;
            if (annotation != null) {
                if (txtAnnotation != null) {
                    txtAnnotation.setText(annotation);
                    txtAnnotation.setVisibility(View.VISIBLE);
                }
            } else {
                txtAnnotation.setVisibility(View.GONE);
            }
        }

        // Theme sub-channels get a hash prefix, so a name "Travel" is shown as "#Travel".
        if (Channel.isThemeSubChannel(mChannel)) {
            txtChannelTitle.setText(String.format("#%s", mChannel.name));
        } else {
            txtChannelTitle.setText(mChannel.name);
        }

        if (txtBookCount != null) {
            if (Channel.isWeMediaChannel(mChannel)) {
                // This changes the shared Channel object itself; a later bind finds no 订阅 left to
                // replace, so repeating it has no further effect.
                mChannel.bookedInfo = mChannel.bookedInfo.replace("订阅", "关注");
            }

            // Any non-zero mIsBookable shows the booked text; only 0 hides it.
            if (mChannel.mIsBookable != 0) {
                txtBookCount.setVisibility(View.VISIBLE);
                txtBookCount.setText(mChannel.bookedInfo);
            } else {
                txtBookCount.setVisibility(View.GONE);
            }
        }

        // Sizes are applied on every bind so they follow the current FontUtil adjustment.
        txtChannelTitle.setTextSize(FontUtil.getAdjustedFontSize(15.0F));
        txtBookCount.setTextSize(FontUtil.getAdjustedFontSize(11.0F));

        // 没有频道图片或为关键词时，使用占位图
        if (TextUtils.isEmpty(mChannel.image) || "keyword".equalsIgnoreCase(mChannel.type) || "sugkwd".equalsIgnoreCase(mChannel.type)) {
            imageView.setImageResource(R.drawable.background_no_photo);
        } else {
            imageView.setImageUrl(mChannel.image, 4, false);
        }
        // Reads the channel argument, which equals mChannel here, and picks the badge from its
        // wemediaVPlus value.
        imageVIcon.setImageResource(ImageUtil.selectBigRoundVIcon(channel.wemediaVPlus));
        // Set again on every bind, although the same listener instance is used each time.
        itemView.setOnClickListener(mHintClickListener);
    }
}
