/*
 * Builds a share poster from an on-screen view and hands it to the share sheet. The companion's
 * shareAction draws a container into an RGB_565 bitmap off the UI thread and saves it as a private
 * file. Back on the UI thread, it opens TwoLevelShareFragment with that path. When its view is
 * created, the sheet shows TwoLevelPosterFragment as a child dialog, which lays the image out with
 * a QR code, snapshots the composed card and puts its own image adapter into the parent's
 * shareDataAdapter. Dismissing the poster also dismisses the parent if it is showing and deletes
 * both saved files.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation

import com.jalrelia.wellatro.R

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.wellatro.news.plugin.QrUtils
import com.wellatro.news.thread.ThreadUtils
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget.FileUtilExtra
import com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget.ScreenUtil
import com.wellatro.news.ui.share2.ShareFragment
import com.wellatro.news.ui.share2.business.adapter.BaseShareDataAdapter
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog
import com.wellatro.news.util.CustomizedToastUtil
import com.wellatro.news.util.DensityUtil
import com.wellatro.news.util.FileUtil

/**
 * A share sheet whose payload starts as the adapter given through ArgumentBuilder and is later
 * replaced by the poster dialog once the composed image is saved.
 */
class TwoLevelShareFragment : ShareFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val posterPath = arguments?.getString("two_level_poster")
        // With no poster path there is nothing to lay out, so a prompt is shown and the sheet
        // closes at once.
        if (posterPath.isNullOrEmpty()) {
            CustomizedToastUtil.showPrompt("图片生成失败", false)
            dismiss()
        } else {
            // The cancel row's height is passed on so scaleShareSize can keep the poster card from
            // reaching down over it.
            val cancelLayoutHeight = getViewHeight(view.findViewById(R.id.fl_cancel))
            val shareDataAdapter = shareDataAdapter
            // Any adapter that is not a BaseShareDataAdapter reports page 0.
            val sourcePage = if (shareDataAdapter is BaseShareDataAdapter) shareDataAdapter.page else 0
            val posterFragment = TwoLevelPosterFragment.newInstance(posterPath, cancelLayoutHeight, sourcePage)
            posterFragment.show(childFragmentManager, "sharePoster")
            // show only commits a transaction, which runs later, so this back reference is in
            // place before the poster's views exist and long before its delayed snapshot uses it.
            posterFragment.managerFragment(this@TwoLevelShareFragment)
        }

    }

    /**
     * A full-screen transparent dialog that composes the poster and owns the deletion of both
     * image files.
     */
    class TwoLevelPosterFragment : DialogFragment() {

        private var shareBitmapPath: String = ""
        /**
         * Written by createBitmapAndSave; it stays empty until then, so a dismiss before the
         * snapshot deletes only the source file.
         */
        private var saveBitmapPath: String = ""
        private var sourcePage: Int = 0
        /**
         * Set by managerFragment and needed both to publish the new adapter and to close the
         * parent on dismiss.
         */
        private var twoLevelShareFragment: TwoLevelShareFragment? = null

        private lateinit var flContainer: FrameLayout
        private lateinit var descTv: TextView
        private lateinit var ivQrCode: ImageView
        private var ivShareContent: ImageView? = null
        private val originalWidth = DensityUtil.dp2px(301F)
        /**
         * The upper bound, in pixels, for the container height in scaleShareSize.
         */
        private val originalHeight = DensityUtil.dp2px(522F)

        companion object {
            private const val BITMAP_SHARE: String = "bitmap_share"
            private const val SHARE_HEIGHT: String = "share_height"
            private const val SOURCE_PAGE: String = "source_page"
            // Packs the image path, cancel-row height and source page into arguments so they
            // survive the fragment being re-created.
            fun newInstance(shareBitmap: String, viewHeight: Int, pageSource: Int): TwoLevelPosterFragment {
                val fragment = TwoLevelPosterFragment()
                val bundle = Bundle()
                bundle.putString(BITMAP_SHARE, shareBitmap)
                bundle.putInt(SHARE_HEIGHT, viewHeight)
                bundle.putInt(SOURCE_PAGE, pageSource)
                fragment.arguments = bundle
                return fragment
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view: View = inflater.inflate(R.layout.heat_share_two_level, container, false)
            dialog?.window?.let {
                val wl = it.attributes
                // requestFeature must run before the window content is installed, which is why the
                // window is set up here. The window becomes full-screen, top-aligned, transparent,
                // undimmed and not touch-modal.
                it.requestFeature(Window.FEATURE_NO_TITLE)
                it.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
                it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                wl.format = PixelFormat.TRANSLUCENT
                wl.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                wl.width = WindowManager.LayoutParams.MATCH_PARENT
                wl.height = WindowManager.LayoutParams.MATCH_PARENT
                it.attributes = wl
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            ivShareContent = view.findViewById(R.id.iv_share_img)
            ivQrCode = view.findViewById(R.id.iv_qr_code)
            descTv = view.findViewById(R.id.tv_share_desc1)
            flContainer = view.findViewById(R.id.fl_share_container)

            // Must follow the flContainer lookup, since it edits that view's layout params.
            scaleShareSize()
            return view
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            initDesc()
            initParams()
        }

        private fun scaleShareSize() {
            val shareHeight = arguments?.getInt(SHARE_HEIGHT) ?: 0
            // Space left for the card is the screen height plus the status bar, minus the cancel
            // row, 90dp and 10dp. With a 2000 px screen, a 60 px bar, a 150 px row and density 3,
            // that is 2000+60-150-270-30 = 1610. This is then capped at originalHeight, 1566, so
            // 1566 is used.
            val qrLayoutHeight = ScreenUtil.getScreenHeightWithOutVirtualPair().second + ScreenUtil.getStateBarHeight() - shareHeight -
                    DensityUtil.dp2px(90F) - DensityUtil.dp2px(10F)
            val finalHeight = if (qrLayoutHeight > originalHeight) originalHeight else qrLayoutHeight
            val layoutParams = flContainer.layoutParams
            // Editing the params in place takes effect because the view has not been laid out yet.
            layoutParams.height = finalHeight
        }

        private fun initDesc() {
            val content = "看一点“热点”"
            val spannableStr = SpannableString(content)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FC4246"))
            // Colors the characters at indices 4 and 5 of content, so these bounds must move if
            // the text changes.
            spannableStr.setSpan(colorSpan, 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            descTv.text = spannableStr
        }

        private fun initParams() {
            shareBitmapPath = arguments?.getString(BITMAP_SHARE) ?: ""
            sourcePage = arguments?.getInt(SOURCE_PAGE) ?: 0
            // decodeFile returns null for an unreadable file, and scaleAndFitTop then leaves the
            // image view empty.
            scaleAndFitTop(BitmapFactory.decodeFile(shareBitmapPath))

            val qrCode = QrUtils.encode("https://download.example/",DensityUtil.dp2px(54F), 0)
            // A null result from QrUtils.encode leaves the QR view without an image.
            qrCode?.let { ivQrCode.setImageBitmap(it) }
            // Waits for layout and image drawing so the container has nonzero width and height.
            // Bitmap.createBitmap throws on a zero size. A poster closed before then draws nothing.
            flContainer.postDelayed({
                if (isAdded) createBitmapAndSave()
            }, 500)
        }

        private fun scaleAndFitTop(bitmap: Bitmap?) {
            // Returns early if the view was not bound or decoding failed.
            val imageView = ivShareContent ?: return
            bitmap ?: return
            val expectWidth = DensityUtil.dp2px(282F)
            val expectHeight = DensityUtil.dp2px(500F)
            // An image already at the target pixel size is shown as it is, with no crop.
            if (bitmap.width == expectWidth && bitmap.height == expectHeight) {
                imageView.setImageBitmap(bitmap)
                return
            }

            val width = bitmap.width
            val height = bitmap.height

            val topHeight = 150
            // In every other case, the top 150 pixel rows are dropped before scaling.
            val croppedBitmap = Bitmap.createBitmap(bitmap, 0, topHeight, width, height - topHeight, null, false)

            val scaleX = expectWidth.toFloat() / bitmap.width
            // At density 3, expectWidth is 846. A 1080-wide source gives scaleX ≈ 0.783 and
            // realShareHeight = 1500 / 0.783 ≈ 1915, and the view height is set to match.
            val realShareHeight = ((expectHeight) / scaleX).toInt()
            //将待输出图片按照scale计算图片大小
            val scaledBitmap = Bitmap.createBitmap(expectWidth, realShareHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(scaledBitmap)
            val matrix = Matrix()
            matrix.setScale(scaleX, scaleX)
            // One uniform scale keeps the aspect ratio. The canvas clips anything that falls
            // outside its bounds, and filtering smooths the downscale.
            canvas.drawBitmap(croppedBitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))
            imageView.layoutParams.height = realShareHeight

            imageView.setImageBitmap(scaledBitmap)
        }

        private fun createBitmapAndSave() {
            // Snapshots the whole composed card at its laid-out size, in ARGB_8888 rather than the
            // RGB_565 used for the source.
            val bitmap: Bitmap = Bitmap.createBitmap(flContainer.width, flContainer.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            flContainer.draw(canvas)
            saveBitmapPath = FileUtilExtra.saveBitmapPrivate(requireContext(), bitmap)
            // Only the file path is passed on, so the pixels are freed right after saving.
            bitmap.recycle()

            // Wraps the saved poster so the parent shares the composed image under the original
            // source page, with a fixed action method value.
            val shareAdapter = object : ImageShareDataAdapter("日报分享", saveBitmapPath, "") {
                override fun getPage(): Int {
                    return sourcePage
                }

                override fun getActionMethod(): Int {
                    return 20
                }
            }
            // If managerFragment was never called, the parent keeps its original adapter.
            twoLevelShareFragment?.shareDataAdapter = shareAdapter
        }

        fun managerFragment(twoLevelShareFragment: TwoLevelShareFragment) {
            this.twoLevelShareFragment = twoLevelShareFragment
        }

        /**
         * Closes the parent sheet as well and deletes both files, so the shared images last only
         * as long as this dialog.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            twoLevelShareFragment?.let {
                if (it.isShowing) it.dismiss()
            }
            if (saveBitmapPath.isNotEmpty()) {
                FileUtil.deleteFile(saveBitmapPath)
            }

            if (shareBitmapPath.isNotEmpty()) {
                FileUtil.deleteFile(shareBitmapPath)
            }
        }
    }

    companion object {
        /**
         * All arguments come from the builder; showShareFragment fills it.
         */
        fun newInstance(builder:  ArgumentBuilder): TwoLevelShareFragment {
            val fragment = TwoLevelShareFragment()
            fragment.arguments = builder.build()
            return fragment
        }

         fun shareAction(context: Context, manager: FragmentManager, container: FrameLayout, page: Int) {
             val loadingDialog = YdLoadingDialog(context)
             loadingDialog.setText("图片生成...")
             loadingDialog.setCanceledOnTouchOutside(false)
             if (!loadingDialog.isShowing) {
                 loadingDialog.show()
             }
            // Drawing and saving go through post2Logic, and the result returns through post2UI,
            // because the loading dialog and the fragment transaction are handled on the UI
            // thread.
            ThreadUtils.post2Logic {
                // Needs a measured container, since a zero measured width or height makes
                // createBitmap throw.
                val bitmap = Bitmap.createBitmap(container.measuredWidth, container.measuredHeight, Bitmap.Config.RGB_565)
                val canvas = Canvas(bitmap)
                container.draw(canvas)
                val shareBitmapPath = FileUtilExtra.saveBitmapPrivate(context, bitmap)
                bitmap.recycle()
                ThreadUtils.post2UI {
                    loadingDialog.dismiss()
                    showShareFragment(manager, shareBitmapPath, page)
                }
            }
        }


        private fun showShareFragment(fragmentManager: FragmentManager, bitmapPath: String, sourcePage: Int) {
            // The same path goes into the initial adapter and into the builder's poster argument.
            val shareAdapter = TwoLevelShareAdapter(bitmapPath, sourcePage)
            val argumentBuilder = ArgumentBuilder()
                    .shareDataAdapter(shareAdapter)
                    .scenario(16)
                    .twoLevelNewsPoster(bitmapPath)
                    .skipReport(false)
            val shareFragment = newInstance(argumentBuilder)
            shareFragment.show(fragmentManager, "shareFragment")
        }
    }
}
