/*
 * A full-screen pager activity that reads a preview list, a start position, an image type and a
 * card from the intent's "bundle" extra, and shows them through PreviewAdapter. onCreate binds the
 * views, builds the adapter and jumps to the start page. It then installs a page transformer and a
 * listener that keeps the "n/total" indicator matched to the selected page. An empty list finishes
 * the activity, and the back icon also closes it.
 */
package com.wellatro.news.ui.content

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.wellatro.news.R
import com.wellatro.news.ui.newslist.data.JikeCard

class SlideViewDuanneirongActivity : SlideViewActivity() {
    private lateinit var pager1: ViewPager
    private var mCurrentPage = 0
    /**
     * The total page count shown in the indicator, taken from the list size before any page event
     * arrives.
     */
    private var mImageCount = 1
    private var mImageIndex = 0

    private lateinit var indexIndicator: TextView
    private var txtTitle: TextView? = null
    private lateinit var ivBack: ImageView
    private lateinit var mAdapter: PreviewAdapter
    private lateinit var card: JikeCard

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_duanneirong_preview)
        pager1 = findViewById<View>(R.id.pager1) as ViewPager
        indexIndicator = findViewById<View>(R.id.indexIndicator) as TextView
        ivBack = findViewById<View>(R.id.iv_back) as ImageView
        val intent = intent
        if (intent != null) {
            // The intent must carry a "bundle" extra holding the list, position, image_type and
            // card keys; a missing bundle throws at the next line.
            val bundle = intent.getBundleExtra("bundle")
            val previewDataList: MutableList<PreviewData?> =
                bundle!!.getSerializable("previewDataList") as MutableList<PreviewData?>
            val position = bundle!!.getInt("position")
            val imageType = bundle.getInt("image_type")
            card = bundle.getSerializable("card") as JikeCard
            if (previewDataList.size > 0 && position != null && imageType != null) {
                mImageCount = previewDataList.size
                // The indicator is one-based: start position 2 in a list of 5 shows "3/5".
                indexIndicator!!.text = String.format("%d/%d", position + 1, mImageCount)
                mAdapter = PreviewAdapter(
                    supportFragmentManager,
                    previewDataList, card, imageType
                )
                pager1.setAdapter(mAdapter)
                pager1.setCurrentItem(position)
            } else {
                finish()
            }
        }
        pager1.setPageTransformer(true, DuanneirongPageTransformer())
        pager1.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // The same one-based format is used here, so swiping to page 0 shows "1/total".
            override fun onPageSelected(pos: Int) {
                indexIndicator!!.text = String.format("%d/%d", pos + 1, mImageCount)
                mCurrentPage = pos
                mImageIndex = pos
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
        ivBack.setOnClickListener { finish() }
    }

    override fun allowSwipeBack(): Boolean {
        return false
    }
}
