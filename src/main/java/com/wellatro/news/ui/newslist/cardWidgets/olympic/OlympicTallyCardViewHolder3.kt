/*
 * Renders a medal-tally card with an optional ad image chosen by night mode. The card shows one
 * country in a full row and two more as one-line summaries. onBindViewHolder stores the card,
 * reorders its items so CHN entries come first, then fills the views from the first three entries
 * of that list. onClick and onNightModeChange read back the stored card, so they depend on a bind
 * having happened. While attached, the holder listens for night-mode changes, and a change redraws
 * only the ad image.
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

class OlympicTallyCardViewHolder3(parent: ViewGroup) : BaseViewHolder<OlympicTallyCard>(parent, R.layout.newslist_item_card_olympic_tally_3), View.OnClickListener, INightModeObserver {
    /**
     * Holds a single layout, so every row-level lookup below goes through index 0.
     */
    private val itemLayout = arrayOf<RelativeLayout>(findViewById(R.id.item1))
    /**
     * Set on each bind and read by the click and night-mode handlers; it stays null until the
     * first bind.
     */
    var card: OlympicTallyCard? = null
    private val rankPrefix = "第"
    private val rankSuffix = "名"
    private val goldMedalLabel = "金牌"
    private val silverMedalLabel = "银牌"
    private val bronzeMedalLabel = "铜牌"
    private val medalUnit = "枚"
    /**
     * Shown or hidden on every bind and night-mode change, depending on whether the matching
     * picture URL is empty.
     */
    lateinit var adImage: YdNetworkImageView

    /**
     * Rebuilt on each bind: the card's CHN items come first, then the rest in their original
     * order.
     */
    var mItemList: ArrayList<OlympicTallyCard.Item> = ArrayList()
    /**
     * Loaded from the app assets once per holder and applied only to the three medal counts.
     */
    private val mTypeface: Typeface = Typeface.createFromAsset(parent.context.assets, "fonts/DIN Alternate Bold.ttf")

    /**
     * item2, item3 and the ad close area share this holder's onClick, while the first row's click
     * listener is set per bind instead.
     */
    init {
        findViewById<View>(R.id.ad_close_layout)?.setOnClickListener(this)
        findViewById<YdTextView>(R.id.item2)?.setOnClickListener(this)
        findViewById<YdTextView>(R.id.item3)?.setOnClickListener(this)
        adImage = findViewById<YdNetworkImageView>(R.id.ad_image)
    }

    override fun onBindViewHolder(card: OlympicTallyCard) {
        this.card = card

        // Night mode uses adPicNight and day mode uses adPic. An empty URL hides the image, so a
        // recycled holder does not keep showing an earlier card's picture.
        if(NightModeConfig.getInstance().nightMode){
            if(TextUtils.isEmpty(card.adPicNight)){
                adImage.visibility = View.GONE
            } else {
                adImage.setVisibility(View.VISIBLE)
                adImage.withImageUrl(card.adPicNight).withDirectUrl(true).build()
            }
        } else if (TextUtils.isEmpty(card.adPic)) {
            adImage.visibility = View.GONE
        } else {
            adImage.setVisibility(View.VISIBLE)
            adImage.withImageUrl(card.adPic).withDirectUrl(true).build()
        }

        // Two passes give a stable reorder, so items [USA, CHN, JPN] become [CHN, USA, JPN].
        // Clearing first matters because the same list is reused across binds.
        mItemList.clear()
        for (item in card.itemList) {
            if (item.code == OlympicTallyCard.CHN) {
                mItemList.add(item)
            }
        }
        for (item in card.itemList) {
            if (item.code != OlympicTallyCard.CHN) {
                mItemList.add(item)
            }
        }
        // Indices 0 to 2 of the reordered list are read below, so the card must carry at least
        // three items.
        val item = mItemList[0]

        val itemRankTv = itemLayout[0].findViewById<YdTextView>(R.id.rank)
        itemRankTv.text = rankPrefix + item.rank + rankSuffix
        itemRankTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(17f))

        val itemNameTv = itemLayout[0].findViewById<YdTextView>(R.id.country_name)
        if (itemNameTv != null) {
            itemNameTv.text = item.countryName + "队·"
            itemNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(17f))

            // The row is clickable only when the item has a docId. Otherwise the listener is
            // cleared, so a recycled holder does not keep the previous card's handler.
            if (!TextUtils.isEmpty(item.docId)) {
                itemLayout[0].setOnClickListener { v ->
                    NewsActivity.launchActivity(itemNameTv.context as Activity, item.docId, Card.PageType.News, 0, null, null)
                    // Reports the tap with page 64 when the card's channelFromId equals the
                    // Olympic group id and 1 otherwise, the same rule onClick uses.
                    OnlineReport.Builder(17)
                            .OnlineUserActionReport(OnlineReport.UserActionReportBuilder()
                                    .action(3)
                                    .type(9)
                                    .widgetName(item.countryName)
                                    .build())
                            .page(if (TextUtils.equals(card.channelFromId, Group.FROMID_OLYMPIC)) 64 else 1)
                            .onlineEntity(OnlineReport.OnlineEntityBuilder().cardId(card.id).ctype(card.cType).build()).submit()
                }
            } else {
                itemLayout[0].setOnClickListener(null)
                itemNameTv.setTextColor(ResourceUtil.getColor(R.color.olymipc_gray_6))
            }
        }


        // The gold, silver and bronze counts share the asset font and a 15sp base size passed
        // through FontUtil, while rank and name use 17sp.
        val itemGoldTv = itemLayout[0].findViewById<YdTextView>(R.id.gold)
        if (itemGoldTv != null) {
            itemGoldTv.setTypeface(mTypeface)
            itemGoldTv.text = item.gold.toString()
            itemGoldTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(15f))
        }


        val itemSilverTv = itemLayout[0].findViewById<YdTextView>(R.id.silver)
        if (itemSilverTv != null) {
            itemSilverTv.setTypeface(mTypeface)
            itemSilverTv.text = item.silver.toString()
            itemSilverTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(15f))
        }

        val itemBronzeTv = itemLayout[0].findViewById<YdTextView>(R.id.bronze)
        if (itemBronzeTv != null) {
            itemBronzeTv.setTypeface(mTypeface)
            itemBronzeTv.text = item.bronze.toString()
            itemBronzeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(15f))
        }

        val item2Tv = findViewById<YdTextView>(R.id.item2)
        if (item2Tv != null) {
            // Packs the second entry's rank, name and three medal counts into one line; item3
            // below does the same with the third entry.
            item2Tv.text = rankPrefix + mItemList[1].rank + rankSuffix + ":" + mItemList[1].countryName + "(" + goldMedalLabel + mItemList[1].gold + medalUnit +
                                        "；" + silverMedalLabel + mItemList[1].silver + medalUnit +
                                        "；" + bronzeMedalLabel + mItemList[1].bronze + medalUnit + "）"
        }
        val item3Tv = findViewById<YdTextView>(R.id.item3)
        if (item3Tv != null) {
            item3Tv.text = rankPrefix + mItemList[2].rank + rankSuffix + ":" + mItemList[2].countryName + "(" + goldMedalLabel + mItemList[2].gold + medalUnit +
                                        "；" + silverMedalLabel + mItemList[2].silver + medalUnit +
                                        "；" + bronzeMedalLabel + mItemList[2].bronze + medalUnit + "）"
        }

        // The summary line is built from the card's goldMedalTotal, not from the listed items.
        val tv = findViewById<YdTextView>(R.id.statDesc)
        tv?.text = "截止当前时间已产生" + card.goldMedalTotal.toString() + "块金牌"
    }

    override fun onClick(v: View) {
        // Only the ad close area and the two summary rows are handled here; clicks from any other
        // view do nothing.
        if (v.id == R.id.ad_close_layout || v.id === R.id.item2 || v.id === R.id.item3){
            val cardUrl = card?.url
            // The web page opens only for a non-empty URL, but the report below is sent for every
            // handled click.
            if (!TextUtils.isEmpty(cardUrl)) {
                HipuWebViewActivity.launch(HipuWebViewActivity.IntentBuilder(context)
                        .url(cardUrl)
                        .toolbarType("excitation")
                        .sourceType(10017)
                        .impId(card?.impId)
                        .logMata(card?.log_meta)
                        .title(""))
            }

            OnlineReport.Builder(3)
                    .onlineEntity(OnlineReport.OnlineEntityBuilder().cardId(card?.id).ctype(card?.cType).build())
                    .page(if (TextUtils.equals(card?.channelFromId, Group.FROMID_OLYMPIC)) 64 else 1).submit()
        }
    }

    /**
     * The registration is weak and paired with unregister in onDetach, so only attached holders
     * receive mode changes.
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
     * Repeats the ad image choice from onBindViewHolder using the stored card. With no card bound
     * yet, both URLs count as empty and the image is hidden.
     */
    override fun onNightModeChange(isNightMode: Boolean) {
        if(isNightMode){

            if(!TextUtils.isEmpty(card?.adPicNight)){
                adImage.setVisibility(View.VISIBLE)
                adImage.withImageUrl(card?.adPicNight).withDirectUrl(true).build()
            } else {
                adImage.visibility = View.GONE
            }
        } else {
            if(!TextUtils.isEmpty(card?.adPic)){
                adImage.setVisibility(View.VISIBLE)
                adImage.withImageUrl(card?.adPic).withDirectUrl(true).build()
            } else {
                adImage.visibility = View.GONE
            }
        }
    }
}
