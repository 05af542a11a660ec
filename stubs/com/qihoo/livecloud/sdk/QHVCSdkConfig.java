// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// the settings that the SDK is started with.
package com.qihoo.livecloud.sdk;

import android.content.Context;

public class QHVCSdkConfig {
    private final Context context;
    private final String businessId;
    private final String appVersion;
    private final String userId;

    private QHVCSdkConfig(Builder builder) {
        context = builder.context;
        businessId = builder.businessId;
        appVersion = builder.appVersion;
        userId = builder.userId;
    }

    public Context getContext() {
        return context;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getUserId() {
        return userId;
    }

    public static class Builder {
        private final Context context;
        private String businessId;
        private String appVersion;
        private String userId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setBusinessId(String businessId) {
            this.businessId = businessId;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public QHVCSdkConfig build() {
            return new QHVCSdkConfig(this);
        }
    }
}
