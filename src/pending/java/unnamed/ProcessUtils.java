/*
 * Caches facts about the running process in static fields and forwards intents through
 * PluginManager. init must run first. It records the current process name, pid and package name,
 * works out the configured full process name from TabStyleConstants, and precomputes whether this
 * process is the main one and whether it matches the configured name. The getters only return
 * those cached values, and the send methods turn any PluginManager exception into a false result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class ProcessUtils {

	public static String currentProcessName;
	public static int pid;
	public static String packageName;
	public static String fullProcessName;
	public static boolean processNameMatchesFull;
	public static boolean isMainProcessFlag;

	/**
	 * 获取进程的pid
	 */
	public static int getPid() {
		return pid;
	}

	/**
	 * 获取进程的Name
	 */
	public static String getProcessName() {
		return currentProcessName;
	}

	public static String getPackageName(){
		return packageName;
	}

	public static String getFullProcessName(){
		return fullProcessName;
	}
	
	/**
	 * Returns the same field as getFullProcessName.
	 */
	public static String getFullProcessNameAlt(){
		return fullProcessName;
	}

	/**
	 * 初始化process的信息
	 * @param context 上下文环境
	 */
	public static void init(Context context) {
		currentProcessName = ProcessNameUtil.getProcessName();
		pid = android.os.Process.myPid();
		packageName = context.getApplicationInfo().packageName;
		// With a custom process, a name starting with ":" is appended to the package name, for
		// example package "a.b" with ":remote" gives "a.b:remote". Other names are used as they
		// are. An empty custom name leaves fullProcessName unchanged, which is still null on a
		// first init.
		if (TabStyleConstants.customProcess){
			String processName = TabStyleConstants.processName;
			if (!TextUtils.isEmpty(processName)){
				if (processName.startsWith(":")){
					fullProcessName = packageName + processName;
				}
				else{
					fullProcessName = processName;
				}
			}
		}
		else{
			fullProcessName = packageName;
		}
		
		// A null current process name makes both flags false.
		isMainProcessFlag = currentProcessName != null && currentProcessName.equals(packageName);
		processNameMatchesFull = currentProcessName != null && currentProcessName.equals(fullProcessName);
	}

	/**
	 * 判断当前进程名字是否和配置的进程名字一致
	 */
	public static boolean isProcessNameMatched(){
		return processNameMatchesFull;
	}

	/**
	 * 判断启动的进程是否为主进程
	 */
	public static boolean isMainProcess() {
		return isMainProcessFlag;
	}

	/**
	 * 发送intent到主进程
	 */
	public static boolean sendIntentToProcess(Context context, Intent intent){
		try {
			// Passes null as the process name, whereas sendIntentToNamedProcess rejects empty
			// names before calling the same method. The context parameter is not used.
			PluginManager.getInstance().sendIntent2Process(null, intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 同步发送intent到主进程
	 */
	public static boolean sendIntentToProcessSync(Context context, Intent intent){
		try {
			PluginManager.getInstance().sendIntent2ProcessSync(null, intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 发送intent到制定插件
	 */
	public static boolean sendIntentToPlugin(Context context, String pluginName, Intent intent){

		// A null or empty plugin name returns false without calling PluginManager.
		if (TextUtils.isEmpty(pluginName)){
			return false;
		}

		try {
			PluginManager.getInstance().sendIntent2Plugin(pluginName, intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 发送intent到名称ProcessName的进程
	 */
	public static boolean sendIntentToNamedProcess(Context context, String processName, Intent intent){

		if (TextUtils.isEmpty(processName)){
			return false;
		}

		try {
			PluginManager.getInstance().sendIntent2Process(processName, intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
