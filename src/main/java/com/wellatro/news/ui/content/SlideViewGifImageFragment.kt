/*
 * Previews one image that may be animated: it downloads the file through Glide, checks whether the
 * bytes are a GIF, and then either shows the file in the gif view or hands the id to the zoomable
 * view for normal display. The image id comes from the arguments set by newInstance and is
 * appended to a fixed host path. If no id was passed, nothing is loaded and both views stay as
 * inflated.
 */
package com.wellatro.news.ui.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.BaseFragment
import com.wellatro.news.ui.pinch2zoom.YdNetworkSampledScaleView
import com.wellatro.news.util.GifUtil

import java.io.File

class SlideViewGifImageFragment : BaseFragment() {

    private var gifView: YdNetworkImageView? = null
    private var normalView: YdNetworkSampledScaleView? = null
    private var imageUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preview_gif, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read here rather than in onCreate, so initView always sees the id before
        // it decides whether to load.
        imageUrl = arguments?.getString("imageUrl")
        initView(view)
    }

    private fun initView(view: View) {
        if (imageUrl == null) {
            return
        }
        gifView = view.findViewById(R.id.fragment_gif_detail_img)
        normalView = view.findViewById(R.id.fragment_gif_detail_normal_img)
        normalView = view.findViewById(R.id.fragment_gif_detail_normal_img)
        // downloadOnly fetches the raw file without decoding it, and preload starts the request
        // without a target view; the listener receives the cached file.
        Glide.with(this).downloadOnly().load("http://i3.images.example/image/" + imageUrl!!).addListener(object : RequestListener<File> {
            override fun onResourceReady(resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                normalView?.hideLoading()
                // The decision is made on the downloaded file's contents, so a GIF served under
                // any id shows animated in gifView.
                if (GifUtil.instance.isGif(resource)) {
                    gifView!!.visibility = View.VISIBLE
                    gifView!!.withImage(resource).withDirectUrl(true).build()
                } else {
                    // The normal path loads the image again by its id through the scale view,
                    // which hides its loading indicator when its own callback fires.
                    normalView?.setExtCallback { normalView?.hideLoading() }
                    normalView?.setLoadingConfig(android.R.color.holo_blue_dark, android.R.color.transparent, android.R.color.transparent, View.GONE)
                    normalView?.setImageUrl(imageUrl!!)
                }
                // Returning false tells Glide the event was not fully handled, so its default
                // handling still runs.
                return false
            }

            // On failure nothing is shown and the loading indicator is left as it is.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
                return false
            }
        }).preload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores only the image id; the host prefix is added in initView.
         */
        fun newInstance(previewData: PreviewData): SlideViewGifImageFragment {
            val previewFragment = SlideViewGifImageFragment()
            val bundle = Bundle()
            bundle.putString("imageUrl", previewData.imageUrl)
            previewFragment.arguments = bundle
            return previewFragment
        }
    }
}
