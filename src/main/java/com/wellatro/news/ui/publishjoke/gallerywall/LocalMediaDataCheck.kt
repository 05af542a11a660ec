/*
 * Decides whether a chosen LocalMediaData may be uploaded, based on its numeric type, byte size
 * and duration. When a check fails, it shows a hint dialog and returns false. The dialog is posted
 * to the UI thread through a weak reference to the context.
 */
package com.wellatro.news.ui.publishjoke.gallerywall

import android.app.Dialog
import android.content.Context

import com.wellatro.news.thread.ThreadUtils
import com.wellatro.news.ui.widgets.dialog.SimpleDialog

import java.lang.ref.WeakReference

class LocalMediaDataCheck {
    companion object {
        fun checkDataValid(context: Context, localData: LocalMediaData): Boolean {
            when (localData.type) {
                // Type 273 is rejected below 1024 bytes, so 1023 fails and 1024 passes.
                273 -> {
                    if (localData.size < 1024L) {
                        showChooseVideoHint(context, "图片过小，请重新选择上传素材~")
                        return false
                    }
                    return true
                }
                289 -> {
                    // The limit works out to 838,860,800 bytes. A file of exactly that size still
                    // passes, because only sizes above it are rejected.
                    val videoFileMaxSize = 800 * 1024 * 1024L
                    if (localData.size > videoFileMaxSize) {
                        showChooseVideoHint(context, "视频文件大于800MB，请裁剪后上传~")
                        return false
                    }

                    val time = 600
                    var t = localData.duration.toFloat()
                    // The duration is divided by 1000 and compared with 600. So 600,001 gives
                    // 600.001 and is rejected, while 600,000 passes.
                    if (t * 1f / 1000f > time) {
                        showChooseVideoHint(context, "视频时长大于10分钟，请重新选择上传素材~")
                        return false
                    }
                    t = localData.duration.toFloat()
                    // The lower bound is exclusive: 2,999 gives 2.999 and is rejected, while 3,000
                    // passes.
                    if (t * 1f / 1000f < 3) {
                        showChooseVideoHint(context, "视频时长少于3s，请重新选择上传素材~")
                        return false
                    }

                    return true
                }
                else -> {
                    return true
                }
            }
        }


        /**
         * Holding only a weak reference lets the context be freed before the posted block runs. In
         * that case no dialog is shown. Both buttons just dismiss the dialog.
         */
        private fun showChooseVideoHint(context: Context, tip: String) {
            val reference = WeakReference<Context>(context)
            ThreadUtils.post2UI {
                val context = reference.get()
                if (context != null) {
                    SimpleDialog.SimpleDialogBuilder()
                            .setMessage(tip)
                            .setLeftBtnStr("取消")
                            .setRightBtnStr("确定")
                            .setSimpleListener(object : SimpleDialog.SimpleListener {
                                override fun onBtnRightClick(dialog: Dialog?) {
                                    dialog?.dismiss()
                                }

                                override fun onBtnLeftClick(dialog: Dialog?) {
                                    dialog?.dismiss()
                                }
                            })
                            .createDialog(context)
                            ?.show()
                }
            }
        }
    }
}
