/*
 * Keeps the bookkeeping for downloads keyed by url. Tasks are held as a DownloadEntity list that
 * is mirrored to DownloadDbManager. Maps link each url to its runner, controller and callback
 * group, and record lists track running, finished and held work. Every method that changes these
 * collections holds one shared monitor, and isCompleted, isPending and remove clear a url from all
 * the maps together so they stay in step. createFileName finds or creates the entity for a url and
 * derives its local file name, falling back to a hashed cache name when the entity has no name.
 */
package unnamed

import android.net.Uri
import android.text.TextUtils

import java.net.URL
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList
import com.wellatro.yddownload.data.DownloadEntity

class DownloadManager2(maxSize: Int, lineSize: Int) : DownloadTaskDao {
    // 执行队列
    private val pendingHolders:MutableList<CacheRecord> = Collections.synchronizedList(LinkedList<CacheRecord>())
    // 全局资源队列
    private val holderMap: MutableMap<String, CacheRecord> = Collections.synchronizedMap(HashMap<String, CacheRecord>(maxSize))
    // 最终完成的队列
    private val finishedHolders:MutableList<CacheRecord> = Collections.synchronizedList(LinkedList<CacheRecord>())
    /**
     * A non-positive maxSize falls back to 3, and getMapCount returns it.
     */
    private val maxSize:Int = if (maxSize <= 0) 3 else maxSize
    /**
     * Only a negative lineSize falls back to 10; zero is kept. getTaskCount returns it.
     */
    private val lineSize:Int = if (lineSize < 0) 10 else lineSize
    // 下载任务
    private val entities:MutableList<DownloadEntity> = Collections.synchronizedList(mutableListOf())
    // 下载器
    private val taskMap:MutableMap<String, DownloadRunnable> = Collections.synchronizedMap(HashMap<String, DownloadRunnable>(maxSize))
    // 回调控制器
    private val handlerMap:MutableMap<String, DownloadController> = Collections.synchronizedMap(HashMap<String, DownloadController>(maxSize))
    // 集合器
    private val dispatcherMap:MutableMap<String, DownloadCallbackGroup> = Collections.synchronizedMap(HashMap<String, DownloadCallbackGroup>(maxSize))

    companion object{
        // Every instance synchronizes on this same interned string, so the lock is shared by all
        // managers rather than held per instance.
        private const val LOCK = "global_lock"
    }

    override fun getTaskCount(): Int {
        return lineSize
    }

    override fun getInfoMap(): MutableMap<String, CacheRecord> {
        return this.holderMap
    }

    override fun isCompleted(entity: DownloadEntity): Boolean {
        synchronized(LOCK) {
            // 保存任务
            DownloadDbManager.saveEntity(entity)
            // With a null url the entity is still saved, but nothing is removed and false is
            // returned.
            val key: String? = entity.url
            if (key != null) {
                // Only a url found in the running map counts. Its callback group, runner and
                // controller are dropped before the record itself.
                if (getRunningInfoMap().containsKey(key)) {
                    if (dispatcherMap.containsKey(key)) {
                        dispatcherMap.remove(key)
                    }
                    removeTask(key)
                    removeHandler(key)
                    // 删除正在下载队列信息
                    if (getRunningInfoMap().containsKey(key)) {
                        getRunningInfoMap().remove(key)
                    }
                    // 删除hold队列信息
                    else {
                        val cacheRecords = getHolderList()
                        for (hold in cacheRecords) {
                            if (key == hold.info?.url) {
                                // Each removal returns at once, so the loop never steps on over
                                // the list it has just changed.
                                getHolderList().remove(hold)
                                return true
                            }
                        }
                        val holders = getWaitingHolders()
                        for (hold in holders) {
                            if (key == hold.info?.url) {
                                getWaitingHolders().remove(hold)
                                return true
                            }
                        }
                    }
                    return true
                }
            }
            return false
        }
    }

    override fun isPending(entity: DownloadEntity): Boolean {
        synchronized(LOCK) {
            // 保存任务
            DownloadDbManager.saveEntity(entity)
            val key: String? = entity.url
            if (key != null) {
                // A running record is moved to finishedHolders. It is then dropped from holderMap
                // through getInfoMap and from the three per-url maps. A null url or one that is
                // not running returns false.
                if (getRunningInfoMap().containsKey(key)) {
                    val hold = getRunningInfoMap()[key]
                    if (hold != null) {
                        finishedHolders.add(hold)
                    }
                    // 移除当前执行资源
                    getInfoMap().remove(key)
                    // 移除当前的回调器
                    if (dispatcherMap.containsKey(key)) {
                        dispatcherMap.remove(key)
                    }
                    // 移除当前的执行器
                    removeHandler(key)
                    // 移除当前的管控器
                    removeTask(key)
                    return true
                }
            }
            return false
        }

    }

    override fun getMapCount(): Int {
        return maxSize
    }

    /**
     * These accessors wrap single map reads and writes in LOCK, so they never interleave with the
     * multi-map removals in isCompleted, isPending and remove.
     */
    override fun getCallback(url: String): DownloadController? {
        synchronized(LOCK) {
            return handlerMap[url]
        }
    }

    override fun getDownloader(url: String): DownloadRunnable? {
        synchronized(LOCK) {
            return taskMap[url]
        }
    }

    override fun setDownloader(url: String, task: DownloadRunnable) {
        synchronized(LOCK) {
            taskMap[url] = task
        }
    }

    override fun getRecord(url: String): DownloadCallbackGroup? {
        synchronized(LOCK) {
            return dispatcherMap[url]
        }
    }

    override fun putCallback(url: String, handler: DownloadController) {
        synchronized(LOCK) {
            handlerMap[url] = handler
        }
    }

    override fun setListener(url: String, dispatcher: DownloadCallbackGroup) {
        synchronized(LOCK){
            dispatcherMap[url] = dispatcher
        }

    }

    override fun updateTask(bean: DownloadEntity) {
        synchronized(LOCK) {
            val key: String? = bean.url
            // A null url finds no group, because the setters only store non-null keys, so the call
            // does nothing.
            val holder: DownloadCallbackGroup? = dispatcherMap[key]
            holder?.removeBean(bean)
        }

    }

    override fun addTask(entity: DownloadEntity) {
        synchronized(LOCK) {
            // There is no duplicate check, so adding the same url twice keeps both entries in
            // entities.
            entities.add(entity)
            // 保存任务
            DownloadDbManager.saveEntity(entity)
        }
    }

    override fun remove(url: String) {
        synchronized(LOCK) {
            // The stored row is deleted only when a matching task exists. The per-url maps and the
            // record lists are cleared either way.
            val downloadTask = findTask(url)
            if (null != downloadTask) {
                entities.remove(downloadTask)
                DownloadDbManager.deleteById(url)
            }
            // 移除当前的回调器
            if (dispatcherMap.containsKey(url)) {
                dispatcherMap.remove(url)
            }
            // 移除当前的管控器
            removeTask(url)
            // 移除当前的执行器
            removeHandler(url)
            if (getRunningInfoMap().containsKey(url)) {
                getRunningInfoMap().remove(url)
            } else {
                val holders = getHolderList()
                for (hold in holders) {
                    if (url == hold.info?.url) {
                        getHolderList().remove(hold)
                        return
                    }
                }
                val cacheRecords = getWaitingHolders()
                for (hold in cacheRecords) {
                    if (url == hold.info?.url) {
                        getWaitingHolders().remove(hold)
                        return
                    }
                }
            }
        }

    }

    override fun findTask(url: String): DownloadEntity? {
        synchronized(LOCK) {
            val taskList = getTaskList()
            for (list in taskList) {
                if (url == list.url) {
                    return list
                }
            }
            return null
        }
    }

    override fun findTaskByUrl(proxyUrl: String): DownloadEntity? {
        synchronized(LOCK) {
            val taskList = getTaskList()
            for (list in taskList) {
                // This matches on the entity's type field, not on its url.
                if (proxyUrl == list.type) {
                    return list
                }
            }
            return null
        }
    }

    override fun contains2(url: String): Boolean {
        synchronized(LOCK) {
            if (!TextUtils.isEmpty(url)) {
                val taskList = getTaskList()
                for (list in taskList) {
                    if (url == list.url) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * entities and the stored rows are left untouched, so only in-memory run state is reset.
     */
    override fun release() {
        synchronized(LOCK) {
            holderMap.clear()
            pendingHolders.clear()
            finishedHolders.clear()
            taskMap.clear()
            handlerMap.clear()
            dispatcherMap.clear()
        }
    }

    override fun getAllTasks(): MutableList<DownloadEntity> {
        synchronized(LOCK) {
            try {
                // The database is loaded only while the list is empty, so a task added through
                // addTask beforehand prevents the load. A failed load is swallowed and leaves the
                // list as it was. The live list is returned, not a copy.
                if (entities.isEmpty()) {
                    entities.addAll(DownloadDbManager.loadAll())
                }
            } catch (e: Exception) {
            }
            return entities
        }
    }

    /**
     * Callers who iterate these live lists must synchronize on the list itself, as
     * Collections.synchronizedList requires; LOCK does not guard them.
     */
    override fun getDownloadingInfos(): MutableList<CacheRecord> {
        return pendingHolders
    }

    override fun getFinishedInfos(): MutableList<CacheRecord> {
        return finishedHolders
    }


    override fun removeHandler(url: String) {
        synchronized(LOCK) {
            if (handlerMap.containsKey(url)) {
                handlerMap.remove(url)
            }
        }
    }

    override fun removeTask(url: String) {
        synchronized(LOCK) {
            if (taskMap.containsKey(url)) {
                taskMap.remove(url)
            }
        }
    }

    override fun createFileName(url: String, interval: Long, wifiOnly: Boolean): String {
        synchronized(LOCK) {
            val downloadTask = findTask(url)
            // A missing task is built with path "download", resumable set and the given wifiOnly
            // and interval, then stored through addTask. The nested findTask and addTask calls
            // re-enter LOCK, which works because JVM monitors are reentrant.
            val pathTask = if (downloadTask == null) {
                val downloadEntity = DownloadRequestBuilder()
                    .setPath("download")
                    .setResumable(true)
                    .setUrl(url)
                    .setWifiOnly(wifiOnly)
                    .setInterval(interval)
                    .build()

                // 如果为null，就新建
                addTask(downloadEntity)
                downloadEntity
            } else {
                downloadTask
            }
            var path = this.buildFileName(pathTask)
            // With no usable name the cache path is used instead. validate must be non-null here,
            // or !! throws.
            if (path == null) {
                path = buildCachePath(url, pathTask.validate!!)
            }
            return path
        }

    }

    private fun buildFileName(entity: DownloadEntity?): String? {
        // Returns null when there is no entity or its name is empty, which makes createFileName
        // fall back to buildCachePath. The entity's url must be non-null.
        if (entity != null && !TextUtils.isEmpty(entity.name)) {
            // 如果文件名称存在，需要目录+文件名称+后缀合并
            val path: String
            val fileName = entity.url!!
            path = when {
                entity.path == null -> entity.name!!.replace("//", "/")
                entity.name == null -> entity.path!!.replace("//", "/")
                else -> "${entity.path}/${entity.name}".replace("//", "/")
            }
            val suffix = getFileExtension(fileName)
            if (!entity.absolutePath){
                var endTime = entity.validate!!
                var downloadPath = if (endTime > 0) path.let { "${it}_${endTime}" } else path
                downloadPath = if (!TextUtils.isEmpty(suffix)) "$downloadPath.$suffix" else downloadPath
                return downloadPath

            }
            return path
        }
        return null
    }

    /**
     * 创建缓存路径 ID_endTime.file
     */
    private fun buildCachePath(url: String, endTime: Long): String {
        val uri = Uri.parse(url)
        val urlNotQuery: String
        var timeStamp = if (endTime > 0) "_$endTime" else ""
        // isOpaque is tested first because queryParameterNames throws
        // UnsupportedOperationException on an opaque Uri.
        if (uri.isOpaque || !uri.queryParameterNames.contains("YDValidTimeLocalUse")) {
            urlNotQuery = url
        } else {
            // 去掉query中关于有效期的query
            val expireTime = uri.getQueryParameter("YDValidTimeLocalUse")!!
            // The query's own expiry value replaces endTime. The rebuilt url drops the whole query
            // and the fragment, so links that differ only in their query share one name.
            timeStamp = "_$expireTime"
            // 去掉query
            urlNotQuery = Uri.Builder().scheme(uri.scheme).authority(uri.authority).path(uri.path).toString()
        }
        val suffix = getFileExtension(urlNotQuery)
        // root comes from the task's path. With no task, or an empty path, the name has no
        // directory part.
        val root = findTask(url)?.path
        val digest: String? = HashUtils2.hash(urlNotQuery)
        var cacheName = digest + timeStamp
        cacheName = if (TextUtils.isEmpty(root)) {
            // 添加文件缓存后缀
            if (suffix.isNotEmpty()) "$cacheName.$suffix" else cacheName
        } else {
            // 添加文件缓存后缀
            if (suffix.isNotEmpty()) "$root/$cacheName.$suffix" else "$root/$cacheName"
        }
        return cacheName
    }

    /**
     * 获取文件后缀名
     * @param url 文件路径
     */
    private fun getFileExtension(url: String): String {
        var ext: String = ""
        try {
            // A string that java.net.URL cannot parse lands in the empty catch and yields no
            // extension.
            val urlFilePath = URL(url).path // 如果有query,query不要
            val lastDot = urlFilePath.lastIndexOf('.')
            val lastSplash = urlFilePath.lastIndexOf('/')
            // At most four characters after a dot in the last segment are kept. "/f.apk" gives
            // "apk" because 2 + 6 > 6. "/f.backup" gives "" because 8 > 9 fails.
            if (lastDot != -1 && lastDot > lastSplash && lastDot + 2 + 4 > urlFilePath.length) {
                ext = urlFilePath.substring(lastDot + 1)
            }
        } catch (e: Exception) {
        }
        return ext
    }

}
