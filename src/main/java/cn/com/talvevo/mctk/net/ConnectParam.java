/*
 * Carries one request's target and payload to an IConnect implementation. HttpConnect reads the
 * address fields, mode, headers, body string and abort flag. The namespace, method and parameter
 * names are set only through the seven-argument constructor and have no setters. Both constructors
 * set mode explicitly, so the field's default value is never the one used.
 */
package cn.com.talvevo.mctk.net;

import cn.com.talvevo.mctk.net.constant.NetConstant;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 网络连接请求实体
 */
public class ConnectParam implements Serializable{

	private static final long serialVersionUID = 7362542431773604264L;

	private String ip; // 服务IP

	private int port; // 服务端口

	private String path;// 访问路径

	private String nameSpace;// 命名空间

	private String methodName;// 方法名

	private String paramName;// 参数名

	/**
	 * HttpConnect compares this with NetConstant.MODE_HTTPS; any other value selects plain http.
	 */
	private int mode = NetConstant.MODE_HTTPS; // 模式：1安全，0普通

	private Map<String, String> headerParams; // Header参数集

	/**
	 * Null makes HttpConnect send a GET; any non-null string, even an empty one, is sent as a
	 * UTF-8 POST body.
	 */
	private String bodyParams; // body参数

	private Map<String, Object> bodyMap;
	
	/**
	 * True by default: HttpConnect then aborts the request and closes idle pooled connections
	 * after each call.
	 */
	private boolean isAbort = true;
	public ConnectParam(String ip, int port, String path, int mode) {
		this.ip = ip;
		this.port = port;
		this.path = path;
		this.mode = mode;
	}

	public ConnectParam(String ip, int port, String path, int mode,
			String namespace, String methodName, String paramName) {
		this(ip, port, path, mode);
		this.nameSpace = namespace;
		this.methodName = methodName;
		this.paramName = paramName;
	}
	
	/**
	 * The map is created on first use, and a repeated key replaces the earlier value. After
	 * setHeaderParams, new entries go into the map passed there.
	 */
	public void addHeader(String key,String value){
		if(headerParams ==null){
			headerParams = new HashMap<String, String>();
		}
		headerParams.put(key, value);
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public Map<String, String> getHeaderParams() {
		return headerParams;
	}

	public void setHeaderParams(Map<String, String> headerParams) {
		this.headerParams = headerParams;
	}

	public String getBodyParams() {
		return bodyParams;
	}

	public void setBodyParams(String bodyParams) {
		this.bodyParams = bodyParams;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public boolean isAbort() {
		return isAbort;
	}

	public void setAbort(boolean isAbort) {
		this.isAbort = isAbort;
	}

	public Map<String, Object> getBodyMap() {
		return bodyMap;
	}

	public void setBodyMap(Map<String, Object> bodyMap) {
		this.bodyMap = bodyMap;
	}

	public String getNameSpace() {
		return nameSpace;
	}

	public String getMethodName() {
		return methodName;
	}

	public String getParamName() {
		return paramName;
	}

	@Override
	public String toString() {
		// Lists every field, headers and body included; HttpConnect logs this string at the start
		// of each call.
		return "ConnectParam{" +
				"ip='" + ip + '\'' +
				", port=" + port +
				", path='" + path + '\'' +
				", nameSpace='" + nameSpace + '\'' +
				", methodName='" + methodName + '\'' +
				", paramName='" + paramName + '\'' +
				", mode=" + mode +
				", headerParams=" + headerParams +
				", bodyParams='" + bodyParams + '\'' +
				", bodyMap=" + bodyMap +
				", isAbort=" + isAbort +
				'}';
	}
}
