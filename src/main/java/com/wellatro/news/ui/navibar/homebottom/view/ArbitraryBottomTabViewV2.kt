/*
 * A home bottom tab whose icons are loaded from URLs in its item data instead of skin drawables,
 * and which has a daily red dot. The drawable getters return null, and the _set hooks load the
 * normal and highlighted icons into network image views. The red dot reads the time stored under
 * "redDot": it shows, and posts a ProfileTabEvent, only if that time is not today and the account
 * is not a guest. A tab click stores the current time and reruns the check, which then hides it.
 */
package com.wellatro.news.ui.navibar.homebottom.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import com.wellatro.news.R
import com.wellatro.news.data.GlobalDataCache
import com.wellatro.news.event.ui.ProfileTabEvent
import com.wellatro.news.excitationv2.ExcitationUtil
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.navibar.homebottom.bean.BottomTabItemData
import com.wellatro.news.ui.skin.data.SkinHomeBottomTabData
import com.wellatro.news.util.SettingsUtil
import com.wellatro.report.Report
import org.greenrobot.eventbus.EventBus

class ArbitraryBottomTabViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBottomTabView(context, attrs, defStyleAttr) {

    override fun getLayout(): Int {
        return R.layout.layout_home_bottom_tab_item_v2
    }

    // red dot is shown at most once a day, and only for logged-in users
    override fun updateRedDot(updateCount: Int) {
        if (ExcitationUtil.isSameDayOfMillis(SettingsUtil.readLong("redDot"), System.currentTimeMillis()) || GlobalDataCache.getInstance().activeAccount.isGuestAccount) {
            mRedDot?.visibility = View.GONE
        }
        else {
            mRedDot?.visibility = View.VISIBLE
            EventBus.getDefault().post(ProfileTabEvent())
        }
    }

    override fun onTabClick() {
        // Storing now makes the same-day check in updateRedDot true, so the call below hides the
        // dot.
        SettingsUtil.writeLong("redDot", System.currentTimeMillis())
        updateRedDot(0)
    }


    override fun _setIconDrawable(currentSkinData: SkinHomeBottomTabData?) {
        if (mItemData != null) {
            loadImageUsingUrl(mAppIcon, mItemData.iconUrl)
            // dot is tried each time the normal icon is set; sCanDot limits its report to once
            // until that flag is true again.
            dot()
        }
    }


    override fun _setHighIconDrawable(currentSkinData: SkinHomeBottomTabData?) {
        // Returns early when the layout has no highlight icon view.
        if (mAppIconHighLight == null) return
        if (mItemData != null) {
            loadImageUsingUrl(mAppIconHighLight,mItemData.iconHighUrl)
        }
    }

    override fun getIconDrawable(currentSkinData: SkinHomeBottomTabData?, data: BottomTabItemData?): Drawable? {
        return null
    }

    override fun getHighIconDrawable(currentSkinData: SkinHomeBottomTabData?, data: BottomTabItemData?): Drawable? {
        return null
    }

    fun loadImageUsingUrl(imageView: YdNetworkImageView?, url: String?) {
        if (imageView == null) return
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.union_default_image)
        } else {
            // URLs starting with http are marked direct before being set; an empty or null URL
            // shows the default image instead.
            if (url!!.startsWith("http")) {
                imageView.withDirectUrl(true)
            }
            imageView.withImageUrl(url).build()
        }
    }

    fun dot() {
        // Only the tab named "领金币" reports, and clearing the flag first stops repeat reports.
        if (ExcitationUtil.sCanDot && mItemData.name == "领金币") {
            ExcitationUtil.sCanDot = false
            Report.Builder(2501).page(17).card(6622).eventId("YD_O_1636623742212").submit()
        }
    }
}
