/*
 * Footer row with a share button. setData caches the response; a click picks a share type from its
 * duration, passes that type to the listener and submits a report.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.apidatasource.api.newHeat.response.NewHeatTwoLevelResponse
import com.wellatro.news.R
import com.wellatro.report.Report

class TwoLevelFooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val ivShare: ImageView = itemView.findViewById(R.id.iv_two_level_share)
    private var cacheBean: NewHeatTwoLevelResponse? = null
    private var onClick: ((Int) -> Unit)? = null

    init {
        ivShare.setOnClickListener {
            // Before setData runs, a click does nothing and no report is sent.
            cacheBean ?: let {
                return@setOnClickListener
            }
            // Only a duration of exactly 0 gives 6060; any other value, including a negative one,
            // gives 6061.
            val shareType: Int = if (cacheBean!!.duration == 0) {
                //不带倒计时
                6060
            } else {
                //带倒计时
                6061
            }
            onClick?.invoke(shareType)
            // The report is submitted even when no listener has been set.
            Report.Builder(801).page(shareType).actionId("btn_share").submit()
        }
    }


    /**
     * Each call replaces the previous listener.
     */
    fun setOnShareClickListener(onClick: (shareType: Int) -> Unit) {
        this.onClick = onClick
    }

    fun setData(bean: NewHeatTwoLevelResponse) {
        cacheBean = bean
    }
}
