package com.wellatro.news.util;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches classes, fields and methods that the SDK or a plugin does not expose. A member that can't
 * be found or reached gives null (the failure is logged).
 */
public class ReflectUtil {
    private static final String TAG = "ReflectUtil";

    public static Class<?> classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no class " + className);
            return null;
        }
    }

    public static Object invokeStaticMethod(String className, String methodName, Class<?>[] parameterTypes, Object... args) {
        return invokeStaticMethod(ReflectUtil.class.getClassLoader(), className, methodName, parameterTypes, args);
    }

    public static Object invokeStaticMethod(ClassLoader classLoader, String className, String methodName,
                                            Class<?>[] parameterTypes, Object... args) {
        try {
            Class<?> clazz = Class.forName(className, true, classLoader);
            return invoke(clazz, null, methodName, parameterTypes, args);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "no class " + className);
            return null;
        }
    }

    public static Object invokeMethod(Object target, String methodName, Class<?>[] parameterTypes, Object... args) {
        if (target == null) {
            return null;
        }
        return invoke(target.getClass(), target, methodName, parameterTypes, args);
    }

    /** Makes an instance of the class (through its public constructor without arguments) and calls the method. */
    public static Object invokeMethod(ClassLoader classLoader, String className, String methodName,
                                      Class<?>[] parameterTypes, Object... args) {
        try {
            Class<?> clazz = Class.forName(className, true, classLoader);
            return invoke(clazz, clazz.newInstance(), methodName, parameterTypes, args);
        } catch (ReflectiveOperationException e) {
            Log.w(TAG, "can't make " + className, e);
            return null;
        }
    }

    public static Object getFieldValue(Object target, String fieldName) {
        if (target == null) {
            return null;
        }
        Field field = findField(target.getClass(), fieldName);
        try {
            return field == null ? null : field.get(target);
        } catch (IllegalAccessException e) {
            Log.w(TAG, "can't read " + fieldName, e);
            return null;
        }
    }

    public static void setFieldValue(Object target, String fieldName, Object value) {
        if (target == null) {
            return;
        }
        Field field = findField(target.getClass(), fieldName);
        if (field == null) {
            return;
        }
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            Log.w(TAG, "can't write " + fieldName, e);
        }
    }

    private static Field findField(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        Log.w(TAG, "no field " + fieldName + " in " + clazz.getName());
        return null;
    }

    private static Object invoke(Class<?> clazz, Object target, String methodName, Class<?>[] parameterTypes, Object... args) {
        Class<?>[] types = parameterTypes == null ? new Class<?>[0] : parameterTypes;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName, types);
                method.setAccessible(true);
                return method.invoke(target, args == null ? new Object[0] : args);
            } catch (NoSuchMethodException e) {
                // look in the superclass
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "call of " + methodName + " failed", e);
                return null;
            }
        }
        Log.w(TAG, "no method " + methodName + " in " + clazz.getName());
        return null;
    }
}
