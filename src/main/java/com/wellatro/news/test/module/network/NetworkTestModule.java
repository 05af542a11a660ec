package com.wellatro.news.test.module.network;

import com.wellatro.news.test.module.AbsTestModule;

/**
 * The "网络" tab of the test screen.
 */
public class NetworkTestModule extends AbsTestModule {
    private static final long serialVersionUID = 90309536L;

    public NetworkTestModule() {
        tests.add(new JsAccessTest());
        tests.add(new HybridTest());
        tests.add(new WebViewTest());
        tests.add(new SwitchServerQuicklyTest());
        tests.add(new GatewayToTheMisteryTest());
        tests.add(new SetCurrentTimeTest());
        tests.add(new NetworkDetectTest());
    }

    @Override
    public String name() {
        return "网络";
    }
}
