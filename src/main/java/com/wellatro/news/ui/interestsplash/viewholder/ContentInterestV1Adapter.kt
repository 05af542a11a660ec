/*
 * Binds interest items from the presenter into list cells and toggles selection on tap. Each tap
 * flips the item's state and sets the cell's check icon directly instead of rebinding. It then
 * records the change through the presenter's select and reports the new state to the view.
 */
package com.wellatro.news.ui.interestsplash.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrelia.wellatro.R
import com.wellatro.news.ui.interestsplash.InterestContract.IPresenter
import com.wellatro.news.ui.interestsplash.InterestContract.IView

class ContentInterestV1Adapter(private val mPresent: IPresenter?,
                               private val mView: IView?) : RecyclerView.Adapter<ContentInterestV1Viewholder>() {
    /**
     * Holds the context of the parent from the most recent onCreateViewHolder call; it is null
     * until a holder is created.
     */
    var context: Context? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentInterestV1Viewholder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_view_splash_interest_v1, parent, false)
        return ContentInterestV1Viewholder(itemView)
    }

    override fun getItemCount(): Int {
        // With no presenter, the list is empty.
        return mPresent?.dateSize() ?: 0
    }

    override fun onBindViewHolder(holder: ContentInterestV1Viewholder, position: Int) {
        holder.bindData(mPresent?.getItem(position))
        holder.itemView.setOnClickListener { v ->
            if (mPresent?.getItem(position) != null) {
                val select = !mPresent.getItem(position).isSelected()
                holder.updateSelectStatus(select)
                mPresent.select(position, select)
                mView?.updateItemSelected(v, select)
            }
        }
    }
}
