/*
 * Holds one interest row in a RecyclerView, with an image, a text and a check icon looked up once
 * at construction. bind stores the bean and fills all three views, and updateCheckIcon can switch
 * the icon on its own.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bun.miitmdid.R
import com.wellatro.news.data.InterestBean
import com.wellatro.news.image.YdNetworkImageView

class InterestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    var imageView: YdNetworkImageView = itemView.findViewById(2131363854)

    @JvmField
    var contentView: TextView = itemView.findViewById(R.id.content)

    @JvmField
    var checkIcon: ImageView = itemView.findViewById(2131362692)

    @JvmField
    var interest: InterestBean? = null
    fun bind(bean: InterestBean?) {
        // A null bean leaves the earlier bean and the current view contents in place.
        if (bean == null) return
        interest = bean
        imageView.setImageResource(if (interest != null) interest!!.resId else 2131232395)
        contentView.setText(interest?.content ?: "")
        updateCheckIcon(if (interest != null) interest!!.isSelected() else false)
    }

    fun updateCheckIcon(isSelected: Boolean) {
        checkIcon.setImageResource(if (isSelected) 2131232397 else 2131232399)
    }
}
