/*
 * Holds one interest cell's icon, label and check mark. It fills them from an InterestBean and
 * switches the check icon between its checked and unchecked drawables.
 */
package com.wellatro.news.ui.interestsplash.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrelia.wellatro.R
import com.wellatro.news.data.InterestBean
import com.wellatro.news.image.YdNetworkImageView

class ContentInterestV1Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var imageViewIcon: YdNetworkImageView
    var mData: InterestBean? = null

    var contentText: TextView
    var checkIcon: ImageView

    init {
        imageViewIcon = itemView.findViewById(R.id.imageView)
        contentText = itemView.findViewById(com.ubix.ssp.R.id.content)
        checkIcon = itemView.findViewById(R.id.check_icon)
    }

    fun bindData(data: InterestBean?) {
        // A null item leaves the holder showing whatever it was last bound to.
        if (data == null) {
            return
        }
        mData = data
        // Falls back to the default background drawable when the item gives no resource id.
        imageViewIcon.setImageResource(data?.getResId() ?: R.drawable.ic_content_interest_bg)
        contentText.text = mData?.content?:""

        updateSelectStatus(mData?.isSelected() ?: false)

    }

    fun updateSelectStatus(selected: Boolean) {
        checkIcon.setImageResource(if (selected) R.drawable.ic_content_interest_check else R.drawable.ic_content_interest_uncheck)
    }
}
