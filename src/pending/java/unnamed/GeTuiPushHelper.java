/*
 * Wraps the GeTui PushManager behind a lazily created process-wide instance that holds the
 * application context and a registered flag. The first registerKeepAlive call, gated by a
 * permission preference, works on a background thread. It registers the keep-alive activity and
 * service through reflection and then initializes the SDK. Later calls only turn push on when
 * system notifications are disabled. The turn-on and turn-off methods do nothing until
 * registration has begun, and binding an alias also dispatches the init task.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.igexin.sdk.PushManager;
import com.wellatro.news.push.getui.GeTuiPushKeepActivity;
import com.wellatro.news.push.getui.GeTuiPushKeepService;

import java.lang.reflect.Method;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.LogUtils;

public class GeTuiPushHelper {
    public static GeTuiPushHelper instance;
    public final Context context;
    public boolean registered;

    public GeTuiPushHelper(@NonNull Context context) {
        // The application context is kept so the long-lived singleton does not retain the caller's
        // context.
        this.context = context.getApplicationContext();
    }

    public static GeTuiPushHelper getInstance(@NonNull Context context) {
        // Double-checked creation; once the instance exists, the context passed on later calls is
        // ignored.
        if (instance == null) {
            synchronized (GeTuiPushHelper.class) {
                if (instance == null) {
                    instance = new GeTuiPushHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 发起 SDK 的初始化请求
     */
    public void startInitTask() {
        new PushInitTask(null).dispatch();
    }

    /**
     * 获取设备的唯一标志 cid
     *
     * @return cid
     */
    public String getClientId() {
        return PushManager.getInstance().getClientid(context);
    }


    /**
     * 注册个推推送和保活
     */
    public void registerKeepAlive() {
        if (!GlobalPrefs.getInstance().isAllowGxbPermission()) {
            return;
        }

        if (registered) {
            if (!PermissionUtils3.isNotificationEnabled(context, context.getPackageName())) {
                turnOnPush2();
            }
        } else {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    // Re-checked inside the task so a second queued task returns early. registered
                    // is set before any SDK call, so turnOnPush2 and turnOffPush2 act while
                    // initialization is still running, even if a reflective call fails.
                    if (registered) {
                        return;
                    }
                    registered = true;
                    try {
                        // The methods are looked up by name and made accessible. Each has its own
                        // try block, so a failure in one does not stop the other or the initialize
                        // call.
                        Method method = PushManager.class.getDeclaredMethod("registerPushActivity", Context.class, Class.class);
                        method.setAccessible(true);
                        method.invoke(PushManager.getInstance(), context, GeTuiPushKeepActivity.class);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    try {
                        Method method = PushManager.class.getDeclaredMethod("registerUserService", Context.class, Class.class);
                        method.setAccessible(true);
                        method.invoke(PushManager.getInstance(), context, GeTuiPushKeepService.class);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Runs after both registration attempts, whether or not they succeeded.
                    PushManager.getInstance().initialize(context);
                    LogUtils.d("PushHelper", "GeTuiPushDelegate:init()");
                }
            });
        }
    }

    /**
     * 关闭个推 SDK 的功能
     */
    public void turnOffPush2() {
        if (!registered) {
            return;
        }
        // The current state is checked first, so the SDK is only told to switch when it is
        // actually on.
        if (PushManager.getInstance().isPushTurnedOn(context)) {
            PushManager.getInstance().turnOffPush(context);
        }
    }

    /**
     * 开启个推 SDK 的功能
     */
    public void turnOnPush2() {
        if (!registered) {
            return;
        }
        if (!PushManager.getInstance().isPushTurnedOn(context)) {
            PushManager.getInstance().turnOnPush(context);
        }
    }

    /**
     * 设置别名
     *
     * @param alias
     */
    public void bindAlias2(String alias) {
        PushManager.getInstance().bindAlias(context, alias);
        // The alias is bound first, and then a new init task is dispatched.
        startInitTask();
    }
}
