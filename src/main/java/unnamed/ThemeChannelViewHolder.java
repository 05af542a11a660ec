/*
 * Binds one subscribed theme channel into a row showing a title, an update count and a cover
 * image, and opens that channel when the row is tapped. The constructor wires the click listener,
 * looks up the child views and creates the router. bind stores the channel that a later click
 * opens.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.bun.miitmdid.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.news.util.TimeUtil;

public class ThemeChannelViewHolder extends BaseViewHolder2
        implements View.OnClickListener {
    public YdNetworkImageView coverImage;
    public TextView titleView;
    public TextView countView;

    public ThemeSubscribedChannel channel;

    public final ThemeChannelRouter navigator;

    public ThemeChannelViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
        // The child lookups rely on the root view set by super(view).
        init();
        navigator = new ThemeChannelRouter();
    }

    public void bind(ThemeSubscribedChannel channel, int position) {
        if (channel == null) return;
        this.channel = channel;
        // An entry with no channel shows an empty title.
        titleView.setText(this.channel.getChannel() == null ? "" : this.channel.getChannel().name);
        String countStr = GeometryUtils.formatBadgeCount(this.channel.getThemeDocCount());
        // The "shortvideo" and "video" theme types use the video count string. Every other type
        // uses the article string, and both strings get the badge-formatted count.
        if (CharSequenceUtils.contentEquals("shortvideo", this.channel.getThemeType()) ||
                CharSequenceUtils.contentEquals("video", this.channel.getThemeType())) {
            countView.setText(rootView.getContext().getString(R.string.theme_shortvideo_update_count, countStr));
        } else {
            countView.setText(rootView.getContext().getString(R.string.theme_article_update_count, countStr));
        }

        coverImage.setCustomizedImageSize(500, 500);
        coverImage.setImageUrl(this.channel.getThemeImage(), 5, false);
    }

    public final void init() {
        coverImage = (YdNetworkImageView) findView(R.id.image);
        titleView = (TextView) findView(androidx.media.R.id.title);
        countView = (TextView) findView(R.id.theme_articles_count);
    }

    @Override
    public void onClick(View v) {
        // A tap within 500 ms of the previous one is dropped, and so is a tap before any channel
        // is bound.
        if (TimeUtil.isFastClick(500L)) return;
        if (channel == null) return;
        if (navigator == null) return;
        navigator.openThemeChannel(coverImage.getContext(), channel);
    }


}
