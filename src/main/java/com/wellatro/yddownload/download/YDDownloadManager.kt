package com.wellatro.yddownload.download

import android.app.Application
import android.text.TextUtils

import com.danikula.videocache.HttpProxyCacheServer
import com.wellatro.news.util.LogUtils
import com.wellatro.yddownload.Utils.Utils
import com.wellatro.yddownload.data.DBHelper
import com.wellatro.yddownload.data.DownloadEntity
import com.wellatro.yddownload.data.DownloadItem

import java.io.File

/**
 * define a download manager.
 */
class YDDownloadManager private constructor() {
  /**
   * Kotlin initializes properties in declaration order, so this must stay above mDownloader, which
   * is built from it, and above the init block.
   */
  private val mDataProvider: IDownloadDataProvider = DownloadDataProvider(YDThreadPool.corePoolSize,
      YDThreadPool.maxPoolSize)
  /**
   * Pooled beans are reused, so freeing one clears its data and listener so nothing leaks into the
   * next task.
   */
  private val mBeanPool: AbstractPool<DownloadItem> = object : AbstractPool<DownloadItem>() {
    override fun onFreeInstance(item: DownloadItem) {
      item.data = null
      item.listener = null
    }

    override fun newInstance(): DownloadItem {
      return DownloadItem()
    }
  }
  private val mDownloader: SingleDownloader = SingleDownloader(mDataProvider)

  init {
    // Runs after the properties above are set. Moving it higher would read an uninitialized
    // provider. Stored downloads come back paused and start only through resume().
    addAllDBDataToPausing()
  }

  fun getAllDownloadEntities(): List<DownloadEntity?>? {
    return DBHelper.loadAll()
  }

  fun getCacheRoot(): File {
    return mDownloader.getCacheRoot()
  }

  /**
   * This Method should be fast. It won't call any time-consuming function.
   * @return null or DownloadBean.
   */
  val waiting: DownloadItem?
    get() {
      var info: DownloadItem? = null
      // A string literal is one interned String, so every "global_lock" block in this class shares
      // the same monitor.
      synchronized("global_lock") {
        if (!mDataProvider.waitingList().isEmpty()) {
          logi("getWaiting")
          // If there are some objects, return the first one and remove it from the mDataProvider.waitingList.
          info = mDataProvider.waitingList().removeAt(0)
          return info
        }
      }
      // If we don't get any, return null.
      return info
    }

  /**
   * Pause all of running tasks and release all of data.
   */
  fun release() {
    LogUtils.i(TAG, "release")
    // Every executing URL is paused before the downloader and provider are released.
    for (url in mDataProvider.executeList().keys) {
      mDownloader.pause(url)
    }
    mDownloader.release()
    mDataProvider.release()
  }

  /**
   * Add an entity to the data provider if it isn't known yet.
   *
   * @param data [DownloadEntity]
   */
  fun addEntity(data: DownloadEntity?) {
    if (data == null) {
      return
    }
    // Only the first entity seen for a URL is kept. Later ones with the same URL are ignored, path
    // included.
    if (mDataProvider.getEntity(data.url) == null) {
      // A relative entity with no path falls back to the "download" folder.
      if (data.path == null && !data.absolutePath) {
        data.path = "download"
      }
      mDataProvider.addEntity(data)
    }
  }

  /**
   * Whether download task is executing.
   *
   * @param url Download URL
   * @return True or False.
   */
  fun isExcuting(url: String?): Boolean {
    return mDataProvider.executing[url] != null
  }

  /**
   * Add download task.
   *
   * @param data     [DownloadEntity]
   * @param listener [YDDownloadListener]
   */
  fun addTask(data: DownloadEntity?, listener: YDDownloadListener?): DownloadItem? {
    if (data == null) {
      return null
    }
    val bean = mBeanPool.getInstance()
    bean.data = data
    if (listener != null) {
      bean.listener = listener
    }
    // Until privacy is allowed, tasks are only queued at the front and nothing is started.
    if (!privacyAllow) {
      logi("addTask; $data")
      addWaiting(bean)
      return bean
    }
    // True only when the URL is known but not executing. The item is then taken from the pausing
    // or waiting list instead of using a new bean.
    if (!(mDataProvider.executing.containsKey(data.url) || !mDataProvider.isAdded(
            data.url))) {
      val item = resume(data.url, listener)
      if (item != null) {
        return item
      }
    }
    try {
      addEntity(data)

      // If file exist:
      val file = mDownloader.getFile(data.url, data.proxy)
      // An already complete file finishes at once without a download.
      if (file.exists()) {
        listener?.onFinish(data.url, file)
        return bean
      }
    } catch (e: Exception) {
      loge("addTask: ${data.url}", e)
      listener?.onError(data.url, e.message)
      // The bean is returned but never queued or executed.
      return bean
    }
    tryExecute(bean)
    return bean
  }

  /**
   * Pause download task by url.
   *
   * @param url Download URL
   */
  @Synchronized
  fun pause(url: String?) {
    if (url == null) {
      return
    }
    mDownloader.pause(url)
  }

  /**
   * Cancel a task by URL and enable a backup listener to receive [YDDownloadListener.onCancel] event.
   *
   * @param url            Download URL
   * @param backUpListener [YDDownloadListener]
   */
  @Synchronized
  fun cancel(url: String?, backUpListener: YDDownloadListener?, proxy: Boolean) {
    if (url == null) {
      return
    }
    val entity = mDataProvider.getEntity(url)
    // For an unknown URL nothing is deleted and no cancel event is sent.
    if (null != entity) {
      logi("cancel: $entity")
      val file = mDownloader.getFile(url, proxy)
      // Only the first existing file is deleted, in this order: complete file, then download file,
      // then cache file.
      if (file.exists()) {
        Utils.deleteMultiFiles(file)
      } else {
        val downloadFile = mDownloader.getDownloadFile(url, proxy)
        if (downloadFile.exists()) {
          Utils.deleteMultiFiles(downloadFile)
        } else if (mDownloader.getCacheFile(url, proxy).exists()) {
          val tempFile = mDownloader.getCacheFile(url, proxy)
          Utils.deleteMultiFiles(tempFile)
        }
      }
      mDownloader.cancel(url, backUpListener)
    }
  }

  // execute task if exists:
  @Synchronized
  internal fun resume(url: String?, listener: YDDownloadListener?): DownloadItem? {
    if (url == null) {
      return null
    }
    synchronized("global_lock") {
      // Pausing items are searched before waiting ones. The found item's listener is replaced,
      // even by null.
      val pausing = mDataProvider.pausingList().iterator()
      while (pausing.hasNext()) {
        val element = pausing.next()
        if (element.data?.url == url) {
          logi("resume: $element")
          pausing.remove()
          // update listener:
          element.listener = listener

          // prepare execute download:
          tryExecute(element)
          return element
        }
      }

      // Try to do waiting queue:
      val waiting = mDataProvider.waitingList().iterator()
      while (waiting.hasNext()) {
        val element = waiting.next()
        if (element.data?.url == url) {
          logi("resume: $element")
          waiting.remove()
          // update listener:
          element.listener = listener

          // prepare execute download:
          tryExecute(element)
          return element
        }
      }
      return null
    }
  }

  /**
   * Get a complete File by URL.
   *
   * @param url   Download URL
   * @param proxy whether the file belongs to a proxied download
   * @return File or null
   * @see File
   */
  fun getFile(url: String?, proxy: Boolean): File? {
    // A null URL is looked up as the empty string.
    return mDownloader.getFile(url ?: "", proxy)
  }

  /**
   * Get a complete File by Proxy URL.
   *
   * @param proxyUrl Proxy URL
   * @return File or null
   * @see File
   */
  fun getFileWithProxyUrl(proxyUrl: String): File? {
    val entity = mDataProvider.getEntityByProxyUrl(proxyUrl) ?: return null
    return mDownloader.getFile(entity.url ?: "", entity.proxy)
  }

  /**
   * Get a temp File when the file is caching.
   *
   * @param url Download URL
   * @return File or null
   * @see File
   */
  fun getTempFileWithUrl(url: String): File? {
    val entity = mDataProvider.getEntity(url) ?: return null
    val tempFile = mDownloader.getCacheFile(entity.url ?: "", entity.proxy)
    return if (tempFile.exists()) {
      tempFile
    } else {
      mDownloader.getDownloadFile(entity.url ?: "", entity.proxy)
    }
  }

  /**
   * Get a temp File when the file is caching.
   *
   * @param proxyUrl Proxy URL
   * @return File or null
   * @see File
   */
  fun getTempFileWithProxyUrl(proxyUrl: String): File? {
    val entity = mDataProvider.getEntityByProxyUrl(proxyUrl) ?: return null
    val tempFile = mDownloader.getCacheFile(entity.url ?: "", entity.proxy)
    return if (tempFile.exists()) {
      tempFile
    } else {
      mDownloader.getDownloadFile(entity.url ?: "", entity.proxy)
    }
  }

  /**
   * Clear all cache files.
   *
   * @return Delete all cache successfully.
   */
  fun clearCache(): Boolean {
    return mDownloader.clearCache()
  }

  /**
   * Get proxy URL with original URL.
   *
   * @param url original URL
   * @return proxy URL
   */
  fun getProxyUrl(url: String?): String {
    return if (null != url) mDownloader.getProxyUrl(url) else ""
  }

  /**
   * Check if the file is completely cached, using [HttpProxyCacheServer.isCached].
   *
   * @param url  http url to download video
   * @param size The size of the video.
   * @return true if file completely cached, otherwise false.
   */
  fun isCached(url: String?, size: Long?): Boolean {
    if (null == url) {
      return false
    }
    // A null size is passed as 0.
    val localSize: Long = size ?: 0
    val proxy: HttpProxyCacheServer? = mDownloader.getProxy()
    return !TextUtils.isEmpty(url) && proxy != null && proxy.isCached(url, localSize)
  }

  @Synchronized
  internal fun freeItem(bean: DownloadItem?) {
    if (null != bean) {
      mBeanPool.freeInstance(bean)
    }
  }

  @Synchronized
  internal fun addWaiting(bean: DownloadItem?): Boolean {
    return addWaiting(bean, 0)
  }

  @Synchronized
  fun addWaiting(bean: DownloadItem?, pos: Int): Boolean {
    try {
      synchronized("global_lock") {
        // A negative cache size disables the waiting queue.
        if (null == bean || mDataProvider.cacheSize() < 0) {
          return false
        }
        val waitings: MutableList<DownloadItem> = mDataProvider.waitingList()
        // Out-of-range positions are clamped. For example, pos 5 with 3 items becomes 3, the end.
        val position = if (pos < 0) {
          0
        } else if (pos > mDataProvider.waitingList().size) {
          waitings.size
        } else {
          pos
        }
        logi("addWaiting; $bean")

        // update the data of queue if exists:
        var found: DownloadItem? = null
        for (bean1 in waitings) {
          if (bean1 == bean) {
            found = bean1
            break
          }
        }
        // An item already queued is moved, not duplicated. After removal the list is one shorter,
        // so the index is clamped again. For example, 3 items and position 3 leave 2 items, so
        // index 3 is coerced to 2.
        if (null != found) {
          waitings.remove(found)
          val index = if (position == waitings.size) position - 1 else position
          waitings.add(index.coerceIn(0, waitings.size), found)
          return true
        }

        // just put it in queue:
        waitings.add(position, bean)
        // When over capacity the last item is dropped, which can be the bean just added at the
        // end. For example, cacheSize 2, [a,b], adding c at 0 gives [c,a] and b is dropped.
        if (waitings.size > mDataProvider.cacheSize()) {
          waitings.removeAt(waitings.size - 1)
        }
        return true
      }
    } catch (e: Exception) {
      return false
    }
  }

  @Synchronized
  fun tryExecute(bean: DownloadItem?) {
    if (null != bean) {
      logi("tryExecute; $bean")
    }
    // A bean that cannot start goes to the front of the waiting queue. A null bean is neither
    // started nor queued.
    if (!executeTask(bean)) {
      addWaiting(bean)
    }
  }

  @Synchronized
  fun executeTask(bean: DownloadItem?): Boolean {
    synchronized("global_lock") {
      val url = bean?.data?.url

      if (bean != null && url != null) {
        // dispatch the task which is already executing:
        if (mDataProvider.executing.containsKey(url)) {
          mDataProvider.getListenerDispatcher(url)?.addBean(bean)
          return true
        } else if (mDataProvider.executeList().size < mDataProvider.executeSize()) {

          // go to execute the download task:
          logi("executeTask; $bean")
          LogUtils.i(TAG, "put bean")
          // The dispatcher and executing entry are set before start() so the download's callbacks
          // can find them.
          mDataProvider.setListenerDispatcher(url, YDDownloadListenerDispatcher(url, bean))
          // add to executing queue:
          mDataProvider.executing[url] = bean

          // start download task.
          mDownloader.start(url)
          logi("executeTask; Success")
          return true
        }
      }
    }

    logi("executeTask; Fail")
    return false
  }

  @Synchronized
  fun addAllDBDataToPausing() {
    val dbData = getAllDownloadEntities()
    if (null != dbData) {
      for (entity in dbData) {
        val bean = mBeanPool.getInstance()
        bean.data = entity
        mDataProvider.pausingList().add(bean)
      }
    }
  }

  @Synchronized
  internal fun executeWaitingTask() {
    logi("executeWaitingTask")
    // An empty queue yields null, and tryExecute(null) does nothing.
    tryExecute(waiting)
  }

  fun doWaitingTask() {
    // start waiting queue:
    executeWaitingTask()
  }

  private fun logi(info: String) {
    LogUtils.i(TAG, info)
  }

  private fun loge(info: String, t: Throwable) {
    LogUtils.e(TAG, info, t)
  }

  private var privacyAllow = false

  fun setPrivacyAllow(privacyAllow: Boolean) {
    this.privacyAllow = privacyAllow
  }


  companion object {
    private val TAG = YDDownloadManager::class.java.simpleName
    /**
     * One manager per process. Its first access reads the database.
     */
    val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { YDDownloadManager() }

    fun init(application: Application) {
      YDDownloadApplication.application = application
    }
  }
}
