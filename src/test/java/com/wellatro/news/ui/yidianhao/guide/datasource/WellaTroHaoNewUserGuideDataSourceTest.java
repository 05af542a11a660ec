package com.wellatro.news.ui.yidianhao.guide.datasource;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.wellatro.news.data.WellatroCategory;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The guide's second categories are found for every first category of the response. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WellaTroHaoNewUserGuideDataSourceTest {

    @Test
    public void theOnlyFirstCategoryKeepsItsSecondCategories() throws Exception {
        WellaTroHaoNewUserGuideDataSource source = new WellaTroHaoNewUserGuideDataSource(null);
        // The category listener parses the response's first categories before it reports them.
        Method parse = source.mCategoryListener.getClass().getMethod("paparse", String.class);
        parse.setAccessible(true);
        parse.invoke(source.mCategoryListener,
                "[{\"cate_first\":\"Tech\",\"cate_second_list\":[{\"cate_second\":\"Phones\"}]}]");
        assertEquals("[{\"cate_second\":\"Phones\"}]",
                source.getSecondCategoryJson(new WellatroCategory("Tech", "Tech")));
    }
}
