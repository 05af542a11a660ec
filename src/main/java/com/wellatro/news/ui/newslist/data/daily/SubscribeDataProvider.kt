/*
 * Caches the latest DailySubscribeCard in one shared, lazily built instance and pushes it to a
 * single callback, on each update and on registration.
 */
package com.wellatro.news.ui.newslist.data.daily

class SubscribeDataProvider private constructor(){
    companion object {
        val instance:SubscribeDataProvider by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED,initializer = { SubscribeDataProvider() })

    }

    private var cardCache:DailySubscribeCard?=null

    /**
     * Only one listener is held, so a new registration replaces the previous one.
     */
    private var dataChange:((card:DailySubscribeCard)->Unit)?=null

    fun updateData(card: DailySubscribeCard){
        cardCache = card
        dataChange?.invoke(card)
    }

    // Delivers the cached card right away if one was already received
    fun setOnSubscribeDataChangeListener(dataChange:(card:DailySubscribeCard)->Unit){
        this.dataChange = dataChange
        cardCache?.let {
            dataChange.invoke(it)
        }
    }


}
