/*
 * Lifecycle observer that turns its owner's resume and pause into RedEnvelopEvent broadcasts on
 * EventBus: type 1 on resume and type 2 on pause. Both events carry the held context with
 * forceClearTotalTime off. On pause it also cancels the manager's pending timer.
 */
package com.wellatro.news.excitationv2.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.wellatro.event.RedEnvelopEvent
import com.wellatro.event.RedEnvelopEventBean
import com.wellatro.news.thread.ThreadUtils
import org.greenrobot.eventbus.EventBus

class RedEnvelopeResumeAndPauseLifeCycle(ctx: Context) : LifecycleObserver {
    var handler: Handler? = null

    var context: Context = ctx

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        handler = Handler(Looper.getMainLooper())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {

        // The resume event is posted on the UI thread 100 ms later rather than inline.
        ThreadUtils.postDelayed2UI(Runnable {
            var bean = RedEnvelopEventBean(1)
            bean.context = context
            bean.forceClearTotalTime = false

            EventBus.getDefault().post(RedEnvelopEvent(bean))
        }, 100)

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        var bean = RedEnvelopEventBean(2)
        bean.context = context
        bean.forceClearTotalTime = false

        EventBus.getDefault().post(RedEnvelopEvent(bean))

        // Cancels RedEnvelopeManager's delayed status 3 callback so it does not fire while the
        // page is paused.
        RedEnvelopeManager.instance.removeHandler()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }
}
