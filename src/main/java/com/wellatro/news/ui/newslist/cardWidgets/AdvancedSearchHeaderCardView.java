/*
 * Header view that shows a title and an optional network icon. setItemData stores both values,
 * looks up the child views once, then redraws.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;

public class AdvancedSearchHeaderCardView extends LinearLayout {

    public boolean mbViewInited = false;
    public YdNetworkImageView imgIcon;
    public TextView tvTitle;
    public String title;
    public String imgUrl;

    public AdvancedSearchHeaderCardView(Context context) {
        this(context, null);
    }

    public AdvancedSearchHeaderCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdvancedSearchHeaderCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Child lookup waits for the first setItemData call instead of running in the constructors,
     * because children inflated from XML are added after construction. The flag keeps later calls
     * from repeating the lookups.
     */
    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        tvTitle = (TextView) findViewById(R.id.title);
        imgIcon = (YdNetworkImageView) findViewById(R.id.icon);
    }

    public void setItemData(String title, String imgUrl) {
        this.title = title;
        this.imgUrl = imgUrl;
        initWidgets();
        showItemData();
    }

    public final void showItemData() {
        // An empty or null URL hides the icon with GONE, which frees its space, instead of showing
        // a blank image.
        if (TextUtils.isEmpty(imgUrl)) {
            imgIcon.setVisibility(GONE);
        } else {
            imgIcon.setVisibility(VISIBLE);
            imgIcon.setImageUrl(imgUrl, 0, true);
        }
        tvTitle.setText(title);
    }
}
