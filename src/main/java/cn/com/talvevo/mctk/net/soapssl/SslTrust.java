/*
 * Uses the same trust-manager shape as SslRequest. allowSSL first sets the default
 * HttpsURLConnection socket factory from a TLS context with default managers. It then,
 * independently, opens a connection object for the URL and sets a permit-all hostname verifier and
 * flags on it.
 */
package cn.com.talvevo.mctk.net.soapssl;

import android.util.Log;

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

public class SslTrust implements X509TrustManager {

	/**
	 * Serves as the tag for the Android Log.e calls below.
	 */
	private static String TAG = "SslTrust";

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return _AcceptedIssuers;
	}

	/**
	 * Holds a shared zero-length array that getAcceptedIssuers returns.
	 */
	private static final X509Certificate[] _AcceptedIssuers = new X509Certificate[] {};

	/**
	 * This and isServerTrusted are extra helpers outside the interface and return true for any
	 * array.
	 */
	public boolean isClientTrusted(X509Certificate[] cert) {
		return true;
	}

	public boolean isServerTrusted(final X509Certificate[] cert) {
		return true;
	}

	public static void allowSSL(final String emapUrl) {
		SSLContext context = null;
		// 给HttpsURLConnection设置SSL上下文, 不传信任管理器, 使用系统默认的证书校验
		try {
			context = SSLContext.getInstance("TLS");
			// Null managers make the context use the defaults.
			context.init(null, null, new SecureRandom());
			// Is set before the URL is touched, so unlike SslRequest.allowAllSSL the default
			// factory changes even when emapUrl is malformed.
			HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			Log.e(TAG, "Ssl_NoSuchAlgorithmException>>>>>>>>>" + e.toString());
		} catch (KeyManagementException e) {
			e.printStackTrace();
			Log.e(TAG, "Ssl_KeyManagementException>>>>>>>>>" + e.toString());
		}

		try {
			URL url = new URL(emapUrl);
			// The cast throws ClassCastException for a plain http URL, which the catch below
			// handles along with everything else.
			HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
			// ssl认证
			conn.setHostnameVerifier(new AllowAllHostnameVerifier());
			conn.setUseCaches(false);
			conn.setDoOutput(true);
			conn.setDoInput(true);
		} catch (Throwable e) {
			e.printStackTrace();
			Log.e(TAG, "Ssl_Throwable>>>>>>>>>" + e.toString());
		}
	}
}
