/*
 * Shows a world cup news channel as a fragment with a translucent bar, a custom refresh header and
 * load-more turned off. When its view is created, it builds its Dagger component from the channel
 * data in its arguments, injects itself and links the presenter back to itself. It also subscribes
 * to night mode changes, which recolor the list background until onDestroy unregisters it.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.worldcup

import com.jalrelia.wellatro.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.ChannelRefreshHeaderModel
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header.WorldCupRefreshHeader
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelFragment
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager
import com.wellatro.news.util.nightmodereceiver.INightModeObserver
import com.wellatro.news.util.nightmodereceiver.NightModeObservable
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.thor.presentation.IRefreshHeaderPresenter
import com.wellatro.thor.presentation.IRefreshList

import kotlin.jvm.JvmStatic

class WorldCupChannelFragment : BaseNormalChannelFragment(), INightModeObserver {
    companion object {
        @JvmStatic
        fun newInstance(data: ChannelData?): WorldCupChannelFragment? {
            val fragment = WorldCupChannelFragment()
            fragment.arguments = createArgus(data)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs before super.onCreateView, so the presenter and the other injected fields
        // are already set when the base class builds the view.
        injectReBangComponent()
        NightModeObservable.getInstance().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun injectReBangComponent() {
        val fragmentComponent = RefreshComponentManager.getInstance().plusWorldCupChannelComponent(ChannelModule(context, getDataFromArgs()))
        fragmentComponent.inject(this)

        (presenter as BaseNormalChannelPresenter).setBaseNormalChannelView(this)
    }


    override fun onVisibleToUser() {
        super.onVisibleToUser()
    }

    override fun createRefreshList(): IRefreshList? {
        // Picks the color from the current night mode setting; for example, it uses the night
        // background when night mode is on. Later switches are handled by onNightModeChange.
        val backgroundColor =
                resources.getColor(if (NightModeConfig.getInstance().getNightMode()) {
                    R.color.normal_channel_background_night
                } else {
                    R.color.normal_channel_background_day
                })
        newsListView.view.setBackgroundColor(backgroundColor)
        return newsListView
    }

    override fun createRefreshHeader(): IRefreshHeaderPresenter.IRefreshHeaderView? {
        // Throws a NullPointerException if the fragment is not attached to a context.
        val context = context!!
        return WorldCupRefreshHeader.createBothTranslateHeaderWithWrapContentHeight(context,
                ChannelRefreshHeaderModel.fromChannelData(getDataFromArgs()))
    }

    override fun onNightModeChange(isNightMode: Boolean) {
        if (isNightMode) {
            newsListView.view.setBackgroundColor(resources.getColor(R.color.normal_channel_background_night))
        } else {
            newsListView.view.setBackgroundColor(resources.getColor(R.color.normal_channel_background_day))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_world_cup_channel_layout
    }

    override fun needTranslucentBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun allowLoadMore(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        NightModeObservable.getInstance().unregister(this)
    }
}
