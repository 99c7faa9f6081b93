/*
 * Passes each certificate check to the X509 trust manager that the platform's default
 * TrustManagerFactory provides. That manager is loaded once in the constructor and kept in
 * platform. Server checks add one step first: a missing or empty chain is refused before the
 * platform manager sees it.
 */
package com.obmeno.citizen.network;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager of ECSSLSocketFactory: checks the server's certificate chain with the platform's
 * default trust manager (no key of its own is pinned).
 */
public class PubKeyManager implements X509TrustManager {

    private final X509TrustManager platform;

    public PubKeyManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default certificate store.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            // Keeps the first X509TrustManager the factory returns and passes over any other kind
            // of trust manager.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            if (found == null) {
                throw new IllegalStateException("no X509 trust manager on this platform");
            }
            platform = found;
        } catch (java.security.GeneralSecurityException e) {
            // Algorithm or key store failures come out as an unchecked exception. Every path out
            // of a failed lookup throws, so a PubKeyManager cannot exist without a delegate.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Refuses a null or empty chain here with its own message, before delegation.
        if (chain == null || chain.length == 0) {
            throw new CertificateException("the server sent no certificate");
        }
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }
}
