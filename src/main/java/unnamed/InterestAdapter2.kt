/*
 * Shows interest beans in a RecyclerView and lets the user toggle each one's selection by tapping
 * its item layout. The adapter keeps a running selectedCount that each tap raises or lowers, and
 * tells the listener when the selection goes from empty to non-empty or back to empty. Each holder
 * binds its bean's image, text and check icon, and a tap flips the bean's flag and redraws only
 * that icon. The two getters walk the list in order to join the selected contents or ids with
 * commas.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bun.miitmdid.R
import com.wellatro.news.data.InterestBean
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.nightmode.widget.YdConstraintLayout

internal class InterestAdapter2(dataList: ArrayList<InterestBean>, listener: InterestAdapter2.SelectionListener) :
    RecyclerView.Adapter<InterestAdapter2.InterestViewHolder>() {

    /**
     * The list is kept by reference, so the isSelected flags written by taps land in the caller's
     * beans.
     */
    var items: ArrayList<InterestBean> = dataList

    var listener: SelectionListener? = listener

    // 已选择兴趣标签数量
    var selectedCount: Int = 0

    // 是否已选择兴趣标签
    var hasSelection: Boolean = false

    private var context: Context? = null

    /**
     * Called when the selection switches between none and some.
     */
    interface SelectionListener {
        fun onSelectionChanged(isSelected: Boolean)
    }

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        holder.bind(this.items[position])
        // The click listener is set again on every bind, replacing the one left from the position
        // this holder showed before.
        holder.getItemLayout().setOnClickListener { onItemClick(position, holder, holder.itemView) }
    }

    /**
     * 点击 Item 时调用
     */
    private fun onItemClick(position: Int, holder: InterestViewHolder, view: View) {
        // 重置是否选中状态 状态
        val isSelected = !items[position].isSelected

        items[position].isSelected = isSelected

        // selectedCount changes only here. The getters rely on it to tell which selected item
        // comes last.
        if (isSelected) {
            selectedCount++
        } else {
            selectedCount--
        }

        // Example: starting at 0, selecting one item gives 1 and fires true once. Selecting a
        // second gives 2, but hasSelection is already true, so nothing fires. Clearing both brings
        // the count back to 0 and fires false.
        if (selectedCount > 0 && !hasSelection) {
            listener?.onSelectionChanged(true)
            hasSelection = true
        } else if (selectedCount <= 0) {
            hasSelection = false
            listener?.onSelectionChanged(false)
        }

        // Only the check icon is redrawn, because the bean's image and text stay the same.
        holder.updateCheckIcon(isSelected)
    }

    /**
     * 获取 Item 内容 具体规则如下：
     * 选择了 n 项，前 n-1 项以英文逗号结尾
     */
    fun getSelectedContents(): String {
        val content = StringBuilder()
        var count = 0

        for (i in items.indices) {
            if (items[i].isSelected) {
                // The comma is left off when the running count reaches selectedCount. Example:
                // with A, B and C selected, C is the third match, so the result is "A,B,C". Order
                // follows the list, not the order of taps.
                count++
                if (count == selectedCount) {
                    content.append(items[i].content)
                } else {
                    content.append("${items[i].content},")
                }
            }
        }

        return content.toString()
    }

    /**
     * 获取 Item Id 具体规则如下：
     * 选择了 n 项，前 n-1 项以英文逗号结尾
     */
    fun getSelectedIds(): String {
        val ids = StringBuilder()
        var count = 0

        // Uses the same counting as getSelectedContents and gives ids in list order, such as
        // "3,7".
        for (i in items.indices) {
            if (items[i].isSelected) {
                count++
                if (count == selectedCount) {
                    ids.append(items[i].id)
                } else {
                    ids.append("${items[i].id},")
                }
            }
        }

        return ids.toString()
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
        context = parent.context
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(2131559220, parent, false)
        return InterestViewHolder(view)
    }


    /**
     * Looks up its child views once, when the holder is created.
     */
    internal class InterestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var bean: InterestBean? = null

        private var imageView: YdNetworkImageView = itemView.findViewById(R.id.imageView)

        private var contentView: TextView = itemView.findViewById(R.id.content)

        private var checkIcon: ImageView = itemView.findViewById(R.id.check_icon)

        private var itemLayout: YdConstraintLayout = itemView.findViewById(R.id.image_item)

        fun bind(bean: InterestBean?) {
            // A null bean leaves the holder showing whatever it last bound.
            if (bean == null) {
                return
            }
            this.bean = bean

            imageView.setImageResource(bean.resId)
            contentView.text = bean.content ?: ""
            updateCheckIcon(bean.isSelected)
        }

        fun getItemLayout(): YdConstraintLayout {
            return itemLayout
        }

        fun updateCheckIcon(isSelected: Boolean) {
            // Picks one of two drawables from the selection flag.
            checkIcon.setImageResource(if (isSelected) {
                2131232397
            } else {
                2131232399
            })
        }
    }

}
