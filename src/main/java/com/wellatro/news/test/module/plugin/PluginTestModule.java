package com.wellatro.news.test.module.plugin;

import com.wellatro.news.test.module.AbsTestModule;

/**
 * The "插件" tab of the test screen.
 */
public class PluginTestModule extends AbsTestModule {
    private static final long serialVersionUID = 286758728L;

    public PluginTestModule() {
        tests.add(new ScanTest());
        tests.add(new UgcTest());
        tests.add(new TvLiveTest());
    }

    @Override
    public String name() {
        return "插件";
    }
}
