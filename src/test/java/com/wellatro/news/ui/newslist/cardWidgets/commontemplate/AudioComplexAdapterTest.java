package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newthememode.viewholder.ThemeAudioComplexMoreViewHolder;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * While the list is dragged past its end and not yet released, the footer past 51 dp keeps its
 * release prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioComplexAdapterTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void dragPastTheEndShowsTheReleasePrompt() {
        restoreInstrumentation();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // the footer's views under the ids its holder looks up
        YdRelativeLayout root = new YdRelativeLayout(screen);
        root.setId(2131365588);
        TemplateFindMoreItem footer = new TemplateFindMoreItem(screen);
        footer.setId(2131364448);
        root.addView(footer, new RelativeLayout.LayoutParams(ThemeAudioComplexMoreViewHolder.MAX_WIDTH, 100));
        YdTextView more = new YdTextView(screen);
        more.setId(2131366795);
        root.addView(more);
        ThemeAudioComplexMoreViewHolder holder = new ThemeAudioComplexMoreViewHolder(root);
        AudioComplexAdapter adapter = new AudioComplexAdapter(new ActionHelperRelatedData(null, screen), screen);
        ReflectionHelpers.setField(adapter, "findMoreViewHolder", holder);

        adapter.onLastItemVisible(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0), 0, 0);

        assertEquals("松开查看", holder.tvMore.getText().toString());
    }
}
