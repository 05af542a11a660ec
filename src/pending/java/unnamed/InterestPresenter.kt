/*
 * Holds the interest items shown to the user, tracks their selection, and records the choice once.
 * submit runs at most once until reset. When any item is selected, it writes the comma-joined
 * contents into obj, sends or stores a log, and marks the interest as selected. flushLog later
 * merges obj's JSON into InterestConfigManager, and obj always holds "is_interest_open" from the
 * init block.
 */
package unnamed

import com.wellatro.news.ui.interestsplash.InterestContract

import android.text.TextUtils
import com.wellatro.news.data.InterestBean
import org.json.JSONObject

abstract class InterestPresenter(val callback: InterestContract.IView?) : InterestSelector {
    val tag = "BaseV2Presenter"
    var items: MutableList<InterestBean> = ArrayList()
    /**
     * Shared by putAnswers, which adds the answers, and flushLog, which merges the whole object.
     */
    val obj = JSONObject()
    /**
     * Get selected item count.
     *
     * @return the count of selected item.
     */
    var selectedCount = 0
    var submitted = false
    var pendingCallback: InterestContract.IView? = null

    /**
     * Clearing submitted lets submit run again.
     */
    open fun reset() {
        submitted = false
        pendingCallback = null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Check if there is any item being selected. If there is no items, false will be returned too.
     *
     * @return true will be returned if there is any item being selected.
     */
    override fun hasMoreItems(): Boolean {
        if (items.isEmpty()) {
            return false
        }
        for (bean in items) {
            if (bean.isSelected) {
                return true
            }
        }
        return false
    }

    /**
     * Positions outside items change neither the item nor the count.
     */
    override fun setItemSelected(position: Int, selected: Boolean) {
        if (isValidIndex(position)) {
            items[position].isSelected = selected
            if (selected) {
                selectedCount++
            } else {
                selectedCount--
            }
        }
    }

    /**
     * Get the selected item contents, split by `,`.
     *
     * @return the string contents which splat by `,`
     */
    val selectedContents: String
        get() {
            if (items.isEmpty()) {
                return ""
            }
            val stringBuilder = StringBuilder()
            var first = true
            // Skips unselected items. For selected contents "a" and "c" the result is "a,c", and
            // with no selection it is "".
            for (bean in items) {
                if (bean.isSelected) {
                    if (first) {
                        first = false
                        stringBuilder.append(bean.getContent())
                    } else {
                        stringBuilder.append(',').append(bean.getContent())
                    }
                }
            }
            return stringBuilder.toString()
        }

    override fun getItem(position: Int): InterestBean? {
        return if (isValidIndex(position)) {
            items[position]
        } else null
    }

    fun isValidIndex(index: Int): Boolean {
        return index >= 0 && index < items.size
    }

    open fun submit(position: Long, chooseMap: String?) {
        // submitted is set even when nothing is selected. Such a call sends nothing but still
        // blocks later calls until reset.
        if (items.isEmpty() || submitted) {
            return
        }
        submitted = true
        if (hasMoreItems()) {
            putAnswers()
            sendInterestLog()
            InterestConfigManager.getInstance().markInterestSelected()
        }
    }

    fun flushLog() {
        val content = obj.toString()
        // obj always holds at least "is_interest_open", so its text is never empty here.
        if (!TextUtils.isEmpty(content)) {
            InterestConfigManager.getInstance().mergeInterestJson(content)
            InterestConfigManager.getInstance().refreshExpireTime()
        }
    }

    fun sendInterestLog() {
        val params = JsonParams()
        fillLogJson(params)
        // With the account feature, the log task runs now and any saved choice is cleared. Without
        // it, the parameters are saved for later.
        if (DataCacheManager.getInstance().hasAccountFeature()) {
            SplashInterestLogTask(params.params, null).execute()
            InterestConfigManager.getInstance().saveChoiceResult(null)
        } else {
            InterestConfigManager.getInstance().saveChoiceResult(params.params)
        }
    }

    open fun putAnswers() {
        obj.put("crowd_answer", selectedContents)
    }

    open fun fillLogJson(logJson: JsonParams) {
        logJson.put("crowd_answer", selectedContents)
    }

    init {
        obj.put("is_interest_open", "true")
    }
}
