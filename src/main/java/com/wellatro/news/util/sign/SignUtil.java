/*
 * Signs request data and hashes login credentials through native methods in library "util".
 * ReLinker loads that library lazily, at most once, and sLoadedNative records the load. getToken
 * builds "userId__deviceId" and passes it to sign. sign throws JNIException when the library
 * cannot load or when the native code returns "Error!". encryptCredits never throws for native
 * failures: when loading fails or the native result is null, it falls back to FastJavaSignUtil.
 */
package com.wellatro.news.util.sign;

import android.content.Context;

import androidx.annotation.NonNull;

import com.getkeepsafe.relinker.ReLinker;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class SignUtil {

    public static AtomicBoolean sLoadedNative = new AtomicBoolean(false);


    /**
     * Example: userId 42 and deviceId "abc" are signed as the string "42__abc".
     */
    @NonNull
    public static String getToken(@NonNull Context context, long userId,
                                  @NonNull String deviceId) throws JNIException {
        checkNull(context, "Context cannot be null.");
        checkNull(deviceId, "Device id cannot be null.");
        String signThis = String.valueOf(userId) + "__" + deviceId;
        return sign(context, signThis);
    }

    /**
     * Double-checked loading: the flag is read without the lock as a fast path, then re-read
     * inside it so two threads cannot both load. The flag is set only after a successful load, so
     * a failed load is retried on the next call. Any Throwable, such as UnsatisfiedLinkError, is
     * wrapped in JNIException.
     */
    public static void checkJniLoaded(@NonNull Context context) throws JNIException {
        if (!sLoadedNative.get()) {
            synchronized (SignUtil.class) {
                try {
                    if (!sLoadedNative.get()) {
                        ReLinker.loadLibrary(context, "util");
                        sLoadedNative.set(true);
                    }
                } catch (Throwable e) {
                    throw new JNIException("Cannot load library util.so", e);
                }
            }
        }
    }

    public static String sign(@NonNull Context context, @NonNull String postData) throws JNIException {
        checkNull(context, "Context cannot be null.");
        checkNull(postData, "Data cannot be null.");
        checkJniLoaded(context);
        String result = signInternal(context, postData);
        // The native code reports failure with the literal result "Error!", which is turned into
        // an exception here.
        if ("Error!".equals(result)) {
            throw new JNIException("Error!");
        }
        return result;
    }

    public static String encryptCredits(@NonNull Context context, @NonNull String login_id, @NonNull String password) {
        checkNull(context, "Context cannot be null.");
        checkNull(login_id, "Username cannot be null.");
        checkNull(login_id, "Password cannot be null.");
        String solution = null;
        boolean errorHappen = false;
        try {
            checkJniLoaded(context);
            solution = encryptCreditInternal(context, login_id, password);
            if (solution == null) {
                errorHappen = true;
            }
        } catch (JNIException e) {
            e.printStackTrace();
            errorHappen = true;
            solution = "";
        }
        // Both a null native result and a load failure reach the fallback, whose result replaces
        // the empty string set in the catch; the fallback itself returns null when hashing fails.
        if (errorHappen) {
            solution = FastJavaSignUtil.encryptCredits(login_id, password);
        }
        return solution;
    }

    private static native String encryptCreditInternal(@NonNull Context context, @NonNull String name, @NonNull String mp) throws JNIException;

    private static native String getNovelAesPrivateKeyInternal();

    private static native String signInternal(@NonNull Context context, @NonNull String postData);

    private static native String sign2Internal(@NonNull Context context, @NonNull String postData,@NonNull String method,@NonNull String path,@NonNull String paramPath, String appId);

    /**
     * Objects.requireNonNull throws NullPointerException with msg when obj is null.
     */
    public static void checkNull(@NonNull Object obj, @NonNull String msg) {
        Objects.requireNonNull(obj, msg);
    }
}
