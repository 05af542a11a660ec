/*
 * Shows a subscribe button for an insight card's theme, and hides itself once the card's
 * themeSubscribed is 1. setData stores the card and helper and sets the visibility. A tap on
 * btn_subscribe runs subscribe, which sends the desired state through InsightChannelManager and
 * shows a progress bar while the request runs. On a true result, changeStatus flips
 * themeSubscribed on the shared card, records the theme in InsightChannelSubDataManager and asks
 * the helper to refresh the local list. An AtomicBoolean stops a second tap from starting another
 * request until onFinish clears it.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight

import com.jalrelia.wellatro.R

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.wellatro.network.listener.ApiListenerWrapper
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.service.InsightChannelManager
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager
import com.wellatro.news.util.CustomizedToastUtil
import com.wellatro.news.util.ResourceUtil
import com.wellatro.nightmode.widget.YdFrameLayout
import com.wellatro.nightmode.widget.YdLinearLayout
import com.wellatro.nightmode.widget.YdProgressBar

import java.util.concurrent.atomic.AtomicBoolean

class InsightSubscribeLayoutView @JvmOverloads constructor(context: Context, attrs : AttributeSet? =null, defStyleAttr: Int = 0) : YdLinearLayout(context, attrs , defStyleAttr), View.OnClickListener {

    var card : InsightCard? = null
    private var progressBar: YdProgressBar? = null
    private var subscribeButton : YdFrameLayout? = null
    private var actionHelper : InsightViewHelper? = null
    /**
     * Set while a request is in flight. compareAndSet in subscribe lets one tap through, and
     * onFinish resets the flag so a later tap can start a new request.
     */
    private val isSubScribing : AtomicBoolean = AtomicBoolean(false)

    init {
        val view = inflate(context , R.layout.insight_1004_topview_layout ,this)
        subscribeButton = view.findViewById(R.id.btn_subscribe) as YdFrameLayout?
        progressBar = view.findViewById(R.id.progressBar_subscribe) as YdProgressBar?
        progressBar?.visibility = View.GONE
        subscribeButton?.setOnClickListener(this)

    }

    fun setData(card: InsightCard? , actionHelper : InsightViewHelper?){
        this.card = card
        card?.run {
            // Only an exact value of 1 hides the view, and 0 or any other value shows it. A null
            // card leaves the visibility untouched.
            updateSubscribeStatus(themeSubscribed == 1)
        }
        this.actionHelper = actionHelper
    }

    fun updateSubscribeStatus(hasSubscribe: Boolean) {
        if(hasSubscribe){
            visibility = View.GONE
        }else{
            visibility = View.VISIBLE
        }

    }

    override fun setTheme(theme: Resources.Theme?) {
        super.setTheme(theme)
    }


    override fun onClick(v: View?) {
        v?:return
        when(v.id){
            R.id.btn_subscribe ->{
                subscribe()
            }
        }

    }

    fun subscribe() {
        // Cards that are already subscribed never send a request. From here on,
        // getDesiredSubscribeState yields 1 when themeSubscribed is 0 and 0 for any other value.
        if(card?.themeSubscribed == 1) return
        if (!isSubScribing.compareAndSet(false, true)) {
            return
        }
        // A card whose channelFromId is exactly "-999" reports the topnews category. Every other
        // value, null included, uses the plain category.
        val nlCategory = if ("-999" == card?.channelFromId) "doc_card_follow_topnews" else "doc_card_follow"
        InsightChannelManager.getSubscribe(card?.themeId.toString(),getDesiredSubscribeState(),nlCategory)
                .subscribe(object : ApiListenerWrapper<Boolean>() {
                        override fun onStart() {
                            super.onStart()
                            progressBar?.visibility = View.VISIBLE
                        }
                        // Only a non-null true result changes the card. A false or null result
                        // leaves the state and the view as they were.
                        override fun onSuccess(isSubscribed: Boolean?) {
                            isSubscribed?.run {
                                if(this){
                                    changeStatus()
                                }
                            }

                        }

                        override fun onFail(e: Throwable) {
                            // An empty or null error message falls back to a fixed prompt.
                            CustomizedToastUtil.showPromptWithoutImage(if (TextUtils.isEmpty(e.message)){
                                "操作失败"
                            }else{
                                e.message
                            } )
                        }

                        override fun onFinish() {
                            super.onFinish()
                            progressBar?.visibility = View.GONE
                            isSubScribing.set(false)
                        }
                    })
    }

    private fun getDesiredSubscribeState(): Int {
        return if (card?.themeSubscribed == 0) {
            1
        } else {
            0
        }
    }

    fun changeStatus(){
        // hasSub must be read before themeSubscribed changes, because getDesiredSubscribeState
        // reads that field. For example, with 0 stored, hasSub is true, the field becomes 1, the
        // view hides and the toast shows.
        val hasSub =  getDesiredSubscribeState() == 1
        card?.themeSubscribed = getDesiredSubscribeState()
        updateSubscribeStatus(card?.themeSubscribed == 1)
        // A null card records theme id -1.
        InsightChannelSubDataManager.subThemeId(card?.themeId ?: -1, hasSub)
        actionHelper?.refreshLocalList()
        if(!hasSub) return
        CustomizedToastUtil.showPromptWithoutImage(ResourceUtil.getString(R.string.insight_topic_subscribe))

    }

}
