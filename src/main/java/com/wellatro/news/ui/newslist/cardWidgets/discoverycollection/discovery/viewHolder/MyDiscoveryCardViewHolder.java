/*
 * Holder for a subscribed-theme entry. It shows the channel name, a formatted document count and
 * the theme image, and on click passes the bound ThemeSubscribedChannel to a
 * MyDiscoveryCardViewHelper. The helper is created in the constructor, after the views are looked
 * up. onBindData must run before clicks do anything, because onClick needs the stored channel.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder;

import android.view.View;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.adapter.BaseRecyclerHolder;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action.MyDiscoveryCardViewHelper;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.thor.util.TextUtils;

public class MyDiscoveryCardViewHolder extends BaseRecyclerHolder implements View.OnClickListener {
    public YdNetworkImageView imageView;//封面
    public TextView title;//标题
    public TextView subtitle;//副标题

    public final MyDiscoveryCardViewHelper myDiscoveryCardViewHelper;

    public ThemeSubscribedChannel themeSubscribedChannel;

    public MyDiscoveryCardViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        init();

        myDiscoveryCardViewHelper = new MyDiscoveryCardViewHelper();
    }

    public final void init() {
        imageView = findView(R.id.image);
        title = findView(R.id.title);
        subtitle = findView(2131366362);
    }

    public void onBindData(ThemeSubscribedChannel themeSubscribedChannel, int position) {
        // A null channel keeps the previous binding and its click target.
        if (themeSubscribedChannel == null) return;

        this.themeSubscribedChannel = themeSubscribedChannel;

        //标题
        title.setText(themeSubscribedChannel.getChannel() == null ? "" : this.themeSubscribedChannel.getChannel().name);

        // The raw theme document count is turned into display text before it goes into the
        // subtitle.
        String newCount = MathUtils.getNewsCount(themeSubscribedChannel.getThemeDocCount());
        //副标题
        if (!TextUtils.equals("shortvideo", this.themeSubscribedChannel.getThemeType())
                && !TextUtils.equals("video", this.themeSubscribedChannel.getThemeType())) {
            subtitle.setText(itemView.getContext().getString(2131887257, newCount));
        } else {
            subtitle.setText(itemView.getContext().getString(2131888277, newCount));
        }

        //图片
        imageView.setCustomizedImageSize(500, 500);
        imageView.setImageUrl(themeSubscribedChannel.getThemeImage(), 5, false);

    }

    @Override
    public void onClick(View v) {
        // The click is dropped when TimeUtil.isFastClick(500L) returns true, or when nothing is
        // bound yet.
        if (!TimeUtil.isFastClick(500L) && themeSubscribedChannel != null && myDiscoveryCardViewHelper != null) {
            myDiscoveryCardViewHelper.onClick(imageView.getContext(), themeSubscribedChannel);
        }
    }
}
