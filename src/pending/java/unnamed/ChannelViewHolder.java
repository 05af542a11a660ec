/*
 * Shows one channel suggestion row in a RecyclerView. The constructor looks up the row's views
 * once, and bind fills them from a Channel and attaches a click listener. On a click, the listener
 * reports the event and, inside SearchChannelActivity, opens the channel and adds it to search
 * history. The listener reads the channel, sourceType and position stored by the last successful
 * bind. The context must implement PageEnumProvider, because the listener casts it
 * unconditionally.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bun.miitmdid.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.search.SearchChannelActivity;

public class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final Context context;

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView annotationView;
    public final ImageView typeIcon;
    public final YdNetworkImageView coverImage;
    public final YdNetworkImageView vPlusIcon;

    public Channel channel;
    public String sourceType;
    public int position;

    public ChannelViewHolder(View v, Context context) {
        super(v);
        this.context = context;

        titleView = (TextView) v.findViewById(R.id.item_title);
        subtitleView = (TextView) v.findViewById(R.id.follow_num);
        annotationView = (TextView) v.findViewById(R.id.annotation);
        coverImage = (YdNetworkImageView) v.findViewById((R.id.image));
        vPlusIcon = (YdNetworkImageView) v.findViewById((R.id.v_plus));
        subtitleView.setVisibility(View.VISIBLE);
        typeIcon = (ImageView) v.findViewById((R.id.type_icon));
    }

    public void bind(Channel channel, int position, String sourceType) {
        // A null channel returns before anything is stored, so the row keeps the views and click
        // data of its previous bind.
        if (channel == null) {
            return;
        }
        this.channel = channel;
        this.sourceType = sourceType;
        this.position = position;
        // Only the source and media types hide the annotation outright; any other type, including
        // a null type, shows it when it is non-null.
        if ("source".equals(this.channel.type)) {
            //公跑显示公跑icon
            typeIcon.setImageResource(R.drawable.public_icon);
            typeIcon.setVisibility(View.VISIBLE);
            annotationView.setVisibility(View.GONE);
        } else if ("media".equals(this.channel.type)) {
            //媒体显示"V"icon
            typeIcon.setImageResource(R.drawable.mb_v_icon);
            typeIcon.setVisibility(View.VISIBLE);
            // This GONE is overridden below whenever subtitleView exists, because the mIsBookable
            // check sets the subtitle's visibility for every type.
            subtitleView.setVisibility(View.GONE);
            annotationView.setVisibility(View.GONE);
        } else {
            typeIcon.setVisibility(View.GONE);
            String annotation = this.channel.annotation;
            if (annotation != null) {
                if (annotationView != null) {
                    annotationView.setText(annotation);
                    annotationView.setVisibility(View.VISIBLE);
                }
            } else {
                annotationView.setVisibility(View.GONE);
            }
        }

        if (Channel.isThemeSubChannel(this.channel)) {
            // Theme sub-channels get a leading hash, e.g. the name Sports is shown as #Sports.
            titleView.setText(String.format("#%s", this.channel.name));
        } else {
            titleView.setText(this.channel.name);
        }
        if (subtitleView != null) {
            if (Channel.isWeMediaChannel(this.channel)) {
                // The replacement is written back into the Channel, so anything else holding it
                // sees the change. A second bind leaves it unchanged because the searched word is
                // already gone.
                this.channel.bookedInfo = this.channel.bookedInfo.replace("订阅", "关注");
            }
            // Any non-zero mIsBookable, e.g. 1 or -1, shows the booked info; only 0 hides it.
            if (this.channel.mIsBookable != 0) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(this.channel.bookedInfo);
            } else {
                subtitleView.setVisibility(View.GONE);
            }

        }
        titleView.setTextSize(FontScaleManager.compensateScale(15));
        subtitleView.setTextSize(FontScaleManager.compensateScale(11));
        // Keyword and sugkwd rows (matched ignoring case) always show the fallback drawable, even
        // when they carry an image URL.
        if (TextUtils.isEmpty(this.channel.image) || ("keyword".equalsIgnoreCase(this.channel.type) || "sugkwd".equalsIgnoreCase(this.channel.type))) {
            coverImage.setImageResource(R.drawable.mb_search_image_unfold);
        } else {
            coverImage.setImageUrl(this.channel.image, 4, false);
        }
        vPlusIcon.setImageResource(ImageResources.getStarIconRes(channel.wemediaVPlus));
        // The same listener instance is reattached on each bind; it reads fields rather than
        // arguments, so no new object is needed per bind.
        itemView.setOnClickListener(itemClickListener);
    }

    public final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Card card = new Card();
            // A fresh Card carries only the group ids taken from CommonModule, so the reported
            // click is associated with the current source and channel.
            card.groupId = CommonModule.getInstance().fromSource;
            card.groupFromId = CommonModule.getInstance().channelId;
            // This report runs for every click, before the SearchChannelActivity check, and the
            // cast throws if the context is not a PageEnumProvider.
            EventLogger.reportSuggestionClick(
                    ((PageEnumProvider) context).getPageEnumId(), channel, card, sourceType, position, null);
            //仅搜索点击的时候打点
            if (context instanceof SearchChannelActivity && channel != null) {
                String channelType = channel.type;
                String entry = "search_sug_channel";
                // Maps the channel type to a search entry name, e.g. media to search_sug_wemedia;
                // channel and any unlisted type fall back to search_sug_channel.
                switch (channelType) {
                    case "media":
                        entry = "search_sug_wemedia";
                        break;
                    case "keyword":
                        entry = "search_sug_key";
                        break;
                    case "sugkwd":
                        entry = "search_sug_baidu";
                        break;
                    case "theme":
                        entry = "search_sug_theme_channel";
                        break;
                    case "channel":
                    default:
                        entry = "search_sug_channel";
                        break;
                }
                // The pending event id and the entry are both stored before toNextActivity runs.
                AnalyticsManager.getInstance().createPendingEventId();
                AnalyticsManager.getInstance().setCurSearchEntry(entry);
                ((SearchChannelActivity) context).toNextActivity(channel, true);
                ((SearchChannelActivity) context).addSearchWordInHistory(channel);
            }
        }
    };
}
