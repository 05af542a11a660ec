/*
 * Shows a bottom sheet with a poster of the medal table's top ten rows, a timestamp and a QR code,
 * and shares a snapshot of that poster as an image. The URL arrives through the arguments set by
 * newInstance and is read in onViewCreated. onViewCreated also binds the views and asks
 * OlympicDataSource for the table, filling the adapter, time and QR code in its callback. Either
 * share control saves the content layout's drawing cache to a file in the cache directory and
 * opens ShareFragment with that path. The close button only dismisses. Drawing cache must be
 * enabled on content before a share click, which onViewCreated does.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment
import com.wellatro.news.common.util.PermissionUtil
import com.wellatro.news.common.util.StorageUtil
import com.wellatro.news.common.util.ToastUtils
import com.wellatro.news.plugin.DownloadDialogMgr
import com.wellatro.news.plugin.QrUtils
import com.wellatro.news.ui.newslist.cardWidgets.olympic.data.OlympicDataSource
import com.wellatro.news.ui.share2.ShareFragment
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter
import com.wellatro.news.util.CustomizedToastUtil
import com.wellatro.news.util.FileUtil
import com.wellatro.news.util.TimeUtil
import com.wellatro.nightmode.widget.YdImageView
import com.wellatro.nightmode.widget.YdLinearLayout
import com.wellatro.nightmode.widget.YdRecyclerView
import com.wellatro.nightmode.widget.YdTextView

import java.util.Date

class OlympicPosterShareFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {
    lateinit var btnShare: YdTextView
    lateinit var dataSource: OlympicDataSource
    lateinit var shareTime: YdTextView
    lateinit var qrCode: YdImageView
    lateinit var top10Pic: YdRecyclerView
    lateinit var content: YdLinearLayout
    var shareUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(2131559402, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataSource = OlympicDataSource()

        content = view.findViewById(com.ubix.ssp.R.id.content)
        // Enabled here so that createShortCut can later read content.drawingCache as the poster
        // bitmap.
        content.isDrawingCacheEnabled = true
        // A missing argument bundle leaves shareUrl null. A bundle without the key gives an empty
        // string, which is still non-null and is still passed to the QR encoder.
        shareUrl = arguments?.getString(ACTION_URL, "")
        btnShare = view.findViewById(2131362452)
        view.findViewById<ImageButton>(2131362369).setOnClickListener(this)
        view.findViewById<YdImageView>(2131366125).setOnClickListener(this)
        shareTime = view.findViewById(2131366918)
        qrCode = view.findViewById(2131364245)
        top10Pic = view.findViewById(2131365731)
        val medalTop10Adapter = OlympicMedalTop10Adapter()
        top10Pic.adapter = medalTop10Adapter
        btnShare.setOnClickListener(this)
        // The sheet is filled only when this callback delivers a list. A null list closes the
        // sheet, so no half-empty poster is shown. The code, message and time parameters are
        // ignored.
        dataSource.getTop10Table { list, code, meggase, time ->
            if (list == null) {
                dismiss()
                return@getTop10Table
            }

            // The toast tells the user that the poster holds only the top ten of the medal table.
            ToastUtils.showLong(context, "海报仅包含奖牌榜前十")
            medalTop10Adapter.setData(list)
            // The poster time is the moment the data arrived, not the time of the share click.
            shareTime.text = TimeUtil.date2String(Date(), TimeUtil.DEFAULT_FORMAT9)
            // When shareUrl is null the let yields null, so the QR view is cleared rather than
            // keeping an old image. The logo-and-QR bitmap is built with the two size arguments 48
            // and 60.
            qrCode.setImageBitmap(
                    shareUrl?.let {
                        QrUtils.getLogoAndQrCode(qrCode.context, it, 48, 60)
                    }
            )
        }
    }

    private fun checkPermission(): Boolean {
        if (!PermissionUtil.hasPermissionGroup(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            CustomizedToastUtil.showPrompt(2131888262, false)
            return false
        }

        if (!StorageUtil.isExternalStorageWritable()) {
            CustomizedToastUtil.showPrompt(2131887689, false)
            return false
        }
        if (!QrUtils.canEncode()) {
            DownloadDialogMgr.startLoadPlugin(activity, "zxingplug", null)
            return false
        }
        return true
    }

    /**
     * Returns the saved file path, or null when saving fails or context is gone. A null path makes
     * onClick stop before any share panel opens.
     */
    private fun createShortCut(): String? {
        return FileUtil.saveBitmap(
                context,
                context?.cacheDir?.absolutePath,
                content.drawingCache
        )
    }

    private fun getViewGroupBitmap(viewGroup: YdRecyclerView): Bitmap? {
        val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? =
                viewGroup.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
        val itemCount = adapter?.itemCount ?: return null

        val paint = Paint()

        // 将每个 item 渲染成 bitmap 并按位置缓存
        var h = 0
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        val cacheSize = maxMemory / 8
        val cache: LruCache<String, Bitmap> = LruCache(cacheSize)
        for (i in 0 until itemCount) {
            // 创建 View
            val itemViewType = adapter.getItemViewType(i)
            val viewHolder = adapter.createViewHolder(viewGroup, itemViewType)
            adapter.onBindViewHolder(viewHolder, i)
            viewHolder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(viewGroup.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            viewHolder.itemView.layout(
                    0,
                    0,
                    viewHolder.itemView.measuredWidth,
                    viewHolder.itemView.measuredHeight
            )
            viewHolder.itemView.isDrawingCacheEnabled = true
            viewHolder.itemView.buildDrawingCache()

            viewHolder.itemView.drawingCache?.let { drawingCache: Bitmap ->
                cache.put(i.toString(), drawingCache)
            }

            h += viewHolder.itemView.measuredHeight
        }

        val bitmap = Bitmap.createBitmap(
                viewGroup.measuredWidth, h,
                Bitmap.Config.RGB_565
        )

        bitmap.let { listViewBitmap ->

            val bigCanvas = Canvas(listViewBitmap)

            // 背景 Drawable
            val lBackground = viewGroup.background
            if (lBackground is ColorDrawable) {
                val lColor = lBackground.color
                bigCanvas.drawColor(lColor)
            }

            var top = 0f
            for (i in 0 until itemCount) {
                val viewBitmap = cache[i.toString()]

                bigCanvas.drawBitmap(viewBitmap, 0f, top, paint)
                top += viewBitmap.height.toFloat()

                viewBitmap.recycle()
            }
        }

        return bitmap
    }

    companion object {
        private const val ACTION_URL = "action_url"

        /**
         * Callers should build the fragment here so the URL survives recreation in the arguments
         * bundle that onViewCreated reads.
         */
        fun newInstance(url: String): OlympicPosterShareFragment {
            val args = Bundle()
            args.putString(ACTION_URL, url)
            val fragment = OlympicPosterShareFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both share controls run the same path: snapshot, then share panel. The close button
     * dismisses. Clicks from any other view are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            2131362452,
            2131366125 -> {
                // Each click writes a new snapshot from the current drawing cache, so the shared
                // image matches what is on screen at click time.
                val imagePath = createShortCut() ?: return
                val sharePanel = ShareFragment.newInstance(
                    ShareFragment.ArgumentBuilder()
                        .shareDataAdapter(
                            ImageShareDataAdapter(
                                "海报分享",
                                imagePath,
                                ""
                            )
                        )
                        .actionSrc("posterSave")
                        .scenario(8)
                )

                // If the fragment is detached, activity is null and the share panel is built but
                // never shown.
                activity?.supportFragmentManager?.let {
                    sharePanel?.show(it, null)
                }

            }
            2131362369 -> {
                dismiss()
            }
        }
    }
}
