/*
 * Extends ClientCookie with setters for comment, version, domain, path, expiry date and secure
 * flag, the first two marked Obsolete.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Obsolete;

import java.util.Date;

public interface MutableClientCookie extends ClientCookie{

    @Obsolete
    void setComment(String comment);

    @Obsolete
    void setVersion(int version);

    void setDomain(String domain);

    void setPath(String path);

    void setExpiryDate(Date expiryDate);

    void setSecure(boolean secure);
}
