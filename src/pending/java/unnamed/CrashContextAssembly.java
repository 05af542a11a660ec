package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.vf.s.m;

import java.util.HashMap;
import java.util.Map;

public class CrashContextAssembly {

    @SuppressLint("StaticFieldLeak")
    public static volatile CrashContextAssembly instance;
    /**
     * Data collector for crash context.
     */
    public DataCollector dataCollector;
    public SessionCollector sessionCollector;

    /**
     * Handlers for each crash type.
     */
    public Map<m, CrashHandler> handlers = new HashMap<>();

    public Context context;

    public CrashContextAssembly(@NonNull Context context) {
        this.context = context;
        dataCollector = new DataCollector(this.context);
        sessionCollector = new SessionCollector(this.context);
    }

    /**
     * Get instance of CrashContextAssembly.
     *
     * @return instance of CrashContextAssembly.
     */
    public static CrashContextAssembly getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("CrashContextAssembly not init");
        } else {
            return instance;
        }
    }

    /**
     * Initializes the CrashContextAssembly instance. This method can be called multiple times but
     * only the first call will be effective, in other words, the CrashContextAssembly instance
     * will only be created once in multiple calls.
     *
     * @param context The context.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new CrashContextAssembly(context);
        }
    }

    @Nullable
    public final CrashHandler getHandler(m crashType) {
        CrashHandler handler = handlers.get(crashType);
        if (handler != null) {
            return handler;
        } else {
            switch (crashType) {
                case JAVA:
                    handler = new JavaCrashHandler(context, dataCollector, sessionCollector);
                    break;

                case ANR:
                    handler = new AnrCrashHandler(context, dataCollector, sessionCollector);
                    break;

                case CUSTOM_JAVA:
                    handler = new CustomJavaCrashHandler(context, dataCollector, sessionCollector);
                    break;
            }
            if (handler != null) {
                handlers.put(crashType, handler);
            }
            return handler;
        }
    }

    /**
     * Applies the handler for the given crash type to the crash context.
     *
     * @param crashType Crash type.
     * @param context   Crash context.
     * @return The handled crash context, or the given one if there is no handler.
     */
    public CrashContext enrich(m crashType, CrashContext context) {
        if (crashType == null) {
            return context;
        }

        CrashHandler handler = getHandler(crashType);
        if (handler != null) {
            return handler.apply(context);
        } else {
            return context;
        }
    }
}
