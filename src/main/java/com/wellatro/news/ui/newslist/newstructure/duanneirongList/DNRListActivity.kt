/*
 * Opens a list screen seeded by one JikeCard. launch puts the card into the intent, and initWidget
 * reads it back, publishes it through DNRFirstCardBridget and hands its docid to a DNRListFragment
 * under a placeholder channel. The back button closes the screen, and the download icon scrolls
 * the fragment to the top. onDestroy clears the shared card.
 */
package com.wellatro.news.ui.newslist.newstructure.duanneirongList

import com.jalrelia.wellatro.R

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.wellatro.news.data.Channel
import com.wellatro.news.ui.HipuBaseAppCompatActivity
import com.wellatro.news.ui.newslist.data.JikeCard
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListFragment
import com.wellatro.news.util.DensityUtil
import com.wellatro.news.util.TouchDelegateUtil

class DNRListActivity : HipuBaseAppCompatActivity(), View.OnClickListener {
    private var btnBack: ImageView? = null
    private var imageView: ImageView? = null
    private var fragmentContainer: FrameLayout? = null
    private var fragment: DNRListFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dnrlist_activity)
        initWidget()
    }

    override fun getCustomToolbarLayoutId(): Int {
        return R.layout.toolbar_dnr_list
    }

    private fun initWidget() {
        btnBack = findViewById(R.id.btnBack)
        imageView = findViewById(R.id.image_download)
        val dp = DensityUtil.dp2px(16f)
        // Grows the icon's tappable area by 16dp on each side, so the small icon is easier to hit.
        TouchDelegateUtil.expandViewTouchDelegate(imageView, dp, dp, dp, dp)
        imageView?.setOnClickListener(this)
        fragmentContainer = findViewById(R.id.fragment_container)
        btnBack?.setOnClickListener(this)
        // Read under the same DATA_NEWS key that launch writes.
        val jikeCard = intent.getSerializableExtra(DATA_NEWS) as JikeCard?

        // JikeCard必须不为null, docid不能为空
        if (jikeCard == null || TextUtils.isEmpty(jikeCard.docid)) {
            finish()
        }
        // Published for other code to read; onDestroy resets it to null.
        DNRFirstCardBridget.card = jikeCard

        // 组装一个假的Channel用于新闻列表的整个页面的展示
        val channel = Channel().apply {
            id = "fake_duanneirong_999"
            fromId = "fake_duanneirong_999"
        }
        fragment = DNRListFragment.newInstance(
            ChannelData.newBuilder()
                .channel(channel)
                .docId(jikeCard?.docid)
                .build()
        )
        // commitAllowingStateLoss lets the add go through even after state was saved, at the cost
        // of the transaction possibly not being restored.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                fragment!!
            )
            .commitAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> finish()
            R.id.image_download -> {
                fragment?.scrollToTop()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DNRFirstCardBridget.card = null
    }

    companion object {
        private const val DATA_NEWS = "newsData"

        /**
         * A null card is still sent; the new screen then calls finish() in initWidget.
         */
        fun launch(context: Context, card: JikeCard?) {
            val starter = Intent(context, DNRListActivity::class.java).apply {
                putExtra(DATA_NEWS, card)
            }
            context.startActivity(starter)
        }

    }
}
