/*
 * Shows one preview image in a zoomable network image view. newInstance stores the item's URL in
 * the arguments under "imageUrl", onCreate reads it back, and onCreateView inflates the layout and
 * starts the load. The loading animation is configured and the load started only when a URL is
 * present. A callback hides the animation once the image finishes loading.
 */
package com.wellatro.news.ui.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.wellatro.news.R
import com.wellatro.news.ui.BaseFragment
import com.wellatro.news.ui.pinch2zoom.YdNetworkSampledScaleView

class SlideViewDuanneirongImageFragment : BaseFragment() {

    private var imageUrl: String? = null
    private var mFirstFrameImg: YdNetworkSampledScaleView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // A missing key leaves imageUrl null, and initView then skips both the loading setup
            // and the load.
            imageUrl = arguments.getString("imageUrl")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.slide_view_image_fragment, container, false)
        initView(rootView)
        return rootView
    }

    private fun initView(rootView: View) {
        // The cast throws if the layout's imageFirstFrame view is of another type.
        mFirstFrameImg = rootView.findViewById<View>(R.id.imageFirstFrame) as YdNetworkSampledScaleView

        //监听图片加载完成，隐藏加载中动画。
        mFirstFrameImg!!.setExtCallback { mFirstFrameImg!!.hideLoading() }
        if (imageUrl != null) {
            // 设置图片的等待动画。
            mFirstFrameImg?.setLoadingConfig(
                android.R.color.holo_blue_dark,
                android.R.color.transparent,
                android.R.color.transparent,
                8
            )
            mFirstFrameImg?.setImageUrl(imageUrl)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(previewData: PreviewData): SlideViewDuanneirongImageFragment {
            val fragment = SlideViewDuanneirongImageFragment()
            // The URL travels in the arguments Bundle, which Android restores when it recreates
            // the fragment; a plain field would be lost at that point.
            val args = Bundle()
            args.putString("imageUrl", previewData.imageUrl)
            fragment.arguments = args
            return fragment
        }
    }
}
