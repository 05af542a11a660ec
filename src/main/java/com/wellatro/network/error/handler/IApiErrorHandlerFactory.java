package com.wellatro.network.error.handler;

public interface IApiErrorHandlerFactory {

    IApiErrorHandler createErrorHandler();
}
