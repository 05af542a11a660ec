package com.wellatro.ad.ui.content.ad_picture_gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.ui.newsmain.NewsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The ad picture gallery's link button opens what the shown picture links to through ARouter:
 * here an article, by the "/m/article" route with the doc id that the picture names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdGalleryLandingRouteTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void linkButtonOpensArticleOfPicture() {
        AdvertisementCard card = new AdvertisementCard();
        card.setAid(7L);
        AdvertisementCard.MultiClickTypeEntity picture = new AdvertisementCard.MultiClickTypeEntity();
        picture.clickType = 2;
        picture.docId = "0Tq7gall";
        picture.title = "picture one";
        picture.imageUrl = "https://img.invalid/p1.jpg";
        card.multiClickType.add(picture);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdPictureGalleryActivity.launchActivity(host, card);
        Intent launch = shadowOf(host).getNextStartedActivity();
        AdPictureGalleryActivity gallery = Robolectric.buildActivity(AdPictureGalleryActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        gallery.findViewById(R.id.clickUrl).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent article = shadowOf(gallery).getNextStartedActivity();
        assertNotNull(article);
        assertEquals(NewsActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("0Tq7gall", article.getStringExtra("docid"));
        assertTrue(article.getLongExtra("cid", 0L) > 0L);
    }
}
