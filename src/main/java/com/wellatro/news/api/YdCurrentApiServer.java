/*
 * Holds the selected API server URL on a lazily created singleton. setApiServer updates both this
 * field and APIRequest's static server.
 */
package com.wellatro.news.api;

/**
 * 存储当前的API 服务器对象,方便本地切换服务器
 */
public class YdCurrentApiServer {
    public static YdCurrentApiServer mInstance = null;
    public String apiServer = "http://a1.api.example/Website/";//默认服务器

    public static YdCurrentApiServer getInstance() {
        if (mInstance == null) {
            synchronized (YdCurrentApiServer.class) {
                if (mInstance == null) {
                    mInstance = new YdCurrentApiServer();
                }
            }
        }
        return mInstance;
    }

    public void setApiServer(String server) {
        apiServer = server;
        APIRequest.setApiServer(server);
    }

    public String getApiServer() {
        // Hosts are checked in this order and the first match wins; any unrecognised server yields
        // an empty label.
        if (apiServer.contains("a1.api.example")) {
            return "a1";
        } else if (apiServer.contains("a3.api.example")) {
            return "a3";
        } else if (apiServer.contains("pre.api.example")) {
            return "pre";
        } else {
            return "";
        }
    }
}
