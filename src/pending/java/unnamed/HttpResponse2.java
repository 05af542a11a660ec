/*
 * HTTP response value with final fields for status, body, cache flag, timestamp and headers kept
 * in two forms, a name-to-value map and a Header2 list. Every constructor ends in the six-argument
 * one. The map-based constructors build the list with toHeaderList, and the list-based one builds
 * the map with toHeaderMap, so both forms come from a single input.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HttpResponse2
{
    public final int statusCode;
    public final byte[] body;
    public final Map<String,String> headers;
    public final boolean fromCache;
    public final long timestamp;
    public final List<Header2> headerList;

    @Deprecated
    public HttpResponse2(int statusCode, byte[] body, Map<String,String> headers, boolean fromCache, long timestamp)
    {
        this(statusCode, body, headers, toHeaderList(headers), fromCache, timestamp);
    }

    /**
     * Copies each map entry into a Header2 in the map's iteration order. A null map gives null,
     * and an empty map gives the shared immutable empty list.
     */
    public static List<Header2> toHeaderList(Map<String, String> headersInMap) {
        if (headersInMap == null) {
            return null;
        }
        if (headersInMap.isEmpty()) {
            return Collections.emptyList();
        }
        List<Header2> headerList = new ArrayList<Header2>(headersInMap.size());

        Set<Map.Entry<String, String>> entries = headersInMap.entrySet();

        for (Map.Entry<String, String> entry : entries) {
            headerList.add(new Header2(entry.getKey(), entry.getValue()));
        }
        return headerList;
    }

    /**
     * The map ignores case in names, so repeated names collapse and the later header wins:
     * "Set-Cookie: a" followed by "set-cookie: b" keeps only b. A null list gives null, and an
     * empty list gives an immutable empty map.
     */
    public static Map<String, String> toHeaderMap(List<Header2> headerList) {
        if (headerList == null) {
            return null;
        }
        if (headerList.isEmpty()) {
            return Collections.emptyMap();
        }

        Map<String, String> headersInMap = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

        for (Header2 header : headerList) {
            headersInMap.put(header.getName(), header.getValue());
        }
        return headersInMap;
    }

    public HttpResponse2(int statusCode, byte[] body, boolean fromCache, long timestamp, List<Header2> headerList)
    {
        this(statusCode, body, toHeaderMap(headerList), headerList, fromCache, timestamp);
    }

    @Deprecated
    public HttpResponse2(byte[] body, Map<String,String> headers)
    {
        // Defaults to status 200, not from cache and timestamp 0.
        this(200, body, headers, false, 0);
    }

    public HttpResponse2(int statusCode, byte[] body, Map<String,String> headers, List<Header2> headerList, boolean fromCache, long timestamp)
    {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
        // A null list stays null. Otherwise it is wrapped in a read-only view, which still shows
        // later changes made through the caller's own list; the headers map is stored exactly as
        // given.
        if (headerList == null) {
            this.headerList = null;
        } else {
            this.headerList = Collections.unmodifiableList(headerList);  // put it in a read-only state if non-null
        }
        this.fromCache = fromCache;
        this.timestamp = timestamp;
    }
}
