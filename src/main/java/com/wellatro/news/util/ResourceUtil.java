package com.wellatro.news.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;

/** The application's resources, read without a context at hand. */
public class ResourceUtil {

    public static Resources getResources() {
        return ContextUtil.getApplicationContext().getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static String getString(int id, Object... args) {
        return getResources().getString(id, args);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(ContextUtil.getApplicationContext(), id);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context == null ? ContextUtil.getApplicationContext() : context, id);
    }

    public static ColorStateList getColorStateList(int id) {
        return ContextCompat.getColorStateList(ContextUtil.getApplicationContext(), id);
    }

    /** The id of the named resource, or 0 when there is none. */
    public static int getIdentifier(String name, String defType, String defPackage) {
        return getResources().getIdentifier(name, defType, defPackage);
    }

    public static Drawable getColorDrawable(int colorId) {
        return new ColorDrawable(getColor(colorId));
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(ContextUtil.getApplicationContext(), id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context == null ? ContextUtil.getApplicationContext() : context, id);
    }

    public static float getDimension(int id) {
        return getResources().getDimension(id);
    }

    public static int getDimensionPixelSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    /** The asset's stream, or null when it can't be opened. */
    public static InputStream openAsset(String fileName) {
        try {
            return getResources().getAssets().open(fileName);
        } catch (IOException e) {
            return null;
        }
    }

    /** A drawable from a file in the assets, or null when it can't be read. */
    public static Drawable getDrawableFromAssets(String fileName) {
        try (InputStream in = openAsset(fileName)) {
            return Drawable.createFromStream(in, fileName);
        } catch (IOException e) {
            return null;
        }
    }
}
