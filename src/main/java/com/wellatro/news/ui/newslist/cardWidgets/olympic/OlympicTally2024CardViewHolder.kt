/*
 * Binds an OlympicTallyCard to three fixed rows, each showing flag, rank, country and medal counts
 * in a bundled DIN typeface. Every bind first resets all three rows, setting their backgrounds and
 * hiding them. It then toggles the empty-state text and fills only as many rows as the list and
 * the row array allow. The "view more" click opens the card URL in a full-screen web view, then
 * submits an online report whose page value depends on the card's channel.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.wellatro.news.R

import com.wellatro.news.data.Group
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.newslist.data.olympic.OlympicTallyCard
import com.wellatro.news.util.ResourceUtil
import com.wellatro.nightmode.widget.YdRelativeLayout
import com.wellatro.nightmode.widget.YdTextView
import com.wellatro.report.OnlineReport
import com.wellatro.terra.BaseViewHolder

import kotlin.math.min

class OlympicTally2024CardViewHolder(parent: ViewGroup) :
    BaseViewHolder<OlympicTallyCard>(parent, 2131558988),
    View.OnClickListener {

    /**
     * Kept from the last bind so that onClick can read url, ids and log meta. It is null until the
     * first bind.
     */
    @JvmField
    var card: OlympicTallyCard? = null
    @JvmField
    val itemLayout: Array<YdRelativeLayout>
    @JvmField
    val mTypeface: Typeface

    init {
        itemLayout = arrayOf(
                findViewById(R.id.item1) as YdRelativeLayout,
                findViewById(R.id.item2) as YdRelativeLayout,
                findViewById(R.id.item3) as YdRelativeLayout
        )
        // The font is loaded from assets once per holder, not on every bind, and is shared by the
        // rank and count views.
        mTypeface = Typeface.createFromAsset(
                parent.context.assets,
                "fonts/DIN Alternate Bold.ttf"
        )

        val tvViewMore: View? = findViewById(2131364380)
        tvViewMore?.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(card: OlympicTallyCard) {
        this.card = card

        // Rows alternate backgrounds by index. Rows 0 and 2 get a fixed colour and row 1 gets a
        // theme attribute, so the stripes hold in night mode too.
        val length = itemLayout.size
        for (i in 0 until length) {
            if (i % 2 != 0) {
                itemLayout[i].setBackgroundAttr(2130969958)
            } else {
                itemLayout[i].setBackgroundColor(resources.getColor(2131101248))
            }
            // INVISIBLE keeps the row's space, so the card height stays the same when fewer than
            // three items arrive.
            itemLayout[i].visibility = View.INVISIBLE
        }

        if (card.itemList.isEmpty()) {
            (findViewById(2131364957) as TextView).visibility = View.VISIBLE
        } else {
            (findViewById(2131364957) as TextView).visibility = View.GONE
        }

        // This caps the rows at the array size. For example, five items show rows 0 to 2 and
        // ignore the rest, while two items leave row 2 hidden.
        val min = min(card.itemList.size, itemLayout.size)
        for (i in 0 until min) {
            itemLayout[i].visibility = View.VISIBLE
            val item = card.itemList[i]
            if (item != null) {
                itemLayout[i].findViewById<YdNetworkImageView>(2131364849)
                        .withImage(item.nationFlag)
                        .withRadius(0, 0)
                        .build()
                val titleView = itemLayout[i].findViewById<YdTextView>(2131365446)
                titleView?.let {
                    it.typeface = mTypeface
                    // Only ranks 1 and 2 have their own colours. Every other rank at or below 3,
                    // including 3 itself, takes the else colour. Ranks above 3 use the theme text
                    // colour attribute.
                    if (item.rank <= 3) {
                        when (item.rank) {
                            1 -> {
                                it.setTextColor(ResourceUtil.getColor(2131099961))
                            }
                            2 -> {
                                it.setTextColor(ResourceUtil.getColor(2131099933))
                            }
                            else -> {
                                it.setTextColor(ResourceUtil.getColor(2131099949))
                            }
                        }
                    } else {
                        it.setTextColorAttr(2130970430)
                    }
                    // Rank is shown with a trailing dot, for example rank 4 becomes "4.".
                    it.text = "${item.rank}."
                }
                val countryNameView = itemLayout[i].findViewById<YdTextView>(2131363020)
                countryNameView?.let {
                    it.text = item.countryName
                }
                val goldView = itemLayout[i].findViewById<YdTextView>(2131363698)
                goldView?.let {
                    it.typeface = mTypeface
                    it.text = item.gold.toString()
                }
                val silverView = itemLayout[i].findViewById<YdTextView>(2131366157)
                silverView?.let {
                    it.typeface = mTypeface
                    it.text = item.silver.toString()
                }
                val bronzeView = itemLayout[i].findViewById<YdTextView>(2131362363)
                bronzeView?.let {
                    it.typeface = mTypeface
                    it.text = item.bronze.toString()
                }
                val countView = itemLayout[i].findViewById<YdTextView>(2131366722)
                countView?.let {
                    it.typeface = mTypeface
                    it.text = item.count.toString()
                }
            }
        }
    }

    override fun onClick(v: View) {
        if (v.id == 2131364380) {
            val url: String? = card?.url

            // With a null or empty URL no page opens, but the report below is still submitted for
            // the click.
            if (!TextUtils.isEmpty(url)) {
                HipuWebViewActivity.launch(HipuWebViewActivity.IntentBuilder(context)
                        .url(url)
                        .toolbarType("fullscreen")
                        .sourceType(10021)
                        .impId(card?.impId)
                        .logMata(card?.log_meta)
                        .title(""))
            }

            val itemBuilder = OnlineReport.OnlineEntityBuilder()
                    .cardId(card?.id)
                    .ctype(card?.cType)
                    .build()
            // The page is 64 when channelFromId equals Group.FROMID_OLYMPIC and 1 otherwise. A
            // null card also gives 1.
            val onlineReportBuilder = OnlineReport.Builder(3)
                    .onlineEntity(itemBuilder)
                    .page(if (TextUtils.equals(card?.channelFromId, Group.FROMID_OLYMPIC)) {
                        64
                    } else {
                        1
                    })
                    .submit()
        }
    }
}
