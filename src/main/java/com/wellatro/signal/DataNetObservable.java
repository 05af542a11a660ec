/*
 * Turns mobile signal-strength callbacks from TelephonyManager into an RxJava stream of DATA
 * samples. Unlike the other sources, observeNetQuality registers the PhoneStateListener as soon as
 * it is called, and readings are pushed into a BehaviorSubject that replays the latest one to
 * subscribers. Cancelling the stream stops listening, and repeated equal signal levels are
 * filtered out. The two reflection helpers read the level on platforms below API 23.
 */
package com.wellatro.signal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.wellatro.news.util.LogUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiPredicate;
import io.reactivex.subjects.BehaviorSubject;

import java.lang.reflect.Method;

public class DataNetObservable {

    private static final String TAG = "RxNetQuality";

    public PhoneStateListener phoneStateListener;
    /**
     * Holds the latest DATA sample so a subscriber that arrives after a callback still receives
     * the most recent level.
     */
    public final BehaviorSubject<NetQuality> netSubject = BehaviorSubject.create();

    public Observable<NetQuality> observeNetQuality(final Context context) {
        phoneStateListener = createPhoneStateListener(context);
        registerPhoneStateListener(context);

        // Converting to a Flowable with LATEST keeps only the newest pending reading when the
        // consumer falls behind, and gives doOnCancel a hook to unregister the listener when the
        // subscription ends.
        return netSubject.toFlowable(BackpressureStrategy.LATEST)
                .doOnCancel(new Action() {
                    @Override
                    public void run() {
                        unRegisterPhoneStateListener(context);
                    }
                })
                .toObservable()
                .distinctUntilChanged(new BiPredicate<NetQuality, NetQuality>() {
                    @Override
                    public boolean test(NetQuality q1, NetQuality q2) {
                        return q1.signalLevel == q2.signalLevel;
                    }
                });
    }

    public final void registerPhoneStateListener(Context context) {
        LogUtils.d(TAG, "registerPhoneStateListener");

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }
    }

    public final void unRegisterPhoneStateListener(Context context) {
        if (phoneStateListener == null) {
            return;
        }
        LogUtils.d(TAG, "unRegisterPhoneStateListener");
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        // Clearing the field makes a second call return early instead of unregistering again.
        phoneStateListener = null;
    }

    public final PhoneStateListener createPhoneStateListener(final Context context) {
        return new PhoneStateListener() {

            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                super.onSignalStrengthsChanged(signalStrength);
                // Without READ_PHONE_STATE the callback emits nothing, so the subject keeps its
                // previous value or stays empty.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                int signalLevel = 0;
                if (Build.VERSION.SDK_INT >= 23) {
                    signalLevel = signalStrength.getLevel();
                } else {
                    try {
                        // Below API 23 getLevel is not public API, so it is looked up by
                        // reflection; any failure is logged and the level stays 0.
                        Object level = invokeMethod(signalStrength, "getLevel", new Class[0]);
                        if (level != null) {
                            signalLevel = (int) level;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                LogUtils.d(TAG, "data level = " + signalLevel);
                netSubject.onNext(NetQuality.createNetQuality(SampleType.DATA, signalLevel));
            }
        };
    }

    public static Object invokeMethod(Object object, String methodName, Class<?>[] paramTypes, Object... params) {
        try {
            // Any lookup or invocation failure, including a missing method, is rethrown as an
            // unchecked exception naming the receiver and method.
            Method method = getDeclaredMethod(object, methodName, paramTypes);
            method.setAccessible(true);
            return method.invoke(object, params);
        } catch (Exception e) {
            throw new RuntimeException("invokeMethod exception, receiver = " + object + ", methodName = " + methodName, e);
        }
    }

    public static Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        // A Class argument is searched directly; any other object is searched from its runtime
        // class.
        Class<?> clazz = object instanceof Class ? (Class<?>) object : object.getClass();

        // Walks up one superclass per failed lookup, so a method declared on a parent class is
        // still found; Object itself is never searched.
        while (clazz != Object.class) {
            try {
                return clazz.getDeclaredMethod(methodName, parameterTypes);
            } catch (Exception e) {
                //Method 不在当前类定义, 向上转型
                clazz = clazz.getSuperclass();
            }
        }

        throw new RuntimeException("getDeclaredMethod exception, object = " + object + ", methodName = " + methodName);
    }
}
