/*
 * Collects download settings through chained setters, each of which returns the same builder.
 * build then copies them into a new DownloadEntity, and it is the only step that checks anything.
 */
package com.wellatro.yddownload.download

import android.text.TextUtils
import com.wellatro.yddownload.data.DownloadEntity

/**
 * Unset fields keep the defaults below: no path or name, validate 0, both flags and absolutePath
 * false, and maxLength Long.MAX_VALUE.
 */
class DownloadEntityBuilder {
    private var url: String? = null

    private var path: String? = null

    private var name: String? = null

    /**
     * validate 0 means no "_<validate>" suffix in file names built by DownloadDataProvider, which
     * adds one only when it is positive.
     */
    private var validate: Long = 0

    private var isCache: Boolean = false

    private var proxy: Boolean = false

    private var maxLength: Long = Long.MAX_VALUE

    /**
     * When true, DownloadDataProvider.generateByEntity returns the joined path and name unchanged,
     * without the validate suffix or extension.
     */
    private var absolutePath: Boolean = false

    /**
     * 设置下载的地址
     * @param url 地址
     */
    fun setUrl(url: String): DownloadEntityBuilder {
        this@DownloadEntityBuilder.url = url
        return this@DownloadEntityBuilder
    }

    /**
     * 设置文件的父文件夹路径
     * @param path 文件夹路径
     */
    fun setPath(path: String): DownloadEntityBuilder {
        this@DownloadEntityBuilder.path = path
        return this@DownloadEntityBuilder
    }

    /**
     * 设置文件的名字
     * @param name 文件的名字
     */
    fun setName(name: String): DownloadEntityBuilder {
        this@DownloadEntityBuilder.name = name
        return this@DownloadEntityBuilder
    }

    /**
     * 设置文件的有效时间
     * @param validate 文件的有效时间
     */
    fun setValidate(validate: Long): DownloadEntityBuilder {
        this@DownloadEntityBuilder.validate = validate
        return this@DownloadEntityBuilder
    }

    /**
     * 设置文件的最大范围
     */
    fun setMaxLength(maxLength: Long): DownloadEntityBuilder {
        this@DownloadEntityBuilder.maxLength = maxLength
        return this@DownloadEntityBuilder
    }

    /**
     * 是否是缓存的文件
     */
    fun setIsCache(isCache: Boolean): DownloadEntityBuilder {
        this@DownloadEntityBuilder.isCache = isCache
        return this@DownloadEntityBuilder
    }

    /**
     * 是否使用代理
     */
    fun setUseProxy(proxy: Boolean): DownloadEntityBuilder {
        this@DownloadEntityBuilder.proxy = proxy
        return this@DownloadEntityBuilder
    }

    fun absolutePath(absolutePath: Boolean) : DownloadEntityBuilder {
        this@DownloadEntityBuilder.absolutePath = absolutePath
        return this@DownloadEntityBuilder
    }

    /**
     * 获取到对应的实体类
     * @return DownloadEntity
     */
    fun build() : DownloadEntity {
        // A null or empty url throws RuntimeException, so every built entity has a non-empty url;
        // the other fields may stay null or at their defaults.
        if (TextUtils.isEmpty(this@DownloadEntityBuilder.url)) {
            throw RuntimeException("下载 url 不能为空")
        }
        // Each call creates a fresh entity, so one builder can produce several entities with the
        // same settings.
        val entity = DownloadEntity()
        entity.url = url
        entity.path = path
        entity.validate = validate
        entity.name = name
        entity.isCache = isCache
        entity.proxy = proxy
        entity.maxLength = maxLength
        entity.absolutePath = absolutePath
        return entity
    }
}
