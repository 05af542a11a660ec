/*
 * Adjusts an activity window's status and navigation bars: it measures bar heights, sets system UI
 * flags for fullscreen or immersive display, and tints status bar icons by brand and API level.
 * setUiOptions or saveUiVisibility stores the decor view's flags in a shared static field, and
 * restoreUiVisibility writes them back later, so a save must come first. The status bar height is
 * measured once and cached. setupStatusBarPadding pads a root view by that height, then either
 * tints the icons or, where tinting is unsupported, adds a cover view.
 */
package unnamed;

import com.wellatro.news.util.RomUtil;

import com.wellatro.news.util.ResourceUtil;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.commonutil.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class StatusBarUtil {
    public static final String TAG = "qw2";
    /**
     * Decor flags captured by setUiOptions or saveUiVisibility and read by restoreUiVisibility; it
     * starts at 0, so restoring before any save sets the flags to 0.
     */
    public static int savedUiVisibility;

    /**
     * 添加假的内容和statusBar的遮盖。紧挨在parent的第一个Activity的id为content的view后面。
     * 注意：不要随意把此函数的参数换成activity，activity.getWindow().getDecorView() 是含有statusBar的。是fitSystemWindow的区域。
     * activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT) 是一定不包括statusBar的。
     *
     * @param parent 是Activity的内容的parent和statusbar的容器。
     */
    public static void addFakeStatusBarView(@NonNull ViewGroup parent) {
        // Returns without change for a null parent or below API 19.
        if (parent == null) {
            return;
        }
        if (!isSdkAtLeastKitKat()) {
            return;
        }
        Context context = parent.getContext();
        //如果parent中已经添加了fake view，只可能有一个。
        if (parent.getChildCount() == 1) {
            // Reached only when the parent holds exactly one child, so a second call, which finds
            // two, adds nothing, and an empty parent gets nothing either.
            View fakeStatusBarView = new View(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    StatusBarUtil.getStatusBarHeight());
            fakeStatusBarView.setLayoutParams(params);
            int underStatusBarColor = context.getResources().getColor(R.color.fake_status_bar_cover);
            fakeStatusBarView.setBackgroundColor(underStatusBarColor);
            parent.addView(fakeStatusBarView);
        }
    }

    /**
     * Status bar height in pixels; -1 means not yet measured, and any other value, 0 included, is
     * returned as is by getStatusBarHeight.
     */
    public static int cachedStatusBarHeight = -1;

    /**
     * Starts from the platform's boolean resource (false if it is missing), then a system property
     * read by reflection overrides it: "1" forces false and "0" forces true. Any other value, or a
     * reflection failure, which prints a stack trace, keeps the resource result.
     */
    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        boolean hasNavigationBar = false;
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * Returns 0 below Lollipop, when the dimension resource is missing, or when hasNavigationBar
     * reports no bar.
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        int id;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Resources resources = context.getResources();
            id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0 && hasNavigationBar(context)) {
                navigationBarHeight = resources.getDimensionPixelSize(id);
            }
        }
        return navigationBarHeight;
    }

    /**
     * Reads the resource id from the internal dimen class by reflection and converts it to pixels;
     * the finally block caches that result, or 0 if any step threw. A 0 result falls back to 25
     * scaled pixels, e.g. 25 * 3.0 = 75 px at scaledDensity 3.0, truncated to int.
     */
    public static int getStatusBarHeight() {
        if (cachedStatusBarHeight == -1) {
            int height = 0;
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                height = ResourceUtil.getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cachedStatusBarHeight = height;
            }
            try {
                // If the fallback also throws, the cache keeps 0, and since 0 is not -1 this
                // method returns 0 from then on without measuring again.
                if (cachedStatusBarHeight == 0) {
                    DisplayMetrics displayMetrics = ResourceUtil.getResources().getDisplayMetrics();
                    cachedStatusBarHeight = (int) (25 * displayMetrics.scaledDensity);
                }
            } catch (Exception e) {
                //ignore
            }
        }

        return cachedStatusBarHeight;
    }

    public static boolean isSupportedDevice() {
        boolean result;
        {
            // devices whose name starts with "hwp6" are not supported
            final String HW_P6_DEVICE_PREFIX = "hwp6";
            result = !Build.DEVICE.startsWith(HW_P6_DEVICE_PREFIX);
        }

        return result;
    }

    /**
     * Hides the navigation bar in immersive mode.
     *
     * @param activity
     */
    public static void setLayoutFullscreen(@NonNull Activity activity) {
        // Returns without change on unsupported devices and below API 16.
        if (!isSupportedDevice()) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.getSystemUiVisibility();
        int newUiOptions;

        // The flags replace the decor view's current ones rather than merging with them: API 19
        // and up get sticky immersive mode with a hidden navigation bar, API 16 to 18 a hidden
        // navigation bar in low profile mode, and below API 21 LAYOUT_STABLE is added as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            newUiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View
                    .SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            newUiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View
                    .SYSTEM_UI_FLAG_LOW_PROFILE);
        }


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decorView.setSystemUiVisibility(newUiOptions);
    }

    /**
     * Captures the current flags for a later restoreUiVisibility, then applies the fullscreen
     * options; every path returns false, including a null activity.
     */
    public static boolean setUiOptions(@Nullable Activity activity, boolean darkMode) {
        if (activity == null) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        savedUiVisibility = decorView.getSystemUiVisibility();
        if (com.wellatro.news.util.Log.getLogLevel() <= Log.VERBOSE) {
            Log.d(TAG, "setUiOptions: preUiOption" + savedUiVisibility);
        }
        applyUiOptions(activity, darkMode);
        return false;
    }

    public static void saveUiVisibility(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        savedUiVisibility = decorView.getSystemUiVisibility();
        if (com.wellatro.news.util.Log.getLogLevel() <= Log.VERBOSE) {
            Log.d(TAG, "setUiOptions: preUiOption" + savedUiVisibility);
        }
    }

    /**
     * Builds the flags from scratch: FULLSCREEN from API 16, then four more flags XORed in from
     * API 19. These are distinct bits not yet set, so XOR acts as OR here, and darkMode adds
     * HIDE_NAVIGATION the same way. On API 19 with darkMode false the result is FULLSCREEN,
     * LAYOUT_FULLSCREEN, LAYOUT_STABLE, LOW_PROFILE and IMMERSIVE_STICKY.
     */
    public static void applyUiOptions(@Nullable Activity activity, boolean darkMode) {
        int uiOptions = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int mask =
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) ^
                            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE) ^
                            (View.SYSTEM_UI_FLAG_LOW_PROFILE) ^
                            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            uiOptions ^= mask;
            if (darkMode) {
                uiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            }
        }
        if (com.wellatro.news.util.Log.getLogLevel() <= Log.VERBOSE) {
            Log.d(TAG, "setUiOptions: uiOptions" + uiOptions);
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * Writes the saved flags back, detaches any visibility listener on the decor view, and returns
     * false on every path.
     */
    public static boolean restoreUiVisibility(@Nullable Activity activity) {
        if (activity == null) {
            return false;
        }
        if (com.wellatro.news.util.Log.getLogLevel() <= Log.VERBOSE) {
            Log.d(TAG, "setUiOptions: preUiOption" + savedUiVisibility);
        }
        // on API 21/22 the fullscreen flag is cleared when restoring
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) &&
                (savedUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN) {
            // XOR clears the bit here because the condition has just shown it is set; a saved
            // FULLSCREEN plus LAYOUT_STABLE is restored as LAYOUT_STABLE alone.
            activity.getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility ^ View
                    .SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(savedUiVisibility);
        }
        activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        return false;
    }


    /**
     * Three listed brands return true and one returns false at any API level; any other brand gets
     * true from API 23, false on API 19 to 22, and true below 19. An unlisted brand on API 21
     * therefore makes setupStatusBarPadding add the cover view instead of tinting.
     */
    public static boolean isDarkModeSupported() {
        final boolean isDarkSupported;
        String manufacturer = Build.BRAND;
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            isDarkSupported = true;
        } else if ("meizu".equalsIgnoreCase(manufacturer)) {
            isDarkSupported = true;
        } else if ("oppo".equalsIgnoreCase(manufacturer)) {
            isDarkSupported = true;
        } else if ("LeEco".equalsIgnoreCase(manufacturer)) {
            isDarkSupported = false;

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0
            isDarkSupported = true;

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19
            isDarkSupported = false;

        } else {
            isDarkSupported = true;
        }
        return isDarkSupported;
    }

    public static boolean isSdkAtLeastKitKat() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * 修改状态栏颜色，支持4.4以上版本
     *
     * @param darkMode 是否把状态栏字体及图标颜色设置为深色
     */
    public static void setStatusBarDarkMode(Activity activity, boolean darkMode) {
        // Returns without change below KitKat, for a null activity, and on API 19 to 22 for other
        // brands unless RomUtil.isOpporom() is true.
        if (!isSdkAtLeastKitKat()) return;
        if (activity == null) {
            return;
        }
        String manufacturer = Build.BRAND;
        // The first matching branch wins, so a listed brand uses its reflection helper even on API
        // 23 and up; only the second branch also sets the platform flag there.
        if ("meizu".equalsIgnoreCase(manufacturer)) {
            setMeizuDarkIcons(activity, darkMode);
        } else if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            setMiuiDarkIcons(activity, darkMode);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setMarshmallowDarkIcons(activity, darkMode);
            }
        } else if (RomUtil.isOpporom()) {
            setDarkIcons(activity, darkMode);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Android 6.0
            setMarshmallowDarkIcons(activity, darkMode);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void setMarshmallowDarkIcons(@NonNull Activity activity, boolean darkMode) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // set status text dark
        View decorView = window.getDecorView();
        int ui = decorView.getSystemUiVisibility();
        if (darkMode) {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(ui);
    }

    /**
     * 设置魅族状态栏图标为深色或浅色。
     */
    public static void setMeizuDarkIcons(@NonNull Activity activity, boolean darkMode) {
        Window window = activity.getWindow();
        if (window != null) {
            WindowManager.LayoutParams winParams = window.getAttributes();
            try {
                // Both fields are looked up by name on the platform layout params class; if either
                // is absent, the stack trace is printed and the window is left unchanged.
                Field darkFlag =
                        WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(winParams);
                if (darkMode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(winParams, value);
                // Setting the field changes only the params object; setAttributes hands it back so
                // the window applies it.
                window.setAttributes(winParams);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置小米状态栏字体深色
     *
     * @param darkIcons 是否把状态栏字体及图标颜色设置为深色
     */
    public static void setMiuiDarkIcons(Activity activity, boolean darkIcons) {
        // Invokes the window's setExtraFlags through reflection, with a flag constant read from a
        // vendor layout params class.
        Window window = activity.getWindow();
        Class<? extends Window> clazz = window.getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // Dark icons pass the flag as both arguments; otherwise the method is called first
            // with 0 and the flag, then with 0 and 0.
            if (darkIcons) {
                int darkModeFlag = field.getInt(layoutParams);
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//黑色字体
            } else {
                extraFlagField.invoke(window, 0, field.getInt(layoutParams));//清除黑色字体
                extraFlagField.invoke(window, 0, 0);
            }
        } catch (NoSuchMethodException e) {
        } catch (ClassNotFoundException e) {
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏深色浅色切换
     *
     * @param darkMode true:深色   false:浅色
     */
    public static void setDarkIcons(Activity activity, boolean darkMode) {
        // On API 23 and up this sets or clears LIGHT_STATUS_BAR, and on API 21 and 22 the literal
        // bit 0x10; other decor flags are kept. Below 21 the flags are written back unchanged.
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //modify the visibility
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        //6.0
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ) {
            if (darkMode) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        // 5.0 available
        else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ) {
            if (darkMode) {
                systemUiVisibility |= 0x00000010;
            } else {
                systemUiVisibility &= ~0x00000010;
            }
        }
        window.getDecorView().setSystemUiVisibility(systemUiVisibility);
    }

    /**
     * 设置Activity顶部状态栏为深色格式
     *
     * @param activity activity
     */
    public static void setDarkStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        setStatusBarDarkMode(activity, true);
    }

    /**
     * 设置Activity顶部状态栏为浅色格式
     *
     * @param activity activity
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        setStatusBarDarkMode(activity, false);
    }

    public static void setTransparentStatusBar(Window window) {
        // From API 23 translucency is dropped, content is laid out under the bar with stable
        // insets, replacing every other decor flag, and the window draws the bar itself in
        // transparent colour. API 19 to 22 use the translucent flag instead; below 19 nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                View decorView = window.getDecorView();
                int visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(visibility);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    public static void setupStatusBarPadding(Activity activity, FrameLayout rootView, FrameLayout nightDayCoverView,
                                             boolean isLightMode) {
        // Returns without change if the activity, root or cover view is null; otherwise the root's
        // top padding becomes the status bar height and its other padding 0.
        if (activity == null) {
            return;
        }
        if (rootView == null || nightDayCoverView == null) {
            return;
        }
        int statusBarHeight = StatusBarUtil.getStatusBarHeight();
        rootView.setPadding(0, statusBarHeight, 0, 0);
        // Where tinting is supported, isLightMode picks light icons and text, otherwise dark ones;
        // elsewhere the fake bar goes into the cover view, which gets it only if it holds exactly
        // one child.
        if (StatusBarUtil.isDarkModeSupported()) {
            if (isLightMode) {
                StatusBarUtil.setLightStatusBar(activity);
            } else {
                StatusBarUtil.setDarkStatusBar(activity);
            }
        } else {
            StatusBarUtil.addFakeStatusBarView(nightDayCoverView);
        }
    }
}
