/*
 * Checks a picked local media item against limits that depend on its type, and returns false at
 * the first rule it breaks. Each failure posts an error dialog to the UI thread, so validateMedia
 * returns before the dialog shows. Any type other than 273 and 289 passes without checks.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import com.wellatro.news.thread.ThreadUtils
import com.wellatro.news.ui.publishjoke.gallerywall.LocalMediaData
import com.wellatro.news.ui.widgets.dialog.SimpleDialog
import java.lang.ref.WeakReference

class LocalMediaValidator {
    companion object {

        fun validateMedia(context: Context, localData: LocalMediaData): Boolean {
            when (localData.type) {
                273 -> {
                    // Anything under 1024 bytes is rejected; exactly 1024 passes.
                    if (localData.size < 1024L) {
                        showErrorDialog(context, "图片过小，请重新选择上传素材~")
                        return false
                    }
                }
                289 -> {
                    // The limit is 838,860,800 bytes; the 1024L makes the product a Long.
                    if (localData.size > 800 * 1024 * 1024L) {
                        showErrorDialog(context, "视频文件大于800MB，请裁剪后上传~")
                        return false
                    }
                    // Multiplying by 1.0f forces float division, so 2999 gives 2.999 and fails the
                    // under-3 check instead of being cut down to 2.
                    val durationInSecond = localData.duration * 1.0f / 1000
                    if (durationInSecond > 600) {
                        showErrorDialog(context, "视频时长大于10分钟，请重新选择上传素材~")
                        return false
                    }
                    if (durationInSecond < 3) {
                        showErrorDialog(context, "视频时长少于3s，请重新选择上传素材~")
                        return false
                    }
                }
            }
            return true
        }

        private fun showErrorDialog(context: Context, msg: String) {
            // The posted task holds the context only weakly, so it does not keep the context
            // alive; if the context is gone by then, no dialog is shown.
            val weakContext = WeakReference<Context>(context)
            ThreadUtils.post2UI(ShowErrorDialogTask(weakContext, msg))
        }

        private class ShowErrorDialogTask(
            private val reference: WeakReference<Context>,
            private val message: String
        ) : Runnable {

            override fun run() {
                val context = reference.get() ?: return

                val dialog = SimpleDialog.Builder()
                    .setMessage(message)
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setListener(DismissDialogListener())
                    .build(context)
                dialog?.show()
            }

            /**
             * Both buttons only dismiss, so the dialog is purely informational.
             */
            private class DismissDialogListener : SimpleDialog.ButtonClickListener {

                override fun onBtnLeftClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }

                override fun onBtnRightClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            }
        }
    }
}
