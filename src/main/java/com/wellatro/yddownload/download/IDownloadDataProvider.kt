/*
 * Declares the store a download handler uses to look up one URL's entity, listener dispatcher,
 * task and handler. It also keeps the waiting, pausing and executing collections next to the
 * persisted entities. The property getters only forward to the matching list functions.
 * DownloadHandler frees a slot only when pause or finish returns true, and a cancel uses remove.
 */
package com.wellatro.yddownload.download

import com.wellatro.yddownload.data.DownloadEntity
import com.wellatro.yddownload.data.DownloadItem

/**
 * 负责：1）管理状态和数据 2）内存状态管理 3）本地持久化
 */
interface IDownloadDataProvider {

    /** 内存操作 */

    fun executeSize(): Int

    val allList: List<DownloadEntity>
        get() = allList()

    val waiting: MutableList<DownloadItem>
        get() = waitingList()

    val pausing: MutableList<DownloadItem>
        get() = pausingList()

    val executing: MutableMap<String, DownloadItem>
        get() = executeList()

    /**
     * 得到下载队列数据
     */
    fun executeList(): MutableMap<String, DownloadItem>

    /**
     * 暂停
     */
    fun pause(entity: DownloadEntity): Boolean

    /** 得到所有下载数据 */
    fun allList(): List<DownloadEntity>

    fun pausingList(): MutableList<DownloadItem>

    fun waitingList(): MutableList<DownloadItem>

    /**
     * 是否已添加下载任务
     */
    fun isAdded(url: String): Boolean

    /**
     * 下载任务完成，要从队列移除并通知下一个任务执行
     *
     * @param entity 下载数据
     */
    fun finish(entity: DownloadEntity): Boolean

    fun remove(url: String)

    fun removeItem(bean: DownloadEntity)

    fun getListenerDispatcher(url: String): YDDownloadListenerDispatcher?

    fun setListenerDispatcher(url: String, dispatcher: YDDownloadListenerDispatcher)

    /**
     * DownloadHandler reads this once and dereferences it with !!, so it must be non-null for any
     * URL that has a handler.
     */
    fun getEntity(url: String): DownloadEntity?

    fun getEntityByProxyUrl(proxyUrl: String): DownloadEntity?

    fun cacheSize(): Int

    fun release()

    /**
     * 新建下载任务
     */
    fun addEntity(entity: DownloadEntity)

    fun getFile(url: String, validate: Long, proxy: Boolean): String

    fun getDownloadHandler(url: String): DownloadHandler?

    fun putDownloadHandler(url: String, handler: DownloadHandler)

    fun getDownloadTask(url: String): DownloadTask?

    fun putDownloadTask(url: String, task: DownloadTask)

    companion object
}
