/*
 * Limits how many video uploads run at once. addTask starts a request when fewer than
 * maxRunningCount are running and otherwise parks it in a FIFO ready queue. uploadVideo sets
 * status flags and, when there is no image URL, first extracts a frame from the video file;
 * realUploadVideo then passes the request to PaikeUploadVideoTaskManager. Every success or failure
 * path calls promoteRequest, which frees the request's slot and starts waiting requests until the
 * limit is reached again. Upload results and progress reach the listener through
 * ThreadUtils.post2UI.
 */
package com.wellatro.news.paikeupload.ui

import android.text.TextUtils
import com.wellatro.news.paikeupload.data.PaikeUploadData
import com.wellatro.news.paikeupload.data.PaikeUploadUtils
import com.wellatro.news.paikeupload.interfaceApi.IPaikeUploadUpate
import com.wellatro.news.paikeupload.manager.PaikeUploadVideoTaskManager
import com.wellatro.news.paikeupload.task.WriteVideoFrameBitmapTask
import com.wellatro.news.thread.ThreadUtils
import com.wellatro.news.ugcvideo.task.AbsTask
import com.wellatro.ugc.upload.UgcVideoUploaderExtra
import java.util.ArrayDeque
import kotlin.LazyThreadSafetyMode

/**
 * Top-level shortcut to the same singleton as VideoUploaderWrapper.instance.
 */
val uploaderWrapper: VideoUploaderWrapper by lazy {
    VideoUploaderWrapper.instance
}

/**
 * 本地部分video上传实现模块封装层
 */
class VideoUploaderWrapper {

    companion object {
        /**
         * SYNCHRONIZED lazy creates at most one instance even when several threads ask for it
         * first at the same time.
         */
        val instance: VideoUploaderWrapper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VideoUploaderWrapper()
        }
    }

    private val runningQueue: ArrayDeque<PaikeUploadData> by lazy {
        ArrayDeque<PaikeUploadData>()
    }
    private val readyQueue: ArrayDeque<PaikeUploadData> by lazy {
        ArrayDeque<PaikeUploadData>()
    }

    /**
     * The limit is checked only when a request is added or promoted, so lowering it does not stop
     * uploads that are already running.
     */
    var maxRunningCount = 6
    var extraInfo: UgcVideoUploaderExtra? =  null
    var uploadImageType: String = ""
    var listener: IPaikeUploadUpate? = null

    fun setOnUploadListener(listener: IPaikeUploadUpate) {
        this.listener = listener
    }

    /**
     * Example: with 6 requests running and the default limit, a seventh request waits in
     * readyQueue until promoteRequest frees a slot.
     */
    @Synchronized
    fun addTask(originData: PaikeUploadData) {
        if (runningQueue.size >= maxRunningCount) {
            readyQueue.add(originData)
        } else {
            runningQueue.add(originData)
            uploadVideo(originData)
        }
    }

    fun uploadVideo(request: PaikeUploadData) {
        // Example: with videoUrl set and imageUrl empty, only imageStatus becomes 2; with neither
        // URL set, both statuses become 2.
        if (TextUtils.isEmpty(request.videoUrl) && TextUtils.isEmpty(request.imageUrl)) {
            request.videoStatus = 2
            request.imageStatus = 2
        } else if (TextUtils.isEmpty(request.imageUrl)) {
            request.imageStatus = 2
        } else {
            request.videoStatus = 2
        }

        // A request that already has an image URL skips frame extraction; otherwise a frame from
        // videoPath becomes the image to upload.
        if (!TextUtils.isEmpty(request.imageUrl)) {
            realUploadVideo(request)
        } else {
            WriteVideoFrameBitmapTask(request.videoPath).apply {
                addCallback(object : AbsTask.CallbackAdapter() {
                    override fun onSucceed(task: AbsTask<*, *>) {
                        // An empty frame path is handled like a failed extraction: both statuses
                        // become 1, the listener is told, and the slot is released.
                        val resultStr = task.result as String
                        if (!TextUtils.isEmpty(resultStr)) {
                            request.imagePath = resultStr
                            realUploadVideo(request)
                        } else {
                            request.apply {
                                videoStatus = 1
                                imageStatus = 1
                            }
                            listener?.updateResult(request)
                            promoteRequest(request)
                        }
                    }

                    override fun onFail(task: AbsTask<*, *>?) {
                        request.apply {
                            videoStatus = 1
                            imageStatus = 1
                        }
                        listener?.updateResult(request)
                        promoteRequest(request)
                    }
                })
            }.start()
        }
    }

    fun realUploadVideo(request: PaikeUploadData) {
        PaikeUploadVideoTaskManager.getInstance()
            .uploadVideo(extraInfo,
                uploadImageType,
                request,
                object : AbsTask.CallbackAdapter() {
                    override fun onSucceed(task: AbsTask<*, *>) {
                        ThreadUtils.post2UI {
                            // A null result, or one missing either URL, ends the block without
                            // telling the listener.
                            val param = task.result as PaikeUploadData? ?: return@post2UI
                            if (TextUtils.isEmpty(param.videoUrl) || TextUtils.isEmpty(param.imageUrl)) {
                                return@post2UI
                            }
                            listener?.updateResult(param)
                        }
                        // This call sits outside the posted block, so the slot is freed on the
                        // callback's thread, before the posted listener update runs.
                        promoteRequest(request)
                    }

                    override fun onProgressChange(task: AbsTask<*, *>,
                                                  progress: Int,
                                                  maxProgress: Int) {
                        ThreadUtils.post2UI {
                            val param = task.result as PaikeUploadData?
                            val needUpdateProgress =
                                progress - (param?.progress
                                    ?: 0) > PaikeUploadUtils.getVideoProgressInterval()
                                        || (progress == 100 && param?.progress != 100)
                            if (param != null && !task.isFailed && needUpdateProgress) {
                                param.progress = progress
                                listener?.updateProgress(param)
                            }
                        }
                    }

                    override fun onFail(task: AbsTask<*, *>) {
                        ThreadUtils.post2UI {
                            val param = task.result as PaikeUploadData?
                            if (param != null) {
                                listener?.updateResult(param)
                            }
                            // Unlike onSucceed, the slot is freed inside the posted block.
                            promoteRequest(request)
                        }
                    }
                })

    }

    /**
     * 将等待队列中的任务添加至运行队列中，若运行队列满则等待下次调用此方法
     */
    @Synchronized
    fun promoteRequest(request: PaikeUploadData) {
        // The finished request is removed first, so its slot counts as free before waiting
        // requests are promoted.
        runningQueue.remove(request)
        if (readyQueue.isEmpty()) {
            return
        }

        val readyIte = readyQueue.iterator()
        // Waiting requests start in arrival order; the loop stops as soon as the running queue is
        // full again.
        while (readyIte.hasNext()) {
            if (runningQueue.size >= maxRunningCount) {
                return
            }
            val readyRequest = readyIte.next()
            readyIte.remove()
            runningQueue.add(readyRequest)
            uploadVideo(readyRequest)
        }
    }

    @Synchronized
    fun clearAllTask() {
        // Waiting requests are dropped without any listener call.
        readyQueue.clear()

        if (runningQueue.isEmpty()) {
            return
        }

        val ite = runningQueue.iterator()
        while (ite.hasNext()) {
            val request = ite.next()
            // Each running request's bound task is given up and removed; the listener is not
            // notified.
            request.bindTask?.giveUp()
            ite.remove()
        }
    }

    @Synchronized
    fun deleteTask(request: PaikeUploadData) {
        // deleteTask does not call promoteRequest, so a running slot it frees is refilled only on
        // a later promoteRequest call.
        if (readyQueue.contains(request)) {
            readyQueue.remove(request)
        }

        if (runningQueue.contains(request)) {
            runningQueue.remove(request)
            request.bindTask?.giveUp()
        }
    }

}
