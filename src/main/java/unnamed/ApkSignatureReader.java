/*
 * Reads package information from an APK file through PackageManager. When signatures were
 * requested but come back missing on systems below API 14, it fills them in by driving
 * PackageParser through reflection. getArchivePackageInfo is the entry point and calls
 * readArchiveSignatures only in that case. A failure on either path gives null rather than an
 * exception.
 */
package unnamed;

import com.wellatro.ads.ReflectUtils;
import com.wellatro.news.util.ReflectUtil;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.File;

/**
 * 读取安装包信息, 低版本系统通过反射 PackageParser 获取签名
 */
public class ApkSignatureReader {

    /**
     * 获取安装包信息
     * @param archiveFilePath 安装包路径
     */
    public static PackageInfo getArchivePackageInfo(PackageManager pm , String archiveFilePath, int flags){
        // Any Throwable from parsing is swallowed, so an unreadable file gives the same null
        // result as a file the system could not parse.
        PackageInfo info = null;
        try {
            info = pm.getPackageArchiveInfo(archiveFilePath ,flags);
        }catch (Throwable e){
            // 解析失败时按无结果处理
        }
        if (info == null) {
            return null;
        }
        // Signatures are added only when the flags ask for them and the system left them null; on
        // API 14 and above that null is returned unchanged.
        if ((flags & PackageManager.GET_SIGNATURES) != 0 && info.signatures == null) {
            // sdk < 14 时手动解析签名
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                info.signatures = readArchiveSignatures(archiveFilePath);
            }
        }
        return info;
    }

    /**
     *  适配SDK<14版本 手动反射
     * @param archiveFilePath 安装包路径
     * @return 签名, 失败时为 null
     */
    public final static Signature[] readArchiveSignatures(String archiveFilePath) {
        try {
            // Each reflective step must succeed in turn: build the parser with the path, call
            // parsePackage with default display metrics and flags 0, then call
            // collectCertificates, which must answer Boolean true before mSignatures is read. A
            // missing class or method, a bad cast or a null field ends in the catch below as null.
            Class<?> pkgParserCls = ReflectUtils.classForName("android.content.pm.PackageParser");
            Object pkgParser = ReflectUtils.newInstance(pkgParserCls, new Class[]{String.class}, archiveFilePath);
            DisplayMetrics metrics = new DisplayMetrics();
            metrics.setToDefaults();
            final File sourceFile = new File(archiveFilePath);
            Object pkg = ReflectUtil.invokeMethod(pkgParser, "parsePackage", new Class[]{File.class,
                            String.class, DisplayMetrics.class, Integer.TYPE},
                    sourceFile, archiveFilePath, metrics, 0);
            if (pkg == null) {
                return null;
            }
            Object ret = ReflectUtil.invokeMethod(pkgParser, "collectCertificates", new Class[]{pkg.getClass(), Integer.TYPE}, pkg, 0);
            if (ret != null && ((Boolean)ret).booleanValue()) {
               Object[] mSignatures = (Object[])ReflectUtil.getFieldValue(pkg,"mSignatures");
               // An empty signature array also gives null; otherwise the entries are copied into a
               // new Signature[] of the same length.
               int count = mSignatures.length;
               if(count > 0){
                  Signature[] res = new Signature[count];
                  System.arraycopy(mSignatures,0, res,0, count);
                  return res;
               }
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

}
