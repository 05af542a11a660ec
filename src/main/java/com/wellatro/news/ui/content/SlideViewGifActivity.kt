/*
 * Demo screen that renders one fixed comment text containing gif emotion markers into a TextView,
 * converting it to emotion text and then to a comment string without click handling.
 */
package com.wellatro.news.ui.content

import android.os.Bundle
import android.widget.TextView

import com.wellatro.news.ui.comment.emotion.EmotionHelper
import com.wellatro.news.util.CommentUtil

/**
 * 段内容Gif预览demo
 */

class SlideViewGifActivity : SlideViewActivity() {

    private var messageWithGif: TextView? = null
    private val DATA = "data"
    private var comment = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_duanneironggif_slideview)
        messageWithGif = findViewById(R.id.id_duanneirongdetail_comment)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume; the marked segments are sized to the TextView's text size, and the
        // result is cast to String for CommentUtil.
        val emotionMessage = EmotionHelper.getEmotionText("清明时节雨纷纷，孤家寡人欲断魂，借问美女何处有，牧童遥指三里屯,清明时节雨纷纷，孤家寡人欲断魂，借问美女何处有，牧童遥指三里屯#gif#开心#gif#"
                , messageWithGif!!.textSize)
        val commentStringWithoutClick = CommentUtil.getCommentStringWithoutClick(emotionMessage as String, messageWithGif!!.textSize)
        messageWithGif!!.text = commentStringWithoutClick
    }
}
