package com.wellatro.news.api.networkmanager;

import android.text.TextUtils;

import com.wellatro.network.NetworkLifecycleModule;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.api.networkmanager.data.IPMap;
import com.wellatro.news.api.networkmanager.data.IPRecord;
import com.wellatro.news.api.networkmanager.data.Protocol;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.JsonUtil;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * LocalDNS could use HTTPDNS when network error occurs
 */
public final class LocalDNS {
    public static volatile LocalDNS mInstance;
    // Original domain info for httpdns
    public String mGslbServer = "a1.newsfeed.example";
    public String mLastIPForA1FromHttpDNS;
    public final List<IPMap> mapList;

    private static final long DEFAULT_HTTP_DNS_EXPIRE_TIME = 30 * 1000L; // DEFAULT EXPIRE TIME is 30s
    private static final long DEFAULT_IP_MAP_VALID_TIME = 5 * 60 * 1000L; // DEFAULT IP Request LIVE TIME it is 5m

    public LocalDNS() {
        mapList = new ArrayList<>();
        mLastIPForA1FromHttpDNS = GlobalConfig.getInstance().getLastIPFromHttpDNS();
    }

    /**
     * Single instance of LocalDNS class
     *
     * @return single instance
     */
    public static LocalDNS getInstance() {
        if (mInstance == null) {
            synchronized (LocalDNS.class) {
                if (mInstance == null) {
                    mInstance = new LocalDNS();
                }
            }
        }

        return mInstance;
    }

    public List<IPMap> getMapList() {
        return mapList;
    }

    /**
     * Translate original url to the updated url
     *
     * @param URL            original URL
     * @param useNewNetwork  Whether the new network optimization is on
     * @return Translated URL
     */
    public synchronized URL lookup(URL URL, boolean useNewNetwork) {
        if (null == URL || null == mapList || 0 == mapList.size())
            return URL;
        IPRecord urlIPRecord = IPRecord.extractFromURL(URL);
        if (urlIPRecord == null)
            return URL;

        long now = System.currentTimeMillis();

        IPMap mapRetryA1Map = null;
        IPMap mapRetryHttpToA1Map = null;
        // cleared only when no unexpired mapping exists, so the best expired one may be used
        boolean needPrimaryMap = true;

        for (int i = mapList.size() - 1; i >= 0; --i) {
            IPMap ipMap = mapList.get(i);
            if (ipMap.expiredTs <= now && !ipMap.expiredProcessing) {
                if ("a1.newsfeed.example".equalsIgnoreCase(ipMap.from.ipAddress)) {
                    if (ipMap.isByHttpDns) {
                        mapRetryHttpToA1Map = ipMap;
                    } else {
                        mapRetryA1Map = ipMap;
                    }
                } else {
                    List<IPRecord> fetchList = new ArrayList<>();
                    fetchList.add(ipMap.from);
                    fetch(fetchList, true);
                }
                ipMap.expiredProcessing = true;
            }
        }

        // A1地址连接失败,优先使用HttpDns,其次使用A1原生连接
        if (mapRetryHttpToA1Map != null) {
            List<IPRecord> list = new ArrayList<>();
            list.add(mapRetryHttpToA1Map.from);
            fetch(list, true);
        } else if (mapRetryA1Map != null) {
            List<IPRecord> list = new ArrayList<>();
            list.add(mapRetryA1Map.from);
            fetch(list, false);
        }

        int primary = -1;
        int second = -1;
        long maxTs = 0;
        for (int i = mapList.size() - 1; i >= 0; --i) {
            IPMap ipMap = mapList.get(i);
            if (!ipMap.from.isSame(urlIPRecord) || ipMap.from.isSame(ipMap.to)) {
                continue;
            }

            if (ipMap.expiredTs > now) {
                primary = i;
                break;
            } else if (ipMap.expiredTs > maxTs) {
                maxTs = ipMap.expiredTs;
                second = i;
            }
        }

        if (useNewNetwork) {
            if (primary >= 0) {
                IPRecord to = mapList.get(primary).to;
                if (!NetworkLifecycleModule.instance.failedIpAddressRepository.
                        isIpAddressFailed(URL.getHost(), to.ipAddress)) {
                    return to.translate(URL);
                }
            } else {
                needPrimaryMap = false;
            }

            if (second >= 0 && !needPrimaryMap) {
                IPRecord to = mapList.get(second).to;
                if (!NetworkLifecycleModule.instance.failedIpAddressRepository.
                        isIpAddressFailed(URL.getHost(), to.ipAddress)) {
                    return to.translate(URL);
                }
            }
        } else {
            if (primary >= 0) {
                return mapList.get(primary).to.translate(URL);
            } else if (second >= 0) {
                return mapList.get(second).to.translate(URL);
            }
        }

        return URL;
    }

    /**
     * Place the timeout request to the dns buffer area
     * Apply for HttpDns in the future
     *
     * @param curIpRecord
     * @param byHttpDns
     */
    public final void putRetryRequestsToQueue(IPRecord curIpRecord, boolean byHttpDns) {
        long ts = System.currentTimeMillis() + DEFAULT_HTTP_DNS_EXPIRE_TIME;
        IPMap map = new IPMap(curIpRecord, curIpRecord, ts, byHttpDns, 0);
        insertMap(map);
    }

    /**
     * Obtain the long valid ip address
     *
     * @param list
     * @param httpDNS
     */
    public final void fetch(final List<IPRecord> list, boolean httpDNS) {
        if (!httpDNS) return;
        for (int i = 0; i < list.size(); i++) {
            final int index = i;
            APIExecutor.Fetch_HTTP_DNS(list.get(index).ipAddress, new APIExecutor.CallbackWithJson() {
                @Override
                public void onSuccess(int result, JSONObject jsonObj) {
                    String domain = null, server = null;
                    if (null != jsonObj) {
                        domain = JsonUtil.readStringFromJson(jsonObj, "domain");
                        server = JsonUtil.readStringFromJson(jsonObj, "server");
                    }
                    if (!TextUtils.isEmpty(server) && !TextUtils.isEmpty(domain)) {
                        long ts = System.currentTimeMillis() + DEFAULT_IP_MAP_VALID_TIME;
                        IPRecord rawIP = new IPRecord(domain, 80, Protocol.HTTP_1_1);
                        IPRecord destIP = new IPRecord(server, 80, Protocol.HTTP_1_1);
                        IPMap map = new IPMap(rawIP, destIP, ts, true, 10);
                        insertMap(map);

                        if (TextUtils.equals(domain, "a1.newsfeed.example")) {
                            if (!server.equalsIgnoreCase(mLastIPForA1FromHttpDNS)) {
                                mLastIPForA1FromHttpDNS = server;
                                GlobalConfig.getInstance().setLastIPFromHttpDNS(mLastIPForA1FromHttpDNS);
                            }
                            mGslbServer = server; // only update gslbserver
                        }
                    } else { // parsing failed, retry later
                        putRetryRequestsToQueue(list.get(index), true);
                    }
                }

                @Override
                public void onFailure(int errorCode, String content) {
                    // HTTPDNS failure will record into the list.
                    putRetryRequestsToQueue(list.get(index), true);
                }
            });
        }
    }

    /**
     * Add ip process into the buffer area of dns
     * Ensure the ip record won't be repeated, when inserting a new record, it would remove the invalid ip
     *
     * @param newMap
     */
    public final synchronized void insertMap(IPMap newMap) {
        IPRecord from = newMap.from;
        IPRecord to = newMap.to;
        if (from == null || to == null || to.protocol == null) {
            return;
        }

        if (to.protocol.toString().startsWith("http2")) {
            to.protocol = Protocol.HTTP_S;
        }

        // Remove records of the same source that don't have a higher priority
        if (!mapList.isEmpty()) {
            for (Iterator<IPMap> it = mapList.listIterator(); it.hasNext(); ) {
                IPMap next = it.next();
                if (from.isSame(next.from) && newMap.priority >= next.priority) {
                    it.remove();
                }
            }
        }

        mapList.add(newMap);
    }
}
