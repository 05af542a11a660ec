/*
 * Downloads an APK for a URL through the system DownloadManager and opens the package installer
 * for it. Each URL maps to a file named by HashUtil.hash of its bytes under "xhmobi/" in the app's
 * external Downloads directory. The same hash is a key in ZennoVikGlobal's shared map, which marks
 * that a download task was started for the URL. startDownload first installs a complete file
 * already on disk, then skips URLs already in the map; otherwise it records the key and enqueues
 * the request, keeping the manager and id that getDownloadPercent later queries. postDownloadTask
 * schedules a DownloadPoller on the main thread and cancels the previously queued one.
 */
package com.zennovik;

import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.zennovik.model.ZennoVikGlobal;
import com.zennovik.start.XhMobiLogUtil;

import java.io.File;
import java.util.List;

/**
 * Holds only the most recent enqueue: a second startDownload replaces downloadManager and
 * downloadId, so getDownloadPercent then follows the newer download.
 */
public final class AppDownloader {
	public DownloadManager downloadManager ;
	public long  downloadId ;
	public Context context ;
	public Handler handler;
	/**
	 * The poller last posted on handler; postDownloadTask removes its queued run before posting a
	 * new one.
	 */
	public DownloadPoller pendingTask;
	/**
	 * Returns without enqueueing in three cases: a null context or empty url, a complete file
	 * already on disk (which checkApk installs), or an existing map entry for the url's hash.
	 * Otherwise the entry "1" is written before enqueue, so a second call for the same url is
	 * ignored even before the first download finishes.
	 */
	public final void startDownload(Context context,String url,String title){
		if(context==null|| url==null||url.isEmpty()){
			XhMobiLogUtil.e("DownLoadManager","createDownLoadManager: context or url is null");
			return ;
		}
		XhMobiLogUtil.d("DownLoadManager", "createDownLoadManager: url:"+url);
		this.context=context;

		/**
		 * 这里先判断该文件是否下载过
		 * 下载过无需重复下载
		 */
		String filePathq=checkApk(context,url);

		if(filePathq!=null && !filePathq.isEmpty()){
			Log.d("DownLoadManager","createDownLoadManager:  历史文件存在");
			return ;
		}


		/**
		 * 下载前先判断该应用是否正在下载中
		 */
		boolean isDownLoad = true;
		// The key is the same hash used in the file name, so the map entry and the file on disk
		// refer to the same url; both branches overwrite the initial true.
		String id = ZennoVikGlobal.getInstance().map.get(HashUtil.hash(url.getBytes()));
		if (id!=null){
			isDownLoad =true;
		}else {
			ZennoVikGlobal.getInstance().map.put(HashUtil.hash(url.getBytes()),"1");
			isDownLoad =false;
		}
		if(isDownLoad){
			XhMobiLogUtil.d("DownLoadManager", "createDownLoadManager:  该应用正在下载中");
			return ;
		}
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
		// The file lands at <external files dir>/Download/xhmobi/<hash>.apk. checkApk and
		// isApkDownloaded rebuild this exact path by string concatenation, so changing it here
		// without changing them breaks duplicate detection and install.
		request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,"xhmobi/"+HashUtil.hash(url.getBytes())+".apk");
		request.setTitle(title);
		request.setVisibleInDownloadsUi(true);
		// The notification shows while the download runs and stays after it completes.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		this.downloadManager =downloadManager;
		// enqueue returns the id at once; the transfer runs in the system download service, so
		// nothing in this method waits for it.
		downloadId = downloadManager.enqueue(request);
		XhMobiLogUtil.d("DownLoadManager", "createDownLoadManager: downloadId:"+downloadId);
		String mimeType = downloadManager.getMimeTypeForDownloadedFile(downloadId);
		XhMobiLogUtil.d("DownLoadManager", "createDownLoadManager: "+mimeType);
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(downloadId);
		query.setFilterByStatus(DownloadManager.STATUS_RUNNING);
	}

	/**
	 * 磁盘上已有完整的 apk 且不在下载中时直接安装，并返回其路径；否则返回空串
	 */
	private static String checkApk(Context context,String url){
		String apkPath = "";
		// url must be non-null; an empty one returns the empty-string result without touching
		// disk.
		if(url.isEmpty()){
			return apkPath;
		}
		try{
			String filePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+"/xhmobi/"+HashUtil.hash(url.getBytes())+".apk";
			Log.d("DownLoadManager","checkApk: apkPath="+filePath);
			File file = new File(filePath);
			// A recorded task for the url makes the file count as in progress, so the installer is
			// not opened for it here even when the file is non-empty.
			boolean isDownLoad = ZennoVikGlobal.getInstance().map.containsKey(HashUtil.hash(url.getBytes()));
			if (file.exists() && file.length() > 0 && !isDownLoad){
				Log.d("DownLoadManager","checkApk: 磁盘文件已存在，直接安装");
				installApk(context,file);
				apkPath = filePath;
			}else {
				Log.d("DownLoadManager","checkApk: 文件不存在或下载中");
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return apkPath;
	}

	/**
	 * Whether the url's download is under way: a task was recorded for it and its APK is not
	 * complete yet.
	 */
	public final boolean isDownloaded(Context context, String url) {
		if (url == null) {
			return false;
		}
		// isApkDownloaded returns false whenever the key is present, so the result follows the map
		// entry alone.
		String urlHash = HashUtil.hash(url.getBytes());
		return ZennoVikGlobal.getInstance().map.containsKey(urlHash) && !isApkDownloaded(context, url);
	}

	/**
	 * Runs a DownloadPoller for the url on the main thread; calling again restarts polling, and
	 * the still-queued run of the previous poller is cancelled first.
	 */
	public final void postDownloadTask(Context context, String downloadUrl, DownloadCallback callback) {
		// 再次请求前，清理旧任务
		if  (handler!=null && pendingTask!=null) {
			handler.removeCallbacks(pendingTask);
			pendingTask=null;
		}

		// The old handler is needed only to remove the old callback above, so that removal must
		// happen before this line replaces it.
		this.handler=new Handler(Looper.getMainLooper());
		this.pendingTask = new DownloadPoller(this,context,downloadUrl,callback);
		this.handler.post(pendingTask);
	}

	// 获取APP当前进程名
		public static String getProcessName(Context context) {
		if (context == null) return "";
		int pid = android.os.Process.myPid();
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager == null) return "";
		List<ActivityManager.RunningAppProcessInfo> infoList = activityManager.getRunningAppProcesses();
		if (infoList == null) return "";
		for (ActivityManager.RunningAppProcessInfo appProcessInfo : infoList) {
			if (appProcessInfo.pid == pid) {
				return appProcessInfo.processName;
			}
		}
		return "";
	}
	/**
	 *  获取下载进度
	 */
	public final int getDownloadPercent(){
		try{
			if(downloadManager==null){
				return 0;
			}
			DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
			Cursor cursor = downloadManager.query(query);
			try{
			if(cursor.moveToFirst()){
				int totalColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
				int totalSizeColumn = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
				String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
				XhMobiLogUtil.d("DownLoadManager", "getDownloadPercent: localUri:"+localUri);
				if(localUri.startsWith("file://")){
					String filePathq=localUri.substring(7);
					XhMobiLogUtil.d("DownLoadManager", "getDownloadPercent: filePathq:"+filePathq);
				}else if(localUri.startsWith("content://")) {
					Uri fileUri=Uri.parse(localUri);
					// 查询 MediaStore 获取文件路径
					String[] filePathColumn = {MediaStore.Files.FileColumns.DATA};
					ContentResolver contentResolver = context.getContentResolver();
					Cursor mediaCursor = contentResolver.query(fileUri, filePathColumn, null, null, null);
					if (mediaCursor != null && mediaCursor.moveToFirst()) {
						int columnIndex = mediaCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
						String filePath = mediaCursor.getString(columnIndex);
						XhMobiLogUtil.d("DownLoadManager", "getDownloadPercent: filePath:"+filePath);
						mediaCursor.close();
					}
				}
				long total =cursor.getLong(totalSizeColumn);
				long downloadBytes =cursor.getLong(totalColumn);
				XhMobiLogUtil.d("DownLoadManager", "getDownloadPercent: "+total);
				XhMobiLogUtil.d("DownLoadManager", "getDownloadPercent: downloadBytes:"+downloadBytes);
				//当前资源总大小
				long jindu=(downloadBytes*100/total);
				XhMobiLogUtil.d("DownLoadManager", "getDownloadPercent:jindu :"+(int)jindu);
				return (int)jindu;

			}
			}finally{
				// The finally block closes the cursor on the return path and on exceptions alike.
				cursor.close();
			}

		}catch (Exception e){

		}
		return 0;

	}

	public static void installApk(Context context, File downloadFile) {
		if(context==null){
			XhMobiLogUtil.e("DownLoadManager","installApk: context or downloadFile is null");
			return ;
		}
		try {
			if(!downloadFile.exists()){
				XhMobiLogUtil.e("DownLoadManager","installApk: APK 文件不存在 - " + downloadFile.getAbsolutePath());
				return;
			}

			// 获取当前应用包名和 APK 文件路径（确保 FileProvider 的 authorities 规则一致）
			String packageName = getProcessName(context);
			String apkPath = downloadFile.getAbsolutePath();
			XhMobiLogUtil.d("DownLoadManager", "installApk: packageName=" + packageName + ", apkPath=" + apkPath);

			// 创建安装 Intent
			Intent firstIntent = new Intent(Intent.ACTION_VIEW);
			// Needed because context may be an Application or Service rather than an Activity.
			firstIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				XhMobiLogUtil.d("DownLoadManager", "installApk: Android N以下，使用 file:// URI");
				Uri apkUri = Uri.fromFile(downloadFile);
				firstIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
			} else {
				XhMobiLogUtil.d("DownLoadManager", "installApk: Android N+，使用 FileProvider");
				try {
					// 使用 "包名.xhmobiFileProvider" 作为 authorities，确保和 Manifest 中配置一致
					String authorities = packageName + ".xhmobiFileProvider";
					Uri apkUri = FileProvider.getUriForFile(context, authorities, downloadFile);
					// Lets the installer app open the content URI, which it could not read without
					// this grant.
					firstIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					firstIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
					XhMobiLogUtil.d("DownLoadManager", "installApk: FileProvider URI=" + apkUri);
				} catch (Exception e) {
					// 如果 FileProvider 失败，降级为 file://（可能在高版本会失败，但先尝试）
					XhMobiLogUtil.e("DownLoadManager", "installApk: FileProvider 失败，回退到 file:// URI");
					Uri apkUri = Uri.fromFile(downloadFile);
					firstIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
				}
			}

			context.startActivity(firstIntent);
			XhMobiLogUtil.d("DownLoadManager", "installApk: 安装界面已启动");

		} catch (Exception e) {
			XhMobiLogUtil.e("DownLoadManager", "installApk: 启动安装界面失败");
			e.printStackTrace();
		}

	}
	/**
	 * True only when the file at the hashed path exists with nonzero length and the url has no map
	 * entry. A complete file whose url still has an entry counts as not downloaded, and any
	 * exception gives false.
	 */
	public static boolean isApkDownloaded(Context context,String url) {
		boolean isDownload = false;
		try{
			String filePath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+"/xhmobi/"+HashUtil.hash(url.getBytes())+".apk";
			File file = new File(filePath);
			boolean isDownLoad = ZennoVikGlobal.getInstance().map.containsKey(HashUtil.hash(url.getBytes()));
			if (file.exists() && file.length() > 0 ){
				if(isDownLoad==true){

				}else {
					isDownload = true;
				}
			}
		}catch (Exception e){
		}
		return isDownload;
	}
}
