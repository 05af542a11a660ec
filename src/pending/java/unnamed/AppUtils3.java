/*
 * Process-wide helpers kept in static state: an application context and screen metrics filled once
 * by init, a main-thread Handler, and a cached thread pool. runAsync runs a task on the pool and
 * hands its result back through runOnMain, which calls directly when already on the main thread
 * and posts otherwise. init has to run before showToast or getScreenWidth give meaningful results.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppUtils3 {

	public static final String[] videoPaths = {"ugc/video"};
	public static final String[] coverPaths = {"ugc/cover", "ugc/composition"};
	public static Context appContext;
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());
	public static final ExecutorService executor = Executors.newCachedThreadPool();
	/**
	 * Stays zero-filled until init copies the default display's metrics into it; getScreenWidth
	 * reads widthPixels from here.
	 */
	public static final DisplayMetrics displayMetrics = new DisplayMetrics();

	public static String normalizeName(String name) {
		if (TextUtils.equals(name, "<unknown>")) {
			return name;
		}
		return name;
	}

	public static <T> void runAsync(BackgroundTask<T> task, ResultCallback<T> callback) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				T result = null;
				// If compute throws, the error is only printed and the callback still runs,
				// receiving null.
				try {
					result = task.compute();
				} catch (Throwable e) {
					e.printStackTrace();
				}

				// Copied into a final local so the inner Runnable can capture it.
				final T finalResult = result;
				runOnMain(new Runnable() {
					@Override
					public void run() {
						if (callback != null) {
							callback.accept(finalResult);
						}
					}
				});
			}
		});
	}

	public static boolean fileExists(String path) {
		return path != null && new File(path).exists();
	}

	public static int getScreenWidth() {
		return displayMetrics.widthPixels;
	}

	public static void init(Context context) {
		// Only the first call takes effect; later calls keep the earlier context and metrics.
		if (appContext == null) {
			appContext = context.getApplicationContext();
			((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
		}
	}

	public static boolean isMainThread() {
		// Compares the main looper's thread id with the calling thread's id.
		return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
	}

	public static void postToMain(Runnable runnable) {
		mainHandler.post(runnable);
	}

	public static void runOnMain(Runnable runnable) {
		// Unlike postToMain, this runs synchronously when already on the main thread, so the
		// runnable may finish before this method returns.
		if (isMainThread()) {
			runnable.run();
		} else {
			mainHandler.post(runnable);
		}
	}

	public static void showToast(final CharSequence text) {
		// The toast is built on the main thread and needs init to have set appContext.
		if (isMainThread()) {
			Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
		} else {
			postToMain(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
