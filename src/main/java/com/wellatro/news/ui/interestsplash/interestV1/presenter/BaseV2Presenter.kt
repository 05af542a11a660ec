/*
 * Holds the selectable interest list behind an interest page, tracks which items are selected, and
 * on submit builds a refresh payload and a log entry from the selected items. Selection changes go
 * through select, which sets isSelected on entries of mDataList. sendAnswerSubmit runs at most
 * once until onDestroy resets the sendApi guard. On submit, setRefreshInfo writes the comma-joined
 * answers into the shared obj JSON, and sendSplashApi either dispatches the log at once when an
 * account exists or hands it to InterestNavigator to keep. Subclasses extend setRefreshInfo and
 * setSplashLog to add their own fields.
 */
package com.wellatro.news.ui.interestsplash.interestV1.presenter

import android.text.TextUtils
import com.wellatro.news.data.GlobalDataCache
import com.wellatro.news.data.InterestBean
import com.wellatro.news.ui.interestsplash.InterestContract.IPresenter
import com.wellatro.news.ui.interestsplash.InterestContract.IView
import com.wellatro.news.ui.interestsplash.presenter.InterestLogBuilder
import com.wellatro.news.ui.interestsplash.splashapi.SplashInterestLogApi
import com.wellatro.news.ui.interestsplash.util.InterestNavigator
import org.json.JSONObject

abstract class BaseV2Presenter(val view: IView?) : IPresenter{

    protected val TAG = "BaseV2Presenter"


    var iView: IView? = null
    var mDataList: MutableList<InterestBean> = ArrayList()
    protected var chooseCount: Int = 0

    var sendApi = false

    /**
     * Starts with is_interest_open set to "true" and gathers refresh fields across calls;
     * sendRefreshInfo serialises whatever it holds at that moment.
     */
    val obj = JSONObject()

    init {
        obj.put("is_interest_open", "true")
    }

    /**
     * Joins the content of selected items in list order with commas and no spaces; selecting A and
     * C out of A, B, C gives "A,C", and no selection gives "".
     */
    fun getAnswerString(): String {
        if (mDataList.isEmpty()) return ""
        val buffer = StringBuilder()
        var firstName = true

        mDataList.forEach {
            if (it.isSelected) {
                if (firstName) {
                    buffer.append(it.content)
                    firstName = false
                } else {
                    buffer.append(',')
                    buffer.append(it.content)
                }
            }
        }
        return buffer.toString()
    }

    override fun hasSelection(): Boolean {
        if (mDataList.isEmpty()) return false
        var flag = false
        for (interestBean in mDataList) {
            if (interestBean.isSelected) {
                flag = true
                break
            }
        }
        return flag
    }

    /**
     * Out-of-range indexes are ignored. chooseCount moves by one per call whatever the item's
     * previous state was, so it equals the number of selected items only if each call really
     * changes that item's state.
     */
    override fun select(index: Int, isSelected: Boolean) {
        if (isIndexValid(index)) {
            mDataList[index].isSelected = isSelected
            if (isSelected)
                chooseCount++
            else
                chooseCount--
        }
    }


    open fun sendAnswerSubmit(pageDuration: Long, question: String?) {
        // sendApi is set even when nothing is selected, so a later call after making a selection
        // still returns here until onDestroy clears the flag.
        if (mDataList.isEmpty() || sendApi) {
            return
        }
        sendApi = true
        if (hasSelection()) {
            // Only writes the answer into obj; handing obj to the navigator is left to
            // sendRefreshInfo.
            setRefreshInfo()
            sendSplashApi()
            InterestNavigator.getInstance().seInterestInfoSelected()
        }
    }

    fun sendRefreshInfo() {
        val refreshInfo = obj.toString()
        if (!TextUtils.isEmpty(refreshInfo)) {
            InterestNavigator.getInstance().setRefreshMessage(refreshInfo)
            InterestNavigator.getInstance().setRefreshMessageInvalidTime()
        }
    }

    open fun setRefreshInfo() {
        obj.put("crowd_answer", getAnswerString())
    }



    fun sendSplashApi() {
        val logJson = InterestLogBuilder()
        setSplashLog(logJson)
        // With an account the log is dispatched now and the saved result is cleared by passing
        // null; without one the log JSON is saved through InterestNavigator instead.
        if (GlobalDataCache.getInstance().hasAccount()) {
            SplashInterestLogApi(logJson.interestLogJson, null).dispatch()
            InterestNavigator.getInstance().saveInterestChoiceResult(null)
        } else {
            InterestNavigator.getInstance().saveInterestChoiceResult(logJson.interestLogJson)
        }
    }

    open fun setSplashLog(logJson: InterestLogBuilder) {
        logJson.setLog("crowd_answer", getAnswerString())
    }



    override fun getItem(index: Int): InterestBean? {
        return if (isIndexValid(index)) mDataList[index] else null
    }

    override fun dateSize(): Int {
        return mDataList.size
    }

    fun isIndexValid(index: Int): Boolean {
        // Valid range is 0 to size-1, so on an empty list every index is rejected.
        return index in 0 until mDataList.size
    }

    open fun onDestroy() {
        sendApi = false
        iView = null
    }
}
