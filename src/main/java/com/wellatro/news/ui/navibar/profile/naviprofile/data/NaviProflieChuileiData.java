/*
 * Holds a title, a Favorite and a url for one profile collection item.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.data;

import com.wellatro.news.favorite.content.Favorite;

public class NaviProflieChuileiData {
    public String title;
    public Favorite favorite;
    public String url;
}
