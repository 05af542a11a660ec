package com.wellatro.news.ui.newslist.newstructure.comic.detail.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.ui.newslist.newstructure.comic.helper.ComicChapterActionHelper;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * With real history at chapter 1, a row bound to removed chapter 2 is greyed out.
 */
@RunWith(RobolectricTestRunner.class)
public class ComicCatalogItemViewHolderTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void removedNonCurrentChapterIsGreyedOut() {
        restoreInstrumentation();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ComicChapterActionHelper helper = new ComicChapterActionHelper(screen, null) {
            @Override
            public boolean isRealHistory() {
                return true;
            }

            @Override
            public int getCurrentReadingChapterOrderNum() {
                return 1;
            }
        };
        ComicCatalogItemViewHolder holder = new ComicCatalogItemViewHolder(new FrameLayout(screen), helper);
        ComicChapter removed = new ComicChapter();
        removed.orderNum = 2;
        removed.title = "two";
        removed.isRemoved = true;

        holder.onBindViewHolder(removed, null);

        int grey = ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode()
                ? R.color.comic_detail_chapter_removed_night
                : R.color.comic_detail_chapter_removed);
        assertEquals(grey, holder.chapter.getCurrentTextColor());
        assertEquals(grey, holder.update.getCurrentTextColor());
    }
}
