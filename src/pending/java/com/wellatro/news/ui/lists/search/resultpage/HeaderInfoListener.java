/*
 * Fills header views of a ThemeChannelPageActivity from a theme: a non-empty theme.b() is loaded
 * as an image URL and a non-empty theme.a() is shown as text.
 */
package com.wellatro.news.ui.lists.search.resultpage;

import android.text.TextUtils;

import com.wellatro.news.ui.newslist.NewsListView;

import unnamed.avt;

class HeaderInfoListener implements NewsListView.h {
    final ThemeChannelPageActivity activity;

    HeaderInfoListener(ThemeChannelPageActivity ThemeChannelPageActivity) {
        activity = ThemeChannelPageActivity;
    }

    public void a(avt theme) {
        // A null theme or an empty field leaves the matching view unchanged.
        if(theme != null) {
            if(!TextUtils.isEmpty(theme.b()))
                activity.o.setImageUrl(theme.b(), 4, false, true);
            if (!TextUtils.isEmpty(theme.a())) {
                activity.q.setText(theme.a());
            }
        }

    }
}
