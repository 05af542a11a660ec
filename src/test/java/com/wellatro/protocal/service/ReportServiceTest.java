package com.wellatro.protocal.service;

import static org.junit.Assert.assertEquals;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.news.data.Channel;
import com.wellatro.news.report.card.OfflinePageEntity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * An offline report without channel or group fields takes them from its stored page entity.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportServiceTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void mergedReportCarriesTheEntityGroup() {
        Channel channel = new Channel();
        channel.id = "c1";
        channel.fromId = "channelFrom";
        channel.name = "news";
        OfflinePageEntity entity = new OfflinePageEntity();
        entity.setPageInfo(2, "g1", "groupFrom", channel);
        JSONObject report = new JSONObject();

        ReportService.getInstance().mergeEntityInfo(report, entity);

        assertEquals("channelFrom", report.optString("channelFromId"));
        assertEquals("g1", report.optString("groupId"));
        assertEquals("groupFrom", report.optString("groupFromId"));
    }
}
