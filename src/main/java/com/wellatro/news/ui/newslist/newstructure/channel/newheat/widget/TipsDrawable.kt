/*
 * Draws one line of tip text centred on a rounded rectangle filled with a horizontal gradient
 * between two color resources. The paints, the rectangle and the text position are all computed
 * once in init from the constructor values. Changing the public var properties afterwards
 * therefore does not change what draw renders. The drawable ignores its bounds and draws in its
 * own coordinates, from 0 to width.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.newheat.widget

import com.jalrelia.wellatro.R

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import com.wellatro.news.util.DensityUtil
import com.wellatro.news.util.ResourceUtil

class TipsDrawable(
    var tips: String,
    var width: Int,
    var height: Int,
    var borderHeight: Float,
    var gapHeight: Float,
    var textColor: Int,
    var radius: Int = DensityUtil.dp2px(3F),
    var textSize: Float = DensityUtil.sp2px(12F).toFloat()) : Drawable() {

    private val textPaint = Paint()
    private val bgPaint = Paint()
    private val rectF = RectF()
    private var linearGradient : LinearGradient
    private var startX = 0F
    private var startY = 0F

    init {
        textPaint.textSize = textSize
        textPaint.style = Paint.Style.FILL
        textPaint.isAntiAlias = true
        textPaint.isFakeBoldText = true
        textPaint.color = textColor
        // The rectangle is height tall and shifted down by (height - borderHeight)/2 - gapHeight;
        // for example, height 40, borderHeight 20 and gapHeight 4 give top 6 and bottom 46.
        rectF.set(0f, (height - borderHeight)/2 - gapHeight, width.toFloat() , height + (height - borderHeight)/2 - gapHeight)

        // Only the x coordinates shape a horizontal gradient; CLAMP repeats the end colors beyond
        // 0 and width.
        linearGradient = LinearGradient(0F, -height.toFloat()/2, width.toFloat(),
            -height.toFloat()/2, ResourceUtil.getColor(R.color.end_gradient_ninetyfive_percent),
            ResourceUtil.getColor(R.color.start_gradient_ninetyfive_percent), Shader.TileMode.CLAMP)
        bgPaint.shader = linearGradient
        bgPaint.strokeWidth = height.toFloat()
        // 测量文字自身的宽度，画在中央位置。
        val measureText = textPaint.measureText(tips)
        // Distance from a line's vertical centre down to its baseline: half the span from ascent
        // to descent, minus the descent.
        val baseLineY: Float = (textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent) / 2 - textPaint.fontMetrics.descent
        startX = (width - measureText)/2
        // The baseline is placed so the text's centre falls on rectF's centre, which is height/2
        // plus the same shift applied to the rectangle.
        startY = height/2F + (height - borderHeight)/2 + baseLineY - gapHeight
    }



    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), bgPaint)
        canvas.drawText(tips, startX , startY, textPaint)
    }

    override fun getOpacity(): Int {
        // 0 is the value of PixelFormat.UNKNOWN.
        return 0
    }

    /**
     * Alpha and color filter requests are not applied, so both paints keep the settings made in
     * init.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }
}
