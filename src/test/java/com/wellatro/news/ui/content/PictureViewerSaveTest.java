package com.wellatro.news.ui.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.News;
import com.wellatro.news.glide.cache.FileCacheUtil;
import com.wellatro.news.glide.base.RequestImageInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The picture viewer, opened from a card's picture as the feed's picture action opens it, saves the
 * picture shown into the gallery folder when its save button is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PictureViewerSaveTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void saveButtonWritesThePicture() throws Exception {
        String url = "http://i3.img-cdn.example/image/slide_1.jpg";
        byte[] bytes = cachePicture(url, Color.rgb(200, 40, 40));

        News card = new News();
        card.id = "doc1";
        card.title = "图集";
        card.imageUrls = new ArrayList<>(Arrays.asList(url));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SlideViewActivity.launchActivity(from, url, card, 0, 1);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(SlideViewActivity.class.getName(), next.getComponent().getClassName());
        SlideViewActivity viewer = Robolectric.buildActivity(SlideViewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertSaveWrites(viewer, bytes);
    }

    /** A card whose only picture is the tapped one (a joke or beauty card) opens with that url. */
    @Test
    public void savesTheLaunchPictureOfACardWithoutAList() throws Exception {
        String url = "http://i3.img-cdn.example/image/joke_1.jpg";
        byte[] bytes = cachePicture(url, Color.rgb(40, 200, 40));

        News card = new News();
        card.id = "doc2";
        card.image = url;
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SlideViewActivity.launchActivity(from, url, card, 0, -1);
        SlideViewActivity viewer = Robolectric.buildActivity(SlideViewActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertSaveWrites(viewer, bytes);
    }

    /**
     * A device with its shared storage mounted and the storage permission granted, and the picture
     * the feed showed in the app's image cache, where the viewer looks first; returns its bytes.
     */
    private static byte[] cachePicture(String url, int color) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        File cached = FileCacheUtil.getCacheFile(RequestImageInfo.newBuilder().requestUrl(url)
                .imageSize(0).customizedImageSize(null).build());
        cached.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(cached)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Files.readAllBytes(cached.toPath());
    }

    /** The viewer's save button puts a new file holding these bytes into the gallery folder. */
    private static void assertSaveWrites(SlideViewActivity viewer, byte[] bytes) throws Exception {
        File gallery = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        List<String> before = gallery.exists() ? Arrays.asList(gallery.list()) : new ArrayList<>();
        viewer.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File saved = null;
        File[] now = gallery.listFiles();
        for (File f : now == null ? new File[0] : now) {
            if (!before.contains(f.getName())) {
                saved = f;
            }
        }
        assertNotNull("no picture saved in " + gallery, saved);
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }
}
