/*
 * Data holder for one row of the DOWNLOAD_ENTITY table, keyed by url and read and written by
 * DownloadEntityDao. Every field is a boxed type so that a SQL NULL column maps to null rather
 * than to a primitive default. The DAO skips binding null fields and reads NULL columns back as
 * null.
 */
package com.wellatro.yddownload.data;

/**
 * Entity mapped to table "DOWNLOAD_ENTITY".
 */
public class DownloadEntity {

    /**
     * Primary key. The DAO binds it without a null check, and Android's bindString rejects null,
     * so it must be set before an insert.
     */
    public String url;
    public String path;
    public String name;
    public Boolean absolutePath;
    public String proxyUrl;
    public Boolean isCache;
    public Boolean proxy;
    public Long maxLength;
    /**
     * Compared with System.currentTimeMillis by DBHelper.removeInvalid. Values above 0 and below
     * the current time count as expired, while 0 or null are never swept.
     */
    public Long validate;
    public Long date;

    /**
     * Leaves every field null, for greenDAO to fill in through the setters.
     */
    public DownloadEntity() {
    }

    /**
     * The argument order matches the column order that DownloadEntityDao.readEntity passes.
     */
    public DownloadEntity(String url, String path, String name, Boolean absolutePath, String proxyUrl, Boolean isCache, Boolean proxy, Long maxLength, Long validate, Long date) {
        this.url = url;
        this.path = path;
        this.name = name;
        this.absolutePath = absolutePath;
        this.proxyUrl = proxyUrl;
        this.isCache = isCache;
        this.proxy = proxy;
        this.maxLength = maxLength;
        this.validate = validate;
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(Boolean absolutePath) {
        this.absolutePath = absolutePath;
    }

    public String getProxyUrl() {
        return proxyUrl;
    }

    public void setProxyUrl(String proxyUrl) {
        this.proxyUrl = proxyUrl;
    }

    public Boolean getIsCache() {
        return isCache;
    }

    public void setIsCache(Boolean isCache) {
        this.isCache = isCache;
    }

    public Boolean getProxy() {
        return proxy;
    }

    public void setProxy(Boolean proxy) {
        this.proxy = proxy;
    }

    public Long getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Long maxLength) {
        this.maxLength = maxLength;
    }

    public Long getValidate() {
        return validate;
    }

    public void setValidate(Long validate) {
        this.validate = validate;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

}
