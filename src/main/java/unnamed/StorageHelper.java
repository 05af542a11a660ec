package unnamed;

import com.wellatro.news.util.CommonStorageUtil;
import android.Manifest;
import android.os.Environment;

import java.io.File;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ContextUtil;

public class StorageHelper {

    /**
     * Returns null when permission or mounted media is missing, or when the root is not writable;
     * the mkdirs result is not checked.
     */
    public static String getAppStorageDir() {
        String storageRootPath = null;
        if (isStorageAvailable()) {
            File rootFile = Environment.getExternalStorageDirectory();
            if (rootFile != null && rootFile.canWrite()) {
                storageRootPath = rootFile.getAbsolutePath() + File.separator + ".QWERTYUIOP";
                File storageRootFile = new File(storageRootPath);
                if (!storageRootFile.exists()) {
                    storageRootFile.mkdirs();
                }
            }
        }
        return storageRootPath;
    }

    public static String getDataFilePath() {
        String dir = getAppStorageDir();
        return dir + File.separator + "ASDFGHJKL.xml";
    }

    /**
     * Requires both the write permission and mounted media.
     */
    public static boolean isStorageAvailable() {
        return PermissionUtils2.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                CommonStorageUtil.isExternalStorageWritable();
    }

    public static void recordAccountReadSuccess() {
        ReportProxy.logEvent(ContextUtil.getContext(), "success_read_account");
    }
}
