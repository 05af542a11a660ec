package com.qihoo.livecloud.upload;

import android.content.Context;

import java.io.File;

/**
 * QHVCUpload是视频云上传组件功能的集合体，上传视频/音频文件/日志，实现上传过程中的各种管理
 * <p>
 * 使用QHVCUpload上传内容，选择最快的域名进行上传<br/>
 * 每次上传都可配置不同的上传参数<br/>
 * 可以取消每次上传事件，上传进度和上传结果可以通过监听者获取<br/>
 *
 */
public class QHVCUpload {
	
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
	 * @return 并发数量
	 */
	public static int getParallel(long fileLength) {
        // Every method here delegates to LiveCloudUpload, so thresholds, speed-test behaviour and
        // domain settings are shared by both entry points.
        return LiveCloudUpload.getParallel(fileLength);
    }
	
	/**
	 * 上传文件的接口，每次可上传一个文件<br>
	 * 上传状态通过QHVCUploadEvent或者OnUploadListener监听
	 * @param file 文件，请检查文件是否存在
	 * @param fileName 文件在服务器上的名字
	 * @param uploadConfig 上传配置，通过QHVCUploadConfig填入
	 * @param listener 上传结果监听
	 * @return 事件管理器，可随时取消上传
	 */
	public static QHVCUploadEvent uploadFile(File file, String fileName, QHVCUploadConfig uploadConfig, OnUploadListener listener) {
	    // This cast holds only while the manager created by LiveCloudUpload also implements
	    // QHVCUploadEvent. Otherwise it throws ClassCastException.
	    return (QHVCUploadEvent)LiveCloudUpload.uploadFile(file, fileName, uploadConfig, listener);
	}
	
	/**
	 * 上传文件内容的接口，每次可上传一个文件内容<br>
	 * 上传状态通过QHVCUploadEvent或者OnUploadListener监听
	 * @param data 文件数据内容
	 * @param fileName 文件在服务器上的名字
	 * @param extension 文件的原始后缀，必须和上传文件的类型匹配，否则可能造成信息丢失。若非上传可识别的音频或图片，请使用".bin"
	 * @param uploadConfig 上传配置，通过QHVCUploadConfig填入，若无上传配置，可为null
	 * @param listener 上传结果监听
	 * @return 事件管理器，可随时取消上传
	 */
	public static QHVCUploadEvent uploadData(byte[] data, String fileName, String extension, QHVCUploadConfig uploadConfig, OnUploadListener listener) {
	    return (QHVCUploadEvent)LiveCloudUpload.uploadData(data, fileName, extension, uploadConfig, listener);
	}

	/**
	 * 上传日志接口，每次可上传一系列日志碎片<br>
	 * 上传状态通过QHVCUploadEvent或者OnUploadListener监听
	 * @param uploadConfig 上传配置，通过QHVCUploadConfig填入
	 * @param listener 上传结果监听
	 * @return 事件管理器，可随时取消上传
	 */
	public static QHVCUploadEvent uploadLog(Context context, QHVCUploadConfig uploadConfig, OnUploadListener listener) {
	    // The log event comes from UploadLogger, so it too must implement QHVCUploadEvent for this
	    // cast to succeed.
	    return (QHVCUploadEvent)LiveCloudUpload.uploadLog(context, uploadConfig, listener);
	}
	
	/**
	 * 启动域名测速<br>
	 * 域名测速后，上传会自动选择最快的域名进行上传<br>
	 * 此方法为非必需，不调用也可使用上传功能
	 * @param context 上下文
	 * @param uploadDomainConfig 上传相关配置，用于域名测速
	 */
	public static void startNetworkSpeedTest(Context context, QHVCUploadConfig uploadDomainConfig) {
	    // The config and context reach the same speed-test singleton that LiveCloudUpload uses.
	    LiveCloudUpload.startNetworkSpeedTest(context, uploadDomainConfig);
	}
	
	/**
	 * 获取上一次域名测试结果的状态
	 * @return 可以是SPEED_TEST_STATE_UNKOWN, SPEED_TEST_STATE_DOING, or SPEED_TEST_STATE_DONE
	 *         如果返回SPEED_TEST_STATE_UNKOWN，表示到目前为止还没有进行过网络测试
	 *         如果正在网络测试，会返回SPEED_TEST_STATE_DOING
	 *         如果已经完成网络测试，会返回SPEED_TEST_STATE_DONE
	 */
	public static int getSpeedTestState() {
        // The value is passed through unchanged, so the SPEED_TEST_STATE constants here must stay
        // equal to those in LiveCloudUpload (0, 1, 2).
        return LiveCloudUpload.getSpeedTestState();
	}
	
	/**
	 * 获取域名测速排序结果
	 * @return URL数组
	 */
	public static String[] getSortDomainList() {
        return LiveCloudUpload.getSortDomainList();
	}
	
	/**
	 * <strong>仅在本地设置了IP或者需要在本地设置自己的上传域名时，调用此方法</strong><br>
     * 如果没有在本地设置IP或本地上传域名， 请不要使用<br>
	 * 请务必保证各个域名全部可用
	 * @param defaultDomainNames 自定义域名或IP列表
	 */
	public static void setUploadDefaultDomainNames(String defaultDomainNames) {
        LiveCloudUpload.setUploadDefaultDomainNames(defaultDomainNames);
	}
	
}
