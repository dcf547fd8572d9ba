/*
 * Builds TLS socket factories from X.509 certificate streams. Each certificate goes into an empty
 * in-memory key store, which then seeds the trust managers of a fresh TLS context. Client key
 * managers loaded from a BKS store by getKeyManagers can be added to that context. Both builders
 * print and swallow their checked exceptions and return null instead.
 */
package cn.com.talvevo.mctk.net.soapssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SSLUtil {
	public static SSLSocketFactory getSSLSocketFactory(final InputStream... certificates) {
		// Passes no client key managers, so the context gets only trust material from the
		// certificates.
		return getSSLSocketFactory(null, certificates);
	}

	public static SSLSocketFactory getSSLSocketFactory(final KeyManager[] keyManagers, final InputStream... certificates) {
		try {
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading with null creates an empty store instead of reading one.
			keyStore.load(null);

			int index = 0;
			for (InputStream certificate : certificates) {
				// Uses the stream's position as the alias, "0", "1" and so on, so entries never
				// overwrite each other.
				String certificateAlias = Integer.toString(index++);
				keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
				// Closes each stream once it is parsed, so callers must not reuse it, and close
				// failures are ignored.
				if (certificate != null)
					try {
						certificate.close();
					} catch (IOException e) {
					}
			}

			SSLContext sslContext = SSLContext.getInstance("TLS");
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// Makes the trust managers take their anchors from the store built above.
			trustManagerFactory.init(keyStore);

			sslContext.init(keyManagers, trustManagerFactory.getTrustManagers(), new SecureRandom());
			return sslContext.getSocketFactory();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static KeyManager[] getKeyManagers(final InputStream bks, final String keyStorePass) {
		KeyStore clientKeyStore;
		KeyManagerFactory keyManagerFactory;
		try {
			// Needs a provider that offers the BKS type; without one, the KeyStoreException leads
			// to the null return.
			clientKeyStore = KeyStore.getInstance("BKS");
			// A null keyStorePass throws NullPointerException, which no catch clause handles, so
			// it reaches the caller.
			clientKeyStore.load(bks, keyStorePass.toCharArray());
			keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			// Uses the same password to open the store and to recover its private keys.
			keyManagerFactory.init(clientKeyStore, keyStorePass.toCharArray());
			return keyManagerFactory.getKeyManagers();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (UnrecoverableKeyException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
