/*
 * Extends the Apache HttpClient SSL socket factory so that its sockets come from its own TLS
 * context, built from the supplied trust store with no client keys. The constructor builds that
 * context once. The layered createSocket wraps an already connected socket and runs the inherited
 * hostname verifier on it, while the no-argument createSocket returns an unconnected socket from
 * the same context.
 */
package cn.com.talvevo.mctk.net.ssl;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class HttpSSLSocketFactory extends SSLSocketFactory {

    SSLContext sslContext;

    public HttpSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException,
            KeyStoreException, UnrecoverableKeyException {
        // The same store goes to the superclass; the overridden methods below take sockets from
        // sslContext, but they still use the hostname verifier that the superclass holds.
        super(truststore);
        this.sslContext = SSLContext.getInstance("TLS");
        // Trust the given store; a null store falls back to the system trust anchors
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(truststore);
        // With no key managers the context presents no client certificate, and a null SecureRandom
        // leaves the choice of randomness to the provider.
        this.sslContext.init(null, tmf.getTrustManagers(), null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException,
            UnknownHostException {
        SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port,
                autoClose);
        // verify throws when the server certificate does not match host, so a mismatch fails here
        // before the socket reaches the caller.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        Socket sslSocket = this.sslContext.getSocketFactory().createSocket();
        return sslSocket;
    }
}
