package com.zennovik.core;

import com.zennovik.start.IEvent;

import java.lang.reflect.Field;
import java.util.HashMap;

public final class HHDispatcher {

    /**
     * 日志TAG
     */
    private final static String logTag = HHDispatcher.class.getSimpleName();

    /**
     * 监听集合
     */
    private static HashMap<String, IEvent> listeners = new HashMap<>();

    /**
     * 添加事件实例管理器
     *
     * @param context 实例
     * @param event   事件接口
     */
    public static void addListener(final Class context, final IEvent event) {
        try {
            // The class needs an accessible no-argument constructor. Each public field's value,
            // converted with toString, becomes a key, and every key maps to the same event.
            final Object obj = context.newInstance();
            final Field[] fields = context.getFields();
            if (fields != null) {
                for (final Field field : fields) {
                    // A key that is already registered has its listener replaced.
                    addListener(field.get(obj).toString(), event);
                }
            }
        } catch (final InstantiationException e) {
            e.printStackTrace();
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 事件分发器
     *
     * @param context 模块Class
     * @param data
     * @return 事件实例地址
     */
    public static Object dispatcher(final Class context, final Object data) {
        // The key passed to execute is the fully qualified class name.
        final String key = context.getName();
        IEvent event = null;
        try {
            // A new instance is created on every call and is not stored in listeners. Null is
            // returned if instantiation fails.
            event = (IEvent) context.newInstance();
            if (event != null) {
                event.execute(key, data);
            }
        } catch (final InstantiationException e) {
            e.printStackTrace();
        } catch (final IllegalAccessException e) {
            e.printStackTrace();
        }
        return event;
    }

    /**
     * 添加事件实例管理器
     *
     * @param name  实例
     * @param event 事件接口
     */
    public static void addListener(final String name, final IEvent event) {
        // An existing name is overwritten.
        listeners.put(name, event);
    }

    /**
     * 事件分发器
     *
     * @param key 模块名
     * @param data
     * @return 事件实例地址
     */
    public static Object dispatcher(final String key, final Object data) {
        IEvent event = null;
        try {
            // Exceptions thrown by execute are printed, not rethrown. The listener is returned
            // either way.
            event = listeners.get(key);
            if (event != null) {
                event.execute(key, data);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return event;
    }

    /**
     * hasListener
     *
     * @param key
     * @return true   false
     */
    public static Boolean hasListener(final String key) {
        final IEvent event = listeners.get(key);
        return event != null;
    }

    /**
     * 删除所有事件监听
     */
    public static void removeAllListener() {
        listeners.clear();
    }

    /**
     * 删除指定事件监听
     *
     * @param key 模块名
     */
    public static void removeListener(final String key) {
        listeners.remove(key);
    }

    /**
     * 插入多进程管理
     *
     * @param model       用到的模块
     * @param processInt  进程值
     * @param activities  进程插入插件必要数据
     * @param multi       是否多例
     * @param multiValue1 目标多进程管理集合
     * @param one         附加标记
     */
    public static void resisterMultiProcess(final Class model, final int processInt, final Object[] activities, final boolean multi, final HashMap<String, Object[]> multiValue1, final boolean one) {
        final String namePlugin = model.getSimpleName();
        // Entries are keyed by simple name, so classes with the same simple name overwrite each
        // other. Layout: full name, process value, activities, multi, one.
        multiValue1.put(namePlugin, new Object[]{model.getName(), processInt, activities, multi, one});
    }

    /**
     * 插入多进程管理
     *
     * @param Net         插件类
     * @param processInt  进程唯一标识
     * @param Mime        第一个模块类，可为空
     * @param Win         第二个模块类，可为空
     * @param multi       是否多例
     * @param multiValue1 目标多进程管理集合
     * @param one         附加标记
     */
    public static void resisterProcess(final Class Net, final int processInt, final Class Mime, final Class Win, final boolean multi, final HashMap<String, Object[]> multiValue1, final boolean one) {
        final String namePlugin = Net.getSimpleName();
        // Same layout as resisterMultiProcess, except the third slot holds the simple names of
        // Mime and Win. A null class gives null in its slot.
        multiValue1.put(namePlugin, new Object[]{Net.getName(), processInt, new Object[]{Mime != null ? Mime.getSimpleName() : null, Win != null ? Win.getSimpleName() : null}, multi, one});
    }

}
