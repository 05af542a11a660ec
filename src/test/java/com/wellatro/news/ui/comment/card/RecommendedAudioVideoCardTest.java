package com.wellatro.news.ui.comment.card;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.wellatro.news.ui.newslist.data.PictureGalleryCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A related gallery under an article is shown with its title led by "图集 | ".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendedAudioVideoCardTest {

    @Test
    public void latinWordsAfterTheGalleryMarkerStayInTheTitle() {
        PictureGalleryCard gallery = new PictureGalleryCard();
        gallery.title = "图集：NBA全明星赛";
        RecommendedAudioVideoCard row = new RecommendedAudioVideoCard(new View(RuntimeEnvironment.getApplication()), false, 0);
        assertEquals("图集 | NBA全明星赛", row.getTitle(gallery));
    }
}
