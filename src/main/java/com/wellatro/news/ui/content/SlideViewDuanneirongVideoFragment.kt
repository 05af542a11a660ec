/*
 * Shows one video preview in a swipeable slide. It reads a video URL, a cover image id and a card
 * from its arguments, loads the video into a VideoView, and starts playback once the player is
 * prepared and the page is visible. A touch on the root layout switches between play and pause.
 * pause() stores the playback position, and onResume seeks back to it. Visibility hints start or
 * pause playback. Completion and onPause each send a media report built from the card, so the
 * arguments from newInstance must be present before onCreate runs, since card is lateinit.
 */
package com.wellatro.news.ui.content

import android.graphics.Color
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnPreparedListener
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView

import androidx.fragment.app.Fragment

import com.wellatro.news.R
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.report.MediaReportElement
import com.wellatro.news.ui.BaseFragment
import com.wellatro.news.ui.newslist.data.JikeCard

/**
 * 段内容视频的预览展示类
 * */
class SlideViewDuanneirongVideoFragment : BaseFragment() {

    private var mVideoView: VideoView? = null
    private var mFirstFrameImg: YdNetworkImageView? = null
    private var mPlayImg: ImageView? = null
    private var mLayout: FrameLayout? = null
    private var mVideoUrl: String? = null
    private var mVideoImage: String? = null
    private var firstClick = true
    private lateinit var card: JikeCard
    /**
     * Holds the latest visibility hint; the prepared listener starts playback only when this is
     * true, so a video prepared off screen waits for setUserVisibleHint.
     */
    private var isShow: Boolean = false
    /**
     * 视频暂停时 播放到的位置
     */
    private var intPositionWhenPause = -1

    /**
     * Reads the keys written by newInstance; without arguments, card stays uninitialized and the
     * report calls would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            mVideoUrl = arguments!!.getString("videoUrl")
            mVideoImage = arguments!!.getString("videoImage")
            card = arguments!!.getSerializable("card") as JikeCard
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.slideview_video_layout, container, false)
        initView(view)
        setListener()
        return view
    }

    /**
     * All listeners are registered before setVideoURI at the end, so the prepared callback is in
     * place when loading begins.
     */
    private fun setListener() {
        // 播放完成播放时回调
        mVideoView?.setOnCompletionListener(OnCompletionListener { videoView ->
            MediaReportElement.newInstance()
                    .fromJikeCard(card)
                    .docId(card.docid)
                    .page(57)
                    .actionSrc(16)
                    .completeInfo(videoView.duration.toLong(), videoView.currentPosition.toLong(), if (videoView.duration != 0) videoView.currentPosition.toDouble() / videoView.duration else 0.0)
                    .report()
            // The report above sends duration, position and their ratio, or 0.0 when duration is
            // 0; for example, 15000 ms reached of 15000 ms gives 1.0. pause() then saves that end
            // position and shows the play icon.
            pause()
        })
        // 播放过程发生错误时回调
        mVideoView?.setOnErrorListener(OnErrorListener { mediaPlayer, what, extra -> false })
        // 视频资源准备完毕，准备完毕可能是加载本地视频完毕、网络视频缓冲完毕
        mVideoView?.setOnPreparedListener(OnPreparedListener { mediaPlayer ->
            mediaPlayer?.setOnInfoListener(object : MediaPlayer.OnInfoListener {
                override fun onInfo(mediaPlayer: MediaPlayer, what: Int, extra: Int): Boolean {
                    // Sent once, when the first frame is rendered.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        // 第一帧渲染完毕后，取消当前容器的背景，使得视频内容正常显示。
                        mVideoView?.setBackgroundColor(Color.TRANSPARENT)
                        return true
                    }
                    return false
                }

            })

            // If the page is hidden when preparation finishes, the cover stays and playback is
            // left to setUserVisibleHint.
            if (isShow) {
                mFirstFrameImg?.visibility = View.GONE
                mVideoView?.start()
                firstClick = false
            }
        })

        // Toggles playback on each touch event delivered here without checking its action;
        // returning false leaves the event unconsumed.
        mLayout?.setOnTouchListener { view, motionEvent ->
            if (mVideoView!!.isPlaying) {
                pause()
            } else {
                mVideoView?.start()
                firstClick = false
            }
            false
        }
        mVideoView?.setVideoURI(Uri.parse(mVideoUrl))
    }

    /**
     * The cover image is requested only when an image id was passed; setZOrderOnTop places the
     * video surface above the window's other content.
     */
    private fun initView(view: View) {
        mVideoView = view.findViewById(R.id.video_view) as VideoView
        mFirstFrameImg = view.findViewById(R.id.video_first_frame_img)
        mPlayImg = view.findViewById(R.id.video_frag_play_btn)
        mLayout = view.findViewById(R.id.root_video_layout)
        if (mVideoImage != null) {
            mFirstFrameImg?.withImage(mVideoImage!!)
                    ?.withCtype("jike")
                    ?.build()
        }
        mVideoView?.setZOrderOnTop(true)
    }

    /**
     * -1 means no saved position; it is reset after seeking so the position is restored only once.
     */
    override fun onResume() {
        super.onResume()
        if (intPositionWhenPause >= 0) {
            mVideoView?.seekTo(intPositionWhenPause)
            intPositionWhenPause = -1
        }
    }

    /**
     * This can arrive before the views exist; then the null-checked calls do nothing, and the
     * prepared listener starts playback later through isShow.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isShow = isVisibleToUser
        if (isVisibleToUser) {
            mVideoView?.start()
            mFirstFrameImg?.visibility = View.GONE
        } else if (mVideoView != null && mVideoView!!.isPlaying) {
            pause()
        }
    }

    /**
     * Sends the same report as completion, minus the completion info, each time the fragment
     * pauses.
     */
    override fun onPause() {
        super.onPause()
        pause()
        //видео был скрыт
        MediaReportElement.newInstance()
                .fromJikeCard(card)
                .docId(card.docid)
                .page(57)
                .actionSrc(16)
                .report()
    }

    /**
     * Requires mVideoView to be set, which holds only between initView and onDestroy.
     */
    private fun pause() {
        intPositionWhenPause = mVideoView!!.currentPosition
        mVideoView!!.pause()
        mPlayImg?.visibility = View.VISIBLE
    }

    /**
     * suspend() releases the player, and the listeners are detached before the view reference is
     * dropped.
     */
    override fun onDestroy() {
        mVideoView?.suspend()
        mVideoView?.setOnErrorListener(null)
        mVideoView?.setOnPreparedListener(null)
        mVideoView?.setOnCompletionListener(null)
        mVideoView = null

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * image_ids must hold at least one entry, because its first id becomes the cover image.
         */
        fun newInstance(previewData: PreviewData, card: JikeCard): Fragment {
            val duanneirongVideoFragment = SlideViewDuanneirongVideoFragment()
            val bundle = Bundle()
            bundle.putString("videoUrl", previewData.jikeVideoItemInfo.url)
            bundle.putString("videoImage", previewData.jikeVideoItemInfo.image_ids[0])
            bundle.putSerializable("card", card)
            duanneirongVideoFragment.arguments = bundle
            return duanneirongVideoFragment
        }
    }


}
