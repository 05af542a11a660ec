package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.adapter;

import static org.junit.Assert.assertEquals;

import com.wellatro.news.ui.newslist.data.KuaixunTagBean;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Emptying the tags, by a one-tag list or by clearData, tells the list that the rows are gone.
 */
@RunWith(RobolectricTestRunner.class)
public class KuaixunTagAdapterTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void emptyingTagsNotifiesList() {
        KuaixunTagAdapter adapter = new KuaixunTagAdapter();
        adapter.updateData(Arrays.asList(new KuaixunTagBean(), new KuaixunTagBean(), new KuaixunTagBean()));
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        adapter.updateData(Collections.singletonList(new KuaixunTagBean()));
        assertEquals(0, adapter.getItemCount());
        assertEquals(1, changes[0]);

        adapter.updateData(Arrays.asList(new KuaixunTagBean(), new KuaixunTagBean()));
        adapter.clearData();
        assertEquals(0, adapter.getItemCount());
        assertEquals(3, changes[0]);
    }
}
