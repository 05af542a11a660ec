package com.zennovik;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 由一个静态类封装SharedPreferences工具类
 */
public abstract class SharedPrefsUtil{
    public static Object getSharedPreference(Context context, String key, Object object){
        SharedPreferences sP = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        if (object instanceof String) {
          return sP.getString(key, object.toString());
        } else if (object instanceof Integer) {
          return sP.getInt(key, ((Integer) object).intValue());
        } else if (object instanceof Long) {
          return sP.getLong(key, ((Long) object).longValue());
        } else if (object instanceof Boolean) {
          return sP.getBoolean(key, ((Boolean) object).booleanValue());
        } else if (object instanceof Float) {
          return sP.getFloat(key, ((Float) object).floatValue());
        }
        return null;
      }
    /**
     * 按值的类型保存到SharedPreferences
     *
     * @param context 上下文对象
     * @param key 保存值的key
     * @param object 要保存的值
     */
    public static void putSharedPreference(Context context, String key, Object object){
        SharedPreferences.Editor sP = context.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit();
        // 获取SharedPreferences的编辑对象
        if (object instanceof String) {
          sP.putString(key, object.toString());
        } else if (object instanceof Integer) {
          sP.putInt(key, ((Integer) object).intValue());
        } else if (object instanceof Long) {
          sP.putLong(key, ((Long) object).longValue());
        } else if (object instanceof Boolean) {
          sP.putBoolean(key, ((Boolean) object).booleanValue());
        } else if (object instanceof Float) {
          sP.putFloat(key, ((Float) object).floatValue());
        }
        sP.commit();
      }
}
