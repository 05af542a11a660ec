/*
 * Shows selectable interest items from an InterestSelector in a RecyclerView. Each bind draws the
 * item's title, image and selection state, and stores the row position in the image's tag. Tapping
 * the image reads that tag in onItemClick, which flips the item's selection through the selector,
 * redraws the row, and passes the selector's hasMoreItems() result to the view. setItemHeight can
 * force square rows of one size after the adapter exists.
 */
package unnamed

import com.wellatro.news.ui.interestsplash.InterestContract

import com.jalrelia.wellatro.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.news.image.YdNetworkImageView

class InterestAdapter : RecyclerView.Adapter<InterestAdapter.InterestViewHolder> {
    private val dataSource: InterestSelector?
    private val selectionListener: InterestContract.IView?
    private var itemHeight = 0

    constructor(dataSource: InterestSelector?, listener: InterestContract.IView?) : super() {
        this.dataSource = dataSource
        this.selectionListener = listener
    }

    companion object {
        fun onItemClick(adapter: InterestAdapter, view: View) {
            // The tag must be the Int position set in onBindViewHolder, or this cast throws.
            val position = view.tag as Int
            if (adapter.dataSource == null) {
                return
            }
            // A null item makes the tap do nothing; otherwise the new state is the opposite of the
            // current one, so a second tap undoes the first.
            adapter.dataSource!!.getItem(position)?.let {
                val selected = !it.isSelected
                adapter.dataSource!!.setItemSelected(position, selected)
                // Rebinding the row updates its marker alpha and check icon to match the new
                // state.
                adapter.notifyItemChanged(position)
                adapter.selectionListener?.updateItemSelected(view, adapter.dataSource!!.hasMoreItems())
            }
        }
    }

    override fun getItemCount(): Int {
        // Unlike the other methods, this needs a non-null selector; the !! throws otherwise.
        return dataSource!!.getItemCount()
    }

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        dataSource?.getItem(position)?.let { model ->
            if (itemHeight > 0) {
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                params.height = itemHeight
                params.width = itemHeight
                holder.itemView.layoutParams = params
            }
            model.let {
                holder.title.text = it.content
                holder.image.setImageUrl(it.imgUrl, 4, false)
                holder.selectedIcon.setImageResource(R.drawable.icon_yw_already_hand_added)
                // Selected rows show the check icon over a more transparent marker (alpha 0.4)
                // than unselected rows (0.6).
                if (it.isSelected) {
                    holder.marker.alpha = 0.4f
                    holder.selectedIcon.visibility = View.VISIBLE
                } else {
                    holder.marker.alpha = 0.6f
                    holder.selectedIcon.visibility = View.GONE
                }
            }
            // Holders are reused for other positions, so the tag is rewritten on every bind to
            // keep taps pointing at the right item.
            holder.image.tag = position
            holder.image.setOnClickListener { onItemClick(this, it) }
            holder.addButton.setImageResource(R.drawable.icon_yw_hand_add)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_new_interest_item, parent, false)
        return InterestViewHolder(itemView)
    }

    fun setItemHeight(height: Int) {
        // Non-positive sizes and repeats are ignored: calling setItemHeight(200) twice rebinds the
        // rows only once.
        if (height <= 0 || height == itemHeight) {
            return
        }
        itemHeight = height
        // Rebinds every row so onBindViewHolder applies the new size.
        notifyItemRangeChanged(0, itemCount)
    }

    class InterestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: YdNetworkImageView = itemView.findViewById(R.id.image_item_bg)
        val title: TextView = itemView.findViewById(R.id.fg_text_view)
        val marker: ImageView = itemView.findViewById(R.id.marker)
        val selectedIcon: ImageView = itemView.findViewById(R.id.image_item_selected)
        val addButton: ImageView = itemView.findViewById(R.id.img_button_plus)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
