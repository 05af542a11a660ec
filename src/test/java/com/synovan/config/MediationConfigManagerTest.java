package com.synovan.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The mediation config from the server: the bidding servers look up an ad slot's sources by its
 * slot id, each with its concurrency and timeout, falling back to the top-level values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediationConfigManagerTest {

    @Test
    public void indexesEachSlotWithItsSourcesAndTheTopLevelDefaults() throws Exception {
        MediationConfigManager manager = new MediationConfigManager();
        manager.parseConfig("{\"wf_concurrent_strategy\":2,\"wf_concurrent_num\":3,\"request_timeout\":5000,"
                + "\"app_config\":[{\"adplatform_id\":\"p1\",\"app_id\":\"a1\",\"app_key\":\"k1\"}],"
                + "\"ad_source_config\":["
                + "{\"slot_id\":\"s1\",\"wf_concurrent_num\":4,\"slot_config\":[{\"ad_source_id\":7,"
                + "\"adplatform_id\":\"p1\",\"tagId\":\"t1\",\"price_discount\":0.8,\"bid_price\":12.5}]},"
                + "{\"slot_id\":\"s2\",\"request_timeout\":800,\"slot_config\":[{\"tag_id\":\"t2\",\"tagId\":\"x\"}]}]}");

        AdSourceConfig s1 = manager.slotConfigIndex.get("s1");
        assertEquals(2, s1.wfConcurrentStrategy);
        assertEquals(4, s1.wfConcurrentNum);
        assertEquals(5000L, s1.requestTimeout);
        SlotConfig slot = s1.slotConfigs.get(0);
        assertEquals(7L, slot.adSourceId);
        assertEquals("p1", slot.adPlatformId);
        assertEquals("t1", slot.tagId);
        assertEquals(0.8, slot.priceDiscount, 0);
        assertEquals(12.5, slot.bidPrice, 0);

        AdSourceConfig s2 = manager.slotConfigIndex.get("s2");
        assertEquals(3, s2.wfConcurrentNum);
        assertEquals(800L, s2.requestTimeout);
        assertEquals("t2", s2.slotConfigs.get(0).tagId);
        assertEquals(1.0, s2.slotConfigs.get(0).priceDiscount, 0);

        AppConfig app = manager.appConfigIndex.get("p1");
        assertEquals("a1", app.appId);
        assertEquals("k1", app.appKey);
        assertSame(app, manager.mediationConfig.appConfigs.get(0));
    }

    @Test(expected = JSONException.class)
    public void anAnswerThatIsNoJsonObjectFails() throws Exception {
        new MediationConfigManager().parseConfig("[]");
    }
}
