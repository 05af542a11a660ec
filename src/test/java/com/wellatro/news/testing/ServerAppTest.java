package com.wellatro.news.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.api.prefetchcontent.ContentPrefetcher;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.news.ui.guide.newuser.presentation.CreateGuestPresenter;
import com.wellatro.news.ui.guide.newuser.PrivacyDialog;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A user's run of the app against the news server's replacement: the app starts from its launcher
 * with nothing stored (the privacy dialog accepted through its own button), and the test goes on
 * through the app's own screens, starting each screen from the intent that the app sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class ServerAppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // nothing is stored: the app's GlobalConfig keeps the preferences of the test that first read
        // it (the privacy consent among them), not this test's fresh ones
        GlobalConfig.instance = null;
        // before the app builds its HTTP clients, which keep the trust store they were built with
        NewsApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        NewsApiServer.stop();
    }

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    /** The launcher, its privacy dialog accepted, then the home screen that it opens. */
    public static NavibarHomeActivity startHome() throws InterruptedException {
        // nothing is stored; what an earlier test in this JVM left in memory is dropped: the account,
        // the articles fetched ahead for its feed, and the time of the last accepted tap
        // (Robolectric's clock starts again in each test)
        GlobalDataCache.getInstance().setActiveAccount(null);
        ReflectionHelpers.setStaticField(ContentPrefetcher.class, "sInstance", null);
        ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClickTime", 0L);
        // the app starts no guest login while its one CreateGuestPresenter waits for another; one that
        // an earlier test began may wait for good, its answer dropped with that test's main looper
        CreateGuestPresenter presenter = CreateGuestPresenter.getInstance();
        ((CompositeDisposable) ReflectionHelpers.getField(ReflectionHelpers.getField(presenter,
                "createGuestAccountUseCase"), "mDisposables")).clear();
        ReflectionHelpers.setField(presenter, "isLogin", false);
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = guide.getSupportFragmentManager().findFragmentByTag(PrivacyDialog.TAG);
        if (dialog != null) {
            dialog.requireView().findViewById(com.jalrelia.wellatro.R.id.txv_right_btn).performClick();
        }
        return (NavibarHomeActivity) next();
    }

    /** The search screen opened from the home screen's search bar, with the word typed into it. */
    public static Activity search(Activity home, String word) throws InterruptedException {
        View bar = home.findViewById(com.jalrelia.wellatro.R.id.city_view_flip);
        if (!waitFor(() -> onScreen(bar))) {
            throw new AssertionError("no search bar: " + shownTexts(home));
        }
        tap(bar);
        Activity search = next();
        ((TextView) search.findViewById(com.jalrelia.wellatro.R.id.et_search_keyword)).setText(word);
        return search;
    }

    /** Builds the screen that the app started last, once it has started one. */
    public static Activity next() throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("the app started no screen");
        }
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(5);
        return activity;
    }

    /** A tap on the middle of the view, as the window hands it on. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drawn over the view from its middle by dy pixels (down when positive), then lifted. */
    public static void drag(View view, int dy) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, y + dy * step / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        idle(1);
    }

    /** The documents that the server's replacement serves (its data file). */
    public static JSONArray documents() throws Exception {
        File file = new File(System.getProperty("user.dir"), NewsApiServer.DIR + "/documents.json");
        return new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** A document of the server whose card the activity shows (the topmost), once it shows one. */
    public static JSONObject shownDocument(Activity activity) throws Exception {
        JSONArray docs = documents();
        JSONObject[] shown = new JSONObject[1];
        boolean found = waitFor(() -> {
            int top = Integer.MAX_VALUE;
            for (int i = 0; i < docs.length(); i++) {
                TextView title = shownText(activity.getWindow().getDecorView(), docs.optJSONObject(i).optString("title"));
                int[] at = new int[2];
                if (title != null && onScreen(title)) {
                    title.getLocationInWindow(at);
                    if (at[1] < top) {
                        top = at[1];
                        shown[0] = docs.optJSONObject(i);
                    }
                }
            }
            return shown[0] != null;
        });
        if (!found) {
            throw new AssertionError("no card of the server's documents: " + shownTexts(activity));
        }
        return shown[0];
    }

    /** What another user of the server does: one API call, answered as JSON. */
    public static JSONObject call(String api) throws Exception {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", NewsApiServer.port()));
        HttpURLConnection connection = (HttpURLConnection) new URL("http://a1.api.example/Website/" + api)
                .openConnection(proxy);
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    /** Runs the main looper (the app's threads post back to it) until the condition holds, at most 20 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            idle(1);
        }
        return condition.getAsBoolean();
    }

    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    /** The first shown text view under root whose text is the given one, or null. */
    public static TextView shownText(View root, CharSequence text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && TextUtils.equals(((TextView) root).getText(), text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shownText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts that the activity shows, for a failure's message. */
    public static String shownTexts(Activity activity) {
        StringBuilder texts = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            texts.append(" [").append(((TextView) view).getText()).append(" @").append(at[1]).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Whether the activity shows the text inside its window with a non-zero size. */
    public static boolean onScreen(Activity activity, CharSequence text) {
        TextView view = shownText(activity.getWindow().getDecorView(), text);
        return view != null && onScreen(view);
    }

    /** Whether the view is shown inside its window with a non-zero size. */
    public static boolean onScreen(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        return window.contains(at[0], at[1]) && window.contains(at[0] + view.getWidth() - 1, at[1] + view.getHeight() - 1);
    }
}
