package com.wellatro.news.test.module.log;

import com.wellatro.news.test.module.AbsTestModule;

/**
 * The "日志" tab of the test screen.
 */
public class LogTestModule extends AbsTestModule {
    private static final long serialVersionUID = 238433280L;

    public LogTestModule() {
        tests.add(new NetLogTest());
        tests.add(new LogcatTest());
        tests.add(new FileLogTest());
        tests.add(new UploadLogTest());
    }

    @Override
    public String name() {
        return "日志";
    }
}
