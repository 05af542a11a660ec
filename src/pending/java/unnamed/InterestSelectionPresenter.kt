/*
 * Supplies the first-launch interest choices and serialises the user's selection.
 * createDefaultInterests builds beans from two parallel lists, names and drawable ids, matched by
 * index. It tags each bean with the keyword array found for its name. setInterests replaces the
 * inherited items and forwards them to pendingCallback. getSelectedInterestsJson later reads those
 * items.
 */
package unnamed

import com.jalrelia.wellatro.R

import com.wellatro.news.data.InterestBean
import com.wellatro.news.ui.interestsplash.InterestContract
import com.wellatro.news.util.LogUtils
import org.json.JSONObject

class InterestSelectionPresenter constructor(cd: InterestContract.IView?) :
    InterestPresenter(cd) {

    /**
     * Must match imageUrl in length and order, since index i of each describes one interest. An
     * extra name makes imageUrl.get throw, which is caught below and ends the list early.
     */
    val interestNames: ArrayList<String> = arrayListOf(
        "娱乐",
        "影视综",
        "要闻",
        "人文",
        "科普",
        "情感",
        "财经",
        "体育",
        "生活")

    val imageUrl: ArrayList<Int> = arrayListOf(
        R.drawable.first_launch_interest_ent_icon,
        R.drawable.first_launch_interest_shiping_icon,
        R.drawable.first_launch_interest_youwen_icon,
        R.drawable.first_launch_interest_renwen_icon,
        R.drawable.first_launch_interest_keji_icon,
        R.drawable.first_launch_interest_qinggan_icon,
        R.drawable.first_launch_interest_caijing_icon,
        R.drawable.first_launch_interest_tiyu_icon,
        R.drawable.first_launch_interest_life_icon)

    fun getSelectedInterestsJson(): String {
        var jsonString: String = ""
        if (items.isEmpty()) {
            return jsonString
        }
        val contentInterest = JSONObject()
        for (cat in items) {
            if(cat.isSelected) {
                val subJSONObj = JSONObject().apply {
                    put("ncat_class", cat.id)
                }
                // Each selected item maps its content to a JSON string such as {"ncat_class":"[a,
                // b]"}, not a nested object. A repeated content key overwrites the earlier one,
                // and no selection yields "{}".
                contentInterest.put(cat.getContent(), subJSONObj.toString())
            }
        }
        jsonString = contentInterest.toString()
        return jsonString
    }

    fun createDefaultInterests(): ArrayList<InterestBean> {
        val interestList = ArrayList<InterestBean>()
        try {
            for (i in 0..(interestNames.size - 1)) {
                var bean = InterestBean()
                val catString = interestNames.get(i)
                bean.content = catString
                bean.resId = imageUrl.get(i)
                val keywords =
                    CategoryMap.categoryKeywords.get(bean.getContent());
                // The id becomes the keyword array's string form, for example "[a, b]".
                bean.id = keywords.contentToString()
                interestList.add(bean)
            }
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
        }
        return interestList
    }

    fun setInterests(dataList: List<InterestBean>) {
        items.clear()
        items.addAll(dataList)
        pendingCallback?.setData(dataList)
    }
}
