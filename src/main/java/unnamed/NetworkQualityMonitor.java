/*
 * Turns telephony signal-strength callbacks into an RxJava stream of NetQuality values.
 * observeNetQuality builds a listener, registers it with TelephonyManager and returns a view of
 * the shared BehaviorSubject that the listener feeds; cancelling that stream unregisters the
 * listener. Below API level M the level is read through the reflective findMethod and invokeMethod
 * helpers. The phoneStateListener field is shared state: each observeNetQuality call replaces it,
 * and unregistering sets it back to null.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.wellatro.signal.SampleType;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiPredicate;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Method;
import com.wellatro.signal.NetQuality;
import com.wellatro.news.util.LogUtils;

/**
 * 信号质量变化组件。
 */

@SuppressLint("MissingPermission")
public class NetworkQualityMonitor {
    /**
     * Keeps the latest NetQuality, so a new subscriber first receives the most recent level and
     * then later updates.
     */
    public final BehaviorSubject<NetQuality> subject = BehaviorSubject.create();
    public PhoneStateListener phoneStateListener;

    public NetworkQualityMonitor() {
    }

    /**
     * 订阅网络质量的变化
     */
    @SuppressLint("NewApi")
    public Observable<NetQuality> observeNetQuality(final Context context) {
        // The listener has to be stored before registering, because registerPhoneStateListener
        // reads this field instead of taking it as an argument.
        phoneStateListener = createPhoneStateListener(context);

        registerPhoneStateListener(context);
        // LATEST keeps only the newest pending value for a slow consumer, and converting back to
        // an Observable lets disposal of the returned stream reach doOnCancel, which unregisters
        // the listener.
        Observable<NetQuality> observable = subject
                .toFlowable(BackpressureStrategy.LATEST)
                .doOnCancel(new Action() {
                    @Override
                    public void run() throws Exception {
                        unregisterPhoneStateListener(context);
                    }
                })
                .toObservable()
                .distinctUntilChanged(new BiPredicate<NetQuality, NetQuality>() {
                    @Override
                    public boolean test(NetQuality pre, NetQuality next) throws Exception {
                        // Only signalLevel is compared, so values with the same level count as
                        // duplicates whatever else they hold; for example, levels 3, 3, 2 emit 3
                        // and then 2.
                        return pre.signalLevel == next.signalLevel;
                    }
                });
        return observable;
    }

    /**
     * 注册信号变化监听器，获取信号的质量分数。
     */
    public final void registerPhoneStateListener(Context context) {
        LogUtils.d("RxNetQuality", "registerPhoneStateListener");

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // Without a telephony service nothing is registered, so the listener gets no
            // callbacks.
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    /**
     * 取消信号质量变化监听器
     */
    public final void unregisterPhoneStateListener(Context context) {
        // Guards repeated calls: after the first unregister the field is null, so a second cancel
        // does nothing.
        if (phoneStateListener == null) {
            return;
        }
        LogUtils.d("RxNetQuality", "unRegisterPhoneStateListener");
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // Clearing the field is what the null check above relies on to tell that the listener is
        // already unregistered.
        phoneStateListener = null;
    }

    /**
     * 创建 Signal 监听器，该监听器会将这种信号值映射成信号组件。
     */
    public final PhoneStateListener createPhoneStateListener(final Context context) {
        return new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                super.onSignalStrengthsChanged(signalStrength);
                // Without READ_PHONE_STATE the callback emits nothing, so subscribers keep the
                // previous value.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Stays 0 when the reflective lookup below throws or returns null.
                int level = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // SignalStrength.getLevel is public from API 23 (M); on older releases it is
                    // reached by reflection, which can also find a non-public method.
                    level = signalStrength.getLevel();
                } else {
                    try {
                        Object result = invokeMethod(signalStrength, "getLevel", new Class<?>[]{}, new Object[]{});
                        if (result != null) {
                            level = (int) result;
                        }
                    } catch (Exception e) {
                        // Any reflection failure, rethrown as a RuntimeException by invokeMethod,
                        // is caught here, so the level stays 0 and a value is still emitted.
                        e.printStackTrace();
                    }
                }
                LogUtils.d("RxNetQuality", "data level = " + level);
                // Every callback that passes the permission check emits here, and repeats of the
                // same level are dropped downstream by distinctUntilChanged.
                subject.onNext(NetQuality.createNetQuality(SampleType.DATA, level));
            }
        };
    }

    /**
     * Searches declared methods, private ones included, from the class of object up to but excluding
     * Object. If object is itself a Class, the search starts there. Parameter types must match
     * exactly, and if no class has the method a RuntimeException is thrown.
     */
    public static Method findMethod(Object object, String methodName, Class<?>... parameterTypes) {
        Class<?> originalClass = (object instanceof Class) ? (Class<?>) object : object.getClass();
        Class<?> tempClass = originalClass;
        // Walking up the superclasses finds methods declared on a parent, since getDeclaredMethod
        // only sees a class's own methods. When the starting class is Object the loop is skipped
        // and the exception below is thrown.
        while (tempClass != Object.class) {
            try {
                return tempClass.getDeclaredMethod(methodName, parameterTypes);
            } catch (Exception e) {
                // not declared here, look in the superclass
            }
            tempClass = tempClass.getSuperclass();
        }
        throw new RuntimeException("getDeclaredMethod exception, object = " + object + ", methodName = " + methodName);
    }

    public static Object invokeMethod(Object receiver, String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            Method method = findMethod(receiver, methodName, parameterTypes);
            // This is needed so that private or hidden methods, such as a non-public getLevel, can
            // be invoked.
            method.setAccessible(true);
            return method.invoke(receiver, args);
        } catch (Exception e) {
            // Lookup failures and exceptions thrown by the invoked method are both rethrown as one
            // unchecked type, with the cause kept.
            throw new RuntimeException("invokeMethod exception, receiver = " + receiver + ", methodName = " + methodName, e);
        }
    }
}
