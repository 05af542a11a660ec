package com.wellatro.ad.util.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.ad.data.AdvertisementCard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The system landing page's download callbacks, which come on binder threads, reach the mini-card
 * ads that the store watches on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LandingPageListenerTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void aFailureFromABinderThreadResetsTheWatchedCard() throws Exception {
        AdvertisementCard card = watchedCard(11L);
        LandingPageListener listener = MiniCardAdCardStore.getInstance().getLandingPageListener(card);

        onBinderThread(() -> listener.onDownloadFail(card.getPackageName()));

        assertEquals(0, card.getDownloadStatus());
        assertEquals(0, MiniCardAdCardStore.getInstance().mAdStore.size());
    }

    @Test
    public void aCancelFromABinderThreadDropsTheWatchedCard() throws Exception {
        AdvertisementCard card = watchedCard(12L);

        onBinderThread(MiniCardAdCardStore.getInstance().getLandingPageListener(card)::onDownloadCancel);

        assertEquals(0, MiniCardAdCardStore.getInstance().mAdStore.size());
    }

    private static AdvertisementCard watchedCard(long aid) {
        AdvertisementCard card = new AdvertisementCard();
        card.setAid(aid);
        // a package of its own, which no sticky event of another case names
        card.setPackageName("com.example.game" + aid);
        card.setDownloadStatus(2);
        card.setDownloadProgress(40);
        MiniCardAdCardStore.getInstance().watch(card);
        return card;
    }

    private static void onBinderThread(Runnable callback) throws InterruptedException {
        Thread binder = new Thread(callback);
        binder.start();
        binder.join();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
