/*
 * Sends an HTTP or HTTPS request described by a ConnectParam through one shared Apache HttpClient
 * and returns the response body as bytes. connServer gets or builds the client, turns the param
 * into a GET or POST with headers, and runs it with responseHandler, which yields null for any
 * status other than 200. Every exception is logged and rethrown as a NetException with a code.
 * Afterwards, if the param asks for it, the request is aborted and idle pooled connections are
 * closed. The instance, the client and the timeout defaults are static and shared by all callers.
 */
package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.log.config.MLog;
import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.constant.NetConstant;
import cn.com.talvevo.mctk.net.exception.NetException;
import cn.com.talvevo.mctk.net.exception.NetExceptionDec;
import cn.com.talvevo.mctk.net.ssl.HttpSSLSocketFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

public class HttpConnect extends AbsConnect implements IConnect {
	
	private static final String TAG = HttpConnect.class.getName();

    private static final String HTTPS = "https";
    private static final String HTTP = "http";

    /**
     * Created lazily by createHttpClient and then reused for every request from every thread;
     * abortConnection also reads it to close idle connections.
     */
    private static DefaultHttpClient httpClient;

    private static IConnect instance;
    
    /**
     * Default timeouts in seconds for the one-argument connServer. ConnectEnv.setEnv writes them,
     * which changes behaviour only if done before the first request builds httpClient. newParams
     * turns 40 and 300 into 40000 ms and 300000 ms.
     */
    protected static int DEF_CONNECTTIMEOUT = 40;
	protected static int DEF_REQUESTTIMEOUT = 300;
    
    /**
     * Sent as the User-Agent header on every request through the protocol params.
     */
    private static final String USER_AGENT = "Example Http Client/Android";
    
    private HttpConnect (){

    }
    
    /**
     * Lazy singleton; synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized IConnect getInstance(){
    	if(instance == null){
    		instance = new HttpConnect();
    	}
    	return instance;
    }

	@Override
	public byte[] connServer(ConnectParam param) throws NetException {
		System.out.println("connserver param:"+param.toString());
		MLog.d("HttpConnect.connServer INPARAM: ",param.toString());
		// Start time for the elapsed-time log, which is written only after a successful call.
		long pt = System.currentTimeMillis();
		HttpRequestBase httpRequest = null;
		byte[] responseData; // 结果集
		try {
			DefaultHttpClient client = createHttpClient(param.getPort(),DEF_CONNECTTIMEOUT,DEF_REQUESTTIMEOUT);
			httpRequest = createHttpRequest(param);
			// execute with a ResponseHandler reads the whole body before returning. responseData
			// can be null for a non-200 status or a response without an entity, and no exception
			// is raised in those cases.
			responseData = client.execute(httpRequest, responseHandler);
		} catch (NoSuchAlgorithmException e) {
			MLog.e(TAG, "NoSuchAlgorithmException", e);
			throw new NetException(NetExceptionDec.NE008);
		} catch (KeyManagementException e) {
			MLog.e(TAG, "KeyManagementException", e);
			throw new NetException(NetExceptionDec.NE008);
		} catch (KeyStoreException e) {
			MLog.e(TAG, "KeyStoreException", e);
			throw new NetException(NetExceptionDec.NE008);
		} catch (UnrecoverableKeyException e) {
			MLog.e(TAG, "UnrecoverableKeyException", e);
			throw new NetException(NetExceptionDec.NE008);
		} catch (UnsupportedEncodingException e) {
			MLog.e(TAG, "UnsupportedEncodingException",e);
			throw new NetException(NetExceptionDec.NE007);
		} catch (ClientProtocolException e) {
			MLog.e(TAG, "ClientProtocolException",e);
			throw new NetException(NetExceptionDec.NE006);
		} catch (UnknownHostException e) {
			MLog.e(TAG, "UnknownHostException",e);
            throw new NetException(NetExceptionDec.NE001);
		} catch (HttpHostConnectException e) {
			MLog.e(TAG, "HttpHostConnectException",e);
			throw new NetException(NetExceptionDec.NE002);
		} catch (BindException e) {
			MLog.e(TAG, "BindException",e);
			throw new NetException(NetExceptionDec.NE003);
		} catch (ConnectTimeoutException e) {
			MLog.e(TAG, "ConnectTimeoutException",e);
			throw new NetException(NetExceptionDec.NE004);
		} catch (SocketTimeoutException e) {
			MLog.e(TAG, "SocketTimeoutException",e);
			throw new NetException(NetExceptionDec.NE005);
		} catch (Exception e) {
			MLog.e(TAG, "Exception",e);
			throw new NetException(NetExceptionDec.NE000,e);
		} finally {
			if(param.isAbort())
				abortConnection(httpRequest);
		}
		// Reached only on success, since every catch throws.
		MLog.d("HttpConnect.connServer END Time",(System.currentTimeMillis() - pt)+"");
		return responseData;
	}
	
	/**
	 * Same flow as the one-argument form, but the caller's timeouts in seconds shadow the static
	 * defaults. They reach createHttpClient and so count only if this call builds the shared
	 * client.
	 */
	@Override
	public byte[] connServer(ConnectParam param, int DEF_CONNECTTIMEOUT, int DEF_REQUESTTIMEOUT)
			throws NetException {
		MLog.d("HttpConnect.connServer INPARAM: ",param.toString());
		long pt = System.currentTimeMillis();
		HttpRequestBase httpRequest = null;
		byte[] responseData; // 结果集
		try {
			DefaultHttpClient client = createHttpClient(param.getPort(),DEF_CONNECTTIMEOUT,DEF_REQUESTTIMEOUT);
			httpRequest = createHttpRequest(param);
			responseData = client.execute(httpRequest, responseHandler);
		} catch (NoSuchAlgorithmException e) {
			MLog.e(TAG, "NoSuchAlgorithmException", e);
			throw new NetException(NetExceptionDec.NE008);
		} catch (KeyManagementException e) {
			MLog.e(TAG, "KeyManagementException", e);
			throw new NetException(NetExceptionDec.NE008);
		} catch (KeyStoreException e) {
			MLog.e(TAG, "KeyStoreException", e);
			throw new NetException(NetExceptionDec.NE008);
		} catch (UnrecoverableKeyException e) {
			MLog.e(TAG, "UnrecoverableKeyException", e);
			throw new NetException(NetExceptionDec.NE008);
		} catch (UnsupportedEncodingException e) {
			MLog.e(TAG, "UnsupportedEncodingException",e);
			throw new NetException(NetExceptionDec.NE007);
		} catch (ClientProtocolException e) {
			MLog.e(TAG, "ClientProtocolException",e);
			throw new NetException(NetExceptionDec.NE006);
		} catch (UnknownHostException e) {
			MLog.e(TAG, "UnknownHostException",e);
			 throw new NetException(NetExceptionDec.NE001);
		} catch (HttpHostConnectException e) {
			MLog.e(TAG, "HttpHostConnectException",e);
			throw new NetException(NetExceptionDec.NE002);
		} catch (BindException e) {
			MLog.e(TAG, "BindException",e);
			throw new NetException(NetExceptionDec.NE003);
		} catch (ConnectTimeoutException e) {
			MLog.e(TAG, "ConnectTimeoutException",e);
			throw new NetException(NetExceptionDec.NE004);
		} catch (SocketTimeoutException e) {
			MLog.e(TAG, "SocketTimeoutException",e);
			throw new NetException(NetExceptionDec.NE005);
		} catch (Exception e) {
			// Unlike the one-argument form, this catch-all logs at debug level before wrapping the
			// cause as NE000.
			MLog.d(TAG, "Exception",e);
			throw new NetException(NetExceptionDec.NE000,e);
		} finally { // 最终要释放相关连接
			if(param.isAbort())
				abortConnection(httpRequest);
		}
		MLog.d("HttpConnect.connServer END Time",(System.currentTimeMillis() - pt)+"");
		return responseData;
	}
    
     /**
     * 返回结果处理
     */
     private static final ResponseHandler<byte[]> responseHandler = new ResponseHandler<byte[]>() {  
            // The status is checked before the entity: only 200 passes, and 201, 204 or 404 all
            // return null after the status line is logged.
            public byte[] handleResponse(HttpResponse response) throws ClientProtocolException, IOException {  
                HttpEntity entity = response.getEntity();
                if(response.getStatusLine().getStatusCode() != HttpStatus.SC_OK){
                	MLog.e("HttpConnect.connServer Error Response", response.getStatusLine().toString());
                	return null;
                }
                
                // The body is read in full here, while execute still holds the connection.
                if (entity != null) {  
                	return readResponse(entity.getContent());                    
                }  
                return null;
            }  
       }; 
    
	/**
	 * 创建Http请求实体
	 * 
	 * @param conParam
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	private HttpRequestBase createHttpRequest(ConnectParam conParam) throws UnsupportedEncodingException {
		
		// Calls the instance getUrl below, which in turn uses AbsConnect.getUrl(String) for the
		// path part.
		String urlStr = getUrl(conParam);
		MLog.d("HttpConnect Request URL1",urlStr);
		
		HttpRequestBase httpRequest = null;
		
		// A null body means GET; any non-null body, even an empty string, makes a POST whose
		// entity is the body text in UTF-8.
		if(conParam.getBodyParams() == null){ // 判断是否包含实体
			httpRequest = new HttpGet(urlStr);
		}else{
			httpRequest = new HttpPost(urlStr);
			StringEntity entity = new StringEntity(conParam.getBodyParams(),"UTF-8");
			((HttpPost)httpRequest).setEntity(entity);
		}
		
		Map<String, String> headerMap = conParam.getHeaderParams();
		// 设置请求头
		if (headerMap != null) {
			// Each map entry is added as one request header; with no map, no extra headers are
			// added.
			for (String key : headerMap.keySet()) {
				httpRequest.addHeader(key, headerMap.get(key));
			}
		}
		return httpRequest;
	}
    

	/**
	 * 返回具体的URL
	 * @param conParam
	 * @return
	 */
	private String getUrl(ConnectParam conParam){
		// Only MODE_HTTPS selects https; any other mode value, such as 0, gives http.
		String protocol = conParam.getMode() == NetConstant.MODE_HTTPS ? HTTPS : HTTP;
		StringBuffer urlSb = new StringBuffer();
		urlSb.append(protocol).append("://").append(conParam.getIp()).append(":")
		 .append(conParam.getPort()).append("/").append(getUrl(conParam.getPath()));
		return urlSb.toString();
	}
	
	/**
	 * Decides whether the client retries after an IOException. The checks run in order, so once
	 * the limit is reached nothing is retried, while below it a dropped response is retried even
	 * for a POST.
	 */
	private static HttpRequestRetryHandler requestRetryHandler = new HttpRequestRetryHandler() {
		
        public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
            // executionCount is 1 after the first failed attempt, so at most three attempts are
            // made in total.
            if (executionCount >= 3) { // 如果超过最大重试次数, 那么就不要继续了
                return false;
            }
            if (exception instanceof NoHttpResponseException) { // 如果服务器丢掉了连接, 那么就重试
                return true;
            }
            if (exception instanceof SSLHandshakeException) { // 不要重试SSL握手异常
                return false;
            }
            // Reads the executing request from the context. HttpPost carries an entity, so a POST
            // is not retried at this point while a GET is.
            HttpRequest request = (HttpRequest) context.getAttribute(ExecutionContext.HTTP_REQUEST);
            boolean idempotent = !(request instanceof HttpEntityEnclosingRequest);
            if (idempotent) { // 如果请求被认为是幂等的, 那么就重试
                return true;
            }
            return false;
        }
    };
    
    /**
	 * 创建一个HttpClient 并校验服务器证书
	 * 
	 * @return DefaultHttpClient
	 * @throws KeyStoreException
	 * @throws UnrecoverableKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws KeyManagementException
	 */
    private synchronized DefaultHttpClient createHttpClient(int port,int DEF_CONNECTTIMEOUT,int DEF_REQUESTTIMEOUT) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        // The one client is kept for all requests, so the port and timeouts given here only take
        // effect on the call that creates it.
        if (httpClient == null) {
        	MLog.i("http","connectTime:"+DEF_CONNECTTIMEOUT+",responseTime:"+DEF_REQUESTTIMEOUT);
            HttpParams params = newParams(DEF_CONNECTTIMEOUT,DEF_REQUESTTIMEOUT);
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            // Both schemes take the given port as their default. URLs built by getUrl always carry
            // a port, so this default matters only for URLs without one.
            schemeRegistry.register(new Scheme(HTTP, PlainSocketFactory.getSocketFactory(), port));
            
            HttpSSLSocketFactory sslSocketFactory = new HttpSSLSocketFactory(null);
            
            schemeRegistry.register(new Scheme(HTTPS, sslSocketFactory, port));
            ClientConnectionManager manager = new ThreadSafeClientConnManager(params, schemeRegistry); // 线程安全
            httpClient = new DefaultHttpClient(manager, params);
            // Installs the retry policy above on the shared client.
            httpClient.setHttpRequestRetryHandler(requestRetryHandler);
            MLog.d("CREATE A NEW HTTPCLIENT", httpClient.toString());
        }
        return httpClient;
    }

    /**
	 * 请求超时参数
	 * 
	 * @return HttpParams
	 */
    private HttpParams newParams(int DEF_CONNECTTIMEOUT,int DEF_REQUESTTIMEOUT) {
        // Timeouts arrive in seconds and are multiplied by 1000, so 40 gives a 40000 ms connect
        // timeout and 300 a 300000 ms read timeout. Values must stay below about 2147483 for the
        // product to fit an int.
        HttpParams httpParams = new BasicHttpParams();  
        /// 设置判读执行策略
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        // Turns off Expect: 100-continue, so a POST body is sent at once instead of waiting for an
        // interim response.
        HttpProtocolParams.setUseExpectContinue(httpParams, false);
        HttpProtocolParams.setUserAgent(httpParams, USER_AGENT); // 一些服务器根据UserAgent来判断访问对象是浏览器还是别的程序 HttpVersion 协议版本
        
        // 设置连接超时和 Socket 超时
        HttpConnectionParams.setConnectionTimeout(httpParams, DEF_CONNECTTIMEOUT * 1000); // 连接超时
        HttpConnectionParams.setSoTimeout(httpParams, DEF_REQUESTTIMEOUT * 1000); // socket超时
		
        /* 从连接池中取连接的超时时间  */  
        ConnManagerParams.setTimeout(httpParams, 5000); // 连接管理超时
        return httpParams;
    }

    /**
	 * 无论执行方法是否成功,都必须释放连接
	 * 
	 * @param httpRequest
	 */
    private void abortConnection(HttpRequestBase httpRequest) {
        // connServer's finally calls this only when param.isAbort() is true, which is the
        // ConnectParam default.
        if (httpRequest != null) {
            httpRequest.abort(); // 释放HttpRequest对象的连接
        }
        // A 0 ms idle time closes every connection now idle in the pool, so keep-alive reuse is
        // lost after each aborted call.
        if (httpClient != null) { 
        	httpClient.getConnectionManager().closeIdleConnections(0, TimeUnit.MILLISECONDS); //关闭空闲连接, 不影响其他线程正在使用的连接
        }
    }

    /**
     * Decodes and re-encodes with the platform default charset. readLine drops line terminators,
     * so a body "a\r\nb" comes back as the bytes of "ab".
     */
    private static byte[] readResponse(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuffer buffer = new StringBuffer();
        String line = null;
        while ((line = reader.readLine()) != null) {
            buffer.append(line);
        }
        return buffer.toString().getBytes();
    }

}
