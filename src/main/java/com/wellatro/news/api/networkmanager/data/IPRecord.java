/*
 * Describes a host, port and Protocol. extractFromURL builds one from a URL, and translate uses
 * one to move another URL onto this host and port while keeping that URL's path and query. isSame
 * matches records by host and port only, so records that differ only in protocol count as the
 * same.
 */
package com.wellatro.news.api.networkmanager.data;

import android.text.TextUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * ip地址记录
 */
public class IPRecord {
    public String ipAddress;
    public int    port;
    public Protocol protocol;

    public IPRecord(String ipAddress, int port, Protocol protocol) {
        this.ipAddress = ipAddress;
        this.port = port;
        this.protocol = protocol;
    }

    public IPRecord() {
    }

    @Override
    public IPRecord clone() {
        IPRecord clone = new IPRecord();
        // Requires ipAddress and protocol to be non-null; the no-argument constructor leaves both
        // null.
        clone.ipAddress = String.copyValueOf(this.ipAddress.toCharArray());
        clone.port = this.port;
        try {
            clone.protocol = Protocol.get(protocol.toString());
        } catch (IOException e) {
            e.printStackTrace();
            clone.protocol = Protocol.HTTP_1_1;   // when failure, create http 1.1
        }
        return clone;
    }

    public boolean isSame(IPRecord record) {
        if (record == null) {
            return false;
        }
        if (record == this) {
            return true;
        }

        // TextUtils.equals treats two null addresses as equal.
        if (TextUtils.equals(record.ipAddress, this.ipAddress) && record.port == this.port) {
            return true;
        }

        return false;
    }

    public static IPRecord extractFromURL(URL baseURL) {

        if (baseURL == null) {
            return null;
        }

        // For an https URL with no port written, the record gets port 443 and HTTP_S.
        String protocol = baseURL.getProtocol();
        int port = baseURL.getPort();
        // URL.getPort gives -1 when no port is written, and that becomes the scheme's default port.
        // An unknown scheme returns null below.
        port = port == -1 ? baseURL.getDefaultPort() : port;
        String host = baseURL.getHost();
        try {
            Protocol pro = Protocol.get(protocol);
            IPRecord ipRecord = new IPRecord(host, port, pro);
            return ipRecord;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public URL translate(URL baseURL) {
        if (baseURL == null) {
            return null;
        }

        String url = this.protocol + this.ipAddress + ":" + String.valueOf(this.port);
        url += baseURL.getPath();

        String requestParams = baseURL.getQuery();

        if (!TextUtils.isEmpty(requestParams)) {
            url += "?" + requestParams;
        }

        try {
            URL newURL = new URL(url);
            return newURL;
        } catch (MalformedURLException e) {
            // Any string the URL constructor rejects makes the original URL come back unchanged.
            return baseURL;
        }
    }
}
