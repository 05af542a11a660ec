/*
 * Supplies the item decoration for the comic comment list, built from two drawables that are
 * looked up through the app's resource helper. @RefreshScope lets the component keep one
 * decoration per refresh scope.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.detail.inject;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentItemDecoration;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ComicCommentModule {

    /**
     * Provides {@link ComicCommentItemDecoration}
     *
     * @return Created {@link ComicCommentItemDecoration}.
     */
    @RefreshScope
    @Provides
    public ComicCommentItemDecoration provideItemDecoration() {
        // The two drawable ids reach the decoration's constructor in this order, so swapping them
        // swaps their roles inside the decoration.
        return new ComicCommentItemDecoration(getDrawable(2131100170),
                getDrawable(2131100171));
    }

    /**
     * This method is static, so it needs no module instance, and it only forwards the id to
     * ResourceUtil.
     */
    public static Drawable getDrawable(@DrawableRes int id) {
        return ResourceUtil.getDrawable(id);
    }
}
