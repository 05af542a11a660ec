/*
 * Detects new screenshots by watching the internal and external image tables of the media store,
 * reading the most recently added row on each change and testing it. The constructor and both
 * start and stop methods must run on the main thread. startListen records the start time and
 * registers two observers whose callbacks arrive on a main-looper handler. stopListen unregisters
 * them and clears the listener and start time. A row counts as a screenshot if it was taken after
 * listening began and within ten seconds, fits the screen size and has a keyword in its path. Each
 * path is reported at most once while it stays in a small cache.
 */
package unnamed

import com.wellatro.news.util.LogUtils
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Display
import android.view.WindowManager
import android.widget.Toast
import java.lang.reflect.Method

class ScreenShotListenManager(context: Context?) {

	//最后一次开启的时间
	var lastStartTime: Long = 0

	private var internalObserver: ScreenShotObserver? = null
	private var externalObserver: ScreenShotObserver? = null
	private var listener: OnScreenShotListener? = null

	private var context: Context

    private val TAG = "ScreenShotListenManager"

	//数据表结构
	private val projection: Array<String>
	/**
	 * Used from API 16 onward; below that the shorter projection without width and height is
	 * queried.
	 */
	private val projectionWithSize: Array<String>
	
	//监听的关键字 主要是按照这个来判断
	private val keywords = arrayOf("screenshot", "screen_shot", "screen-shot", "screen shot"
			, "screencapture", "screen_capture", "screen-capture", "screen capture"
			, "screencap", "screen_cap", "screen-cap", "screen cap",
			"Screenshots")

	//设备的分辨率
	private var screenSize: Point? = null
	//已处理过的文件路径集合，避免多次处理一个同一path的截图
	private var handledPaths: MutableList<String> = ArrayList()
	/**
	 * Observers created with this handler deliver onChange on the main thread, so handleNewImage
	 * and the listener callback run there too.
	 */
	private var handler = Handler(Looper.getMainLooper())
    
    init {
		projection = arrayOf(MediaStore.Images.ImageColumns.DATA
				, MediaStore.Images.ImageColumns.DATE_TAKEN)
		projectionWithSize = arrayOf(MediaStore.Images.ImageColumns.DATA
				, MediaStore.Images.ImageColumns.DATE_TAKEN
				, MediaStore.Images.ImageColumns.WIDTH
				, MediaStore.Images.ImageColumns.HEIGHT)
		// The thread check comes before the null check, so a background call throws
		// IllegalStateException even with a valid context.
		checkMainThread()
		if (context == null){
			throw IllegalArgumentException("The context must not be null.")
		}
		this.context = context
		// screenSize is still null at this point, so the display is measured once per instance, at
		// construction.
		if (screenSize == null) {
			screenSize = getScreenSize()
		}
	}

	private fun checkMainThread() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			// The fourth frame is taken only to name a caller in the message; a shorter trace
			// leaves it null.
			val stackTrace = Thread.currentThread().stackTrace
			var callingTrace: StackTraceElement? = null
			if (stackTrace != null && stackTrace.size >= 4) {
				callingTrace = stackTrace[3]
			}
			val callingMethod = callingTrace?.toString()
			throw IllegalStateException("Call the method must be in main thread: $callingMethod")
		}
	}

    /**
     * Returns true for a path already seen; otherwise records it and returns false. When the cache
     * holds 20 paths, the five oldest are dropped before adding, so it goes 20 → 15 → 16.
     */
    private fun checkAndMarkPath(path: String): Boolean {
        if(handledPaths.contains(path)) {
            return true
        }
        if(handledPaths.size >= 20) {//如果cache达到20个，就干掉前面5个
            for (i in 0..4) {
                handledPaths.removeAt(0)
            }
        }
        handledPaths.add(path)
        return false
    }

	/**
	 * Example: with lastStartTime 1000, a row taken at 900 is rejected; at current time 20000, a
	 * row taken at 9000 is 11000 ms old and also rejected.
	 */
	private fun isScreenShot(data: String?, dateTaken: Long, width: Int, height: Int): Boolean {
		//判断拍摄时间是否在开启监听之后，且在10秒以内
		if (dateTaken < lastStartTime ||
			System.currentTimeMillis() - dateTaken > 10L * 1000) {
			return false
		}
		//判断宽高不超过屏幕尺寸，横屏截图时宽高互换
		if (screenSize != null && !(width <= screenSize!!.x && height <= screenSize!!.y)) {
			if (height > screenSize!!.x) {
				return false
			}
			if (width > screenSize!!.y) {
				return false
			}
		}
		if (TextUtils.isEmpty(data)) {
			return false
		}
		// Matching is a substring test on the lowercased full path, so a keyword in either a
		// directory or a file name qualifies.
		val paths: String = data!!.toLowerCase()//转化为小写字母
        //遍历关键字，判断data字串中是否含有关键字
		for (keyword in keywords) {
			if (paths.contains(keyword)) {
				return true
			}
		}
		return false
	}

	//获取指定路径的尺寸
	private fun getImageSize(imagePath: String): Point {
		// Only bounds are decoded, so no pixel memory is allocated; if the file cannot be decoded,
		// BitmapFactory reports -1 for both sides.
		val options = BitmapFactory.Options()
		options.inJustDecodeBounds = true
		BitmapFactory.decodeFile(imagePath, options)
		return Point(options.outWidth, options.outHeight)
	}

	//获取设备的尺寸
	private fun getScreenSize(): Point? {
		var screenSize: Point? = null
		try {
			screenSize = Point()
			val mWindowManager: WindowManager =
				context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
			val mDefaultDisplay = mWindowManager.defaultDisplay
			// From API 17, getRealSize gives the full display including system bars; below that,
			// raw sizes are read by reflection, falling back to width and height on any failure.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				mDefaultDisplay.getRealSize(screenSize)
			} else {
				try {
					val method: Method =
						Display::class.java.getMethod("getRawWidth")
					val method2: Method =
						Display::class.java.getMethod("getRawHeight")
					screenSize.set(
						method.invoke(mDefaultDisplay) as Int,
						method2.invoke(mDefaultDisplay) as Int
					)
				} catch (e: Exception) {
					screenSize.set(mDefaultDisplay.width, mDefaultDisplay.height)
		   			LogUtils.printStackTrace(e)
				}
			}
		} catch (e: Exception) {
			LogUtils.printStackTrace(e)
		}
		return screenSize
	}

	/**
	 * 处理获取到的第一行数据 主要是对这三个数据做处理
	 *
	 */
	private fun handleNewImage(contentUri: Uri) {
		var cursor: Cursor? = null
		try {
            val contentResolver = context?.getContentResolver()
			// A limit of 1 means only the most recently added row is read. From API 30 the limit is
			// passed as a query argument. Width and height are requested only from API 16.
			cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				val queryArgs = Bundle()
				queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
					MediaStore.Images.ImageColumns.DATE_ADDED + " desc")
				queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1)
				contentResolver?.query(contentUri, projectionWithSize, queryArgs, null)
			} else contentResolver?.query(
				contentUri,
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) projection else projectionWithSize,
				null,
				null,
				MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1"
			)
			if (cursor == null) {
				LogUtils.d(TAG, "Deviant logic.")
				return
			}
			if (!cursor.moveToFirst()) {
				LogUtils.d(TAG, "Cursor no data.")
				return
			}
			val dataIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
			val dateTakenIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN)
			var widthIdx = -1
			var heightIdx = -1
			// getColumnIndex returns -1 for an absent column, which, like pre-16 devices, routes
			// to decoding the file for its size.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				widthIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH)
				heightIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT)
			}
			val data = cursor.getString(dataIdx)
			val dateTaken = cursor.getLong(dateTakenIdx)
			var width = 0
			var height = 0
			if (widthIdx >= 0 && heightIdx >= 0) {
				width = cursor.getInt(widthIdx)
				height = cursor.getInt(heightIdx)
			} else {
				//数据库中没有宽高时，解码图片获取尺寸
				val size: Point = getImageSize(data)
				if(size != null) {
					width = size.x
					height = size.y
				}
			}
			handleScreenShot(data, dateTaken, width, height)
		} catch (e: java.lang.Exception) {
			// Any failure while querying or reading shows a short toast instead of propagating.
			// The finally block closes the cursor on every path, including the early returns.
			e.stackTrace
			ToastUtil.showToastWithDuration(context,"请您到首页通过摇一摇反馈问题", Toast.LENGTH_SHORT)
		} finally {
			if (cursor != null && !cursor.isClosed) {
				cursor.close()
			}
		}
	}

	private fun handleScreenShot(data: String?, dateTaken: Long, width: Int, height: Int) {
		if (isScreenShot(data, dateTaken, width, height)) {
			LogUtils.d(TAG, "ScreenShot: path = $data; size = $width * $height; date = $dateTaken")
			// The listener is checked first, so with no listener set the path is not recorded and
			// can still be reported later within the time window.
			if (listener != null && !checkAndMarkPath(data!!)) {
				listener!!.onShot(data)
			}
		}
	}

	/**
	 * stopListen clears the listener, so it must be set again before listening is restarted.
	 */
	fun setListener(listener: OnScreenShotListener) {
		this.listener = listener
	}

	/**
	 * 开始监听
	 */
	fun startListen() {
		checkMainThread()
		// The start time is set before the observers are registered, so every change they deliver
		// is compared against this call's time.
		lastStartTime = System.currentTimeMillis()
		internalObserver = ScreenShotObserver(
			MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler
		)
		externalObserver = ScreenShotObserver(
			MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler
		)
		val resolver: ContentResolver? = context?.getContentResolver()
		resolver?.registerContentObserver(
			MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalObserver!!
		)
		val resolver2: ContentResolver? = context?.getContentResolver()
		resolver2?.registerContentObserver(
			MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalObserver!!
		)
	}
	
	/**
	 * 停止监听
	 */
	fun stopListen() {
		checkMainThread()
		if (internalObserver != null) {
			context?.getContentResolver()
				?.unregisterContentObserver(internalObserver!!)
		}
		internalObserver = null
		if (externalObserver != null) {
			context?.getContentResolver()
				?.unregisterContentObserver(externalObserver!!)
		}
		externalObserver = null
		lastStartTime = 0
		listener = null
	}

	interface OnScreenShotListener {
		fun onShot(imagePath: String?)
	}

	/**
	 * Several notifications for one insert all resolve to the same newest row; checkAndMarkPath
	 * keeps that path from being reported more than once.
	 */
	internal inner class ScreenShotObserver(private val contentUri: Uri, h: Handler?) :
		ContentObserver(h) {
		override fun onChange(selfChange: Boolean) {
			super.onChange(selfChange)
			// Without storage permission no query is made and a toast is shown instead.
			if (StoragePermissionChecker.isGranted(context)) {
			    handleNewImage(contentUri)
			} else {
			    ToastUtil.showToastWithDuration(context,"请打开读取外部存储权限后尝试", Toast.LENGTH_SHORT)
			}
		}
	}
}
