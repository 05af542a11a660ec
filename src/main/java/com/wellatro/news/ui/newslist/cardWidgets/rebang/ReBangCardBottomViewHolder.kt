/*
 * Reuses all of ReBangCardViewHolder's ranked-row binding with a different layout resource.
 */
package com.wellatro.news.ui.newslist.cardWidgets.rebang

import android.view.ViewGroup

class ReBangCardBottomViewHolder(parent: ViewGroup?) : ReBangCardViewHolder(parent, 2131559030)
