package com.wellatro.news.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: starts the news server's replacement, then the app as Android does
 * (WellatroApplication, the launcher UserGuideActivity with its privacy dialog accepted through its
 * own button, NavibarHomeActivity) with nothing stored before, and prints the visible texts of the
 * screen, top to bottom, with their place in the window. Given an activity class (system property
 * "screen", or the first argument of main), it then opens that screen from the home screen through
 * the class's own static launch helper (launch..., start..., open...) as the app's callers do, the
 * rest of the arguments filling the helper's String parameters in order (of several helpers, the one
 * whose parameters they fill), and prints it too. A screen that binds one of the app's own local services gets the service's binder, as from the
 * system on a device (Robolectric hands none unless told).
 * Run it with stubs/newsapi/start.sh.
 */
public class StartApp extends ServerAppTest {

    @Test
    public void start() throws Exception {
        bindLocalServices();
        Activity home = startHome();
        idle(40);
        print(home);

        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            return;
        }
        String[] args = System.getProperty("screen.args", "").isEmpty()
                ? new String[0] : System.getProperty("screen.args").split(" ");
        System.out.println(open(home, Class.forName(screen), args));
        Activity shown = next();
        idle(40);
        print(shown);
    }

    /**
     * The system's part in bindService for the app's local services (the manifest's services that
     * neither other apps nor the system bind: not exported, no permission): each one whose onBind
     * answers a binder in this process is created, and its binder is handed to whoever binds it.
     */
    private static void bindLocalServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_SERVICES).services) {
            if (info.exported || info.permission != null) {
                continue;
            }
            Class<? extends Service> type;
            try {
                type = Class.forName(info.name).asSubclass(Service.class);
            } catch (ClassNotFoundException e) {
                continue;
            }
            Intent intent = new Intent().setClassName(app, info.name);
            Service probe = Robolectric.buildService(type, intent).get();
            boolean local = probe.onBind(intent) instanceof Binder;
            // what the probe posted runs while it lives (a LifecycleService posts its ON_START)
            shadowOf(Looper.getMainLooper()).idle();
            if (local) {
                IBinder binder = Robolectric.buildService(type, intent).create().get().onBind(intent);
                shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, info.name), binder);
            }
        }
    }

    /** Calls the screen's static launch helper that takes the home screen, or starts it by class. */
    private static String open(Activity home, Class<?> screen, String[] args) throws Exception {
        Method best = null;
        for (Method m : screen.getDeclaredMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (Modifier.isStatic(m.getModifiers()) && Modifier.isPublic(m.getModifiers())
                    && m.getName().matches("(launch|start|open).*") && types.length > 0
                    && types[0].isInstance(home)
                    && (best == null || rank(m) < rank(best))) {
                best = m;
            }
        }
        if (best == null) {
            home.startActivity(new Intent(home, screen));
            return "opened " + screen.getName() + " by its class (no static launch helper)";
        }
        Class<?>[] types = best.getParameterTypes();
        Object[] values = new Object[types.length];
        values[0] = home;
        int next = 0;
        for (int i = 1; i < types.length; i++) {
            if (types[i] == String.class) {
                values[i] = next < args.length ? args[next++] : "";
            } else if (types[i].isPrimitive()) {
                // a primitive's zero value: false, 0, 0L, 0f ...
                values[i] = java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(types[i], 1), 0);
            }
        }
        best.invoke(null, values);
        List<String> shown = new ArrayList<>();
        shown.add("home");
        for (int i = 1; i < values.length; i++) {
            shown.add(String.valueOf(values[i]));
        }
        return "opened through " + screen.getSimpleName() + "." + best.getName() + "(" + String.join(", ", shown) + ")";
    }

    /** Fewest parameters that the arguments can't fill (neither String nor primitive) first, then fewest parameters. */
    private static int rank(Method helper) {
        Class<?>[] types = helper.getParameterTypes();
        int unfilled = 0;
        for (int i = 1; i < types.length; i++) {
            unfilled += types[i] == String.class || types[i].isPrimitive() ? 0 : 1;
        }
        return unfilled * 100 + types.length;
    }

    /** The activity's window and the dialogs and pop-ups over it, each with its visible texts. */
    private static void print(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " (window " + decor.getWidth() + "x"
                + decor.getHeight() + " px, density " + activity.getResources().getDisplayMetrics().density + ")");
        printTexts(decor);
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : new ArrayList<>(roots)) {
            if (root != decor && root.isShown() && activityOf(root.getContext()) == activity) {
                System.out.println("-- over it: " + root.getClass().getSimpleName() + " (" + root.getWidth()
                        + "x" + root.getHeight() + " px)");
                printTexts(root);
            }
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void printTexts(View root) {
        List<TextView> texts = new ArrayList<>();
        collect(root, texts);
        List<String> lines = new ArrayList<>();
        List<int[]> places = new ArrayList<>();
        for (TextView view : texts) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            CharSequence text = view.getText();
            String shown = TextUtils.isEmpty(text) ? "(hint) " + view.getHint() : text.toString();
            places.add(new int[]{at[1], at[0], lines.size()});
            lines.add(String.format("  y=%4d x=%4d %4dx%-4d %s  [%s]", at[1], at[0], view.getWidth(),
                    view.getHeight(), shown.replace('\n', ' '), view.getClass().getSimpleName()));
        }
        places.sort(Comparator.<int[]>comparingInt(p -> p[0]).thenComparingInt(p -> p[1]));
        for (int[] p : places) {
            System.out.println(lines.get(p[2]));
        }
    }

    private static void collect(View view, List<TextView> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            Rect visible = new Rect();
            boolean hasText = !TextUtils.isEmpty(text.getText()) || !TextUtils.isEmpty(text.getHint());
            if (hasText && text.getGlobalVisibleRect(visible) && !visible.isEmpty()) {
                texts.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** stubs/newsapi/start.sh runs this: [screen activity class [String arguments of its launch helper...]]. */
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("screen", args[0]);
            System.setProperty("screen.args", String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
        }
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
