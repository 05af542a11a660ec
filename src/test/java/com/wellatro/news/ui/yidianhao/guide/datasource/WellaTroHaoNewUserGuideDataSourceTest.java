package com.wellatro.news.ui.yidianhao.guide.datasource;

import static org.junit.Assert.assertEquals;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.news.api.yidianhao.WellaTroHaoNewUserGuideApi;
import com.wellatro.news.data.WellatroCategory;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The guide's second categories are found for every first category of the response. */
@RunWith(RobolectricTestRunner.class)
public class WellaTroHaoNewUserGuideDataSourceTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void theOnlyFirstCategoryKeepsItsSecondCategories() throws Exception {
        WellaTroHaoNewUserGuideDataSource source = new WellaTroHaoNewUserGuideDataSource(null);
        // A category response with one first category, read and reported as the category request does.
        WellaTroHaoNewUserGuideApi api = new WellaTroHaoNewUserGuideApi(source.mCategoryListener);
        api.readAndParseResponse(new ByteArrayInputStream(("{\"status\":\"success\",\"code\":0,\"cate_first_list\":"
                + "[{\"cate_first\":\"Tech\",\"cate_second_list\":[{\"cate_second\":\"Phones\"}]}]}")
                .getBytes(StandardCharsets.UTF_8)));
        api.finishSuccessfully();
        source.mCategoryListener.onAllFinish(api);
        assertEquals("[{\"cate_second\":\"Phones\"}]",
                source.getSecondCategoryJson(new WellatroCategory("Tech", "Tech")));
    }
}
