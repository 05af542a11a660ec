/*
 * Binds a medal-tally card into a view: an optional ad image chosen by night mode, a detailed
 * first row, two one-line text rows and a total line. onBindViewHolder stores the card, puts items
 * with the CHN code first, and fills the views from that reordered list. onClick reads the stored
 * card and opens its url. onNightModeChange reads it too and repeats the ad-image choice. onAttach
 * registers for night-mode changes and onDetach unregisters, so the image follows theme switches
 * only while attached.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic

import android.app.Activity
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.wellatro.news.R

import com.wellatro.news.data.Group
import com.wellatro.news.data.card.Card
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.newslist.data.olympic.OlympicTallyCard
import com.wellatro.news.ui.newsmain.NewsActivity
import com.wellatro.news.util.FontUtil
import com.wellatro.news.util.ResourceUtil
import com.wellatro.news.util.nightmodereceiver.INightModeObserver
import com.wellatro.news.util.nightmodereceiver.NightModeObservable
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.nightmode.widget.YdTextView
import com.wellatro.report.OnlineReport
import com.wellatro.terra.BaseViewHolder

class OlympicTallyCardViewHolder2(parent: ViewGroup) : BaseViewHolder<OlympicTallyCard>(parent, R.layout.card_olympic_tally2_item), View.OnClickListener, INightModeObserver {
    /**
     * Null until the first bind. onClick and onNightModeChange read it through safe calls, so
     * before a bind they see null fields.
     */
    var card: OlympicTallyCard? = null
    /**
     * Holds only the first row's layout, so only index 0 is valid. Rows two and three are plain
     * text views looked up by id.
     */
    val itemLayout: Array<RelativeLayout> = arrayOf(findViewById<RelativeLayout>(R.id.item1))
    val rankPrefix = "\u7b2c"
    val rankSuffix = "\u540d"
    val goldLabel = "\u91d1\u724c"
    val silverLabel = "\u94f6\u724c"
    val bronzeLabel = "\u94dc\u724c"
    val medalUnit = "\u679a"
    var mItemList = arrayListOf<OlympicTallyCard.Item>()
    /**
     * Loaded from app assets once per holder, in the constructor, and applied to the three medal
     * counts.
     */
    val mTypeface: Typeface = Typeface.createFromAsset(parent.context.assets, "fonts/DIN Alternate Bold.ttf")
    lateinit var adImage: YdNetworkImageView

    /**
     * The see-more area and both text rows route to onClick. The first row instead gets its
     * listener on each bind.
     */
    init {
        findViewById<View>(R.id.see_more_layout)?.setOnClickListener(this)
        findViewById<YdTextView>(R.id.item2)?.setOnClickListener(this)
        findViewById<YdTextView>(R.id.item3)?.setOnClickListener(this)
        adImage = findViewById(R.id.ad_image)
    }

    override fun onBindViewHolder(card: OlympicTallyCard) {
        this.card = card
        // An empty or null picture URL hides the image, so a reused holder never shows the
        // previous card's ad.
        adImage.apply {
            if (NightModeConfig.getInstance().nightMode) {
                if (TextUtils.isEmpty(card.adPicNight)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    withImageUrl(card.adPicNight).withDirectUrl(true).build()
                }
            } else {
                if (TextUtils.isEmpty(card.adPic)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    withImageUrl(card.adPic).withDirectUrl(true).build()
                }
            }
        }
        // Cleared first because the holder is reused across binds. Otherwise items from earlier
        // cards would pile up.
        mItemList.clear()
        // China's entry first, then all other countries in their original order
        card.itemList.filter { item -> item.code == OlympicTallyCard.CHN }.forEach { item -> mItemList.add(item) }
        card.itemList.filter { item -> item.code != OlympicTallyCard.CHN }.forEach { item -> mItemList.add(item) }
        // mItemList[0] is the CHN entry when one exists, otherwise the first original item. If
        // there are several CHN entries, all of them come before the rest.
        val index = 0
        val item = mItemList[index]
        val rank = itemLayout[index].findViewById<YdTextView>(R.id.item1_rank)
        rank.apply {
            text = "$rankPrefix${item.rank}$rankSuffix"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(17f).toFloat())
        }
        itemLayout[index].findViewById<YdTextView>(R.id.item1_country)?.apply {
            text = "${item.countryName}\u961f\u00b7"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(17f).toFloat())
            // Tapping the whole first row opens the docId in NewsActivity and reports page 64 for
            // the olympic channel, else 1. The context cast requires an Activity context.
            if (!TextUtils.isEmpty(item.docId)) {
                itemLayout[index].setOnClickListener {
                    NewsActivity.launchActivity(context as Activity, item.docId, Card.PageType.News, 0, null, null)
                    OnlineReport.Builder(17).OnlineUserActionReport(OnlineReport.UserActionReportBuilder().action(3).type(9).widgetName(item.countryName).build())
                            .page(if (TextUtils.equals(card.channelFromId, Group.FROMID_OLYMPIC)) 64 else 1)
                            .onlineEntity(OnlineReport.OnlineEntityBuilder().cardId(card.id).ctype(card.cType).build())
                            .submit()
                }
            } else {
                // Clearing the listener matters on reuse: a row bound earlier with a docId would
                // otherwise keep opening that old document.
                itemLayout[index].setOnClickListener(null)
                setTextColor(ResourceUtil.getColor(R.color.base_maintext_2))
            }
        }
        // The counts share the asset typeface and a 15 sp base size adjusted by FontUtil, versus
        // 17 sp for rank and country.
        itemLayout[index].findViewById<YdTextView>(R.id.item1_gold_count)?.apply {
            setTypeface(mTypeface)
            text = "${item.gold}"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(15f).toFloat())

        }
        itemLayout[index].findViewById<YdTextView>(R.id.item1_silver_count)?.apply {
            setTypeface(mTypeface)
            text = "${item.silver}"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(15f).toFloat())

        }
        itemLayout[index].findViewById<YdTextView>(R.id.item1_bronze_count)?.apply {
            setTypeface(mTypeface)
            text = "${item.bronze}"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(15f).toFloat())

        }
        // Indexes mItemList directly, so a card needs at least three items or this throws
        // IndexOutOfBoundsException. Example: items [USA, CHN, GBR] become [CHN, USA, GBR], so
        // this row shows USA.
        findViewById<YdTextView>(R.id.item2)?.apply {
            text = "$rankPrefix${mItemList[1].rank}$rankSuffix:${mItemList[1].countryName}($goldLabel${mItemList[1].gold}$medalUnit\uff1b$silverLabel${mItemList[1].silver}$medalUnit\uff1b$bronzeLabel${mItemList[1].bronze}$medalUnit\uff09"
        }
        findViewById<YdTextView>(R.id.item3)?.apply {
            text = "$rankPrefix${mItemList[2].rank}$rankSuffix:${mItemList[2].countryName}($goldLabel${mItemList[2].gold}$medalUnit\uff1b$silverLabel${mItemList[2].silver}$medalUnit\uff1b$bronzeLabel${mItemList[2].bronze}$medalUnit\uff09"
        }
        findViewById<YdTextView>(R.id.description)?.apply {
            text = "\u622a\u6b62\u5f53\u524d\u65f6\u95f4\u5df2\u4ea7\u751f${card.goldMedalTotal}\u5757\u91d1\u724c"
        }

    }


    /**
     * Handles only the see-more area and the two text rows. The web page opens only when url is
     * non-empty.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.see_more_layout || v.id == R.id.item2 || v.id == R.id.item3) {
            val url = card?.url
            if (!TextUtils.isEmpty(url)) {
                HipuWebViewActivity.launch(HipuWebViewActivity.IntentBuilder(context)
                        .url(url)
                        .toolbarType("excitation")
                        .sourceType(10017)
                        .impId(card?.impId)
                        .logMata(card?.log_meta)
                        .title(""))
            }
            // Submitted even when url is empty and no page opened.
            OnlineReport.Builder(3)
                    .onlineEntity(OnlineReport.OnlineEntityBuilder().cardId(card?.id).ctype(card?.cType).build())
                    .page(if (TextUtils.equals(card?.channelFromId, Group.FROMID_OLYMPIC)) 64 else 1)
                    .submit()
        }
    }

    /**
     * Registering weakly keeps the observable from holding a detached holder alive. onDetach pairs
     * this with an unregister.
     */
    override fun onAttach() {
        super.onAttach()
        NightModeObservable.getInstance().registerAsWeakReference(this)
    }

    override fun onDetach() {
        super.onDetach()
        NightModeObservable.getInstance().unregister(this)
    }

    /**
     * Takes the mode from the argument rather than NightModeConfig. Before any bind, card is null,
     * so the image is hidden.
     */
    override fun onNightModeChange(isNightMode: Boolean) {
        if (isNightMode) {
            if (!TextUtils.isEmpty(card?.adPicNight)) {
                adImage.visibility = View.VISIBLE
                adImage.withImageUrl(card?.adPicNight).withDirectUrl(true).build()
            } else {
                adImage.visibility = View.GONE
            }
        } else {
            if (!TextUtils.isEmpty(card?.adPic)) {
                adImage.visibility = View.VISIBLE
                adImage.withImageUrl(card?.adPic).withDirectUrl(true).build()
            } else {
                adImage.visibility = View.GONE
            }
        }
    }

}
