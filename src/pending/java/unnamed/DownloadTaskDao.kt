/*
 * Declares the store a download manager uses for tasks, cache records, one DownloadRunnable per
 * task name and the callbacks attached to each task. Implementations supply most members, and only
 * four list and map views have default getters.
 */
package unnamed

import com.wellatro.yddownload.data.DownloadEntity

interface DownloadTaskDao {
    /**
     * 校验是否存在当前的task
     */
    fun contains2(task: DownloadEntity): Boolean


    fun isPending(task: DownloadEntity): Boolean

    fun isCompleted(taskName: String): Boolean

    fun addTask(task: DownloadEntity)

    fun findTask(taskName: String): DownloadEntity?

    val taskList: List<DownloadEntity>
        get() = allTasks

    val allTasks: List<DownloadEntity>

    /**
     * finishedInfos and downloadingInfos default to each other, so an implementation has to
     * override at least one of them.
     */
    val finishedInfos: List<CacheRecord>
        get() = downloadingInfos

    fun findTaskByUrl(url: String): DownloadEntity?

    fun remove(url: String)

    val downloadingInfos: List<CacheRecord>
        get() = finishedInfos

    val activeCount: Int

    fun setDownloader(taskName: String, downloader: DownloadRunnable)

    fun getDownloader(taskName: String): DownloadRunnable?

    val taskMap: Map<String, CacheRecord>

    fun updateTask(task: DownloadEntity)

    fun createFileName(url: String, size: Long, selected: Boolean): String

    fun setListener(taskName: String, listener: DownloadCallbackGroup)

    fun getRecord(taskName: String): DownloadCallbackGroup?

    val infoMap: Map<String, CacheRecord>
        get() = taskMap

    fun release()

    val taskCount: Int

    fun putCallback(taskName: String, listener: DownloadController)

    fun getCallback(taskName: String): DownloadController?

    companion object
}
