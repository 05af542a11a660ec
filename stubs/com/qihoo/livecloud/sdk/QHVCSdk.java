// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// keeps the configuration it is started with; no player engine runs here.
package com.qihoo.livecloud.sdk;

public final class QHVCSdk {
    private static final QHVCSdk INSTANCE = new QHVCSdk();

    private volatile QHVCSdkConfig config;

    private QHVCSdk() {
    }

    public static QHVCSdk getInstance() {
        return INSTANCE;
    }

    public void init(QHVCSdkConfig config) {
        this.config = config;
    }

    public QHVCSdkConfig getConfig() {
        return config;
    }
}
