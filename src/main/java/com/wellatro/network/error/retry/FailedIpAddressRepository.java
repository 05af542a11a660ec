package com.wellatro.network.error.retry;

import java.net.URL;

/**
 * 记录请求失败的ip地址
 */
public interface FailedIpAddressRepository {
    /**
     * 判断请求ip是否已失败，确保当前ip不会再次请求
     *
     * @param domainHost 请求域名
     * @param ipAddress  请求ip
     * @return 已失败返回true，否则返回false。
     */
    boolean isIpAddressFailed(String domainHost, String ipAddress);

    /**
     * 保存失败的ip地址，确保当前ip不会再次请求
     *
     * @param domainHost 请求域名
     * @param url        失败ip或接口地址
     */
    void saveFailedIpAddressInfo(String domainHost, URL url);
}
