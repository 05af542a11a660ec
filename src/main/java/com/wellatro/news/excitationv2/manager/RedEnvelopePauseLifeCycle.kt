/*
 * Lifecycle observer that, when its owner pauses, broadcasts a RedEnvelopEvent of type 2 on
 * EventBus with the held context and forceClearTotalTime off, so subscribers can react to the page
 * pausing.
 */
package com.wellatro.news.excitationv2.manager

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.wellatro.event.RedEnvelopEvent
import com.wellatro.event.RedEnvelopEventBean
import org.greenrobot.eventbus.EventBus

class RedEnvelopePauseLifeCycle(ctx: Context) : LifecycleObserver {

    var context: Context = ctx

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {

        var bean = RedEnvelopEventBean(2)
        bean.context = context
        bean.forceClearTotalTime = false
        EventBus.getDefault().post(RedEnvelopEvent(bean))
    }

}
