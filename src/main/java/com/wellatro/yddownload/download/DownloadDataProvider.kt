/*
 * Keeps the bookkeeping for every download in memory and derives the local file path for a url.
 * That bookkeeping covers the persisted DownloadEntity records, the waiting, executing and pausing
 * queues, and the per-url tasks, handlers and listener dispatchers. Entity records are loaded
 * lazily from DBHelper on first access and written back on add, pause and finish. Most methods
 * lock the same string literal "global_lock", which the JVM interns, so those sections run one at
 * a time across all instances. Nested calls, such as getFile into getEntity and addEntity,
 * re-enter that monitor. Path generation tries generateByEntity first and falls back to
 * generateByUrl, which names the file by the MD5 of the url.
 */
package com.wellatro.yddownload.download

import android.net.Uri
import android.text.TextUtils
import com.danikula.videocache.ProxyCacheUtils
import com.wellatro.yddownload.data.DBHelper
import com.wellatro.yddownload.data.DownloadEntity
import com.wellatro.yddownload.data.DownloadItem
import java.net.URL
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList

/**
 * A non-positive maxSize falls back to 3 executing slots, while lineSize falls back to 10 only
 * when negative, so 0 stays 0; maxSize also sets the initial capacity of the per-url maps.
 */
class DownloadDataProvider(maxSize: Int, lineSize: Int) : IDownloadDataProvider {
    /**
     * 等待下载的任务列表，存储当前正在等待下载的任务。
     * 使用线程安全的 List 实现，确保多线程环境下的访问安全。
     */
    private val mWaiting: MutableList<DownloadItem> = Collections.synchronizedList(LinkedList())

    /**
     * 正在执行下载任务的映射，键为下载任务的唯一标识符（通常是下载的 URL），
     * 值为对应的下载任务的 DownloadItem 对象。
     * 使用 Collections.synchronizedMap 保证线程安全。
     */
    private val mExecute: MutableMap<String, DownloadItem> = Collections.synchronizedMap(HashMap<String, DownloadItem>(maxSize))

    /**
     * 暂停下载的任务列表，存储当前已暂停的下载任务的 DownloadItem 对象。
     * 使用线程安全的 List 实现，确保多线程环境下的访问安全。
     */
    private val mPausing: MutableList<DownloadItem> = Collections.synchronizedList(LinkedList())

    /**
     * 下载队列的最大大小，用于控制同时进行下载任务的数量。
     */
    private val mExecuteSize: Int = if (maxSize <= 0) 3 else maxSize

    /**
     * 后台下载的队列的最大大小，用于控制同时进行后台下载任务的数量。
     */
    private val mCacheSize: Int = if (lineSize < 0) 10 else lineSize

    /**
     * 缓存所有的下载实体对应的可下载文件的的结构体
     */
    private val mAllTasks: MutableList<DownloadEntity> = Collections.synchronizedList(ArrayList<DownloadEntity>())

    /**
     * 保存的下载任务，key是下载的url，value对应的是可下载的文件的Task
     */
    private val mTasks: MutableMap<String, DownloadTask> =
        Collections.synchronizedMap(HashMap<String, DownloadTask>(maxSize))

    /**
     * 处理下载任务的对象
     */
    private val mHandlers: MutableMap<String, DownloadHandler> =
        Collections.synchronizedMap(HashMap<String, DownloadHandler>(maxSize))

    /**
     * 下载监听管理器
     */
    private val mListenerDispatcher: MutableMap<String, YDDownloadListenerDispatcher> =
        Collections.synchronizedMap(HashMap<String, YDDownloadListenerDispatcher>(maxSize))

    /**
     * Returns the live cached list, not a copy; it is filled from DBHelper.loadAll only while it
     * is empty, so an empty database is queried again on each call, and any load error is
     * swallowed, leaving the list as it was.
     */
    override fun allList(): MutableList<DownloadEntity> {
        synchronized("global_lock") {
            try {
                if (mAllTasks.isEmpty()) {
                    val localTasks = DBHelper.loadAll()
                    localTasks?.apply {
                        mAllTasks.addAll(this)
                    }
                }
            } catch (e: Exception) {
            }
            return mAllTasks
        }
    }

    /**
     * An empty url returns false without scanning; otherwise a linear scan over allList compares
     * urls exactly.
     */
    override fun isAdded(url: String) : Boolean {
        synchronized("global_lock") {
            if(!TextUtils.isEmpty(url)) {
                for (entity in allList) {
                    if (url == entity.url) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * This and the two methods below return the live synchronized collections, so callers that
     * change them change the provider's queues directly.
     */
    override fun executeList(): MutableMap<String, DownloadItem> {
        return mExecute
    }

    override fun waitingList(): MutableList<DownloadItem> {
        return mWaiting
    }

    override fun pausingList(): MutableList<DownloadItem> {
        return mPausing
    }

    /**
     * Persists the entity's state first, then moves the item for its url from the executing map to
     * the pausing list and drops its dispatcher, handler and task; returns false when the url is
     * null or not executing, in which case only the database write has happened.
     */
    override fun pause(entity: DownloadEntity): Boolean {
        synchronized("global_lock") {
            DBHelper.insertOrReplace(entity)
            val url = entity.url
            url?.apply {
                if (executing.containsKey(url)) {
                    //存在对应的下载
                    executing[url]?.let { mPausing.add(it) }
                    executeList().remove(url)
                    if (mListenerDispatcher.containsKey(url)) {
                        mListenerDispatcher.remove(url)
                    }
                    removeDownloadHandler(url)
                    removeDownloadTask(url)
                    return true
                }
                return false
            }
            return false
        }
    }

    /**
     * Also persists the entity first; true means the url was executing on entry, and its
     * dispatcher, task, handler and executing entry are then dropped; a null or non-executing url
     * returns false after only the database write.
     */
    override fun finish(entity: DownloadEntity): Boolean {
        synchronized("global_lock") {
            DBHelper.insertOrReplace(entity)
            val url = entity.url
            url?.apply {
                if (executing.containsKey(url)) {
                    if (mListenerDispatcher.containsKey(url)) {
                        mListenerDispatcher.remove(url)
                    }
                    removeDownloadTask(url)
                    removeDownloadHandler(url)

                    //执行队列中
                    if (executing.containsKey(url)) {
                        executing.remove(url)
                        return true
                    }

                    //等待队列中
                    for (data in waiting) {
                        if (url == data.data?.url) {
                            waiting.remove(data)
                            return true
                        }
                    }

                    //暂停队列中
                    for (data in pausing) {
                        if (url == data.data?.url) {
                            pausing.remove(data)
                            return true
                        }
                    }
                    return true
                }
            }
            return false
        }
    }

    override fun getFile(url: String, validateDefault: Long, proxy: Boolean): String {
        return synchronized("global_lock") {
            val entity = getEntity(url) ?: DownloadEntityBuilder()
                .setPath("download")
                .setIsCache(true)
                .setUrl(url)
                .setUseProxy(proxy)
                .setValidate(validateDefault)
                .build()
                .also { addEntity(it) }
            var localFile = generateByEntity(entity)
            if (localFile == null) {
                localFile = generateByUrl(
                    url,
                    entity.validate
                )
            }
            localFile
        }
    }

    /**
     * The first entity whose url matches exactly wins; null when none matches.
     */
    override fun getEntity(url: String): DownloadEntity? {
        synchronized("global_lock") {
            for (entity in allList) {
                if (url == entity.url) {
                    return entity
                }
            }
            return null
        }
    }

    override fun getEntityByProxyUrl(proxyUrl: String): DownloadEntity? {
        synchronized("global_lock") {
            for (entity in allList) {
                if (proxyUrl == entity.proxyUrl) {
                    return entity
                }
            }
            return null
        }
    }

    /**
     * Adds without checking for an existing entity with the same url, so callers such as getFile
     * look it up with getEntity first; the database write is insert-or-replace.
     */
    override fun addEntity(entity: DownloadEntity) {
        synchronized("global_lock") {
            mAllTasks.add(entity)
            DBHelper.insertOrReplace(entity)
        }

    }

    override fun getListenerDispatcher(url: String): YDDownloadListenerDispatcher? {
        synchronized("global_lock") {
            return mListenerDispatcher[url]
        }

    }

    override fun setListenerDispatcher(url: String, dispatcher: YDDownloadListenerDispatcher) {
        synchronized("global_lock") {
            mListenerDispatcher[url] = dispatcher
        }

    }

    /**
     * Deletes the entity from memory and database and drops its dispatcher, task and handler. It
     * then removes the url from the first queue where it is found, checking executing, then
     * waiting, then pausing.
     */
    override fun remove(url: String) {
        synchronized("global_lock") {
            val entity = getEntity(url)
            entity?.apply {
                mAllTasks.remove(this)
                DBHelper.deleteByKey(url)
            }
            if (mListenerDispatcher.containsKey(url)) {
                mListenerDispatcher.remove(url)
            }
            removeDownloadTask(url)
            removeDownloadHandler(url)

            //执行队列中
            if (executing.containsKey(url)) {
                executing.remove(url)
                return
            }

            //等待队列中
            for (data in waiting) {
                if (url == data.data?.url) {
                    // Returning right after the removal ends the loop, so the list is not iterated
                    // further after being changed, which would otherwise risk
                    // ConcurrentModificationException.
                    waiting.remove(data)
                    return
                }
            }

            //暂停队列中
            for (data in pausing) {
                if (url == data.data?.url) {
                    pausing.remove(data)
                    return
                }
            }
        }
    }

    override fun executeSize(): Int {
        return mExecuteSize
    }

    override fun cacheSize(): Int {
        return mCacheSize
    }

    override fun getDownloadTask(url: String): DownloadTask? {
        synchronized("global_lock") {
            return mTasks[url]
        }
    }

    override fun putDownloadTask(url: String, task: DownloadTask) {
        synchronized("global_lock") {
            mTasks[url] = task
        }
    }

    fun removeDownloadTask(url: String) {
        synchronized("global_lock") {
            if (mTasks.containsKey(url)) {
                mTasks.remove(url)
            }
        }
    }

    override fun getDownloadHandler(url: String): DownloadHandler? {
        synchronized("global_lock") {
            return mHandlers[url]
        }
    }

    override fun putDownloadHandler(url: String, handler: DownloadHandler) {
        synchronized("global_lock") {
            mHandlers[url] = handler
        }
    }

    fun removeDownloadHandler(url: String) {
        synchronized("global_lock") {
            if (mHandlers.containsKey(url)) {
                mHandlers.remove(url)
            }
        }
    }

    /**
     * Removes the bean from the dispatcher registered for its url; nothing happens when no
     * dispatcher exists.
     */
    override fun removeItem(bean: DownloadEntity) {
        synchronized("global_lock") {
            mListenerDispatcher[bean.url]?.remove(bean)
        }
    }

    /**
     * Clears the queues and per-url objects but keeps mAllTasks and the database, so allList still
     * returns the known entities afterwards.
     */
    override fun release() {
        synchronized("global_lock") {
            mExecute.clear()
            mWaiting.clear()
            mPausing.clear()
            mTasks.clear()
            mHandlers.clear()
            mListenerDispatcher.clear()
        }
    }

    /**
     * 使用存储下载文件的信息生成文件路径
     * @param entity 下载的实体，内部保存了文件存储信息
     * @return 存储的文件路径
     */
    fun generateByEntity(entity: DownloadEntity?): String? {
        // A missing or empty name means no stored path can be built here, which is what sends
        // getFile on to generateByUrl.
        if (entity == null || TextUtils.isEmpty(entity.name)) {
            return null
        }
        // url, absolutePath and validate are force-unwrapped, so an entity with any of them null
        // throws NullPointerException in this method.
        val url = entity.url!!
        //生成父文件路径
        var parentFile = if (entity.path == null) {
            entity.name!!.replace("//", "/")
        } else if (entity.name == null) {
            entity.path!!.replace("//", "/")
        } else {
            "${entity.path}/${entity.name}".replace("//", "/")
        }
        //生成拓展名
        val extension = getExtension(url)
        // An absolute path is returned exactly as joined, without the validate suffix or
        // extension.
        if (entity.absolutePath!!) {
            return parentFile
        }
        if (entity.validate!! > 0) {
            parentFile += "_${entity.validate!!}"
        }
        return if (TextUtils.isEmpty(extension)) {
            parentFile
        } else {
            "$parentFile.${extension}"
        }
    }

    /**
     * 使用url生成本地文件
     * @param url 下载地址
     * @return 本地的文件路径
     */
    fun generateByUrl(url: String, validate: Long): String {
        //生成父文件路径
        val uri = Uri.parse(url)
        // A positive validate becomes a "_<validate>" suffix before the extension, unless the url
        // carries YDValidTimeLocalUse.
        var tail  = if (validate > 0) "_$validate" else ""
        val realUrl = if (!uri.isOpaque && uri.queryParameterNames.contains("YDValidTimeLocalUse")) {
            val time = uri.getQueryParameter("YDValidTimeLocalUse")!!
            tail = "_$time"
            Uri.Builder()
                .scheme(uri.scheme)
                .authority(uri.authority)
                .path(uri.path)
                .toString()
        } else {
            url
        }
        //生成拓展名
        val extension = getExtension(realUrl)
        //生成父文件夹
        var path  = getEntity(url)?.path
        // The entity path is looked up with the original url, while the MD5 file name comes from
        // the stripped url.
        var parentFile = ProxyCacheUtils.computeMD5(realUrl) + tail
        // Without an entity path the result is a bare file name such as "<md5>.mp4"; otherwise the
        // name is placed under that path.
        if (TextUtils.isEmpty(path)) {
            if (!TextUtils.isEmpty(extension)) {
                parentFile += "." + extension
            }
        } else {
            if (TextUtils.isEmpty(extension)) {
                parentFile = "$path/${parentFile}"
            } else {
                parentFile = "$path/${parentFile}.${extension}"
            }
        }
        return parentFile
    }

    /**
     * 从url的路径中取出文件拓展名，取不到时返回空字符串
     * @param url 下载地址
     * @return 拓展名（不含点）
     */
    fun getExtension(url: String): String {
        // Any parse failure, such as a malformed url or an unknown protocol, leaves the result
        // empty.
        var extension = ""
        try {
            val path = URL(url).path
            // The dot must come after the last slash and leave at most 4 characters after it.
            // "/a/v.mp4" (dot 4, length 8, 4+6>8) gives "mp4", while "/a/f.abcde" (4+6 is not
            // greater than 10) gives "", as does a dot only in a folder name like "/a.b/c"; the
            // query is never examined.
            val dotIndex = path.lastIndexOf('.')
            val slashIndex = path.lastIndexOf('/')
            //点必须在最后一级路径中，且其后的内容足够短
            if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > path.length) {
                extension = path.substring(dotIndex + 1)
            }
        } catch (e: Exception) {
        }
        return extension
    }
}
