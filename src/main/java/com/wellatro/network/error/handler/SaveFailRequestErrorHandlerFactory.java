/*
 * Supplies error handlers that persist requests which failed with a NetworkException, so
 * FileRequestSaveAndRetryManager can resend them later.
 */
package com.wellatro.network.error.handler;

import com.wellatro.network.error.retry.FileRequestSaveAndRetryManager;
import com.wellatro.network.exception.NetworkException;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * 用于保存发送失败的网络请求
 */
public class SaveFailRequestErrorHandlerFactory implements IApiErrorHandlerFactory {
    public FileRequestSaveAndRetryManager.FileRequestSaveAndRetryConfig config;
    public ExecutorService executorService;

    @Inject
    public SaveFailRequestErrorHandlerFactory(FileRequestSaveAndRetryManager.FileRequestSaveAndRetryConfig config,
                                              ExecutorService executorService) {
        this.config = config;
        this.executorService = executorService;
    }

    @Override
    public IApiErrorHandler createErrorHandler() {
        return new IApiErrorHandler() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof NetworkException) {
                    // 网络异常时，保存网络请求信息至文件中
                    NetworkException networkException = (NetworkException) throwable;
                    // The config and executor here take effect only if this call creates the
                    // manager singleton. The write runs on the executor, so accept returns before
                    // the file exists. Throwables of any other type are ignored.
                    FileRequestSaveAndRetryManager.getInstance(config, executorService).savePersistentRequestDataToFileAsync(networkException.persistentRequestData);
                }
            }
        };
    }
}
