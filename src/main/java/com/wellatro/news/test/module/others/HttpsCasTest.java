/*
 * Uses reflection on the platform's network security configuration to append a user certificate
 * source to the default configuration's list of certificate entries. onClick does this from the
 * debug menu and shows a toast for each outcome it reaches. The static openHttpsCas repeats the
 * same steps silently for callers without a view. Both depend on private framework field names,
 * and both treat a list with two or more entries as already patched.
 */
package com.wellatro.news.test.module.others;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.test.module.ClickableTest;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReflectUtil;

import java.lang.reflect.Constructor;
import java.util.List;

public class HttpsCasTest extends ClickableTest {
    private static final long serialVersionUID = -8167421434310539261L;

    @Override
    public String id() {
        return "https cas";
    }

    @Override
    public String name() {
        return "HTTPS CAS";
    }

    @Override
    public void onClick(final View v) {
        // The context is taken once, up front, for the toasts on every branch.
        Context context = v.getContext();
        // The strict comparison excludes M itself, so API 23 devices also take the else branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // Each step below checks for null or type before going on, so a missing result at any
            // level ends the method silently, with no toast.
            Object instance = ReflectUtil.invokeStaticMethod("android.security.net.config.ApplicationConfig", "getDefaultInstance", null);
            if (instance != null) {
                Object defaultConfig = ReflectUtil.getFieldValue(instance, "mDefaultConfig");
                if (defaultConfig != null) {
                    // The list object itself is modified, and nothing is written back to the field
                    // afterwards.
                    Object entryRefs = ReflectUtil.getFieldValue(defaultConfig, "mCertificatesEntryRefs");
                    if (entryRefs instanceof List) {
                        List<Object> refList = (List<Object>) entryRefs;
                        // Fewer than two entries is taken as not yet patched. For example, a list
                        // of size 1 gets one entry appended, giving 2, so a later click takes the
                        // else branch.
                        if (refList.size() < 2) {
                            // Gets the user certificate source instance that is passed to the
                            // constructor below.
                            Object userCertificateSource = ReflectUtil.invokeStaticMethod("android.security.net.config.UserCertificateSource", "getInstance", null);

                            try {
                                Class certificateSourceClass = ReflectUtil.classForName("android.security.net.config.CertificateSource");
                                Class certificatesEntryRefClass = ReflectUtil.classForName("android.security.net.config.CertificatesEntryRef");
                                // Looks up the constructor taking (CertificateSource, boolean)
                                // using the class objects just loaded, then passes false for the
                                // boolean.
                                Constructor certificatesEntryRefConstructor = certificatesEntryRefClass.getConstructor(certificateSourceClass, boolean.class);
                                Object o = certificatesEntryRefConstructor.newInstance(userCertificateSource, Boolean.FALSE);
                                // Appending is the last step, so a failure in any earlier
                                // reflective step leaves the list unchanged.
                                refList.add(o);

                                ToastUtils.showShort(context, "user证书添加成功！");

                            } catch (Exception e) {
                                // Any failure, including a list that rejects add, is only logged;
                                // no toast is shown in that case.
                                LogUtils.printStackTrace(e);
                            }
                        } else {
                            ToastUtils.showShort(context, "user证书已经添加！");
                        }
                    }
                }
            }
        } else {
            ToastUtils.showShort(context, "Build.VERSION.SDK_INT < M");
        }
    }

    /**
     * Runs the same steps as onClick without a Context, so it reports neither success nor failure.
     * Calling it again after a successful run adds nothing, because the size check then fails.
     */
    public static void openHttpsCas() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Object instance = ReflectUtil.invokeStaticMethod("android.security.net.config.ApplicationConfig", "getDefaultInstance", null);
            if (instance != null) {
                Object defaultConfig = ReflectUtil.getFieldValue(instance, "mDefaultConfig");
                if (defaultConfig != null) {
                    Object entryRefs = ReflectUtil.getFieldValue(defaultConfig, "mCertificatesEntryRefs");
                    if (entryRefs instanceof List) {
                        List<Object> refList = (List<Object>) entryRefs;
                        if (refList.size() < 2) {
                            Object userCertificateSource = ReflectUtil.invokeStaticMethod("android.security.net.config.UserCertificateSource", "getInstance", null);

                            try {
                                Class certificateSourceClass = ReflectUtil.classForName("android.security.net.config.CertificateSource");
                                Class certificatesEntryRefClass = ReflectUtil.classForName("android.security.net.config.CertificatesEntryRef");
                                Constructor certificatesEntryRefConstructor = certificatesEntryRefClass.getConstructor(certificateSourceClass, boolean.class);
                                Object o = certificatesEntryRefConstructor.newInstance(userCertificateSource, Boolean.FALSE);
                                refList.add(o);
                            } catch (Exception e) {
                                LogUtils.printStackTrace(e);
                            }
                        }
                    }
                }
            }
        }
    }
}
