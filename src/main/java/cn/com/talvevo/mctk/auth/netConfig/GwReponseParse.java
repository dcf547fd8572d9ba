/*
 * Parses gateway XML replies, decoded from UTF-8 bytes with SimpleDOMParser, into result objects:
 * AskInfo for the authentication query, AuthResult for certificate login and for OAuth, and
 * PKIInfo for certificate download details. Each public parser returns null when no root element
 * is parsed, throws when the root's child array is null, and otherwise walks the root's children
 * once, matching tag names case-insensitively. The private helpers handle nested sections:
 * setPlugin and setOriginal read a Base64-encoded plugin configuration, while setGwAddr,
 * setApplication, setAppAttributes and setAppAddress fill the proxy port and per-application data.
 */
package cn.com.talvevo.mctk.auth.netConfig;

import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.mctk.auth.pojo.AppInfo;
import cn.com.talvevo.mctk.auth.pojo.AskInfo;
import cn.com.talvevo.mctk.auth.pojo.AuthResult;
import cn.com.talvevo.mctk.auth.pojo.CertPlugin;
import cn.com.talvevo.mctk.auth.pojo.IpAddress;
import cn.com.talvevo.mctk.auth.pojo.PKIInfo;
import cn.com.talvevo.mctk.auth.pojo.PortScope;
import cn.com.talvevo.mctk.common.pojo.SimpleElement;
import cn.com.talvevo.mctk.common.util.parse.SimpleDOMParser;
import cn.com.talvevo.mctk.common.util.CommonUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

/**
 * 网关返回结果解析类
 * <p>
 * 将网关返回的结果进行XML解析
 */
public class GwReponseParse {

    /**
     * 得到Portal 通信协议版本、网关名称、结果信息及支持的认证插件
     *
     * @param msg 需要解析的字节
     * @return AskInfo 认证询问信息
     * @throws Exception 解析异常
     */
    public static AskInfo getAskInfo(byte[] msg) throws Exception {
        AskInfo askInfo = null;
        SimpleElement se = null;
        InputStream is = new ByteArrayInputStream(msg);
        SimpleDOMParser parser = new SimpleDOMParser();
        // The bytes are always read as UTF-8, whatever encoding the XML text itself declares.
        Reader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        se = parser.parse(in);
        // A missing root gives null rather than an empty AskInfo, so callers must check for null.
        if (se == null) {
            return null;
        } else {
            askInfo = new AskInfo();
            Object[] objects = se.getChildElements();

            // A null child array is an error, but a zero-length one returns an AskInfo with every
            // field unset.
            if (objects == null) {
                throw new Exception("xml content is null");
            }
            // Tags are tested with independent ifs, so a repeated tag overwrites the earlier value
            // and unknown tags are skipped.
            for (int i = 0; i < objects.length; i++) {
                SimpleElement element = (SimpleElement) objects[i];
                // 得到Portal 通信协议版本
                if (element.getTagName().equalsIgnoreCase(
                        "version")) {
                    askInfo.setVersion(element.getText());
                }
                // 设备的表示
                if (element.getTagName().equalsIgnoreCase(
                        "gateway_name")) {
                    askInfo.setGateway_name(element.getText());
                }
                if (element.getTagName().equalsIgnoreCase("result")) {
                    // errorcode不为0时,错误信息存放在第一个子元素的值
                    String errorCode = element.getAttribute("errorcode");
                    askInfo.setErrorcode(errorCode);
                    // Any errorcode other than exactly "0" (for example "00") takes this path, and
                    // the message is read from the result element's first child.
                    if (!"0".equals(errorCode)) {
                        SimpleElement msgEle = (SimpleElement) element.getChildElements()[0];
                        askInfo.setErrormsg(msgEle.getText());
                    }
                }
                // 支持的认证应用渠道列表
                if (element.getTagName().equalsIgnoreCase(
                        "authplugins")) {
                    // Every child is handed to setPlugin, which acts only on plugin tags whose
                    // authmode is "2".
                    Object[] pluginObjects = element.getChildElements();
                    for (int j = 0; j < pluginObjects.length; j++) {
                        SimpleElement pluginElement = (SimpleElement) pluginObjects[j];
                        setPlugin(pluginElement, askInfo);
                    }
                }
            }
        }
        return askInfo;
    }

    /**
     * 设置证书认证插件信息（authmode为2）
     *
     * @param pluginElement the plugin element
     * @param askInfo       the ask info
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private static void setPlugin(SimpleElement pluginElement, AskInfo askInfo)
            throws IOException {
        if (pluginElement.getTagName().equalsIgnoreCase(
                "plugin")) {
            String authmode = pluginElement.getAttribute(
                    "authmode");
            // Only authmode exactly "2" builds a CertPlugin; plugins in any other mode are
            // dropped.
            if ("2".equals(authmode)) {
                CertPlugin certplugin = new CertPlugin();
                certplugin.setAuthmode(authmode);
                String typeid = pluginElement.getAttribute(
                        "typeid");
                certplugin.setTypeid(typeid);
                Object[] plugins = pluginElement.getChildElements();
                // A plugin with no children still yields a CertPlugin holding just authmode and
                // typeid.
                if (!CommonUtil.isEmpty(plugins)) {
                    for (int k = 0; k < plugins.length; k++) {
                        SimpleElement element = (SimpleElement) plugins[k];
                        if (element.getTagName().equalsIgnoreCase("pluginconfig")) {
                            String pluginconfig = element.getText();
                            // The pluginconfig text is itself Base64-encoded XML: it is decoded
                            // and parsed as a second UTF-8 document, and that document's root
                            // children are passed to setOriginal.
                            byte[] pluginconfigbyte = Base64.decode(
                                    pluginconfig);
                            InputStream configIs = new ByteArrayInputStream(
                                    pluginconfigbyte);
                            SimpleDOMParser configParser = new SimpleDOMParser();
                            Reader configIn = new BufferedReader(
                                    new InputStreamReader(configIs, "UTF-8"));
                            SimpleElement configEle = configParser.parse(configIn);
                            //解析设置信息
                            Object[] settinges = configEle.getChildElements();
                            setOriginal(settinges, certplugin);
                        }
                    }
                }
                // Set after the loop, so it happens even without a pluginconfig; a later
                // authmode-2 plugin replaces this one.
                askInfo.setCertplugin(certplugin);
            }
        }
    }


    /**
     * Sets the original。
     * 设置认证文件原文
     *
     * @param settinges   the settinges
     * @param certplugin the certplugin
     */
    private static void setOriginal(Object[] settinges,
                                    CertPlugin certplugin) {
        // Walks each settings element under the config root and reads the val attribute of every
        // original child inside it.
        if (!CommonUtil.isEmpty(settinges)) {
            for (int h = 0; h < settinges.length; h++) {
                SimpleElement element = (SimpleElement) settinges[h];
                if (element.getTagName().equalsIgnoreCase(
                        "settings")) {
                    Object[] originaes = element.getChildElements();
                    if (!CommonUtil.isEmpty(originaes)) {
                        for (int j = 0; j < originaes.length; j++) {
                            SimpleElement origin = (SimpleElement) originaes[j];
                            if (origin.getTagName().equalsIgnoreCase(
                                    "original")) {
                                String orVl = origin.getAttribute(
                                        "val");
                                // Each match overwrites the previous one, so with several original
                                // elements the last val wins.
                                certplugin.setOriginal(orVl);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 解析AuthClient 的认证响应
     *
     * @param msg 服务器返回的数据
     * @return AuthResult 认证结果
     * @throws Exception 解析信息异常
     */
    public static AuthResult parseAuthXml(byte[] msg) throws Exception {
        AuthResult authResult = null;
        SimpleElement se = null;
        InputStream is = new ByteArrayInputStream(msg);
        SimpleDOMParser parser = new SimpleDOMParser();
        Reader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        se = parser.parse(in);
        // A missing root returns null, as in getAskInfo.
        if (se == null) {
            return null;
        } else {
            authResult = new AuthResult();

            Object[] objects = se.getChildElements();

            if (objects == null) {
                throw new Exception("xml content is null");
            }
            for (int i = 0; i < objects.length; i++) {
                SimpleElement element = (SimpleElement) objects[i];
                // 设置认证的认证结果信息
                if (element.getTagName().equalsIgnoreCase("result")) {
                    // errorcode不为0时,错误信息存放在第一个子元素的值
                    String errorCode = element.getAttribute("errorcode");
                    authResult.setErrorcode(errorCode);
                    // Same rule as the ask reply: any errorcode other than "0" takes the message
                    // from the result element's first child.
                    if (!"0".equals(errorCode)) {
                        SimpleElement msgEle = (SimpleElement) element.getChildElements()[0];
                        authResult.setErrormsg(msgEle.getText());
                    }
                }
                // 设置客户端操作与网关连接、认证相关信息
                if (element.getTagName().equalsIgnoreCase("jit_settings")) {
                    // Each jit_settings child is offered both to setGwAddr, which reacts only to
                    // gateway_addr, and to the token check below.
                    Object[] jitObjects = element.getChildElements();
                    for (int j = 0; j < jitObjects.length; j++) {
                        SimpleElement jit_ele = (SimpleElement) jitObjects[j];
                        // 网关地址相关信息
                        // the proxyports
                        setGwAddr(jit_ele, authResult);

                        // 设置会话唯一标识
                        if (jit_ele.getTagName().equalsIgnoreCase("token")) {
                            // The session token comes from the val attribute, not from the element
                            // text.
                            authResult.setToken(jit_ele.getAttribute("val"));
                        }
                    }
                }// 设置应用的列表结果
                if (element.getTagName().equalsIgnoreCase("applist")) {
                    Object[] appObjects = element.getChildElements();
                    // The array gets one slot for every child of applist, including
                    // non-application children, which stay as blank AppInfo objects; for example,
                    // three children of which two are application tags give a length-3 array with
                    // one unfilled entry.
                    AppInfo[] appInfos = new AppInfo[appObjects.length];
                    for (int j = 0; j < appObjects.length; j++) {
                        appInfos[j] = new AppInfo();
                        SimpleElement app_ele = (SimpleElement) appObjects[j];
                        if (app_ele.getTagName().equalsIgnoreCase("application")) {
                            // 设置应用资源列表信息
                            setApplication(appInfos[j], app_ele);
                        }
                    }
                    // An empty applist stores a zero-length array rather than null.
                    authResult.setAppinfos(appInfos);
                }
            }
        }
        return authResult;
    }

    /**
     * 解析OAuth登录信息
     *
     * @param msg 服务器返回的数据
     * @return AuthResult
     * @throws Exception
     */
    public static AuthResult parseOAuthXml(byte[] msg) throws Exception {
        AuthResult authResult = null;
        SimpleElement se = null;
        InputStream is = new ByteArrayInputStream(msg);
        SimpleDOMParser parser = new SimpleDOMParser();
        Reader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        se = parser.parse(in);
        if (se == null) {
            return null;
        } else {
            authResult = new AuthResult();
            Object[] objects = se.getChildElements();
            if (objects == null) {
                throw new Exception("xml content is null");
            }
            for (int i = 0; i < objects.length; i++) {

                SimpleElement element = (SimpleElement) objects[i];
                if (element.getTagName().equalsIgnoreCase("returnCode")) {
                    // The success code "00000000" is normalised to "0" so that it matches the
                    // errorcode convention of the other replies; every other code is stored as
                    // received.
                    if (element.getText().equals("00000000")) {
                        authResult.setErrorcode("0");
                    } else {
                        authResult.setErrorcode(element.getText());
                    }
                }
                if (element.getTagName().equalsIgnoreCase("returnMessage")) {
                    authResult.setErrormsg(element.getText());
                }
                if (element.getTagName().equalsIgnoreCase("authorizationCode")) {
                    // The code and token are kept only if returnCode has already been read as
                    // success, so their order matters: if they come before returnCode, errorcode
                    // is still unset and they are dropped.
                    if ("0".equals(authResult.getErrorcode())) {
                        authResult.setAuthorizationCode(element.getText());
                    }
                }
                if (element.getTagName().equalsIgnoreCase("tokenId")) {
                    if ("0".equals(authResult.getErrorcode())) {
                        authResult.setToken(element.getText());
                    }
                }

            }
        }
        return authResult;
    }

    /**
     * 设置网关地址相关信息
     *
     * @param ele        the ele
     * @param authResult the auth result
     */
    private static void setGwAddr(SimpleElement ele, AuthResult authResult) {
        // Only gateway_addr is handled; each proxyport's port attribute overwrites the previous
        // one, so the last one wins.
        if (ele.getTagName().equalsIgnoreCase("gateway_addr")) {
            Object[] objects = ele.getChildElements();
            for (int i = 0; i < objects.length; i++) {
                SimpleElement element = (SimpleElement) objects[i];
                if (element.getTagName().equalsIgnoreCase("proxyport")) {
                    authResult.setProxyPort(element.getAttribute("port"));
                }
            }
        }
    }

    /**
     * 设置应用的信息.
     *
     * @param appInfo the app info
     * @param element the element
     */
    private static void setApplication(AppInfo appInfo, SimpleElement element) {

        // The plain attributes of the application tag are copied directly onto the AppInfo.
        appInfo.setAppname(element.getAttribute("appname"));
        appInfo.setAppflag(element.getAttribute("appflag"));
        appInfo.setAlias(element.getAttribute("alias"));
        appInfo.setUrl(element.getAttribute("url"));
        appInfo.setAccess_type(element.getAttribute("access_type"));
        appInfo.setTrans_mode(element.getAttribute("trans_mode"));
        appInfo.setProtocol_type(element.getAttribute("protocol_type"));

        Object[] appObjects = element.getChildElements();
        // An application with no children keeps only these attributes, with no attribute map
        // entries and no addresses.
        if (CommonUtil.isEmpty(appObjects)) {
            return;
        }

        for (int k = 0; k < appObjects.length; k++) {
            SimpleElement app_ele_sub = (SimpleElement) appObjects[k];
            // 应用安全参数
            if (app_ele_sub.getTagName().equalsIgnoreCase("attributes")) {
                setAppAttributes(appInfo, app_ele_sub.getText());
            }
            // 设置应用的可访问的地址信息
            if (app_ele_sub.getTagName().equalsIgnoreCase("appaddress")) {
                setAppAddress(appInfo, app_ele_sub);
            }
        }
    }

    /**
     * 设置应用属性
     *
     * @param appInfo    the app info
     * @param attributes the attributes
     */
    private static void setAppAttributes(AppInfo appInfo, String attributes) {
        // The raw Base64 text is kept on the AppInfo alongside the parsed map.
        appInfo.setAttributes(attributes);
        if (!CommonUtil.isEmpty(attributes)) {
            // The decoded bytes are turned into a String with the platform default charset, since
            // no charset is given.
            String appAttr = new String(Base64.decode(attributes));
            // Lines are split on CRLF, and each line is then split on ':', keeping only the first
            // two pieces; for example "a:b:c" maps key "a" to "b", and "c" is lost.
            String[] strs = appAttr.split("\r\n");
            for (String str : strs) {
                String[] keys = str.split(":");
                if (keys.length > 1) {
                    appInfo.getAttributeMap().put(keys[0], keys[1]);
                } else {
                    // A line without a colon, or one ending in a colon such as "a:" (split drops
                    // trailing empty pieces), maps its key to "".
                    appInfo.getAttributeMap().put(keys[0], "");
                }
            }
        }
    }

    /**
     * 设置应用的可用的地址.
     *
     * @param appInfo the app info
     * @param app_ele the element
     */
    private static void setAppAddress(AppInfo appInfo, SimpleElement app_ele) {
        // ip children become IpAddress entries and port children of tcpports become PortScope
        // entries, each appended to the lists that getAppAddress() returns.
        Object[] appObjects = app_ele.getChildElements();
        for (int i = 0; i < appObjects.length; i++) {
            SimpleElement app_ele_sub = (SimpleElement) appObjects[i];
            // 应用地址
            if (app_ele_sub.getTagName().equalsIgnoreCase("ip")) {
                IpAddress ip = new IpAddress();

                ip.setStartAddre(app_ele_sub.getAttribute("start"));
                ip.setEndAddre(app_ele_sub.getAttribute("end"));
                ip.setIsdomain(app_ele_sub.getAttribute("isdomain"));
                ip.setRealip(app_ele_sub.getAttribute("realip"));

                appInfo.getAppAddress().getIpList().add(ip);
            }
            // 设置应用的端口号
            if (app_ele_sub.getTagName().equalsIgnoreCase("tcpports")) {
                Object[] objects = app_ele_sub.getChildElements();
                for (int j = 0; j < objects.length; j++) {
                    SimpleElement ports_ele = (SimpleElement) objects[j];
                    if (ports_ele.getTagName().equalsIgnoreCase("port")) {
                        PortScope port = new PortScope();
                        port.setStartPort(ports_ele.getAttribute("start"));
                        port.setEndPort(ports_ele.getAttribute("end"));
                        appInfo.getAppAddress().getTcpPorts().add(port);
                    }
                }
            }
        }
    }

    /**
     * Gets the PKI information.
     *
     * @param msg the msg
     * @return the PKI information
     * @throws Exception the exception
     */
    public static PKIInfo getPKIInfo(byte[] msg) throws Exception {
        PKIInfo pkiInfo = null;
        SimpleElement se = null;
        InputStream is = new ByteArrayInputStream(msg);
        SimpleDOMParser parser = new SimpleDOMParser();
        Reader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        se = parser.parse(in);
        // A missing root returns null, as in the other parsers.
        if (se == null) {
            return null;
        } else {
            pkiInfo = new PKIInfo();

            Object[] objects = se.getChildElements();

            if (objects == null) {
                throw new Exception("xml content is null");
            }
            for (int i = 0; i < objects.length; i++) {
                SimpleElement element = (SimpleElement) objects[i];
                // 得到Portal 通信协议版本
                if (element.getTagName().equalsIgnoreCase("version")) {

                    pkiInfo.setVersion(element.getText());

                }
                // Unlike the other replies, errormsg is the result element's own text and is set
                // even on success.
                if (element.getTagName().equalsIgnoreCase("result")) {
                    // errorcode不为0时直接返回
                    String errorCode = element.getAttribute("errorcode");
                    pkiInfo.setErrorcode(errorCode);
                    pkiInfo.setErrormsg(element.getText());
                    // A non-zero code returns at once, so cert_download is read only when it comes
                    // after a successful result, while a version already read is kept.
                    if (!"0".equals(errorCode)) {
                        return pkiInfo;
                    }
                }
                if (element.getTagName().equalsIgnoreCase("cert_download")) {
                    // Address and port are stored as the raw attribute strings, with no number
                    // parsing.
                    pkiInfo.setAddress(element.getAttribute("address"));
                    pkiInfo.setPort(element.getAttribute("port"));
                }
            }
        }
        return pkiInfo;
    }

}
