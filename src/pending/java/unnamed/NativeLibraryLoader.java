/*
 * Entry point for loading a named native library, optionally from a given path and with a
 * callback. Both static methods hand the work to a new LibraryLoadTask on each call. The nested
 * interfaces describe the parts used around it: finding ABIs, paths and names and loading,
 * installing library files into a directory, reporting success or error, and logging messages.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class NativeLibraryLoader {

    public static  void load(Context context, String libraryName) {
        loadWithCallback(context, libraryName, null, null);
    }

    public static void loadWithCallback(Context context, String libraryName, String loadPath,
                                        LoadCallback callback) {
        new LibraryLoadTask().load(context, libraryName, loadPath, callback);
    }

    public interface NativeLoader {
        String[] getAbis();

        String resolveLibraryPath(String loadPath);

        void loadLibrary(String libraryName);

        void markLoaded(String libraryName);

        String resolveLibraryName(String libraryName);
    }

    public interface LibraryInstaller {
        void install(Context context, String[] abis, String libraryName, File destLibraryDir, LibraryLoadTask loadTask);
    }

    public interface LoadCallback {
        void onError(Throwable error);

        void success();
    }

    public interface LoadLogger {
        void log(String message);
    }


}
