/*
 * Sends form data as an HTTP POST through HttpURLConnection and returns the response text. myPost
 * is static and keeps no state between calls. Any failure, from a null map to a timeout, surfaces
 * as a NetException with code NE000 that carries the cause.
 */
package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.log.config.MLog;
import cn.com.talvevo.mctk.net.exception.NetException;
import cn.com.talvevo.mctk.net.exception.NetExceptionDec;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Http连接请求http协议--工具
 * 
 */
public class HttpUrlConnect {
	private static String TAG = "HttpUrlConnect";
	/**
	 * 默认的信任机构证书
	 */
	private static final TrustManager[] trustAllCerts = new TrustManager[] {new X509TrustManager() {
        @Override  
        public java.security.cert.X509Certificate[] getAcceptedIssuers() {  
            return new X509Certificate[0];  
        }  
        @SuppressWarnings("unused")
		public void checkClientTrusted(X509Certificate[] certs, String authType) {}  
        @SuppressWarnings("unused")
		public void checkServerTrusted(X509Certificate[] certs, String authType) {}
      }};

	/**
	 * 在请求过程中，默认的验证策略
	 */
	private static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
		public boolean verify(String hostname, SSLSession session) {
			return true;
		}
	};
	
	/**
	 * Post请求
	 * 
	 * 提交数据,String形式。
	 * 
	 * @param url地址
	 *            ,parameters参数
	 * @throws NetException
	 */
	public static final String myPost(String url, Map<String, String> parameters) throws NetException {

		HttpURLConnection conn=null;
		PrintWriter out = null;
		BufferedReader in = null;
		// Accumulates the form body; its current length decides whether a separator goes before
		// the next pair.
		StringBuilder tempRequest=new StringBuilder();
		String responseString="";
		
		try {

			// Keys are appended as given, while values are URL-encoded as UTF-8. {a=x y, b=1}
			// yields a=x+y&b=1 or b=1&a=x+y, following the map's iteration order. A null value
			// makes URLEncoder throw, which ends up as NE000.
			for (String key : parameters.keySet()) {
				if(tempRequest.length()!=0)
					tempRequest.append("&");
				tempRequest.append(key).append("=").append(URLEncoder.encode(parameters.get(key), "UTF-8"));
			}

			MLog.i(TAG, "myPost url:" + url);
			MLog.i(TAG, "myPost content:" + tempRequest.toString());
	        
	        URL uRL1 = new URL(url);
			
			conn = (HttpURLConnection) uRL1.openConnection();
			
	        conn.setRequestMethod("POST");
	        // setDoOutput must be true before getOutputStream is called. The read and connect
	        // steps each wait up to 40 seconds.
	        conn.setDoOutput(true);
			conn.setReadTimeout(40000);
			conn.setConnectTimeout(40000);
			
	        out = new PrintWriter(conn.getOutputStream());
	        out.print(tempRequest.toString());
	        // The flush pushes the body out before the response stream is opened.
	        out.flush();
	        
	        in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	        // Response lines are joined without their terminators and the result is trimmed, so
	        // "ok\n" returns "ok".
	        StringBuilder response = new StringBuilder();
	        String line;
	        while ((line = in.readLine()) != null) {
	            response.append(line);
	        }
	        responseString=response.toString().trim();  
			
	        MLog.i(TAG, "myPost response:" + responseString);
		} catch (Throwable e) { 
			// Catching Throwable also wraps Errors, so every failure leaves through NetException
			// NE000.
			MLog.e(TAG, "Throwable", e);
			throw new NetException(NetExceptionDec.NE000, e);
		} finally {
			// The connection is released before the writer and reader are closed; a failure while
			// closing the reader is only printed.
			if(conn!=null)
				conn.disconnect();
			if(out!=null)
				out.close();
			if(in!=null){
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// An empty reply gives the empty string, not null.
		return responseString;
	}

	//信任伪造的证书  
	private static SSLSocketFactory trustAllHosts(HttpsURLConnection conn){  
	    SSLSocketFactory oldFactory = conn.getSSLSocketFactory(); 
	    // Install the all-trusting trust manager  
	    try {  
	        final SSLContext sc = SSLContext.getInstance("TLS");  
	        sc.init(null, trustAllCerts, new SecureRandom());  
	        conn.setSSLSocketFactory(sc.getSocketFactory());
	    } catch (Exception e) {  
	    	e.printStackTrace();  
	    }

		return oldFactory;
	}  
	
}
