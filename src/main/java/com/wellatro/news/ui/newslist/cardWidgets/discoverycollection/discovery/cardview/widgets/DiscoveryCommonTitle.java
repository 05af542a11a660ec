/*
 * Builds the bottom title row of a discovery card. After init the title is INVISIBLE and the
 * subtitle GONE. setTitle shows the title only for non-empty text. INVISIBLE keeps the title's
 * space, so the row height stays the same whether or not a title is present.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.thor.util.TextUtils;

public class DiscoveryCommonTitle extends LinearLayout {

    public TextView title;
    public TextView subTitle;

    public DiscoveryCommonTitle(Context context) {
        super(context);
        init();
    }

    public DiscoveryCommonTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscoveryCommonTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // The layout inflates into this view, so the lookups below search its children.
        LayoutInflater.from(getContext()).inflate(R.layout.discovery_card_bottom_title, this, true);
        title = (TextView) findViewById(R.id.title);
        subTitle = (TextView) findViewById(R.id.sub_title);

        title.setVisibility(INVISIBLE);
        // Only the title has a setter in this class, so the subtitle stays GONE.
        subTitle.setVisibility(GONE);
    }

    public DiscoveryCommonTitle setTitle(String content) {
        if (TextUtils.isEmpty(content)) {
            title.setVisibility(INVISIBLE);
        } else {
            title.setVisibility(VISIBLE);
        }
        // Empty text also replaces any earlier title, so a hidden title never shows stale content.
        title.setText(content);
        return this;
    }

}
