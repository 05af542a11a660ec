/*
 * Builds 15 interest entries from three index-aligned lists (title, id, icon) and randomly selects
 * 9 distinct ones. Construction runs the pick once, so selected is filled before any caller reads
 * it; each later pickInterests call rebuilds the entries and refills the same list instance.
 */
package unnamed

import com.jalrelia.wellatro.R
import com.wellatro.news.data.InterestBean
import com.wellatro.news.util.LogUtils

import java.util.Random

class InterestPicker {
    /**
     * titles, ids and resIds are read by the same index, so all three must keep the same length
     * and order.
     */
    private val titles: ArrayList<String> = arrayListOf(
            "家国大事", "关注社会", "爱国青年", "体育盛宴", "吃瓜专线",
            "高颜值爱豆", "军事武器", "休闲一刻", "财经指南", "汽车发烧友",
            "动漫二次元", "搞笑段子", "街拍LOOK", "赛博科技", "追剧煲剧")
    private val ids: ArrayList<String> = arrayListOf(
            "e2767263", "e2767269", "e2767272", "e2767277", "e2767280",
            "e2767284", "e2767290", "e2767294", "e2767296", "e2767300",
            "e2767303", "e2767309", "e2767312", "e2767314", "e2767317")
    private val beans: ArrayList<InterestBean> = ArrayList()
    private val maxCount: Int = 9
    /**
     * Both exposed here and returned by pickInterests, and cleared on every pick, so holders of
     * this reference see the new selection.
     */
    val selected: ArrayList<InterestBean> = ArrayList(maxCount)
    private val resIds = arrayListOf(
            R.drawable.interest_home_5_bulb,
            R.drawable.interest_home_5_unread,
            R.drawable.interest_home_5_ior,
            R.drawable.interest_home_5_gj,
            R.drawable.interest_home_5_bl,
            R.drawable.interest_home_5_shenci,
            R.drawable.interest_home_5_jb,
            R.drawable.interest_home_5_blz,
            R.drawable.interest_home_5_hf,
            R.drawable.interest_home_5_jz,
            R.drawable.interest_home_5_lizi,
            R.drawable.interest_home_5_world,
            R.drawable.interest_home_5_pic,
            R.drawable.interest_home_5_sports,
            R.drawable.interest_home_5_flag
    )

    init {
        pickInterests()
    }

    fun pickInterests(): ArrayList<InterestBean> {
        try {
            beans.clear()
            selected.clear()
            val size = titles.size
            for (i in 0 until size) {
                val interestBean = InterestBean()
                interestBean.content = titles[i]
                interestBean.resId = resIds[i]
                interestBean.id = ids[i]
                beans.add(interestBean)
            }
            val random = Random()
            // With 9 to pick from 15 this is skipped; if maxCount ever exceeded size, no distinct
            // pick could finish, so an empty selection is returned.
            if (maxCount > size) {
                return selected
            }
            var i = 0
            while (i < maxCount) {
                if (i < 0) {
                    break
                }
                val randomId = random.nextInt(size)
                // A repeated draw is undone by the coming increment, so the count only advances on
                // a new entry; for example, draws 3, 3, 7 fill two slots in three passes.
                if (selected.contains(beans[randomId])) {
                    i--
                } else {
                    selected.add(beans[randomId])
                }
                i++
            }
        } catch (ex: Exception) {
            LogUtils.printStackTrace(ex)
        }
        return selected
    }
}
