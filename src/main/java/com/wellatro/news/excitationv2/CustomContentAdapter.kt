/*
 * Lists InterestBean items in a RecyclerView and lets the user toggle each one by tapping its item
 * layout. A tap flips the bean's isSelected flag in the adapter's list and updates the running
 * count mCheckedNum. It calls the OnCustomContentButtonClickableListener when the selection starts
 * or ends, then redraws the check icon. getSelectedList and getSelectedNameList read the same
 * flags later to join the chosen ids or labels with commas.
 */
package com.wellatro.news.excitationv2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ubix.ssp.R
import com.wellatro.news.data.InterestBean
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.nightmode.widget.YdConstraintLayout

class CustomContentAdapter constructor(dataList: ArrayList<InterestBean>, listener: OnCustomContentButtonClickableListener) : RecyclerView.Adapter<CustomContentAdapter.CustomContentViewHolder>() {

    /**
     * Remembers that onClikable(true) was already sent, so it fires once each time the count rises
     * from zero rather than on every tap.
     */
    private var isClickable = false
    private var listener: OnCustomContentButtonClickableListener ? = listener
    private var mCustomContentList: ArrayList<InterestBean> = dataList
    private var context: Context ?= null
    /**
     * Changed only by taps; both join methods assume it equals the number of beans whose
     * isSelected is true.
     */
    private var mCheckedNum = 0

    override fun onBindViewHolder(holder: CustomContentViewHolder, position: Int) {
        holder.bindData(mCustomContentList[position])
        holder.imageViewItem.setOnClickListener {
            val isSelect = !mCustomContentList[position].isSelected
            mCustomContentList[position].isSelected = isSelect
            if(isSelect) {
                mCheckedNum++
            }else {
                mCheckedNum--
            }
            // Example: tap A (count 1, listener gets true), tap B (count 2, no call), untap A
            // (count 1, no call), untap B (count 0, listener gets false).
            if(mCheckedNum > 0 && !isClickable) {
                listener?.onClikable(true)
                isClickable = true
            }else if(mCheckedNum <= 0) {
                isClickable = false
                listener?.onClikable(false)
            }
            holder.updateSelectStatus(isSelect)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomContentViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(2131559222, parent, false)
        return CustomContentViewHolder(view)
    }

    override fun getItemCount() = mCustomContentList.size

    /**
     * Joins selected ids in list order and leaves the comma off the mCheckedNum-th one; with three
     * beans selected the result is "a,b,c", and with none it is an empty string.
     */
    fun getSelectedList(): String {
        val stringBuilder = StringBuilder()
        var selectIndex = 0
        for(index in mCustomContentList.indices) {
            if(mCustomContentList[index].isSelected) {
                selectIndex++
                if(selectIndex == mCheckedNum) {
                    stringBuilder.append(mCustomContentList[index].id)
                } else {
                    stringBuilder.append(mCustomContentList[index].id + ",")
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Same join as getSelectedList, but over each selected bean's content text.
     */
    fun getSelectedNameList(): String {
        val stringBuilder = StringBuilder()
        var selectIndex = 0
        for(index in mCustomContentList.indices) {
            if(mCustomContentList[index].isSelected) {
                selectIndex++
                if(selectIndex == mCheckedNum) {
                    stringBuilder.append(mCustomContentList[index].content)
                } else {
                    stringBuilder.append(mCustomContentList[index].content + ",")
                }
            }
        }
        return stringBuilder.toString()
    }

    class CustomContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var mData: InterestBean? = null
        private var imageViewIcon: YdNetworkImageView = itemView.findViewById(2131363871)
        private var contentText: TextView = itemView.findViewById(R.id.content)
        private var checkIcon: ImageView = itemView.findViewById(2131362696)
        /**
         * The setter is private so that only the holder assigns it, while the adapter can still
         * attach the tap handler to the whole item.
         */
        var imageViewItem: YdConstraintLayout = itemView.findViewById(2131363889)
            private set

        /**
         * A null bean returns early, so the row keeps whatever a recycled view last showed.
         */
        fun bindData(data: InterestBean?) {
            if(data == null) {
                return
            }
            mData = data
            // Uses a fixed drawable when the bean has no resId.
            imageViewIcon.setImageResource(mData?.resId ?: 2131232407)
            contentText.text = mData?.content ?: ""
            updateSelectStatus(mData?.isSelected?: false)
        }

        fun updateSelectStatus(selected: Boolean) {
            checkIcon.setImageResource(if(selected) 2131232409 else 2131232411)
        }
    }

    interface OnCustomContentButtonClickableListener {
        fun onClikable(isChecked: Boolean)
    }
}
