/*
 * Points report uploads at a log server. The constructor picks one of four fixed addresses by
 * serialization format (protobuf or JSON) and by the debug-server flag. Both URL getters then
 * return that same address.
 */
package com.wellatro.news.report;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.APIRequest;

public class LogApiRequest extends APIRequest {

    public final String mLogServer;

    /**
     *
     * @param isProtoBuf Proto Buf or Json serialize
     */
    public LogApiRequest(boolean isProtoBuf) {
        super(null);
        if (isProtoBuf) {
            mLogServer = CommonBusinessModule.getInstance().isDebugServer() ? "http://rl.test.report.example/pbonline/" : "http://rl.report.example/pbonline/";
        } else {
            mLogServer = CommonBusinessModule.getInstance().isDebugServer() ? "http://test.rl.report.example/android" : "http://rl.report.example/android/";
        }
    }

    /**
     * The full URL and the request path are the same string, chosen once in the constructor.
     */
    @Override
    public String getFullUrl() {
        return mLogServer;
    }

    @Override
    public String getRequestPath() {
        return mLogServer;
    }
}
