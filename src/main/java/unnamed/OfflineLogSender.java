/*
 * Process-wide holder for the log upload manager. getInstance creates the single instance lazily.
 * init must run before getOfflineLogger or setEnabled, because offlineLogger stays null until
 * then. init also sets up ReportHelper and ReportProxy.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import com.wellatro.report.ILogMetaInfoProvider;
import com.wellatro.report.ReportProxy;

public final class OfflineLogSender {
    public static volatile OfflineLogSender instance = null;
    public LogUploadManager offlineLogger;

    public static OfflineLogSender getInstance() {
        // Double-checked locking. The volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (OfflineLogSender.class) {
                if (instance == null) {
                    instance = new OfflineLogSender();
                }
            }
        }
        return instance;
    }

    public LogUploadManager getOfflineLogger() {
        if (this.offlineLogger != null) {
            return this.offlineLogger;
        }
        throw new IllegalStateException("SendOfflineLogHelper come across problems during initialization");
    }

    public static void setDebugMode(boolean isDebugMode) {
    }

    public void setEnabled(boolean enabled) {
        this.offlineLogger.setEnabled(enabled);
    }

    public void init(@NonNull TaskListener taskListener, @NonNull ILogMetaInfoProvider appInfoProvider, boolean isPrivacyOpen, Context context) {
        // Each call replaces any manager created by an earlier init.
        this.offlineLogger = new LogUploadManager();
        this.offlineLogger.setUploader(taskListener);
        ReportHelper.getInstance().init(appInfoProvider);
        ReportProxy.init(isPrivacyOpen, context);
    }
}
