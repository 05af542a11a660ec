package com.wellatro.ads;

import java.lang.reflect.Constructor;

/**
 * Loads the SDK adapters by class name.
 */
public class ReflectUtils {

    /** The class, or null when the name is empty or no such class is in the app. */
    public static Class classForName(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** A new instance through the constructor with these parameter types, or null when it fails. */
    public static Object newInstance(Class cls, Class[] parameterTypes, Object... args) {
        if (cls == null) {
            return null;
        }
        try {
            Constructor constructor = cls.getConstructor(parameterTypes);
            return constructor.newInstance(args);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
