/*
 * Lists interest items from an InterestSelector and toggles an item's selection when its row is
 * tapped. A tap updates the row icon, then the selector's state, then tells the view through
 * updateItemSelected. A null selector gives an empty list.
 */
package unnamed

import com.wellatro.news.ui.interestsplash.InterestContract

import com.jalrelia.wellatro.R

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 选择列表的 RecyclerView Adapter
 */
class SelectableListAdapter2(private val itemSource: InterestSelector?, private val selectionListener: InterestContract.IView?) : RecyclerView.Adapter<InterestViewHolder>() {
    private var context: Context? = null

    /**
     * 创建每个列表项 View, 绑定 ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.interest_list_item, parent, false)
        return InterestViewHolder(view)
    }

    /**
     * 绑定 ViewHolder 与对应数据
     */
    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        val item = itemSource?.getItem(position)
        holder.bind(item)
        // The listener captures the position from bind time and reads the item again on click, so
        // a tap on an item that is now null does nothing.
        holder.itemView.setOnClickListener { v ->
            // 切换当前项的选中状态
            if (itemSource?.getItem(position) != null) {
                // The !! is covered by the null check just above; the new state is the opposite of
                // the stored one.
                val justSelectItem = !itemSource.getItem(position)!!.isSelected()
                holder.updateCheckIcon(justSelectItem)
                itemSource.setItemSelected(position, justSelectItem)

                // 通知选中状态变化
                selectionListener?.updateItemSelected(v, justSelectItem)
            }
        }
    }

    /**
     * 获取列表项数
     */
    override fun getItemCount(): Int {
        // A null itemSource gives 0 rows rather than an error.
        return itemSource?.getItemCount() ?: 0
    }
}
