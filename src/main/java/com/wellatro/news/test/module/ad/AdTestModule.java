package com.wellatro.news.test.module.ad;

import com.wellatro.news.test.module.AbsTestModule;

/**
 * The "广告" tab of the test screen.
 */
public class AdTestModule extends AbsTestModule {
    private static final long serialVersionUID = 21503583L;

    public AdTestModule() {
        tests.add(new AdDeleteListLengthTest());
        tests.add(new VideoAdRatioTest());
        tests.add(new UseInternalAdTest());
    }

    @Override
    public String name() {
        return "广告";
    }
}
