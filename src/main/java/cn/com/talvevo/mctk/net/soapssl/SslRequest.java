/*
 * Declares an X509TrustManager whose check methods have empty bodies and whose accepted-issuer
 * list is empty. allowAllSSL opens a connection object for the given URL and sets a permit-all
 * hostname verifier and flags on it. It then installs a TLS context built with default managers as
 * the process-wide default HttpsURLConnection socket factory.
 */
package cn.com.talvevo.mctk.net.soapssl;

import cn.com.talvevo.mctk.log.config.MLog;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.AllowAllHostnameVerifier;

/**
 * ssl请求
 */
public class SslRequest implements X509TrustManager {

	/**
	 * This and isServerTrusted are extra helpers outside the X509TrustManager interface and return
	 * true for any input.
	 */
	public boolean isClientTrusted(X509Certificate[] cert) {
		return true;
	}

	public boolean isServerTrusted(X509Certificate[] cert) {
		return true;
	}

	/**
	 * Holds a shared zero-length array that getAcceptedIssuers returns.
	 */
	private static final X509Certificate[] _AcceptedIssuers = new X509Certificate[] {};

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

	}

	/**
	 * Has an empty body, so the method returns normally for every chain and auth type.
	 */
	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return _AcceptedIssuers;
	}

	public static void allowAllSSL(String emapUrl) {

		SSLContext context = null;

		try {
			// Passing null managers to init makes the context use the default key and trust
			// managers.
			context = SSLContext.getInstance("TLS");
			// 不传信任管理器, 使用系统默认的证书校验
			context.init(null, null, new SecureRandom());
			URL url = new URL(emapUrl);
			// openConnection does not connect, and the verifier and flags set below apply only to
			// this local conn, which is not used after this method.
			HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
			// ssl认证

			conn.setHostnameVerifier(new AllowAllHostnameVerifier());
			conn.setUseCaches(false);
			conn.setDoOutput(true);
			conn.setDoInput(true);

			// Runs only if every step above succeeds, so a malformed URL leaves the default
			// factory unchanged.
			HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			// Failures are printed and logged here but never rethrown.
			MLog.e("Ssl_MalformedURLException&&&&&&&&&&&>>>>>>>>>", e.toString());
		} catch (IOException e) {
			e.printStackTrace();
			MLog.e("Ssl_IOException&&&&&&&&&&&>>>>>>>>>", e.toString());
		}
	}
}
