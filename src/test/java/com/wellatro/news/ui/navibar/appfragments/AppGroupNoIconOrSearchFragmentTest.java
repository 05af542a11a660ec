package com.wellatro.news.ui.navibar.appfragments;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The video page's channel edit button takes touches in a wider area around it. */
public class AppGroupNoIconOrSearchFragmentTest extends ServerAppTest {

    @Test
    public void widerTouchAreaLiesAroundTheLaidOutButton() throws Exception {
        NavibarHomeActivity home = startHome();
        AppGroupNoIconOrSearchFragment page = new AppGroupNoIconOrSearchFragment();
        page.updateData("g249", "g249");
        home.getSupportFragmentManager().beginTransaction().add(R.id.hipu_content, page).commitNow();
        idle(2);
        View button = page.requireView().findViewById(R.id.channelExpandBtn);
        Rect hit = new Rect();
        button.getHitRect(hit);
        Rect area = ReflectionHelpers.getField(((View) button.getParent()).getTouchDelegate(), "mBounds");
        assertTrue(area + " around " + hit, area.contains(hit));
    }
}
