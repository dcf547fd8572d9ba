package cn.com.talvevo.mctk.auth.manager;

import android.text.TextUtils;

import cn.com.talvevo.mctk.auth.constant.PNXClientSignMechanism;
import cn.com.talvevo.mctk.auth.exception.PNXAuthClientException;
import cn.com.talvevo.mctk.auth.handler.IAuthHandler;
import cn.com.talvevo.mctk.auth.pojo.AppInfo;
import cn.com.talvevo.mctk.auth.pojo.AuthResult;
import cn.com.talvevo.mctk.common.support.PNXClientSupport;
import cn.com.talvevo.mctk.net.exception.NetException;

/**
 * 认证询问管理支持类
 * <p>
 * 本类为应用系统提供认证询问管理服务，所有调用均委托给AuthAskManager。
 * <p>
 * 使用本类的所有服务，必须先调用setAuthHandler方法 设置与认证相关的认证控制器。
 * 示例：{@link #setAuthHandler(IAuthHandler)}。
 *
 * @see cn.com.talvevo.mctk.auth.handler.IAuthHandler
 */
public class AuthAskSupport extends PNXClientSupport<AuthAskManager> {

    /**
     * The manager is created here and reached only through pnxManager, so every call below
     * delegates to this one AuthAskManager instance.
     */
    public AuthAskSupport() {
        super(new AuthAskManager());
    }

    /**
     * 设置认证控制器
     *
     * @param handler 设置与认证相关的认证控制器
     */
    public void setAuthHandler(IAuthHandler handler) {
        // Call this before any other method; the manager hands the handler its bind and context,
        // and signing looks up keys through it.
        pnxManager.setHandler(handler);
    }

    /**
     * 设置签名算法
     *
     * @param rsaSignType 对应RSA证书算法类型
     * @param sm3SignType 对应SM2证书算法类型
     */
    public void setSignMechanism(PNXClientSignMechanism rsaSignType, PNXClientSignMechanism sm3SignType) {
        // A type whose encryption mechanism does not match its slot is ignored, and so is null, so
        // the current value stays: SHA256_RSA and SM3_SM2 until changed.
        pnxManager.setSignMechanism(rsaSignType, sm3SignType);
    }

    /**
     * 证书认证登录
     *
     * <pre>
     * 示例：
     * boolean result = authAskSupport.authLogin(ip,port,appId,certData,keyId);
     * </pre>
     *
     * @param ip       Portal地址
     * @param port     Portal端口
     * @param appId    应用Id
     * @param certData 公钥证书
     * @param keyId    密钥Id
     * @return 成功返回true, 失败返回false等出错误后抛出错误
     * @throws NetException
     * @throws PNXAuthClientException
     */
    public boolean authLogin(String ip, int port, String appId, byte[] certData, byte[] keyId) throws PNXAuthClientException, NetException {
        return pnxManager.authLogin(ip, port, appId, certData, keyId);
    }
    
    /**
     * 登录验证方法
     * @param ip
     * @param port
     * @return
     * @throws PNXAuthClientException
     * @throws NetException 
     */
    public String authToken(String ip,int port) throws PNXAuthClientException, NetException{
    	return pnxManager.authToken(ip,port);
    }
    
    /**
     * 使用密码登录
     *
     * <pre>
     * 示例：
     * boolean result = authAskSupport.authLogin(ip,port,appName,pwd);
     * </pre>
     *
     * @param ip      Portal地址
     * @param port    Portal端口
     * @param appName 应用名称
     * @param pwd     密钥密码
     * @return 成功返回true, 失败返回false等出错误后抛出错误
     * @throws NetException
     * @throws PNXAuthClientException
     */
    public boolean authLogin(String ip, int port, String appName, String pwd) throws PNXAuthClientException, NetException {
        return pnxManager.authLogin(ip, port, appName, pwd);
    }

    /**
     * 平台默认登录方式
     *
     * <pre>
     * 示例：
     * boolean result = authAskSupport.authLogin(ip,port,appName);
     * </pre>
     *
     * @param ip
     * @param port
     * @param appName
     * @return
     * @throws NetException
     * @throws PNXAuthClientException
     */
    public boolean authLogin(String ip, int port, String appName) throws PNXAuthClientException, NetException {
        // With no certificate and no password, this three-argument form goes to the manager's
        // default login rather than the other authLogin overloads.
        return pnxManager.authLoginDefault(ip, port, appName);
    }

    /**
     * 用户基础登录认证
     * <p>
     * 可以通过其他方法获取认证结果，如：
     *
     * <pre>
     * {@link #getAuthResult()} 获取认证结果
     * {@link #getOriginal(String, int)}获取用户的标识
     * </pre>
     *
     * @param host
     * @param port
     * @param appName
     * @param random
     * @param assertion
     * @param pwd
     * @return 认证结果
     * @throws PNXAuthClientException
     * @throws NetException
     */

    public AuthResult authLogin(String host, int port, String appName, String random, String assertion, String pwd) throws PNXAuthClientException, NetException {
        return pnxManager.authLogin(host, port, appName, random, assertion, pwd);
    }

    /**
     * 返回一个授权码
     *
     * @param host        网关地址
     * @param port        网关端口
     * @param clientId    第三方应用id
     * @param redirectUri 第三方应用委托地址
     * @param accessToken 令牌
     * @return authorizationCode 授权码
     * @throws PNXAuthClientException
     * @throws NetException
     */
    public String oAuthForCode(String host, int port, String clientId,
                               String redirectUri, String accessToken) throws PNXAuthClientException, NetException {
        return pnxManager.oAuthForCode(host, port, clientId, redirectUri, accessToken);
    }

    /**
     * 第三方OAuth第登陆认证
     *
     * @param clientId    第三方应用id
     * @param redirectUri 第三方应用委托地址
     * @return AuthResult对象 返回错误码, 错误信息, 授权码及令牌等
     * @throws NetException
     * @throws PNXAuthClientException
     */

    public AuthResult authLoginForOAuth(String host, int port,
                                        String clientId,
                                        String redirectUri) throws PNXAuthClientException, NetException {
        return pnxManager.authLoginForOAuth(host, port, clientId, redirectUri);
    }


    /**
     * PC二维码授权,第三方获取二维码接口
     *
     * @param appName
     * @param dev_ID
     * @param sessionID
     * @param data
     * @throws PNXAuthClientException
     * @throws NetException
     */
    public void QRAuth(String appName, String dev_ID, String sessionID, String data) throws PNXAuthClientException,
            NetException {
        pnxManager.QRAuth(appName, dev_ID, sessionID, data);
    }

    /**
     * Unlike the four-argument form, this one takes an explicit host and port and returns the
     * manager's result instead of discarding it.
     */
    public boolean QRAuth(String appName, String host, int port, String dev_ID, String sessionID, String data)
            throws PNXAuthClientException,
            NetException {
        return pnxManager.QRAuth(appName, host, port, dev_ID, sessionID, data);
    }

    /**
     * PC二维码授权，移动终端接口，扫描二维码成功后调用，使用443端口
     *
     * @param data
     * @throws PNXAuthClientException
     * @throws NetException
     */
    public void ScanedQRcode(String data) throws PNXAuthClientException, NetException {
        // Port 443 is fixed here and no host is passed, so the manager picks the host itself.
        pnxManager.ScanedQRcode(data, 443);
    }

    /**
     * PC二维码授权，移动终端接口，扫描二维码成功后调用
     *
     * @param data
     * @param host
     * @param port
     * @throws PNXAuthClientException
     * @throws NetException
     */
    public boolean ScanedQRcode(String data, String host,
                                int port) throws PNXAuthClientException,
            NetException {
        // The manager takes port before host, the reverse of this method's parameter order.
        return pnxManager.ScanedQRcode(data, port, host);
    }

    /**
     * PC二维码授权，移动终端接口，扫描二维码成功后调用得到应用名称
     *
     * @param data
     * @throws PNXAuthClientException
     */
    public String GetAppNameFromQRStr(String data)
            throws PNXAuthClientException {
        return pnxManager.GetAppNameFromQRStr(data);
    }

    /**
     * PC二维码授权，移动终端接口，扫描二维码成功后调用得到二维码生成时间
     *
     * @param data
     * @throws PNXAuthClientException
     */
    public String GetQRTimeFromQRStr(String data)
            throws PNXAuthClientException {
        return pnxManager.GetQRTimeFromQRStr(data);
    }


    /**
     * 同步获取应用的属性配置信息
     *
     * @param appName 应用名称
     * @return byte[] 返回APP配置信息
     * @throws PNXAuthClientException
     */
    public byte[] fetchAppAttribute(String ip, int port,
                                    String appName) throws PNXAuthClientException {
        // This maps onto the manager's getAppAttribute. Unlike the login calls it declares no
        // NetException.
        return pnxManager.getAppAttribute(ip, port, appName);
    }

    /**
     * 开启代理服务(创建本地代理服务器)
     *
     * @param appName 应用名称
     * @param port    端口
     * @throws PNXAuthClientException
     */
    public String createProxyServer(String appName, int port)
            throws PNXAuthClientException {
        // The returned string comes straight from the manager. The same appName is later passed to
        // closeProxyServer to stop this server.
        return pnxManager.createLocalProxyServer(appName, port);
    }

    /**
     * 获取应用配置信息<br>
     *
     * @return AppInfo 获取资源相关属性
     */
    public AppInfo getSelectedAppInfo() {
        return pnxManager.getSelectedAppInfo();
    }

    /**
     * 获取认证结果
     *
     * @return 认证返回结果
     */

    public AuthResult getAuthResult() {
        return pnxManager.getAuthResult();
    }

    /**
     * Returns null for every code, so this class supplies no text for an error code, unlike
     * AuthenticationSupport.
     */
    @Override
    protected String getErrorInfo(String errorCode) {
        return null;
    }

    /**
     * 关闭代理服务器
     *
     * @param appName 应用名称
     * @return 关闭结果
     * @throws PNXAuthClientException
     */
    public int closeProxyServer(String appName) throws PNXAuthClientException {
        return pnxManager.closeLocalProxyServer(appName);
    }

    /**
     * 二维码授权
     *
     * @param scanResult 扫描二维码返回的结果
     * @param plugincfg  扫描二维码返回的结果中的plugincfg字段
     * @throws PNXAuthClientException
     * @throws NetException
     */
    public void qrAuthorize(String scanResult, String plugincfg)
            throws PNXAuthClientException, NetException {
        pnxManager.QRAuthorize(scanResult, plugincfg);
    }

    /**
     * 二维码授权
     *
     * @param ip         授权域名或ip地址
     * @param scanResult 扫描二维码返回的结果
     * @param plugincfg  扫描二维码返回的结果中的plugincfg字段
     * @param port       端口号
     * @return 授权成功返回ture 失败返回false 也可能抛出异常
     * @throws PNXAuthClientException
     * @throws NetException
     */
    public boolean qrAuthorize(String ip, String scanResult, String plugincfg, int port)
            throws PNXAuthClientException, NetException {
        return pnxManager.QRAuthorize(ip, scanResult, plugincfg, port);
    }


    /**
     * 获取二维码授权XML
     *
     * @param scanResult 扫描二维码返回的结果
     * @param plugincfg  扫描二维码返回的结果中的plugincfg字段
     * @return 授权XML
     * @throws PNXAuthClientException
     */
    public String getAuthorizeXml(String scanResult, String plugincfg) throws PNXAuthClientException {
        // An empty original takes the String overload, which passes "" to the manager.
        return getAuthorizeXml(scanResult, plugincfg, "");
    }

    /**
     * 获取二维码授权XML，certData为空时不带证书
     *
     * @param scanResult 扫描二维码返回的结果
     * @param plugincfg  扫描二维码返回的结果中的plugincfg字段
     * @param certData   证书数据
     * @return 授权XML
     * @throws PNXAuthClientException
     */
    public String getAuthorizeXml(String scanResult, String plugincfg, byte[] certData) throws PNXAuthClientException {
        // A null certData falls back to the certificate-free path with an empty original, so
        // callers get XML without a certificate rather than an exception.
        if (certData == null) {
            return getAuthorizeXml(scanResult, plugincfg, "");
        }
        // The original is always "" on this path; only the certificate bytes differ from the
        // String overload.
        return pnxManager.getQRAuthorizeXml(scanResult, plugincfg, "", certData);
    }

    /**
     * 获取二维码授权XML
     *
     * @param scanResult 扫描二维码返回的结果
     * @param plugincfg  扫描二维码返回的结果中的plugincfg字段
     * @param original   原文，为空时使用空串
     * @return 授权XML
     * @throws PNXAuthClientException
     */
    public String getAuthorizeXml(String scanResult, String plugincfg, String original) throws PNXAuthClientException {
        // Null and "" both become "", so the manager never receives null for the original.
        String value = TextUtils.isEmpty(original) ? "" : original;
        return pnxManager.getQRAuthorizeXml(scanResult, plugincfg, value);
    }

    /**
     * 登出
     *
     * @return 登出成功true
     * @throws PNXAuthClientException
     */
    public boolean logout() throws PNXAuthClientException {
        return pnxManager.logout();
    }

    /**
     * 获取授权信息
     *
     * @return 可能返回null,在使用的调用一下当前方法判空
     */
    public String getOriginal(String key, int type) {
        // May return null; check the result before use.
        return pnxManager.getOriginal(key, type);
    }
}
