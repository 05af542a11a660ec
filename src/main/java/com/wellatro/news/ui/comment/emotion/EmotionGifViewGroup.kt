/*
 * A LinearLayout that inflates a comment-entry layout into itself and gives access to its edit
 * text, a network image for a chosen GIF and that image's close button. Every constructor calls
 * initView, so the three lateinit views are bound before any other method can run. Callers load
 * the GIF by URL and attach a close listener. They can also replace the typed text with a template
 * comment, which also submits a report.
 */
package com.wellatro.news.ui.comment.emotion

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.wellatro.news.R
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.comment.utils.TemplateCommentsManager
import com.wellatro.nightmode.widget.YdEditText
import com.wellatro.nightmode.widget.YdImageView
import com.wellatro.report.Report

class EmotionGifViewGroup : LinearLayout {
    lateinit var edtName: YdEditText
    lateinit var ivGifEmotion: YdNetworkImageView
    lateinit var ivGifEmotionClose: YdImageView

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Inflating with this view as the root attaches the layout's children here, so the
     * findViewById calls below can find them. Each cast throws if the layout holds a view of
     * another type under that id.
     */
    fun initView() {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.layout_emotion_gif, this)
        edtName =
            findViewById<View>(R.id.edtComment) as YdEditText
        ivGifEmotion =
            findViewById<View>(R.id.iv_gif_emotion) as YdNetworkImageView
        ivGifEmotionClose =
            findViewById<View>(R.id.iv_gif_emotion_close) as YdImageView
    }

    fun setEmotionImageView(url: String) {
        // An empty URL is ignored, and the image keeps whatever it showed before.
        if (!TextUtils.isEmpty(url)) {
            ivGifEmotion.withImageUrl(url).build()
        }
    }

    fun setChoseEmotionListener(listener: View.OnClickListener) {
        ivGifEmotionClose.setOnClickListener(listener)
    }

    val edtComment: YdEditText
        get() = edtName

    /**
     * The current text is passed to TemplateCommentsManager, and its result replaces the text.
     */
    fun setEditTextValueToRandomValue() {
        val getTemptlateString =
            TemplateCommentsManager.getInstance()
                .getTemplateComment(edtName.getText().toString())
        edtName.setText(getTemptlateString)
        // The cursor goes after the last character; for example, a 12-character template gives
        // selection 12.
        edtName.setSelection(getTemptlateString.length)
        Report.Builder(2502).card(6520).submit()
    }
}
