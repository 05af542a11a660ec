/*
 * Image view that, from each of its three constructors, loads a fixed drawable resource and starts
 * hidden as GONE, so a caller must make it visible for the tag to show.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets;

import android.content.Context;
import android.util.AttributeSet;

import com.wellatro.nightmode.widget.YdImageView;

public class MultiImageTagView extends YdImageView {
    public MultiImageTagView(Context context) {
        super(context);
        initData();
    }

    public MultiImageTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public MultiImageTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }


    public final void initData() {
        this.setImageResource(2131232501);
        this.setVisibility(GONE);

    }

}
