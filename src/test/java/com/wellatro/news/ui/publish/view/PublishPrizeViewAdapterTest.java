package com.wellatro.news.ui.publish.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ugcvideo.UgcVideoPublishActivity;
import com.wellatro.news.ui.publish.data.PublishItemData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/**
 * The video publish screen's prize list: tapping a prize's title chooses it, as its box does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PublishPrizeViewAdapterTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void tappingAPrizeTitleChoosesItForThePublish() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UgcVideoPublishActivity.class)
                .putExtra("video_data", "{\"videoPath\":\"/sdcard/DCIM/v.mp4\"}");
        UgcVideoPublishActivity screen = Robolectric.buildActivity(UgcVideoPublishActivity.class, intent).setup().get();
        PublishItemData prize = new PublishItemData("城市随手拍", 7);
        prize.url = "https://m.example/prize/7";
        ArrayList<PublishItemData> prizes = new ArrayList<>();
        prizes.add(prize);
        PublishPrizeViewAdapter adapter = screen.publishPrizeViewAdapter;
        adapter.setData(prizes);
        RecyclerView grid = screen.findViewById(R.id.grid);
        PublishPrizeItemViewHolder row = (PublishPrizeItemViewHolder) adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(row, 0);

        row.mTextViewItemData.performClick();

        assertEquals(7, screen.getVideoInfoId());
    }
}
