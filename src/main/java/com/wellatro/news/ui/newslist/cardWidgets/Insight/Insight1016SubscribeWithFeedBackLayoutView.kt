/*
 * Renders a card strip with an optional category tag image, a nested subscribe widget and a
 * feedback button, and keeps the subscribe state in step with events. setData stores the card and
 * helper, loads the tag image and hands both to the subscribe widget; the click handlers then use
 * that same stored card and helper. While attached to a window the view is registered on the
 * default EventBus, so a subscribe event updates the shared subscription store, the stored card
 * and the widget. The feedback button opens a dislike window, and any other click on this view
 * opens the card's url.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight

import com.jalrelia.wellatro.R

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper
import com.wellatro.news.ui.navibar.insight.InsightSubscribeEvent
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager
import com.wellatro.nightmode.widget.YdLinearLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Insight1016SubscribeWithFeedBackLayoutView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : YdLinearLayout(context, attributeSet, defStyle), View.OnClickListener {
    private var mCard: InsightCard? = null
    private var actionHelper: InsightViewHelper? = null
    private val categoryImage: YdNetworkImageView?
    private val subscribeLayoutView: InsightSubscribeLayoutView?
    private val feedback: View?
    private val cateGoryLayoutParams: ConstraintLayout.LayoutParams?

    init {
        // View.inflate with this as root attaches the layout's children and returns this view, so
        // the click listener set on layout below covers the whole strip.
        val layout = View.inflate(context, R.layout.insight_1016_subscribe_with_feedback_layout, this)
        categoryImage = layout.findViewById(R.id.ya_1016_category)
        // The params object is captured once so the image callback can resize the tag image to the
        // drawable's size.
        cateGoryLayoutParams = categoryImage?.layoutParams as ConstraintLayout.LayoutParams?
        subscribeLayoutView = layout.findViewById(R.id.ya_1016_subscribe_layout)
        feedback = layout.findViewById(R.id.ya_1016_feedback)
        feedback?.setOnClickListener(this)
        layout.setOnClickListener(this)
    }

    fun setData(card: InsightCard?, insightViewHelper: InsightViewHelper?) {
        mCard = card
        actionHelper = insightViewHelper
        // A null card still clears the stored card and helper, but the old image and subscribe
        // state stay on screen.
        if (card == null)
            return
        //tag image
        if (!TextUtils.isEmpty(card.themeCategoryTagImage)) {
            // The tag image stays hidden until the drawable arrives, so it never shows at its old
            // size or with an old picture.
            categoryImage?.visibility = View.GONE
            Glide.with(this).load(card.themeCategoryTagImage).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val width = resource.intrinsicWidth
                    val height = resource.intrinsicHeight
                    // The view takes the drawable's intrinsic pixel size, so a 120x40 drawable
                    // gives a 120x40 px image.
                    cateGoryLayoutParams?.width = width
                    cateGoryLayoutParams?.height = height
                    categoryImage?.layoutParams = cateGoryLayoutParams
                    categoryImage?.visibility = View.VISIBLE
                    categoryImage?.setImageDrawable(resource)
                }
            })
            // The image view is also asked to load the same url through its own builder, with
            // direct url mode on.
            categoryImage?.withImageUrl(card.themeCategoryTagImage)?.withDirectUrl(true)?.build()
        } else {
            categoryImage?.visibility = View.GONE
        }
        //subscribe
        subscribeLayoutView?.setData(mCard, actionHelper)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with the unregister on detach, so only attached views get
        // subscribe events.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: InsightSubscribeEvent) {
        // Only a state of 1 counts as subscribed; any other value is stored as not subscribed.
        val isSubscribed = event.state == 1
        InsightChannelSubDataManager.subThemeId(event.themeId, isSubscribed)
        // The state is written to whatever card is stored, without comparing the event's theme id
        // to the card's.
        mCard?.themeSubscribed = event.state
        updateSubscribeStatus(mCard)
    }

    fun updateSubscribeStatus(card: InsightCard?) {
        mCard = card
        subscribeLayoutView?.setData(card, actionHelper)
    }

    override fun onClick(v: View?) {
        if (v == null)
            return
        if (v.id == R.id.ya_1016_feedback) {
            val badFeedBackWindow = BadFeedBackHelper()
            // The window is anchored to the card_root view; when a reason is picked, the dislike
            // is recorded first and then reported.
            badFeedBackWindow.showBadFeedbackWindow(context, mCard, findViewById(R.id.card_root)) { reason ->
                actionHelper?.dislikeDoc(mCard, reason)
                actionHelper?.reportDislikeDoc(mCard)
            }
        } else {
            clickUrl()
        }
    }

    fun clickUrl() {
        mCard?.apply {
            // TextUtils.isEmpty covers both null and empty urls, so either case ignores the click.
            if (!TextUtils.isEmpty(url)) {
                actionHelper?.clickUrl(context, url, this)
            }
        }
    }

}
