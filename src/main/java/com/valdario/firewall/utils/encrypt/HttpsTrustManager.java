/*
 * X509TrustManager that hands server-certificate checks to the platform's default trust manager.
 * It also provides a factory for a TLS SSLSocketFactory built on it, and a hostname verifier that
 * defers to HttpsURLConnection's default. A CertificateException from the default manager, or a
 * GeneralSecurityException from looking it up, is rethrown as a CertificateException, so the
 * handshake fails.
 */
package com.valdario.firewall.utils.encrypt;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 使用系统默认证书校验服务器证书的 TrustManager，用于 OkHttp 的 https 请求
 */
public class HttpsTrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            systemTrustManager().checkServerTrusted(chain, authType);
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
    }

    private static X509TrustManager systemTrustManager() throws GeneralSecurityException {
        // A fresh default factory is built on every check. init with a null KeyStore loads the
        // system's installed CA certificates.
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new IllegalStateException("No X509TrustManager");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    /**
     * 创建使用系统默认证书校验的 SSLSocketFactory
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null KeyManager array means no client certificate is offered, and server trust
            // comes only from this class.
            sslContext.init(null, new TrustManager[]{new HttpsTrustManager()}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Setup errors surface as an unchecked IllegalStateException, so callers have no
            // checked exception to catch.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 使用系统默认方式校验主机名
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The result is whatever the platform's default verifier returns for this hostname and
            // session.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
