package com.wellatro.news.test.module;

import androidx.fragment.app.Fragment;

import com.wellatro.news.test.CommonlyUsedTestFragment;

/**
 * The tab of the tests the tester marked as commonly used (shown first while it holds any).
 */
public class CommonlyUsedTestModule extends AbsTestModule {
    private static final long serialVersionUID = -2675107345536372911L;

    @Override
    public String name() {
        return "常用";
    }

    public void addCommonlyUsedTest(AbsTest test) {
        if (test != null && !tests.contains(test)) {
            tests.add(test);
        }
    }

    public void removeCommonlyUsedTest(AbsTest test) {
        tests.remove(test);
    }

    @Override
    public Fragment createFragment() {
        return CommonlyUsedTestFragment.newInstance(this);
    }
}
