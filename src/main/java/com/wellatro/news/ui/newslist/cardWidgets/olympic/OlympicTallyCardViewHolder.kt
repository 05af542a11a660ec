/*
 * Binds a medal-tally card: an optional day or night banner image, a detailed top row for the
 * first entry, two one-line summary rows and a gold-medal total line. onBindViewHolder stores the
 * card, reorders its items so entries with the CHN code come first, and fills the views. onClick
 * and onNightModeChange later read that stored card. The holder registers for night-mode changes
 * in onAttach and unregisters in onDetach, so banner swaps only reach it while it is attached.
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

import java.util.ArrayList

class OlympicTallyCardViewHolder(parent: ViewGroup) : BaseViewHolder<OlympicTallyCard>(parent, R.layout.card_olympic_tally), View.OnClickListener, INightModeObserver {
    /**
     * Loaded from an app asset once per holder and applied only to the three medal-count views of
     * the top row.
     */
    val mTypeface: Typeface = Typeface.createFromAsset(parent.context.assets, "fonts/DIN Alternate Bold.ttf")
    /**
     * Last bound card; it is null until the first bind, which is why the click and night-mode
     * paths use safe calls on it.
     */
    var card: OlympicTallyCard? = null
    lateinit var adImage: YdNetworkImageView
    /**
     * Single-element array holding the top row; its children text1 to text5 are looked up again on
     * every bind.
     */
    val itemLayout = arrayOf(findViewById(R.id.item1) as RelativeLayout)
    /**
     * Rank prefix and suffix wrap the rank number, so rank 1 becomes "第1名"; the medal labels and
     * unit below build the summary rows.
     */
    val rankPrefix = "第"
    val rankSuffix = "名"
    val goldLabel = "金牌"
    val silverLabel = "银牌"
    val bronzeLabel = "铜牌"
    val medalUnit = "枚"
    /**
     * Reordered copy of card.itemList; it is cleared and refilled on each bind, so it never
     * carries entries from a previous card.
     */
    var mItemList: ArrayList<OlympicTallyCard.Item> = ArrayList()

    /**
     * Wires the card body and both summary rows to onClick; the top row gets its own listener
     * during bind.
     */
    init {
        findViewById<View>(R.id.card_content)?.setOnClickListener(this)
        (findViewById(R.id.item2) as YdTextView?)?.setOnClickListener(this)
        (findViewById(R.id.item3) as YdTextView?)?.setOnClickListener(this)
        adImage = findViewById<YdNetworkImageView>(R.id.ad_image)
    }

    override fun onBindViewHolder(card: OlympicTallyCard) {
        this.card = card

        // The banner URL follows the current night-mode setting, and the image is hidden when that
        // mode's URL is empty.
        if (NightModeConfig.getInstance().getNightMode()) {
            if (TextUtils.isEmpty(card.adPicNight)) {
                adImage.visibility = View.GONE
            } else {
                adImage.visibility = View.VISIBLE
                adImage.withImageUrl(card.adPicNight).withDirectUrl(true).build()
            }
        } else {
            if (TextUtils.isEmpty(card.adPic)) {
                adImage.visibility = View.GONE
            } else {
                adImage.visibility = View.VISIBLE
                adImage.withImageUrl(card.adPic).withDirectUrl(true).build()
            }
        }

        // Two passes put every CHN entry first and keep the relative order of the others, e.g.
        // [USA, CHN, GBR] becomes [CHN, USA, GBR].
        mItemList.clear()
        for (item in card.itemList) {
            if (item.code.equals(OlympicTallyCard.CHN)) {
                mItemList.add(item)
            }
        }
        for (item in card.itemList) {
            if (!item.code.equals(OlympicTallyCard.CHN)) {
                mItemList.add(item)
            }
        }

        // Positions 0, 1 and 2 are read, so binding expects at least three items.
        val item = mItemList[0]
        val textViewTwo = itemLayout[0].findViewById<YdTextView>(R.id.text2)
        textViewTwo.setText(StringBuilder().append(rankPrefix).append(item.rank).append(rankSuffix).toString())
        textViewTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(17f).toFloat())
        val textViewOne = itemLayout[0].findViewById<YdTextView>(R.id.text1)
        if (textViewOne != null) {
            textViewOne.setText(item.countryName + "队·")
            textViewOne.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(17f).toFloat())
            // With a docId, tapping the top row opens that news document and sends a report; the
            // page value is 64 for the Olympic channel and 1 otherwise.
            if (!TextUtils.isEmpty(item.docId)) {
                itemLayout[0].setOnClickListener {
                    // The view's context is cast to Activity, so the holder must be inflated under
                    // an Activity context.
                    var activity: Activity? = textViewOne.getContext() as Activity
                    NewsActivity.launchActivity(activity, item.docId, Card.PageType.News, 0, null, null)
                    OnlineReport.Builder(17).OnlineUserActionReport(
                            OnlineReport.UserActionReportBuilder()
                                    .action(3)
                                    .type(9)
                                    .widgetName(item.countryName)
                                    .build()
                    ).page(if (TextUtils.equals(card.channelFromId, Group.FROMID_OLYMPIC)) 64 else 1)
                            .onlineEntity(
                                    OnlineReport.OnlineEntityBuilder()
                                            .cardId(card.id)
                                            .ctype(card.cType)
                                            .build()
                            )
                            .submit()
                }
            } else {
                // Holders are reused, so the listener is cleared here; otherwise a row without a
                // docId would still open the previous card's document.
                itemLayout[0].setOnClickListener(null)
                textViewOne.setTextColor(ResourceUtil.getColor(R.color.white))
            }
        }
        val textViewThree = itemLayout[0].findViewById<YdTextView>(R.id.text3)
        if (textViewThree != null) {
            // All three counts share the asset typeface at size 15, while the name and rank above
            // use size 17.
            textViewThree.setTypeface(mTypeface)
            textViewThree.setText(item.gold.toString())
            textViewThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(15f).toFloat())
        }
        val textViewFour = itemLayout[0].findViewById<YdTextView>(R.id.text4)
        if (textViewFour != null) {
            textViewFour.setTypeface(mTypeface)
            textViewFour.setText(item.silver.toString())
            textViewFour.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(15f).toFloat())
        }
        val textViewFive = itemLayout[0].findViewById<YdTextView>(R.id.text5)
        if (textViewFive != null) {
            textViewFive.setTypeface(mTypeface)
            textViewFive.setText(item.bronze.toString())
            textViewFive.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(15f).toFloat())
        }

        // Summary rows read, for example, rank 2 with 10, 8 and 5 medals as
        // "第2名:X(金牌10枚；银牌8枚；铜牌5枚）", where X is the country name.
        val itemTwoView = findViewById(R.id.item2) as YdTextView?
        itemTwoView?.setText(rankPrefix + mItemList[1].rank + rankSuffix + ":" + mItemList[1].countryName + "(" + goldLabel +
                mItemList[1].gold + medalUnit + "；" + silverLabel +
                mItemList[1].silver + medalUnit + "；" + bronzeLabel +
                mItemList[1].bronze + medalUnit + "）")

        val itemThreeView = findViewById(R.id.item3) as YdTextView?
        itemThreeView?.setText(rankPrefix + mItemList[2].rank + rankSuffix + ":" + mItemList[2].countryName + "(" + goldLabel +
                mItemList[2].gold + medalUnit + "；" + silverLabel +
                mItemList[2].silver + medalUnit + "；" + bronzeLabel +
                mItemList[2].bronze + medalUnit + "）")

        // Shows the card's goldMedalTotal inside a fixed sentence; the view is optional, so a
        // layout without addItem skips it.
        val tText = findViewById(R.id.addItem) as YdTextView?
        tText?.setText("截止当前时间已产生${card.goldMedalTotal}块金牌")
    }

    override fun onClick(v: View) {
        // Only the card body and the two summary rows reach this branch; the top row has its own
        // listener.
        if (v.id == R.id.card_content || v.id == R.id.item2 || v.id == R.id.item3) {
            if (!TextUtils.isEmpty(card?.url)) {
                HipuWebViewActivity.launch(
                        HipuWebViewActivity.IntentBuilder(context)
                                .url(card?.url)
                                .toolbarType("excitation")
                                .impId(card?.impId)
                                .logMata(card?.log_meta)
                                .title(""))
            }
            // The report is sent on every matching click, even when no URL is present and no page
            // opens.
            OnlineReport.Builder(3).onlineEntity(
                    OnlineReport.OnlineEntityBuilder().cardId(card?.id).ctype(card?.cType).build()
            ).page(if (TextUtils.equals(card?.channelFromId, Group.FROMID_OLYMPIC)) 64 else 1).submit()
        }
    }

    override fun onAttach() {
        super.onAttach()
        // Registration is weak, and onDetach unregisters, so a detached holder does not receive
        // mode changes.
        NightModeObservable.getInstance().registerAsWeakReference(this)
    }

    override fun onDetach() {
        super.onDetach()
        NightModeObservable.getInstance().unregister(this)
    }

    /**
     * Repeats the banner logic from bind for the new mode; before any bind, card is null,
     * TextUtils.isEmpty(null) is true, and the banner stays hidden.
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
