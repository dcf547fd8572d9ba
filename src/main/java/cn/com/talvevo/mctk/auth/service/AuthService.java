/*
 * Drives a client login against a gateway and the per-app tunnels that follow it. askGWServer
 * records the gateway address and returns the challenge text to be signed. authGWServer or
 * authGWServerForOAuth then sends the signed credentials as HTTPS headers and caches the parsed
 * result. qrAuthorize, logout and the app lookup all need that cached result and its token; the
 * lookup matches a remote IP and port against the authorized apps and remembers the chosen app.
 * createAppProxyService hands that app, the token and the gateway proxy port to a lazily created
 * ForwardProxyService, which closeAppProxyService later uses to close the tunnel.
 */
package cn.com.talvevo.mctk.auth.service;

import android.text.TextUtils;

import cn.com.talvevo.mctk.auth.exception.PNXAuthClientException;
import cn.com.talvevo.mctk.auth.netConfig.GwReponseParse;
import cn.com.talvevo.mctk.auth.pojo.AppAddress;
import cn.com.talvevo.mctk.auth.pojo.AppInfo;
import cn.com.talvevo.mctk.auth.pojo.AskInfo;
import cn.com.talvevo.mctk.auth.pojo.AuthRequest;
import cn.com.talvevo.mctk.auth.pojo.AuthResult;
import cn.com.talvevo.mctk.auth.pojo.AuthorizeRequest;
import cn.com.talvevo.mctk.auth.pojo.AuthorizeResult;
import cn.com.talvevo.mctk.auth.pojo.CertPlugin;
import cn.com.talvevo.mctk.auth.pojo.IpAddress;
import cn.com.talvevo.mctk.auth.pojo.PortScope;
import cn.com.talvevo.mctk.auth.pojo.ProxyServerRequest;
import cn.com.talvevo.mctk.common.util.CommonUtil;
import cn.com.talvevo.mctk.log.config.MLog;
import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.constant.NetConstant;
import cn.com.talvevo.mctk.net.executor.NetExecutors;

import java.util.HashMap;
import java.util.Map;

/**
 * <p><b>描述：</b></p>
 * 授权服务类<br>
 * 
 * <p><b>异常</b></p><br>
 * PNXAuthClientException
 *
 * <p><b>基本流程：</b></p>
 * 1、调用askGWServer获取网关信息
 * 2、调用authGWServer授权登录
 *
 */
public class AuthService {

	// 网关IP地址
	private String strGWIP;

	// 网关端口
	private int gwPort = 443;

	// 缓存本次授权登录结果
	private AuthResult authResult;

	/**
	 * Created on the first createAppProxyService call and then reused, so every local server
	 * opened by this instance can be closed through it.
	 */
	private ForwardProxyService proxyService;

	/**
	 * Last app chosen by findApp through getAppAttribute or createAppProxyService; both overwrite
	 * it, even with null when nothing matches.
	 */
	private AppInfo selectedAppInfo = null;

	/**
	 * 调用askGWServer或者authGWServer前，需要先设置网关的IP地址和端口
	 * @param strGWIP 网关IP地址
	 * @param gwPort 网关端口
	 */
	public AuthService(String strGWIP, int gwPort) {
		this.strGWIP = strGWIP;
		this.gwPort = gwPort;
	}

	/**
	 * Leaves the gateway IP null and the port at 443, so the address must come from askGWServer or
	 * the setters before any other request.
	 */
	public AuthService() {

	}

	/**
	 * 调用askGWServer或者authGWServer前，需要先设置网关的IP地址
	 * @param strGWIP 网关IP地址
	 * @param gwPort 网关端口
	 * @return 网关返回的待签名原文
	 * @throws PNXAuthClientException
	 */
	public String askGWServer(String strGWIP, int gwPort) throws Exception {
		long startTime = System.currentTimeMillis();
		// Overwrites the stored gateway address, so every later request of this instance goes to
		// this gateway.
		this.strGWIP = strGWIP;
		this.gwPort = gwPort;

		MLog.i("AskGWServer INPARAM: ", "gw_ip="+strGWIP+", gw_port="+gwPort);

		ConnectParam connParam = new ConnectParam(strGWIP, gwPort, "/clientAsk", NetConstant.MODE_HTTPS);
		Map<String, String> headMap = new HashMap<String, String>();
		headMap.put("Service-Type", "clientAskService");
		connParam.setHeaderParams(headMap);
		connParam.setAbort(false);
		byte[] result = NetExecutors.getHttpExecutor().execute(connParam);
		// The UTF-8 decode only feeds the log; parsing works on the raw bytes.
		String resultStr = new String(result, "UTF-8");
		MLog.i("AskGWServer OUTPARAM: ", resultStr);
		AskInfo askInfo = GwReponseParse.getAskInfo(result);
		// A parse failure and any error code other than "0" both end in C0200501; only the second
		// carries "[code] message".
		if (askInfo == null) {
			throw new PNXAuthClientException("C0200501");
		} else if ("0".equals(askInfo.getErrorcode()) == false) {
			String errormsg = "[" + askInfo.getErrorcode() + "] "+ askInfo.getErrormsg();
			throw new PNXAuthClientException("C0200501", errormsg);
		}
		MLog.i("askGWServer", "END Time:" + (System.currentTimeMillis() - startTime));
		return fetchOriginal(askInfo);
	}

	/**
	 * 基于askGWServer获取的信息，调用签名、加密组件获取个人证书和摘要原文（challenge）签名值，作为入参请求网关
	 * @param request AuthRequest
	 * @return 网关返回的认证结果
	 */
	public AuthResult authGWServer(AuthRequest request) throws Exception {
		long startTime = System.currentTimeMillis();
		Map<String, String> headerParams = new HashMap<String, String>();
		headerParams.put("Service-Type", "clientLoginService");
		headerParams.put("authmode", request.getAuthmode());
		headerParams.put("ALGID", request.getALGID());
		headerParams.put("SIGNALGID", request.getSIGNALGID());
		headerParams.put("CERTB64", request.getCERTB64());
		headerParams.put("SIGNDATA", request.getSINGDATA());
		headerParams.put("ORIGINAL", request.getORIGINAL());
		headerParams.put("clientip", request.getClientip());
		headerParams.put("CustomAttributes", request.getCustomAttributes());
		// hardwarefinger is sent only when non-empty, while the other headers are put as they are,
		// even when null.
		if (!TextUtils.isEmpty(request.getHardwarefinger())) {
			headerParams.put("hardwarefinger", request.getHardwarefinger());
		}
		
		ConnectParam clc = new ConnectParam(strGWIP, gwPort, "/clientAuth", NetConstant.MODE_HTTPS);
		clc.setHeaderParams(headerParams);
		byte[] responseByteArray = null;
		responseByteArray = NetExecutors.getHttpExecutor().execute(clc);
		// A null response returns null without touching the cached result, so an earlier login
		// stays in effect.
		if (responseByteArray == null) {
			return null;
		}
		MLog.i("AuthGWServer OUTPARAM: ", "length=" + responseByteArray.length);
		// qrAuthorize, logout and the app lookup depend on this cached result for the token and
		// the app list.
		this.authResult = GwReponseParse.parseAuthXml(responseByteArray);
		MLog.i("authGWServer END Time", "" + (System.currentTimeMillis() - startTime));
		return this.authResult;
	}

	/**
	 * 以授权码code方式请求网关认证
	 * @param authRequest AuthRequest
	 * @return 网关返回的认证结果
	 */
	public AuthResult authGWServerForOAuth(AuthRequest authRequest) throws Exception {
		long st = System.currentTimeMillis();
		Map<String, String> headerParams = new HashMap<String, String>();
		headerParams.put("Service-Type", "clientLoginService");
		headerParams.put("authmode", authRequest.getAuthmode());
		headerParams.put("ALGID", authRequest.getALGID());
		headerParams.put("SIGNALGID", authRequest.getSIGNALGID());
		headerParams.put("CERTB64", authRequest.getCERTB64());
		headerParams.put("SIGNDATA", authRequest.getSINGDATA());
		headerParams.put("ORIGINAL", authRequest.getORIGINAL());
		headerParams.put("clientip", authRequest.getClientip());
		// These are the same headers as authGWServer plus client_id and redirect_uri, without
		// hardwarefinger; the reply is parsed as the OAuth variant.
		headerParams.put("client_id",authRequest.getClient_id());
		headerParams.put("redirect_uri",authRequest.getRedirect_uri());
		headerParams.put("CustomAttributes", authRequest.getCustomAttributes());
		
		ConnectParam clc = new ConnectParam(strGWIP, gwPort, "/clientAuth", NetConstant.MODE_HTTPS);
		clc.setHeaderParams(headerParams);
		byte[] resultByteArray = null;
		resultByteArray = NetExecutors.getHttpExecutor().execute(clc);
		if (resultByteArray == null) {
			return null;
		}
		MLog.i("AuthGWServer OUTPARAM: ", "length=" + resultByteArray.length);
		this.authResult = GwReponseParse.parseOAuthXml(resultByteArray);
		MLog.i("", "authGWServerForOAuth END Time :" + (System.currentTimeMillis() - st));
		return this.authResult;
	}

	/**
	 * 以授权码code方式，基于authGWServerForOAuth获取的信息，请求网关获取本次认证的授权码<br>
	 * @param request AuthRequest
	 * @return 网关返回的认证结果
	 */
	public AuthResult oauthForCode(AuthRequest request) throws Exception {
		long startTime = System.currentTimeMillis();
		ConnectParam connParam = new ConnectParam(strGWIP, gwPort, "", NetConstant.MODE_HTTPS);
		// Builds the code request as a query string on the path, joining the service token, client
		// id and redirect URI by plain concatenation.
		connParam.setPath("jit_oauth_authorization?" + "service_token=" + request.getServer_token() + "&" + "response_type=code&" + "display=mobile&" + "client_id=" + request.getClient_id() + "&" + "redirect_uri=" + request.getRedirect_uri());
		byte[] result = null;
		result = NetExecutors.getHttpExecutor().execute(connParam);
		
		if (result == null) {
			return null;
		}
		MLog.i("oAuthForCode OUTPARAM: ", "length=" + result.length);
		// Unlike authGWServerForOAuth, the parsed result is returned without replacing the cached
		// authResult.
		AuthResult authResult = GwReponseParse.parseOAuthXml(result);
		MLog.i("oAuthForCode END Time", "" + (System.currentTimeMillis() - startTime));
		return authResult ;
	}

	/**
	 * 注意：本方法不能单独调用，需要在调用authGWServer方法成功后才能调用本方法<br><br>
	 * 手机客户端提交QR码授权请求:客户端提交登录时的Token和QR码进行授权。<br>
	 * @param authorizeRequest AuthorizeRequest
	 * @return 服务器端返回的资源授权情况
	 */
	public AuthorizeResult qrAuthorize(AuthorizeRequest authorizeRequest) throws Exception {
		//证明必须先登录了才能拿当前握手进行QR认证, 不然抛异常
		if (this.authResult == null || this.authResult.getToken() == null) {
			throw new PNXAuthClientException("C0200503");
		}
		Map<String, String> headerParams = new HashMap<String, String>();
		headerParams.put("Service-Type", "qr_authorization");
		ConnectParam connParam = new ConnectParam(strGWIP, gwPort, "qr_authorization", NetConstant.MODE_HTTPS);
		connParam.setHeaderParams(headerParams);
		// Writes the cached login token into the caller's request object before it is serialized
		// as the XML body.
		authorizeRequest.setToken(this.authResult.getToken());
		connParam.setBodyParams(authorizeRequest.generateXML());
		return AuthorizeResult.fromXML(NetExecutors.getHttpExecutor().execute(connParam));
	}

	/**
	 * 注意：本方法不能单独调用，需要在调用authGWServer方法成功后才能调用本方法<br><br>
	 * 注销当前用户
	 * @return true:注销成功
	 * @throws PNXAuthClientException
	 */
	public boolean logout() throws PNXAuthClientException {
		if (this.authResult == null || this.authResult.getToken() == null) {
			MLog.e("logout", "authResult:" + authResult);
			throw new PNXAuthClientException("C0200503");
		}
		Map<String, String> headerParams = new HashMap<String, String>();
		headerParams.put("token", this.authResult.getToken());
		ConnectParam connParam = new ConnectParam(strGWIP, gwPort, "/jit_client/logoutService", NetConstant.MODE_HTTPS);
		connParam.setHeaderParams(headerParams);
		// Any failure of the call becomes C0200501; otherwise true is returned without reading the
		// response, and the cached result is kept.
		try {
			NetExecutors.getHttpExecutor().execute(connParam);
		} catch (Throwable e) {
			MLog.e("logout", "Throwable", e);
			throw new PNXAuthClientException("C0200501");
		}
		return true;
	}
	
	/**
	 * 取出网关返回的待签名原文
	 * @param askInfo 网关应答信息
	 * @return 原文
	 */
	private String fetchOriginal(AskInfo askInfo) throws PNXAuthClientException {
		String result = null;
		CertPlugin certPlugin = askInfo.getCertplugin();
		if (null != certPlugin) {
			result = certPlugin.getOriginal();
		}
		
		// A missing cert plugin and an empty original both end in C0200501.
		if (CommonUtil.isEmpty(result)) {
			throw new PNXAuthClientException("C0200501");
		}
		
		return result;
	}

	/**
	 * 根据用户选择的App信息，获取Appattributes中的属性值，如SSO用户名/密码等信息
	 */
	public byte[] getAppAttribute(String remoteServerIp, int remoteServerPort, String arrtName)
			throws PNXAuthClientException {
		AppInfo selectApp = findApp(remoteServerIp, remoteServerPort);
		// Stored even when null, which clears any earlier selection before the error is thrown.
		this.selectedAppInfo = selectApp;
		if (null == selectApp) {
			// 找不到选定的app应用
			throw new PNXAuthClientException("C0200602");
		}
		String attrVal = selectApp.getAttributeMap().get(arrtName);
		// An absent attribute gives null rather than an error; a present one is encoded with the
		// platform default charset.
		return (null == attrVal ? null : attrVal.getBytes());
	}

	public AppInfo getSelectedAppInfo() {
		return this.selectedAppInfo;
	}

	public AuthResult getAuthResult() {
		return authResult;
	}
	/** 根据IP和端口选取应用 */
	private AppInfo findApp(String remoteServerIp, int remoteServerPort) {
		// 不再重新选择应用，返回上次的选择结果
		if (this.selectedAppInfo != null) {
			// Reuses the earlier choice only when its stored server address and port equal the
			// arguments.
			if (this.selectedAppInfo.getAppServerAddress().equals(remoteServerIp) && this.selectedAppInfo.getAppServerPort().equals(remoteServerPort)) {
				return this.selectedAppInfo;
			}
		}
		// Needs a cached login result; the first authorized app that selectApp accepts, in array
		// order, wins.
		AppInfo[] authedAppArray = this.authResult.getAppinfos();
		for (int j = 0; j < authedAppArray.length; j++) {
			AppInfo temp = authedAppArray[j];
			if (selectApp(temp, remoteServerIp, remoteServerPort)) {
				// Records the requested address and port on the app itself; createProxyServer
				// later reads them as the tunnel's target.
				temp.setAppServerAddress(remoteServerIp);
				temp.setAppServerPort(remoteServerPort + "");
				return temp;
			}
		}
		return null;
	}

	/**
	 * 根据IP和端口找到对应的应用，并为其创建本地代理服务
	 * @param remoteServerIp 应用服务器IP
	 * @param remoteServerPort 应用服务器端口
	 * @return 本地代理服务的地址
	 * @throws PNXAuthClientException
	 */
	public String createAppProxyService(String remoteServerIp, int remoteServerPort)
			throws PNXAuthClientException {
		if (this.proxyService == null) {
			proxyService = new ForwardProxyService();
		}
		// 找到指定的应用信息
		this.selectedAppInfo = findApp(remoteServerIp, remoteServerPort);
		if (null == selectedAppInfo) {
			// 找不到选定的app应用
			throw new PNXAuthClientException("C0200602");
		}
		ProxyServerRequest psRequest = new ProxyServerRequest();
		psRequest.setGwAddress(strGWIP);
		// The tunnel goes to the stored gateway IP, but on the proxy port and with the token from
		// the login result.
		psRequest.setGwProxyPort(authResult.getProxyPort());

		psRequest.setToken(authResult.getToken());
		psRequest.setAppInfo(selectedAppInfo);
		String ipPortStr = proxyService.createProxyServer(psRequest);
		// An empty local address means setup failed, and the proxy service's last error message is
		// attached to C0200603.
		if (CommonUtil.isEmpty(ipPortStr)) {
			throw new PNXAuthClientException("C0200603", proxyService.errorMsg());
		} else {
			return ipPortStr;
		}
	}

	public int closeAppProxyService(String localServer) throws PNXAuthClientException {
		if (proxyService == null) {
			// 未找到代理服务的实例
			throw new PNXAuthClientException("C0200601");
		}
		// Returns the proxy service's close code, which is -1 for an empty or unknown local
		// address.
		return proxyService.closeProxyServer(localServer);
	}

	/** 是否选中：仅直接访问方式的应用，IP和端口都匹配时选中 */
	private boolean selectApp(AppInfo selectApp, String remoteServerIp, int remoteServerPort) {
		boolean ipIsRight = false;

		boolean portIsRight = false;

		// Only apps with access type "1" can match; any other type leaves both flags false.
		if ("1".equals(selectApp.getAccess_type())) {// 直接访问
			AppAddress addresses = selectApp.getAppAddress();

			// 确定是哪个
			for (IpAddress ipAddress : addresses.getIpList()) {
				// The IP must match at least one entry and the port must fall inside at least one
				// inclusive range; for example, port 8080 against 8000-8100 matches.
				// Integer.valueOf throws on a non-numeric bound.
				ipIsRight = matchIpAddress(ipAddress, remoteServerIp);
				if (ipIsRight) {
					break;
				}
			}
			for (PortScope portScope : addresses.getTcpPorts()) {
				int startPort = Integer.valueOf(portScope.getStartPort());
				int endPort = Integer.valueOf(portScope.getEndPort());
				if (remoteServerPort >= startPort && remoteServerPort <= endPort) {
					portIsRight = true;
					break;
				}
			}
		}
		boolean result = ipIsRight && portIsRight;
		return result;
	}

	private boolean matchIpAddress(IpAddress ipAddress, String remoteServerIp) {
		// A blank start address never matches.
		if (CommonUtil.isEmpty(ipAddress.getStartAddre()) == true) {
			return false;
		}
		String startAddre = ipAddress.getStartAddre();
		String endAddre = ipAddress.getEndAddre();
		// Exact equality with either bound matches regardless of isdomain.
		if (startAddre.equals(remoteServerIp) || endAddre.equals(remoteServerIp)) {
			// 相等
			return true;
		}
		// 不相等时，只有isdomain为"0"才按地址段比较
		if ("0".equals(ipAddress.getIsdomain()) == false) {
			return false;
		}

		// 前缀相同时比较最后一段
		int last1 = startAddre.lastIndexOf(".");
		String prefix = startAddre.substring(0, last1);
		if (remoteServerIp.startsWith(prefix + ".")) {
			int temp = Integer.valueOf(remoteServerIp.substring(last1 + 1));
			int start = Integer.valueOf(startAddre.substring(last1 + 1));
			int end = Integer.valueOf(endAddre.substring(last1 + 1));
			if (temp > start && temp < end) {
				return true;
			}
		}
		return false;
	}

	public String getStrGWIP() {
		return strGWIP;
	}

	public void setStrGWIP(String strGWIP) {
		this.strGWIP = strGWIP;
	}

	public int getGwPort() {
		return gwPort;
	}

	public void setGwPort(int gwPort) {
		this.gwPort = gwPort;
	}

}
