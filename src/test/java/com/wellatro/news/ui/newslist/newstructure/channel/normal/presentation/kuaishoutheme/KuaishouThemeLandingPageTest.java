package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.plugin.ugc.CommonUgcReceiverActivity;
import com.wellatro.news.testing.ServerAppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A theme's landing page, opened from a theme card. */
public class KuaishouThemeLandingPageTest extends ServerAppTest {

    @Test
    public void ugcEntranceOpensPublishing() throws Exception {
        Activity home = startHome();
        Channel channel = new Channel();
        channel.id = "c1";
        channel.fromId = "c1";
        channel.name = "科技";
        KuaishouThemeLandingPageActivity.launch(home, channel);
        Activity page = next();
        tap(page.findViewById(R.id.entrance_ugc));

        Intent publish = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the entrance opened nothing", publish);
        assertEquals(CommonUgcReceiverActivity.class.getName(), publish.getComponent().getClassName());
    }
}
