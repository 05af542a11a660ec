package com.wellatro.news.test.module.others;

import com.wellatro.news.test.module.AbsTestModule;

/**
 * The "其他" tab of the test screen.
 */
public class OthersTestModule extends AbsTestModule {
    private static final long serialVersionUID = 1421388L;

    public OthersTestModule() {
        tests.add(new LockScreenAbtestTest());
        tests.add(new ABTestApiTest());
        tests.add(new FetchMatchFingerprintTest());
        tests.add(new ChangeSkinTest());
        tests.add(new SendWifiInfoTest());
        tests.add(new QudaoApiTest());
        tests.add(new MiguGuoduTest());
        tests.add(new GraySkinTest());
        tests.add(new WemediaPublishTest());
        tests.add(new OpenAppStoreTest());
        tests.add(new EnhanceImageTest());
        tests.add(new ShowDownloadDialogTest());
        tests.add(new WXMiniProgramTypeTest());
        tests.add(new HttpsCasTest());
        tests.add(new AndroidGodEyesTest());
        tests.add(new LaunchTest());
        tests.add(new RedDotTest());
        tests.add(new XySdkTest());
    }

    @Override
    public String name() {
        return "其他";
    }
}
