package com.qihoo.livecloud.upload;

import android.content.Context;

import com.qihoo.livecloud.tools.SDKUploadControl;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.upload.core.LiveCloudUploadManager;
import com.qihoo.livecloud.upload.net.NetworkSpeedTest;
import com.qihoo.livecloud.upload.utils.UploadLogger;

import java.io.File;

public class LiveCloudUpload {
	
	/**
	 * 初始状态<br/>
	 * 返回网络测试的状态，如果UNKOWN表示到目前为止还没有进行过网络测试
	 */
	public static final int SPEED_TEST_STATE_UNKOWN = 0;
	/**
	 * 异步执行网络测试过程中<br/>
	 * 返回网络测试的状态，如果正在网络测试，会返回DOING
	 */
	public static final int SPEED_TEST_STATE_DOING = 1;
	/**
	 * 网络测试完成<br/>
	 * 返回网络测试的状态，如果已经完成网络测试，会返回DONE
	 */
	public static final int SPEED_TEST_STATE_DONE = 2;
	
	/**
	 * 获取全局分片上传并发数量的设置, 文件大小未超过阈值时返回0
	 * @param fileLength 待上传文件大小
	 * @return 并行数量
	 */
	public static int getParallel(long fileLength) {
		// A fresh control object is filled from Stats on every call, so the current global setting
		// is always read.
		SDKUploadControl ctl = new SDKUploadControl();
		Stats.getUploadControlInfo(ctl);
		// The threshold is scaled by 1000 and the comparison is strict. With a threshold of 2048,
		// a 2,048,000-byte file returns 0, and one byte more returns the queue count.
		if (fileLength > ctl.getFileSizeThreshhold() * 1000) {
			return ctl.getQueueNum();
		}
		return 0;
	}
	
	/**
	 * 上传文件的接口，每次可上传一个文件
	 * 上传状态通过LiveCloudUploadEvent或者OnUploadListener监听
	 * @param file 文件，请检查文件是否存在
	 * @param remoteFileName 文件在服务器上的名字
	 * @param uploadConfig 上传配置，通过LiveCloudUploadConfig填入
	 * @param listener 上传结果监听
	 * @return 事件管理器，可随时取消上传
	 */
	public static LiveCloudUploadEvent uploadFile(File file, String remoteFileName, LiveCloudUploadConfig uploadConfig, OnUploadListener listener) {
		// This runs before the manager is created. A null config starts no speed test.
		checkHasSpeedTest(uploadConfig);
		// Each call gets its own manager, so cancelling through the returned event affects only
		// this upload.
		LiveCloudUploadEvent eventManager = new LiveCloudUploadManager();
		((LiveCloudUploadManager) eventManager).uploadFile(file, remoteFileName, uploadConfig, listener);
		return eventManager;
	}
	
	/**
	 * 上传文件内容的接口，每次可上传一个文件内容
	 * 上传状态通过LiveCloudUploadEvent或者OnUploadListener监听
	 * @param data 文件数据内容
	 * @param remoteFileName 文件在服务器上的名字
	 * @param extension 文件的原始后缀，必须和上传文件的类型匹配，否则可能造成信息丢失。若非上传可识别的音频或图片，请使用".bin"
	 * @param uploadConfig 上传配置，通过LiveCloudUploadConfig填入，若无上传配置，可为null
	 * @param listener 上传结果监听
	 * @return 事件管理器，可随时取消上传
	 */
	public static LiveCloudUploadEvent uploadData(byte[] data, String remoteFileName, String extension, LiveCloudUploadConfig uploadConfig, OnUploadListener listener) {
		checkHasSpeedTest(uploadConfig);
		LiveCloudUploadEvent eventManager = new LiveCloudUploadManager();
		((LiveCloudUploadManager) eventManager).upload(data, remoteFileName, extension, uploadConfig, listener);
		return eventManager;
	}

	/**
	 * 上传日志接口，每次可上传一系列日志碎片
	 * 上传状态通过LiveCloudUploadEvent或者OnUploadListener监听
	 * @param uploadConfig 上传配置，通过LiveCloudUploadConfig填入
	 * @param listener 上传结果监听
	 * @return 事件管理器，可随时取消上传
	 */
	public static LiveCloudUploadEvent uploadLog(Context context, LiveCloudUploadConfig uploadConfig, OnUploadListener listener) {
		// Unlike file and data uploads, log uploads never trigger the first speed test here.
		LiveCloudUploadEvent eventManager = UploadLogger.uploadLog(context, uploadConfig, listener);
		return eventManager;
	}
	
	/**
	 * 启动域名测速<br/>
	 * 域名测速后，上传会自动选择最快的域名进行上传<br/>
	 * 此方法为非必需，不调用也可使用上传功能
	 * @param context 上下文
	 * @param uploadDomainConfig 上传相关配置，用于域名测速
	 */
	public static void startNetworkSpeedTest(Context context, LiveCloudUploadConfig uploadDomainConfig) {
		NetworkSpeedTest netSpeedTest = NetworkSpeedTest.getInstance();
		// The context is stored on the shared singleton before the test starts, so later calls
		// reach the same instance.
		netSpeedTest.setContext(context);
		netSpeedTest.startNetSpeed(uploadDomainConfig);
	}
	
	/**
	 * 获取上一次域名测试结果的状态
	 * @return 可以是SPEED_TEST_STATE_UNKOWN, SPEED_TEST_STATE_DOING, or SPEED_TEST_STATE_DONE
	 *         如果返回SPEED_TEST_STATE_UNKOWN，表示到目前为止还没有进行过网络测试
	 *         如果正在网络测试，会返回SPEED_TEST_STATE_DOING
	 *         如果已经完成网络测试，会返回SPEED_TEST_STATE_DONE
	 */
	public static int getSpeedTestState() {
		return NetworkSpeedTest.getInstance().getSpeedTestState();
	}
	
	/**
	 * 获取域名测速排序结果
	 * @return URL数组
	 */
	public static String[] getSortDomainList() {
		return NetworkSpeedTest.getInstance().getSortDomainList();
	}
	
	/**
	 * <strong>仅在本地设置了IP或者需要在本地设置自己的上传域名时，调用此方法</strong><br/>
	 * 如果没有在本地设置IP或本地上传域名， 请不要使用<br/>
	 * 请务必保证各个域名全部可用
	 * @param defaultDomainNames 自定义域名或IP列表
	 */
	public static void setUploadDefaultDomainNames(String defaultDomainNames) {
		Stats.setUploadDefaultDomainNames(defaultDomainNames);
	}
	
	/**
	 * 如果没有做过网络测试，在上传之前优先进行一次网络测试<br/>
	 * 进行域名测速，可以选择最快的域名进行上传
	 * @param uploadConfig 网络测试需要的配置，如果为null或者已经进行过网络测试，将不进行网络测试
	 */
	private static void checkHasSpeedTest(LiveCloudUploadConfig uploadConfig) {
		// A null config is accepted for uploads and skips the speed test. Otherwise firstSpeedTest
		// receives the config on every upload.
		if (uploadConfig != null) {
			NetworkSpeedTest netSpeedTest = NetworkSpeedTest.getInstance();
			netSpeedTest.firstSpeedTest(uploadConfig);
		}
	}

}
