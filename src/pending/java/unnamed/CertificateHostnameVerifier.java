/*
 * Checks the host name against the first peer certificate through CertificateCheck.verify. An
 * SSLException from the certificate lookup or from the check is logged and yields false; success
 * calls TlsUtil.markVerified and yields true.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

/**
 * Verifies the server host name against its certificate.
 */
public class CertificateHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        try {
            final Certificate[] pc = session.getPeerCertificates();

            X509Certificate certificate = (X509Certificate) pc[0];
            LogUtil5.info("", "verify: certificate is : " +
                    certificate.getSubjectDN().getName());

            CertificateCheck.verify(hostname, certificate, true);
            // Runs only after the check returned without throwing.
            TlsUtil.markVerified();

            return true;
        } catch (SSLException e) {
            LogUtil5.error("", "SSLException : " + e.getMessage());
            return false;
        }
    }
}
