/*
 * Remembers, per domain host, which IP addresses a request reached directly and failed on, so
 * later lookups can skip them. saveFailedIpAddressInfo records the IP and creates the host's list
 * and check counter together. isIpAddressFailed answers true for listed IPs and counts each hit.
 * Both methods are synchronized on the instance, which guards the two maps.
 */
package com.wellatro.network.error.retry;

import com.wellatro.beehive.annotation.scope.ApplicationScope;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Default implementation for {@link FailedIpAddressRepository}
 */
@ApplicationScope
public class DefaultFailedIpAddressRepository implements FailedIpAddressRepository {
    /**
     * Maintain a List for every domain host.
     * The size of checkCountWhenIpAddressFailMap must be equals with record.
     * Each domain host corresponds an element in checkCountWhenIpAddressFailMap
     */
    public HashMap<String, List<String>> record = new HashMap<>(2);
    public HashMap<String, Integer> checkCountWhenIpAddressFailMap = new HashMap<>(2);

    @Inject
    public DefaultFailedIpAddressRepository() {
    }

    @Override
    public synchronized boolean isIpAddressFailed(String domainHost, String ipAddress) {
        // A domainHost that already starts with a digit is a literal IP, so there is nothing to
        // avoid.
        if (isIpAddress(domainHost)) {
            return false;
        }

        if (!isIpAddress(ipAddress)) {
            return false;
        }

        // No counter means nothing was ever saved for this host.
        Integer checkCountWhenIpAddressFail = checkCountWhenIpAddressFailMap.get(domainHost);
        if (checkCountWhenIpAddressFail == null) {
            return false;
        }
        // The reset below compares the count of earlier hits. After 101 true answers, the next
        // call clears the list and answers false, letting those IPs be tried again.
        List<String> list = record.get(domainHost);
        // 失败检查超过最大次数，重置记录
        if (checkCountWhenIpAddressFail > 100 && list != null) {
            checkCountWhenIpAddressFailMap.put(domainHost, 0);
            list.clear();
        }

        if (isIpAddress(ipAddress) &&
                list != null &&
                list.contains(ipAddress)) {
            checkCountWhenIpAddressFailMap.put(domainHost, ++checkCountWhenIpAddressFail);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public synchronized void saveFailedIpAddressInfo(String domainHost, URL url) {
        String host = url.getHost();
        if (!isIpAddress(host)) {
            return;
        }

        List<String> list = record.get(domainHost);
        if (list == null) {
            list = new ArrayList<>();
            record.put(domainHost, list);
            checkCountWhenIpAddressFailMap.put(domainHost, 0);
        }
        if (!list.contains(host)) {
            list.add(host);
        }
    }

    /**
     * Treats a host as an IP when its first character is a digit.
     */
    public final boolean isIpAddress(String host) {
        return Character.isDigit(host.charAt(0));
    }
}
