package com.wellatro.news.ui.newslist.newstructure.channelpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Browse-only mode, which the privacy dialog's decline button opens. */
public class OnlyBrowseChannelTest extends ServerAppTest {

    @Test
    public void exitTitleRestartsTheApp() throws Exception {
        Activity home = startHome();
        Channel channel = new Channel();
        channel.fromId = "e2776219";
        OnlyBrowseChannelActivity.launch(home, ChannelData.newBuilder().channel(channel)
                .groupFromId("g181").sourceType(1).build());
        Activity browse = next();
        tap(browse.findViewById(R.id.exit_browse_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.txv_right_btn).performClick();

        // the restart button leaves browse-only mode: the app starts again from its launcher
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the restart button restarted nothing", restart);
        assertEquals(UserGuideActivity.class.getName(), restart.getComponent().getClassName());
    }
}
