/*
 * Builds a card header with a title, a subtitle and a network icon, all hidden until data arrives.
 * init inflates the layout into this view and passes it to FeedUiController. Each setter shows its
 * child only for non-empty input and returns this, so calls can be chained.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.thor.util.TextUtils;

public class DiscoveryCardHeaderView extends LinearLayout {

    public TextView title;
    public TextView subTitle;
    public YdNetworkImageView icon;

    public DiscoveryCardHeaderView(Context context) {
        super(context);
        init();
    }

    public DiscoveryCardHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscoveryCardHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // attachToRoot is true, so the inflated children become children of this LinearLayout and
        // can be found below. All three constructors call init, so the fields are set whichever
        // one the inflater uses.
        LayoutInflater.from(getContext()).inflate(R.layout.discovery_card_header_view, this, true);
        FeedUiController.getInstance().inflateLayout(this);
        title = (TextView) findViewById(R.id.title);
        subTitle = (TextView) findViewById(R.id.sub_title);
        icon = (YdNetworkImageView) findViewById(R.id.icon);

        // Starting hidden means a header with no data takes no space.
        title.setVisibility(GONE);
        subTitle.setVisibility(GONE);
        icon.setVisibility(GONE);
    }

    public DiscoveryCardHeaderView setTitle(String content) {
        if (TextUtils.isEmpty(content)) {
            title.setVisibility(GONE);
        } else {
            title.setVisibility(VISIBLE);
        }
        // The text is set even when empty, so text from an earlier bind is replaced rather than
        // left behind while the view is hidden.
        title.setText(content);
        return this;
    }

    public DiscoveryCardHeaderView setSubTitle(String content) {
        if (TextUtils.isEmpty(content)) {
            subTitle.setVisibility(GONE);
        } else {
            subTitle.setVisibility(VISIBLE);
        }
        subTitle.setText(content);
        return this;
    }

    public DiscoveryCardHeaderView setIcon(String url) {
        // An empty url only hides the icon; any image loaded before is not cleared.
        if (TextUtils.isEmpty(url)) {
            icon.setVisibility(GONE);
        } else {
            icon.setVisibility(VISIBLE);
            icon.setImageUrl(url, 0, false);
        }
        return this;
    }
}
