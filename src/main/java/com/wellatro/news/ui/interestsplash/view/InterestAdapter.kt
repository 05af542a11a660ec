/*
 * Shows interest items from the presenter as square grid cells and lets the user toggle them. The
 * presenter owns the item list and the selection state. The adapter reads items by position and
 * writes each toggle back through select. It then rebinds the changed cell and tells the view
 * whether anything is selected. The cell size is pushed in from outside through setSize.
 */
package com.wellatro.news.ui.interestsplash.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrelia.wellatro.R
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.interestsplash.InterestContract.IPresenter
import com.wellatro.news.ui.interestsplash.InterestContract.IView

class InterestAdapter constructor(private val mPresenter: IPresenter?, private val mView: IView?) : RecyclerView.Adapter<InterestAdapter.ItemHolder>() {
    /**
     * Side length in pixels for each cell; 0 means no size is known yet, and cells keep the size
     * their layout gives them.
     */
    private var size: Int = 0

    fun setSize(size: Int) {
        // Zero, negative or unchanged sizes are ignored, so repeated measure passes do not rebind
        // every cell; for example, setSize(0) before the first measure leaves size at 0.
        if (size > 0 && size != this.size) {
            this.size = size
            notifyItemRangeChanged(0, itemCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val vh = layoutInflater.inflate(R.layout.item_view_splash_interest, parent, false)
        return ItemHolder(vh)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = mPresenter?.getItem(position) ?: return

        // Forces a square cell only once a size is known.
        if (size > 0) {
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            params.width = size
            params.height = size
            holder.itemView.layoutParams = params
        }

        holder.fgTextView.text = item.content
        holder.bgImageView.setImageUrl(item.imgUrl, 4, false)

        holder.imageViewSelected.setImageResource(R.drawable.interest_tag_bg)
        if (item.isSelected) {
            holder.imageViewMarker.alpha = 0.4f
            holder.imageViewSelected.visibility = View.VISIBLE
        } else {
            holder.imageViewMarker.alpha = 0.6f
            holder.imageViewSelected.visibility = View.GONE
        }
        // The position is stored on the view, so the click listener reads the position this holder
        // was last bound to.
        holder.bgImageView.tag = position
        holder.bgImageView.setOnClickListener { v ->
            val pos = v.tag as Int
            if (mPresenter?.getItem(pos) != null) {
                // Flips the current state, then rebinds only this cell so that its marker alpha
                // and selected overlay update.
                val select = !mPresenter.getItem(pos).isSelected
                mPresenter.select(pos, select)
                notifyItemChanged(pos)
                mView?.updateItemSelected(v, mPresenter.hasSelection())
            }
        }
        holder.imageButtonPlus.setImageResource(R.drawable.interest_tag_plus)
    }

    override fun getItemCount(): Int {
        return mPresenter!!.dateSize()
    }

    /**
     * Ids equal positions, so an item's id changes if its position changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageViewMarker: ImageView = itemView.findViewById(R.id.marker)
        val bgImageView: YdNetworkImageView = itemView.findViewById(R.id.image_item_bg)
        val imageViewSelected: ImageView = itemView.findViewById(R.id.image_item_selected)
        val imageButtonPlus: ImageView = itemView.findViewById(R.id.img_button_plus)
        val fgTextView: TextView = itemView.findViewById(R.id.fg_text_view)
    }

    companion object

}
