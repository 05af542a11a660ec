package com.wellatro.news.test.module.info;

import android.content.Intent;
import android.view.View;

import com.wellatro.news.test.InternalVersionInfoActivity;
import com.wellatro.news.test.module.AbsTestModule;
import com.wellatro.news.test.module.ClickableTest;

/**
 * The "信息" tab of the test screen: the build and device information page.
 */
public class InfoTestModule extends AbsTestModule {
    private static final long serialVersionUID = -3906240712297813224L;

    public InfoTestModule() {
        tests.add(new InternalVersionInfoTest());
    }

    @Override
    public String name() {
        return "信息";
    }

    public static class InternalVersionInfoTest extends ClickableTest {
        private static final long serialVersionUID = 6407727140393431862L;

        @Override
        public void onClick(View v) {
            v.getContext().startActivity(new Intent(v.getContext(), InternalVersionInfoActivity.class));
        }

        @Override
        public String id() {
            return "internal_version_info";
        }

        @Override
        public String name() {
            return "版本信息";
        }
    }
}
