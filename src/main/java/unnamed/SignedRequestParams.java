/*
 * Fluent holder for a version number and a suffix that produces an MD5 signature. The setters
 * return this, and build returns the same instance.
 */
package unnamed;

import com.wellatro.news.util.EncryptUtil;
import com.wellatro.news.util.ReportVersionUtil;

public class SignedRequestParams {
    public String suffix;
    public int version;

    public String getSuffix() {
        return this.suffix;
    }

    /**
     * Concatenates the app version, the version, the suffix (null becomes empty) and a fixed
     * trailing constant with no separators, then hashes the result. For example, app version
     * "5.1", version 3 and suffix "ab" give the MD5 of "5.13ab" followed by the constant.
     */
    public String sign() {
        StringBuilder builder = new StringBuilder();
        builder.append(getAppVersion());
        builder.append(this.version);
        String str = this.suffix;
        if (str == null) {
            str = "";
        }
        builder.append(str);
        builder.append("YOUR_SIGN_SECRET");
        return EncryptUtil.getMD5_32(builder.toString());
    }

    public int getVersion() {
        return this.version;
    }

    public String getAppVersion() {
        return ReportVersionUtil.getAppVersion();
    }

    public SignedRequestParams setSuffix(String suffix) {
        this.suffix = suffix;
        return this;
    }

    public SignedRequestParams setVersion(int version) {
        this.version = version;
        return this;
    }

    public SignedRequestParams build() {
        return this;
    }
}
