/*
 * Binds the header of a two-level heat list from a NewHeatTwoLevelResponse and drives its audio
 * button. setData caches the response, and the button does nothing until it has been called. Each
 * click builds or reuses a DailyEvent, flips its audio status, posts it on the default EventBus,
 * swaps the icon and submits a report. Between onAttach and onDetach, NewHeatAudioStatusEvent
 * posts keep the icon in step with playback and can drop the cached event.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation

import com.jalrelia.wellatro.R

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.wellatro.apidatasource.api.newHeat.response.NewHeatTwoLevelResponse
import com.wellatro.news.data.card.Card
import com.wellatro.news.extensions.audio.NewHeatAudioBean
import com.wellatro.news.ui.newslist.cardWidgets.newheat.event.DailyEvent
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.event.NewHeatAudioStatusEvent
import com.wellatro.news.util.ResourceUtil
import com.wellatro.report.Report

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TwoLevelHeadHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tvTitle = itemView.findViewById<TextView>(R.id.tv_new_heat_two_title)
    private val tvDate = itemView.findViewById<TextView>(R.id.tv_new_heat_two_date)
    private val tvWeek = itemView.findViewById<TextView>(R.id.tv_new_heat_two_week)
    private val tvDesc = itemView.findViewById<TextView>(R.id.tv_new_heat_two_desc)
    private val ivAudioNews = itemView.findViewById<ImageView>(R.id.iv_yd_news)

    /**
     * Reused across clicks so its audio status toggles; it is reset to null when playback begins,
     * so the next click starts from a new event.
     */
    private var ivAudioNewsEvent: DailyEvent? = null
    private var cacheBean: NewHeatTwoLevelResponse? = null

    init {
        ivAudioNews.setOnClickListener {
            if (cacheBean == null) {
                return@setOnClickListener
            }
            // createDailyEvent must run first, because updateAudioNewsBackground force-unwraps the
            // event that it creates.
            EventBus.getDefault().post(createDailyEvent())
            updateAudioNewsBackground()

            //report
            Report.Builder(801)
                .page(if (cacheBean!!.duration == 0) 6060 else 6061)
                .actionId("btn_brodcast").submit()
        }

        // If the font can't be loaded, the date keeps the default typeface.
        try {
            tvDate.typeface =
                Typeface.createFromAsset(itemView.context.assets, "fonts/DIN Alternate Bold.ttf")
        } catch (e: Exception) {
            // keep the default typeface if the font can't be loaded
        }
    }

    private fun updateAudioNewsBackground() {
        if (ivAudioNewsEvent!!.isAudioStatus) {
            ivAudioNews.setImageDrawable(ResourceUtil.getDrawable(R.drawable.ds2))
        } else {
            ivAudioNews.setImageDrawable(ResourceUtil.getDrawable(R.drawable.ds1))
        }
    }

    private fun createDailyEvent(): DailyEvent {
        if (ivAudioNewsEvent == null) {
            ivAudioNewsEvent = DailyEvent()
        }
        val bean = NewHeatAudioBean()
        bean.backgroundImage = cacheBean!!.paperInfo?.backgroundImage
        bean.typeDesc = cacheBean!!.paperInfo?.type
        bean.duration = cacheBean!!.duration

        // Flattens the cards one level deep, each parent followed by its children, so [A(a1, a2),
        // B] becomes [A, a1, a2, B].
        val list = mutableListOf<Card>()
        cacheBean?.contentList?.forEach { self ->
            list.add(self)
            self.contentList?.forEach {
                list.add(it)
            }
        }
        bean.list = list
        ivAudioNewsEvent!!.bean = bean
        // Flipped on every click after the bean is replaced, so the posted event always carries
        // fresh content.
        ivAudioNewsEvent!!.isAudioStatus = !ivAudioNewsEvent!!.isAudioStatus
        return ivAudioNewsEvent!!
    }

    fun setData(result: NewHeatTwoLevelResponse) {
        cacheBean = result

        tvTitle.text = result.paperInfo?.type
        tvDesc.text = result.paperInfo?.desc
        tvDate.text = formatDate(result)
        tvWeek.text = result.paperInfo?.week

        // Without paperInfo there is nothing to play, so the button is hidden.
        ivAudioNews.visibility =
            if (result.paperInfo == null) View.GONE else View.VISIBLE
    }

    /**
     * Returns the second dot-separated segment, so "A.B.C" yields "B". A missing or dotless date
     * returns null and clears the text.
     */
    private fun formatDate(result: NewHeatTwoLevelResponse): String? {
        val date = result.paperInfo?.date
        if (date.isNullOrEmpty()) return null
        if (!date.contains(".")) {
            return null
        }
        val split = date.split(".")
        if (split.size < 2) return null
        return split[1]
    }

    /**
     * Call onDetach for every onAttach so the bus holds no stale registration of this holder.
     */
    fun onAttach() {
        EventBus.getDefault().register(this)
    }

    fun onDetach() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * playOrPowerOff picks the icon. playBegin then forces ds1 and drops the cached event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: NewHeatAudioStatusEvent) {
        if (event.playOrPowerOff) {
            ivAudioNews.setImageDrawable(ResourceUtil.getDrawable(R.drawable.ds2))
        } else {
            ivAudioNews.setImageDrawable(ResourceUtil.getDrawable(R.drawable.ds1))
        }
        if (event.playBegin) {
            ivAudioNewsEvent = null
            ivAudioNews.setImageDrawable(ResourceUtil.getDrawable(R.drawable.ds1))
        }
    }
}
