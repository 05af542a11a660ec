/*
 * Wires the reporting parts together once at startup: init creates the offline-log send helper
 * with its uploader, gives ReportHelper the metadata provider, then starts ReportProxy. Later
 * callers reach the send helper through getSendOfflineHelper, which requires init to have run.
 */
package com.wellatro.report;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 点滴日志模块
 *
 */
public final class ReportModule {

    public SendOfflineLogHelper mSendLogHelper;
    public static volatile ReportModule sInstance;


    /**
     * Same double-checked singleton pattern as ReportHelper.
     */
    public static ReportModule getInstance() {
        if (sInstance == null) {
            synchronized (ReportModule.class) {
                if (sInstance == null) {
                    sInstance = new ReportModule();
                }
            }
        }
        return sInstance;
    }

    /**
     * Must run before any Report.Builder is created, or base actions lack app and device fields;
     * calling it again replaces the send helper.
     */
    public void init(@NonNull IUploadLog logUploader, @NonNull ILogMetaInfoProvider logMetaInfoProvider, boolean initReportflush, Context ctx) {
        mSendLogHelper = new SendOfflineLogHelper();
        mSendLogHelper.setLogUploader(logUploader);
        ReportHelper.getInstance().init(logMetaInfoProvider);
        ReportProxy.init(initReportflush, ctx);
    }

    public static void resetLogging(boolean debugServer) {
    }

    /**
     * get Send logic helper
     *
     * @return instance of SendOfflineLogHelper
     */
    public SendOfflineLogHelper getSendOfflineHelper() {
        if (mSendLogHelper == null) {
            throw new IllegalStateException("SendOfflineLogHelper come across problems during initialization");
        }
        return mSendLogHelper;
    }

    /**
     * Uses the helper without a null check, so calling this before init throws a
     * NullPointerException.
     */
    public void hasAgreedOnNetworkWarning(boolean state) {
        mSendLogHelper.setAgreedOnNetworkWarning(state);
    }

}
