/*
 * Lists InterestBean items as toggleable text chips in a RecyclerView and relays selection changes
 * to a caller callback and to a GenderExpectationPresenter. upDataViewInfo builds a fresh adapter,
 * whose setData clears every bean's selection; each tap then toggles one bean, updates the
 * adapter's selected list and reports its size and contents back to this view, which passes the
 * size on and either clears or adds presenter interests. setPresenter must come before taps for
 * the presenter to be told; otherwise only the callback fires.
 */
package com.wellatro.news.ui.interestsplash.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ubix.ssp.R
import com.wellatro.news.data.InterestBean
import com.wellatro.news.ui.interestsplash.interestV1.presenter.GenderExpectationPresenter
import com.wellatro.nightmode.widget.YdLinearLayout
import com.wellatro.nightmode.widget.YdRecyclerView
import com.wellatro.nightmode.widget.YdTextView

class GenderExpectationContentView : YdLinearLayout {
    private lateinit var ydRecyclerView: YdRecyclerView
    private var mPresenter: GenderExpectationPresenter? = null
    private lateinit var adapter: TextInterestAdapter
    private fun init() {
        inflate(context, R.layout.layout_gender_expectation_content, this)
        ydRecyclerView = findViewById<View>(R.id.flowLayout) as YdRecyclerView
    }

    fun setPresenter(presenter: GenderExpectationPresenter) {
        mPresenter = presenter
    }

    fun upDataViewInfo(list: List<InterestBean>, clickType: Int = 1, block: ((Int) -> Unit)) {
        adapter = TextInterestAdapter(clickType)
        // Reports zero at once, since setData below clears every selection.
        block(0)

        // selectedItem is the adapter's own selection list, so addContentInterest gets the whole
        // current selection on each tap, not just the tapped bean.
        adapter.setData(list, block = { selectedSize, selectedItem ->
            block(selectedSize)
            if (selectedSize == 0) {
                mPresenter?.clearContentInterest()
            } else {
                mPresenter?.addContentInterest(selectedItem)
            }
        })
        ydRecyclerView.adapter = adapter
    }

    /**
     * Returns 0 before the first upDataViewInfo, when no adapter exists yet.
     */
    fun getSelectedSize(): Int {
        if (!this::adapter.isInitialized) {
            return 0
        }
        return adapter.getSelectedSize()
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    class TextInterestAdapter(private var genderType: Int = 0) : RecyclerView.Adapter<TextInterestAdapter.TextInterestViewHolder>() {
        private var mData: List<InterestBean> = ArrayList()
        /**
         * Kept in tap order and emptied only by setData.
         */
        private val mSelectItem = ArrayList<InterestBean>()
        /**
         * Assigned in setData before any rows exist, since the item count is zero until then, so a
         * tap never finds it unset.
         */
        private lateinit var block: ((Int, List<InterestBean>) -> Unit)

        fun setData(data: List<InterestBean>, block: ((Int, List<InterestBean>) -> Unit)) {
            this.block = block
            mSelectItem.clear()
            // Mutates the caller's beans so their flags agree with the emptied selection list.
            data.forEach { it.isSelected = false }

            mData = data
            notifyDataSetChanged()
        }

        fun getSelectedSize(): Int {
            return mSelectItem.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextInterestViewHolder {
            val layoutId = R.layout.item_gender_expectation_content_text
            val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
            return TextInterestViewHolder(view)
        }

        override fun onBindViewHolder(holder: TextInterestViewHolder, position: Int) {
            holder.bindData(mData[position])
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        inner class TextInterestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val title: YdTextView = itemView.findViewById<View>(R.id.title) as YdTextView

            fun bindData(interest: InterestBean) {
                title.text = interest.content
                title.setBackgroundResource(R.drawable.selctor_interest_filter_unchange_selects)

                // This selected state drives the background selector set just above.
                title.isSelected = interest.isSelected

                // Toggle selection and report the current selection to the listener
                itemView.setOnClickListener {
                    // Example: tapping A then B reports (1,[A]) then (2,[A,B]); tapping A again
                    // reports (1,[B]).
                    interest.isSelected = !interest.isSelected
                    if (interest.isSelected) {
                        mSelectItem.add(interest)
                    } else {
                        mSelectItem.remove(interest)
                    }
                    block(mSelectItem.size, mSelectItem)
                    // Rebinds only this row so its selected look refreshes.
                    notifyItemChanged(this.adapterPosition)
                }
            }
        }
    }
}
