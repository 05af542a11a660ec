/*
 * Singleton that keeps a red envelope progress value and pushes RedEnvelopeEntry objects to the
 * current screen through INotifyRedEnvelopeStatus. onContinueLoading binds a screen and context,
 * sends a status 1 entry and arms a main-thread timer that later sends status 3. doApiReport
 * fetches the read-task reward and hands a status 2 entry to the view, either at once or through
 * notifyView, coordinated by hasShow and tempEntry. Every entry copies the progress last stored
 * here, not the view's live value.
 */
package com.wellatro.news.excitationv2.manager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.wellatro.event.RedEnvelopEvent
import com.wellatro.event.RedEnvelopEventBean
import com.wellatro.network.ApiDispatcher
import com.wellatro.network.ApiGenerator
import com.wellatro.network.QueryMap
import com.wellatro.news.excitationv2.ExcitationApi
import com.wellatro.news.excitationv2.response.TaskReadResponse
import com.wellatro.video.VideoManager
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode
import org.greenrobot.eventbus.EventBus

class RedEnvelopeManager {
    companion object {
        /**
         * Created on first access; the synchronized lazy makes concurrent first calls share one
         * instance.
         */
        val instance: RedEnvelopeManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            RedEnvelopeManager()
        }
    }

    /**
     * Each report request resets this to true, and notifyView sets it false, which lets a later
     * response go straight to the view instead of into tempEntry.
     */
    var hasShow = true
        private set
    /**
     * Last reward entry that arrived while hasShow was true, waiting for notifyView to deliver it.
     */
    private var tempEntry:RedEnvelopeEntry? = null

    /**
     * Bound to the main looper, so the delayed status 3 callback runs on the UI thread.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    private var mViewRef: WeakReference<INotifyRedEnvelopeStatus>? = null
    private var mContextRef: WeakReference<Context>? = null

    /**
     * Held weakly so a finished screen and its context can be collected.
     */
    private var mView: INotifyRedEnvelopeStatus?
        get() = mViewRef?.get()
        set(value) {
            mViewRef = value?.let { WeakReference(it) }
        }
    private var mContext: Context?
        get() = mContextRef?.get()
        set(value) {
            mContextRef = value?.let { WeakReference(it) }
        }
    var mIsAuto: Boolean = false
        private set
    var progress: Int = 0
        private set


    fun onContinueLoading(context: Context?, view: INotifyRedEnvelopeStatus) {
        if (context != null) {
            // A context different from the stored one, including when the stored one was already
            // collected, makes the screen clear its total time before binding; a null context
            // skips this.
            if (context != mContext) {
                view.clearTotalTime()
            }
        }

        mView = view
        mContext = context;
        // The entry carries the stored progress, so status 1 reflects the last snapshot.
        mView?.notify(getRedEntry(1))
        postHandler()

    }

    fun postHandler() {
        // Earlier callbacks on this handler are cancelled first, so repeated calls do not stack
        // timers.
        removeHandler()
        // No timer is armed while a video is playing.
        if (VideoManager.getInstance().isVideoPlaying) {
            return
        }
        // After 15 000 + 100 = 15 100 ms, whichever view is bound then, if still alive, receives a
        // status 3 entry.
        mHandler.postDelayed({ mView?.notify(getRedEntry(3)) }, 1000 * 15 + 100L)
    }

    fun removeHandler() {
        mHandler.removeCallbacksAndMessages(null)
    }


    fun postEventBus(context: Context?) {
        // Snapshots the view's progress before posting a type 1 event, falling back to 0 when no
        // view is alive.
        progress = mView?.progress ?: 0
        var bean = RedEnvelopEventBean(1)
        bean.context = context
        EventBus.getDefault().post(RedEnvelopEvent(bean))
    }


    fun onReportTime(context: Context?, reportTime: Int, view: INotifyRedEnvelopeStatus?) {
        doApiReport(WeakReference(view))
    }

    @SuppressLint("CheckResult")
    fun doApiReport(view: WeakReference<INotifyRedEnvelopeStatus?>) {
        val params = ApiGenerator.createApi(ExcitationApi::class.java);
        val map = QueryMap()
        // Set before the request, so a response that arrives before notifyView is stored rather
        // than delivered.
        hasShow = true
        params.readTask(map)
            .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<TaskReadResponse> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: TaskReadResponse) {
                    // Responses with a non-zero code, like errors, leave tempEntry and the view
                    // untouched.
                    if (t.code == 0) {

                        // A missing result or score list yields 0 coins and no gift.
                        val it = t.result?.score_list?.score_add

                        var entry = getRedEntry( 2)
                        entry.coins = it ?: 0

                        var isGift = t.result?.score_list?.is_gift ?: false
                        entry.isGift = isGift

                        // Deliver right away once the view is ready, otherwise keep it for notifyView
                        if(!hasShow) {
                            view.get()?.notify(entry)
                            tempEntry = null
                            return
                        }
                        tempEntry = entry
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    fun notifyView(view: WeakReference<INotifyRedEnvelopeStatus?>) {
        // Clearing the flag lets a response still in flight reach the view directly.
        hasShow = false
        tempEntry?.let {
            view.get()?.notify(it)
        }

    }
    fun onStopTime(context: Context?, view: INotifyRedEnvelopeStatus) {
        // Stores the screen's progress so entries built later start from it.
        progress = view.progress
    }

    fun setIsAuto(isAuto: Boolean) {
        mIsAuto = isAuto
        progress = mView?.progress ?: 0
    }


    /**
     * For example, with progress 40 stored, getRedEntry(3) gives status 3, progress 40, 0 coins
     * and no gift.
     */
    fun getRedEntry(status: Int): RedEnvelopeEntry {
        var entry = RedEnvelopeEntry(status)
        entry.progress = progress
        return entry
    }

}
