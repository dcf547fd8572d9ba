/*
 * Client-side login against an authentication gateway using either a caller-supplied signature or
 * one made with a key from the current IAuthHandler, plus QR-code scan, QR authorization and OAuth
 * code flows. Most login methods call reset(), fetch a Base64 token from AuthService.askGWServer,
 * build a four-part signature array, turn it into an AuthRequest and submit it, then set the
 * success flag from the gateway's error code. The shared success flag gates getAppAttribute,
 * createLocalProxyServer, getAuthResult and getSelectedAppInfo, so one of the login methods must
 * succeed before them. Failures are recorded with setErrorCode and rethrown: NetException
 * unchanged, PNXAuthClientException with its own code, anything else wrapped as C0200501. QR
 * strings are comma-separated, with field 0 a gateway address, field 1 a token or unique code,
 * field 2 an app key or name and field 3 a millisecond timestamp.
 */
package cn.com.talvevo.mctk.auth.manager;

import android.text.TextUtils;
import android.util.Log;

import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.param.CBCParam;
import cn.com.talvevo.ida.util.pki.cipher.param.P7Param;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.ida.util.pki.pkcs.PKCS7;
import cn.com.talvevo.mctk.auth.constant.PNXClientSignMechanism;
import cn.com.talvevo.mctk.auth.exception.PNXAuthClientException;
import cn.com.talvevo.mctk.auth.handler.HardCardHandler;
import cn.com.talvevo.mctk.auth.handler.IAuthHandler;
import cn.com.talvevo.mctk.auth.netConfig.GwReponseParse;
import cn.com.talvevo.mctk.auth.pojo.AppInfo;
import cn.com.talvevo.mctk.auth.pojo.AuthRequest;
import cn.com.talvevo.mctk.auth.pojo.AuthResult;
import cn.com.talvevo.mctk.auth.pojo.AuthorizeRequest;
import cn.com.talvevo.mctk.auth.pojo.AuthorizeResult;
import cn.com.talvevo.mctk.auth.service.AuthService;
import cn.com.talvevo.mctk.common.manager.BaseManager;
import cn.com.talvevo.mctk.common.util.CommonUtil;
import cn.com.talvevo.mctk.common.util.device.DeviceUtil;
import cn.com.talvevo.mctk.log.config.MLog;
import cn.com.talvevo.mctk.net.ConnectFactory;
import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.constant.NetConstant;
import cn.com.talvevo.mctk.net.exception.NetException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds one AuthService per instance, so the gateway address, port and results stored there
 * persist across calls on the same manager; the package-private constructor limits creation to
 * this package.
 */
public class AuthAskManager extends BaseManager {

    /** 身份认证handler */
    IAuthHandler authHandler = null;

    /** 用于输出log用 */
    private String TAG = this.getClass().getSimpleName();

    /** 登陆结果标志 */
    private boolean success = false;

    /**
     * Default signing mechanism for non-SM2 certificates; genSignData and genCertSignData switch
     * to sm2SignType when the certificate is SM2.
     */
    protected PNXClientSignMechanism rsaSignType = PNXClientSignMechanism.SHA256_RSA;

    protected PNXClientSignMechanism sm2SignType = PNXClientSignMechanism.SM3_SM2;

    private AuthService authService = new AuthService();

    AuthAskManager(){

    }

    /**
     * The handler receives this manager's bind and context from BaseManager; it must be set before
     * any method that calls genCertSignData or the enveloped getQRAuthorizeXml, which both
     * dereference authHandler.
     */
    public void setHandler(IAuthHandler handler) {
        this.authHandler = handler;
        this.authHandler.setBind(bind);
        this.authHandler.setContext(context);
    }

    /**
     * Each argument replaces its default only when non-null and its encryption mechanism is
     * exactly "RSA" or "SM2" respectively, so a null or mismatched value leaves the current
     * setting unchanged.
     */
    public void setSignMechanism(PNXClientSignMechanism rsa, PNXClientSignMechanism sm2) {

        if (rsa != null && "RSA".equals(rsa.getEncrptyMechanism())) {
            this.rsaSignType = rsa;
        }
        if (sm2 != null && "SM2".equals(sm2.getEncrptyMechanism())) {
            this.sm2SignType = sm2;
        }
    }


    /**
     * Returns the token string from the gateway without signing anything; a NetException passes
     * through without an error code being recorded, while any other exception becomes C0200501.
     */
    protected String authToken(String gwip, int gwPort) throws PNXAuthClientException, NetException {
        reset();
        long startTime = System.currentTimeMillis();
        String token = null;
        try {
            token = authService.askGWServer(gwip, gwPort);
        } catch (NetException ne) {
            MLog.e("authToken", "NetException", ne);
            throw ne;
        } catch (Exception e) {
            MLog.e("authLogin", "authToken", e);
            setErrorCode("C0200501");
            throw new PNXAuthClientException("C0200501", e);
        }
        MLog.i("PNXAuthClient", "authToken END Time" + String.valueOf(System.currentTimeMillis() - startTime));
        return token;
    }

    /**
     * Uses a token and signature the caller already produced, so no token is requested here;
     * genSignData only Base64-encodes the certificate and signature and picks the mechanism names.
     */
    protected boolean authLogin(String gwip, int gwPort, String token, byte[] cert, byte[] signData)
            throws PNXAuthClientException, NetException {
        reset();
        long startTime = System.currentTimeMillis();
        try {
            // Mode "2" is the login mode passed by every certificate login here, and the empty
            // custom-attribute string URL-encodes to an empty string.
            AuthRequest req = createAuthRequest(genSignData(cert, signData), token, "2", "");
            AuthResult resp = authService.authGWServer(req);
            success = isAuthPass(resp);
        } catch (NetException ne) {
            success = false;
            MLog.e("authLogin", "NetException", ne);
            setErrorCode("C0200502");
            throw ne;
        } catch (PNXAuthClientException e) {
            success = false;
            MLog.e("authLogin", "PNXAuthClientException", e);
            setErrorCode(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            success = false;
            MLog.e("authLogin", "Exception", e);
            setErrorCode("C0200501");
            throw new PNXAuthClientException("C0200501", e);
        }
        MLog.d("authLogin END Time", String.valueOf(System.currentTimeMillis() - startTime));
        return success;
    }

    /**
     * Fetches a fresh token, signs it with the handler's key for certId and appId, and also
     * attaches the device information as a hardware fingerprint before submitting.
     */
    protected boolean authLogin(String gwip, int gwPort, String certId, String appId) throws PNXAuthClientException, NetException {
        reset();
        long startTime = System.currentTimeMillis();
        try {
            String token = authService.askGWServer(gwip, gwPort);
            String[] signData = genCertSignData(certId, token, appId);
            AuthRequest req = createAuthRequest(signData, token, "2", "");
            // Only this overload adds the hardware fingerprint to the request.
            req.setHardwarefinger(DeviceUtil.getInstance(context).getDeviceInfo());
            AuthResult resp = authService.authGWServer(req);
            success = isAuthPass(resp);
        } catch (NetException ne) {
            success = false;
            MLog.e("authLogin", "NetException", ne);
            setErrorCode("C0200502");
            throw ne;
        } catch (PNXAuthClientException e) {
            success = false;
            MLog.e("authLogin", "PNXAuthClientException", e);
            setErrorCode(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            success = false;
            MLog.e("authLogin", "Exception", e);
            setErrorCode("C0200501");
            throw new PNXAuthClientException("C0200501", e);
        }
        MLog.i("authLogin END Time", String.valueOf(System.currentTimeMillis() - startTime));
        return success;
    }

    /**
     * OAuth variant of login: the client id and redirect URI ride on the signed request and it is
     * sent through authGWServerForOAuth, returning the full AuthResult rather than a boolean.
     */
    protected AuthResult authLogin(String gwip, int gwPort, String clentId, String redirectUri, String certId,
                                               String appId) throws PNXAuthClientException, NetException {
        reset();
        long startTime = System.currentTimeMillis();
        AuthResult resp = null;
        try {
            String token = authService.askGWServer(gwip, gwPort);
            String[] signData = genCertSignData(certId, token, appId);
            AuthRequest req = createAuthRequest(signData, token, "2", "");
            req.setClient_id(clentId);
            req.setRedirect_uri(redirectUri);
            resp = authService.authGWServerForOAuth(req);
            success = isAuthPass(resp);
        } catch (NetException ne) {
            success = false;
            MLog.e("authLogin", "NetException", ne);
            setErrorCode("C0200502");
            throw ne;
        } catch (PNXAuthClientException e) {
            success = false;
            MLog.e("authLogin", "PNXAuthClientException", e);
            setErrorCode(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            success = false;
            MLog.e("authLogin", "exception", e);
            setErrorCode("C0200501");
            throw new PNXAuthClientException("C0200501", e);
        } finally {
            // Runs in finally, so the elapsed time is logged on failure too, unlike the boolean
            // login overloads.
            MLog.i("authLogin END Time", String.valueOf(System.currentTimeMillis() - startTime));
        }
        return resp;
    }

    /**
     * Logs in with a key chosen by a single identifier and no separate app id.
     */
    protected boolean authLoginDefault(String gwip, int gwPort, String certId) throws PNXAuthClientException,
            NetException {
        reset();
        long startTime = System.currentTimeMillis();
        try {
            String token = authService.askGWServer(gwip, gwPort);
            // The certId argument is passed in the appId position and an empty string as certId,
            // so the handler's queryKeyEntry resolves the key from that identifier alone.
            String[] signData = genCertSignData("", token, certId);
            AuthRequest req = createAuthRequest(signData, token, "2", "");
            AuthResult resp = authService.authGWServer(req);
            success = isAuthPass(resp);
        } catch (NetException ne) {
            success = false;
            MLog.e("PNXAuthClient", "NetException:", ne);
            setErrorCode("C0200502");
            throw ne;
        } catch (PNXAuthClientException e) {
            success = false;
            MLog.e("PNXAuthClient", "PNXAuthClientException:", e);
            setErrorCode(e.getErrorCode());
            throw e;

        } catch (Exception e) {
            success = false;
            MLog.e("PNXAuthClient", "Exception:", e);
            setErrorCode("C0200501");
            throw new PNXAuthClientException("C0200501", e);
        }
        MLog.i("PNXAuthClient", "authLoginDefault:END Time " + String.valueOf(System.currentTimeMillis() - startTime));
        return success;
    }

    /**
     * Same token, sign and submit sequence as authLogin with certId and appId, but it returns the
     * parsed AuthResult and adds no hardware fingerprint.
     */
    protected AuthResult authLoginForOAuth(String gwip, int gwPort, String certId, String appId)
            throws PNXAuthClientException, NetException {
        reset();
        long startTime = System.currentTimeMillis();
        AuthResult resp = null;
        try {
            String token = authService.askGWServer(gwip, gwPort);
            String[] signData = genCertSignData(certId, token, appId);
            AuthRequest req = createAuthRequest(signData, token, "2", "");
            resp = authService.authGWServer(req);
            success = isAuthPass(resp);
        } catch (NetException ne) {
            success = false;
            MLog.e("authLoginForOAuth", "NetException", ne);
            setErrorCode("C0200502");
            throw ne;
        } catch (PNXAuthClientException e) {
            success = false;
            MLog.e("authLoginForOAuth", "PNXAuthClientException", e);
            setErrorCode(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            success = false;
            MLog.e("authLoginForOAuth", "Exception", e);
            setErrorCode("C0200501");
            throw new PNXAuthClientException("C0200501", e);
        }
        MLog.i("authLoginForOAuth", "END Time:" + String.valueOf(System.currentTimeMillis() - startTime));
        return resp;
    }

    /**
     * Exchanges a server token for an authorization code; it returns null only if the response
     * passes isOAuthPass with no code, because every rejected response throws instead.
     */
    protected String oAuthForCode(String gwip, int gwPort, String token, String clentId, String redirectUri)
            throws PNXAuthClientException, NetException {
        reset();
        long startTime = System.currentTimeMillis();
        String authorizationCode = null;
        try {
            // The gateway address and port are overridden only when supplied, so an empty address
            // or a port of 0 keeps whatever AuthService already holds from earlier calls.
            if (!TextUtils.isEmpty(gwip)) {
                authService.setStrGWIP(gwip);
            }
            if (gwPort != 0) {
                authService.setGwPort(gwPort);
            }
            AuthRequest authReq = new AuthRequest();
            authReq.setClient_id(clentId);
            authReq.setRedirect_uri(redirectUri);
            authReq.setServer_token(token);
            AuthResult resp = authService.oauthForCode(authReq);
            // isOAuthPass maps the gateway code A00F0D09 to C0200503 and any other non-zero code
            // to C0200501.
            success = isOAuthPass(resp);
            if (success) {
                authorizationCode = resp.getAuthorizationCode();
            }
        } catch (NetException ne) {
            success = false;
            MLog.e("PNXAuthClient", "NetException", ne);
            setErrorCode("C0200502");
            throw ne;
        } catch (PNXAuthClientException e) {
            success = false;
            MLog.e("PNXAuthClient", "PNXAuthClientException", e);
            setErrorCode(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            success = false;
            MLog.e("PNXAuthClient", "Exception", e);
            setErrorCode("C0200501");
            throw new PNXAuthClientException("C0200501", e);
        } finally {
            MLog.i("PNXAuthClient", "oAuthForCode END Time" + String.valueOf(System.currentTimeMillis() - startTime));
        }
        return authorizationCode;
    }

    /**
     * Signs the token embedded in a scanned QR string and submits it with mode "11", carrying the
     * caller's original text URL-encoded as custom attributes.
     */
    protected boolean QRAuth(String qrcode, String gwip, int gwport, String certId, String appId, String original)
            throws PNXAuthClientException, NetException {
        reset();
        long startTime = System.currentTimeMillis();
        try {
            // A string with no comma splits to one element, so "abc" fails with C0200001, while
            // "gw,T1" gives address "gw" and token "T1".
            String[] codeinfo = qrcode.split(",");
            if (codeinfo.length <= 1) {
                throw new PNXAuthClientException("C0200001");
            }
            String ip = codeinfo[0];
            String token = codeinfo[1];
            // An explicit gwip takes precedence; the QR's own address is used only when gwip is
            // null or empty. The port is always applied, including 0.
            if (TextUtils.isEmpty(gwip)) {
                gwip = ip;
            }
            authService.setStrGWIP(gwip);
            authService.setGwPort(gwport);

            String signData[] = genCertSignData(certId, token, appId);
            // A null original makes URLEncoder.encode throw NullPointerException inside
            // createAuthRequest, which surfaces here as C0200501.
            AuthRequest req = createAuthRequest(signData, token, "11", original);
            AuthResult resp = authService.authGWServer(req);
            success = isAuthPass(resp);

        } catch (NetException ne) {
            success = false;
            MLog.e("PNXAuthClient", "NetException", ne);
            setErrorCode("C0200502");
            throw ne;

        } catch (PNXAuthClientException e) {
            success = false;
            MLog.e("PNXAuthClient", "PNXAuthClientException", e);
            setErrorCode(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            success = false;
            MLog.e("PNXAuthClient", "Exception", e);
            setErrorCode("C0200501");
            throw new PNXAuthClientException("C0200501", e);
        }
        MLog.i("PNXAuthClient", "authLogin END Time" + String.valueOf(System.currentTimeMillis() - startTime));
        return success;
    }

    /**
     * Like the previous QRAuth but the gateway address always comes from the QR string and the
     * port is left as AuthService last had it.
     */
    protected boolean QRAuth(String qrcode, String certId, String appId, String original)
            throws PNXAuthClientException, NetException {

        reset();
        long startTime = System.currentTimeMillis();
        try {
            String[] codeinfo = qrcode.split(",");
            if (codeinfo.length <= 1) {
                throw new PNXAuthClientException("C0200001");
            }
            String ip = codeinfo[0];
            String token = codeinfo[1];
            authService.setStrGWIP(ip);

            String signData[] = genCertSignData(certId, token, appId);
            AuthRequest req = createAuthRequest(signData, token, "11", original);
            AuthResult resp = authService.authGWServer(req);
            success = isAuthPass(resp);

        } catch (NetException ne) {
            success = false;
            MLog.e("PNXAuthClient", "NetException", ne);
            setErrorCode("C0200502");
            throw ne;

        } catch (PNXAuthClientException e) {
            success = false;
            MLog.e("PNXAuthClient", "PNXAuthClientException", e);
            setErrorCode(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            success = false;
            MLog.e("PNXAuthClient", "Exception", e);
            setErrorCode("C0200501");
            throw new PNXAuthClientException("C0200501", e);
        }

        MLog.i("PNXAuthClient", "authLogin END Time" + String.valueOf(System.currentTimeMillis() - startTime));
        return success;
    }

    /**
     * Delegates with a null gateway address so the address in the QR string is used.
     */
    protected boolean ScanedQRcode(String qrcode, int gwport) throws PNXAuthClientException, NetException {
        return ScanedQRcode(qrcode, gwport, null);
    }

    /**
     * Reports a QR scan to the gateway over HTTPS and returns true only when the reply's error
     * code is "0"; it does not set success, so scanning alone does not unlock the methods gated on
     * that flag.
     */
    protected boolean ScanedQRcode(String qrcode, int gwport, String gwip) throws PNXAuthClientException,
            NetException {
        reset();
        long startTime = System.currentTimeMillis();
        try {
            String[] arrStr = qrcode.split(",");
            if (arrStr.length <= 1) {
                throw new PNXAuthClientException("C0200001");
            }
            String gatewayIP = arrStr[0];
            String unique_code = arrStr[1];
            boolean isSucces = false;
            if (gwip == null || gwip.isEmpty()) {
                gwip = gatewayIP;
            }
            // The connection targets path jit_qrcode_scanning with field 1 of the QR string as the
            // jit_qrcode query value; field 1 is appended without URL encoding.
            ConnectParam param = new ConnectParam(gwip, gwport, "", NetConstant.MODE_HTTPS);
            param.setPath("jit_qrcode_scanning?jit_qrcode=" + unique_code);

            byte[] responseData = ConnectFactory.getConnect("httpclient").connServer(param);
            // An empty reply yields false rather than an exception, and so does a parsed reply
            // with a non-zero code, which falls through to the final return false.
            if (responseData == null) {
                return false;
            }
            AuthResult resp = GwReponseParse.parseAuthXml(responseData);
            // A reply whose error code is null throws NullPointerException here, which the generic
            // handler reports as C0200501.
            isSucces = resp.getErrorcode().equals("0") ? true : false;
            if (isSucces) {
                return true;
            }

        } catch (NetException ne) {
            success = false;
            MLog.e("PNXAuthClient", "NetException", ne);
            setErrorCode("C0200502");
            throw ne;

        } catch (PNXAuthClientException e) {
            success = false;
            MLog.e("PNXAuthClient", "PNXAuthClientException", e);
            setErrorCode(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            success = false;
            MLog.e("PNXAuthClient", "Exception", e);
            setErrorCode("C0200501");
            throw new PNXAuthClientException("C0200501", e);
        }
        MLog.i("PNXAuthClient", "authLogin END Time" + String.valueOf(System.currentTimeMillis() - startTime));
        return false;
    }

    /**
     * Delegates with no gateway address and port 0, so the QR address is used and the AuthService
     * port is left unchanged.
     */
    protected boolean QRAuthorize(String qrcode, String userId) throws PNXAuthClientException, NetException {
        return QRAuthorize(qrcode, userId, null, 0);
    }

    /**
     * Sends an authorization for the QR's unique code and app key on behalf of userId; unlike the
     * login methods it does not call reset() first, and success takes the value reported by the
     * response.
     */
    protected boolean QRAuthorize(String qrcode, String userId, String gwip, int gwport)
            throws PNXAuthClientException, NetException {
        long start = System.currentTimeMillis();
        try {
            // Fields 0, 1 and 2 are read, so the QR string must have at least three
            // comma-separated parts for the request to be built.
            String arr[] = qrcode.split(",");
            if (arr.length <= 1) {
                throw new PNXAuthClientException("C0200001");
            }
            String gatewayIP = arr[0];
            String unique_code = arr[1];
            String app_key = arr[2];
            if (gwip == null || gwip.isEmpty()) {
                gwip = gatewayIP;
            }
            authService.setStrGWIP(gwip);
            if (gwport != 0) {
                authService.setGwPort(gwport);
            }
            AuthorizeRequest ar = new AuthorizeRequest(unique_code, app_key, userId);
            AuthorizeResult resp = authService.qrAuthorize(ar);
            success = resp.isSuccess();
            // A refused authorization is rethrown with the gateway's own code and message, which
            // the catch below records via setErrorCode.
            if (!success) {
                throw new PNXAuthClientException(resp.getCode(), resp.getMessage());
            }
        } catch (NetException ne) {
            success = false;
            MLog.e("PNXAuthClient", "NetException ", ne);
            setErrorCode("C0200502");
            throw ne;
        } catch (PNXAuthClientException e) {
            success = false;
            MLog.e("PNXAuthClient", "PNXAuthClientException ", e);
            setErrorCode(e.getErrorCode());
            throw e;
        } catch (Exception e) {
            success = false;
            MLog.e("PNXAuthClient", "Exception ", e);
            setErrorCode("C0200501");
            throw new PNXAuthClientException("C0200501", e);
        }

        MLog.i("PNXAuthClient", "authLogin END Time" + String.valueOf(System.currentTimeMillis() - start));
        return success;
    }

    /**
     * Builds the authorization XML for a QR string, with appId placed in the token field, and
     * returns it Base64-encoded without encryption.
     */
    protected String getQRAuthorizeXml(String appId, String qrcode, String userId) throws PNXAuthClientException {
        try {
            String[] arr = qrcode.split(",");
            if (arr.length <= 1) {
                // This C0200000 exception is caught by the catch below, so callers see it wrapped
                // as C0200129 like every other failure here.
                throw new PNXAuthClientException("C0200000", new Exception("二维码格式有误"));
            }
            String unique_code = arr[1];
            String app_key = arr[2];
            AuthorizeRequest ar = new AuthorizeRequest(unique_code, app_key, userId);
            ar.setToken(appId);
            return new String(Base64.encode(ar.generateXML().getBytes()));
        } catch (Exception e) {
            MLog.e(TAG, "getQRAuthorizeXml exception", e);
            throw new PNXAuthClientException("C0200129", e);
        }
    }

    /**
     * Same authorization XML as the plain variant, but sealed in a PKCS#7 enveloped message
     * addressed to the given certificate, which may be raw or Base64 text.
     */
    protected String getQRAuthorizeXml(String appId, String qrcode, String userId, byte[] cert)
            throws PNXAuthClientException {
        try {
            // Base64 input is decoded to the raw certificate bytes first, so both encodings reach
            // X509Cert in the same form.
            if (Parser.isBase64Encode(cert)) {
                cert = Base64.decode(Parser.convertBase64(cert));
            }
            String[] arr = qrcode.split(",");
            if (arr.length <= 1) {
                throw new PNXAuthClientException("C0200000", new Exception("二维码格式有误"));
            }
            String unique_code = arr[1];
            String app_key = arr[2];
            AuthorizeRequest ar = new AuthorizeRequest(unique_code, app_key, userId);
            ar.setToken(appId);
            X509Cert x509cert = new X509Cert(cert);
            // The envelope is built on the handler's session, so setHandler must have been called;
            // otherwise the resulting exception is reported as C0200129.
            PKCS7 p7 = new PKCS7(authHandler.getSession());
            P7Param p7param = new P7Param();
            X509Cert[] encryptCerts = new X509Cert[1];
            encryptCerts[0] = x509cert;
            String certKeyType = x509cert.getPublicKey().getKeyType();
            Mechanism[] wrappedKeyAlgs = new Mechanism[1];
            JKey code;
            Mechanism enc_alg1;
            // The content cipher follows the certificate key type: an SM2 key gets a 16-byte SM4
            // key with SM4_ECB content encryption, SM2_RAW key wrapping and the SM PKCS#7 flag;
            // any other key gets a 24-byte DESede key with CBC, PKCS7 padding, a random 8-byte IV
            // and RSA PKCS#1 key wrapping.
            if ("SM2_Public".equals(certKeyType)) {
                code = JCrypto.getInstance().openSession("JSOFT_LIB", null).generateKey(new Mechanism("SM4"), 16);
                enc_alg1 = new Mechanism("SM4_ECB");
                wrappedKeyAlgs[0] = new Mechanism("SM2_RAW");
                p7.setIsSMP7(true);
            } else {
                byte keyData[] = generateKey(24);
                code = new JKey("DESede", keyData);
                enc_alg1 = new Mechanism("DESede/CBC/PKCS7Padding");
                // The IV is 8 bytes because DESede has a 64-bit block.
                SecureRandom sr = new SecureRandom();
                byte[] iv = new byte[8];
                sr.nextBytes(iv);
                CBCParam cbcParam = new CBCParam();
                cbcParam.setIv(iv);
                enc_alg1.setParam(cbcParam);
                wrappedKeyAlgs[0] = new Mechanism("RSA/ECB/PKCS1PADDING");
            }
            p7param.SetEnvParam(code, enc_alg1, encryptCerts, wrappedKeyAlgs);

            String xml = ar.generateXML();
            MLog.i("AuthAskManager", "xml:" + xml);
            // The XML text is encoded with the platform default charset before enveloping, and the
            // enveloped bytes are returned as Base64 text.
            return new String(Base64.encode(p7.genP7_Env(xml.getBytes(), p7param)));

        } catch (Exception e) {
            e.printStackTrace();
            MLog.e(TAG, "getQRAuthorizeXml exception", e);
            throw new PNXAuthClientException("C0200129", e);
        }

    }

    /**
     * Returns field 2 of the QR string; fewer than three fields raises an index error that is
     * reported as C0200001.
     */
    public String GetAppNameFromQRStr(String qrcode) throws PNXAuthClientException {
        try {
            String[] codeinfo = qrcode.split(",");
            return codeinfo[2];
        } catch (Exception e) {
            setErrorCode("C0200001");
            throw new PNXAuthClientException("C0200001");
        }
    }

    public boolean logout() throws PNXAuthClientException {
        MLog.i("logout", " logout finish");
        boolean retSt = authService.logout();
        return retSt;
    }

    /**
     * Reads field 3 as epoch milliseconds and formats it; a missing field or non-numeric text ends
     * up as C0200001.
     */
    public String GetQRTimeFromQRStr(String qrcode) throws PNXAuthClientException {
        try {
            String[] codeinfo = qrcode.split(",");
            return timeStamp2Date(codeinfo[3], null);
        } catch (Exception e) {
            setErrorCode("C0200001");
            throw new PNXAuthClientException("C0200001", e);
        }
    }

    /**
     * Returns an empty string for empty input or the literal text "null", and otherwise formats in
     * the device's default time zone and locale using the pattern yyyy-MM-dd HH:mm:ss when no
     * pattern is given.
     */
    private String timeStamp2Date(String timestampString, String formats) {
        if (!TextUtils.isEmpty(timestampString) && !"null".equals(timestampString)) {
            if (TextUtils.isEmpty(formats)) {
                formats = "yyyy-MM-dd HH:mm:ss";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(formats);
            String date = sdf.format(new Date(Long.valueOf(timestampString)));
            return date;
        } else {
            return "";
        }
    }

    /*
     * 获取java层签名数据
     */
    private String[] genSignData(byte[] certRaw, byte[] signData) throws PNXAuthClientException {
        // Produces the array consumed by createAuthRequest, in the order certificate Base64,
        // signature Base64, encryption mechanism, digest mechanism; the signature itself is used
        // as supplied and not recomputed.
        long startTime = System.currentTimeMillis();
        String encrptyMechanism = rsaSignType.getEncrptyMechanism();
        String digestMechanism = rsaSignType.getDigestMechanism();
        try {
            X509Cert x509Cert = new X509Cert(certRaw);
            // Mechanism names come from rsaSignType unless the parsed certificate is SM2, so
            // setSignMechanism choices apply per certificate type.
            if (CommonUtil.isSM2Cert(x509Cert)) {
                encrptyMechanism = sm2SignType.getEncrptyMechanism();
                digestMechanism = sm2SignType.getDigestMechanism();
            }
            String[] signDataStr = new String[4];
            signDataStr[0] = new String(Base64.encode(certRaw));
            signDataStr[1] = new String(Base64.encode(signData));
            signDataStr[2] = encrptyMechanism;
            signDataStr[3] = digestMechanism;
            MLog.i("PNXAuthClient", "getCertSingData END Time" + String.valueOf(System.currentTimeMillis() - startTime));
            return signDataStr;
        } catch (Exception e) {
            MLog.i("genSignData", "Exception", e);
            throw new PNXAuthClientException("C0200703", e);
        }
    }

    /*
     * 通过handler中的密钥生成签名数据
     */
    private String[] genCertSignData(String certId, String token, String appId) throws PNXAuthClientException {
        // Produces the same four-element layout as genSignData, but the signature is computed here
        // over the token using the handler's key.
        long startTime = System.currentTimeMillis();

        String signMechanism = rsaSignType.getSignMechanism();
        String encrptyMechanism = rsaSignType.getEncrptyMechanism();
        String digestMechanism = rsaSignType.getDigestMechanism();
        try {
            // An exception from the handler lookup, including a NullPointerException when no
            // handler is set, falls to the generic catch and is reported as C0200701 for a hard
            // card handler and C0200202 otherwise.
            KeyEntry keyEntry = authHandler.queryKeyEntry(certId, appId);
            if (CommonUtil.isSM2Cert(keyEntry.getCert())) {
                signMechanism = sm2SignType.getSignMechanism();
                encrptyMechanism = sm2SignType.getEncrptyMechanism();
                digestMechanism = sm2SignType.getDigestMechanism();
            }
            // The token is Base64 text, and its decoded bytes rather than the text are what get
            // signed; a token that fails to decode or sign also ends up in the catches below.
            byte[] tokenBase = Base64.decode(token);
            byte[] sign = authHandler.getSession().sign(new Mechanism(signMechanism), keyEntry.getKey(), tokenBase);
            String[] signData = new String[4];
            signData[0] = new String(Base64.encode(keyEntry.getCert().getEncoded()));
            signData[1] = new String(Base64.encode(sign));
            signData[2] = encrptyMechanism;
            signData[3] = digestMechanism;
            Log.d("PNXAuthClient", "getCertSingData END Time:" + String.valueOf(System.currentTimeMillis() - startTime));
            return signData;
        } catch (PNXAuthClientException e) {
            MLog.e("genCertSignData", "PNXAuthClientException", e);
            throw e;
        } catch (IOException e) {
            MLog.e("genCertSignData", "IOException", e);
            throw new PNXAuthClientException("C0200001", e);
        } catch (Exception e) {
            MLog.e("genCertSignData", "Exception", e);
            String errorCode = isHardCard() ? "C0200701" : "C0200202";
            throw new PNXAuthClientException(errorCode, e);
        }
    }

    /**
     * Maps the four signature fields onto the request and sends the token itself as the original
     * data the signature covers; mode and custom attributes vary by caller.
     */
    private AuthRequest createAuthRequest(String[] signData, String token, String mode, String orthPargam) {
        AuthRequest req = new AuthRequest();
        req.setAuthmode(mode);
        req.setCERTB64(signData[0]);
        req.setSINGDATA(signData[1]);
        req.setSIGNALGID(signData[2]);
        req.setALGID(signData[3]);
        req.setORIGINAL(token);
        try {
            // Only UnsupportedEncodingException is handled here; a null orthPargam throws
            // NullPointerException out to the caller.
            req.setCustomAttributes(URLEncoder.encode(orthPargam, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.setClientip("10.0.2.2");
        return req;
    }

    /**
     * Any response other than error code "0" is turned into C0200501 with a message such as "[E1]
     * msg", so callers only ever see true or an exception.
     */
    private boolean isAuthPass(AuthResult resp) throws PNXAuthClientException {
        if (resp == null) {
            throw new PNXAuthClientException("C0200501");
        } else if (!"0".equals(resp.getErrorcode())) {
            String errorMsg = CommonUtil.appendStrings("[", resp.getErrorcode(), "] ", resp.getErrormsg());
            throw new PNXAuthClientException("C0200501", errorMsg);
        }
        return true;
    }

    /**
     * Checks the special code before the general non-zero test, so A00F0D09 maps to C0200503
     * instead of C0200501.
     */
    private boolean isOAuthPass(AuthResult resp) throws PNXAuthClientException {
        if (resp == null) {
            throw new PNXAuthClientException("C0200501");
        } else if ("A00F0D09".equals(resp.getErrorcode())) {
            String errorMsg = CommonUtil.appendStrings("[", resp.getErrorcode(), "] ", resp.getErrormsg());
            throw new PNXAuthClientException("C0200503", errorMsg);
        } else if (!"0".equals(resp.getErrorcode())) {
            String errorMsg = CommonUtil.appendStrings("[", resp.getErrorcode(), "] ", resp.getErrormsg());
            throw new PNXAuthClientException("C0200501", errorMsg);
        }
        return true;
    }

    /**
     * Fills keyLength random bytes, using a new SecureRandom for each position, and needs
     * keyLength of at least 5 because positions 1, 2 and 4 are set explicitly.
     */
    private byte[] generateKey(int keyLength) {
        long currentTime = System.currentTimeMillis();
        int num = 0;
        int numCh = 0;

        byte key[] = new byte[keyLength];
        for (int i = 0; i < keyLength; i++) {
            SecureRandom rnd = new SecureRandom();
            // Bytes 1, 2 and 4 are drawn so that they always sum to 255: for example num 100 and
            // numCh 50 give key[4] = 105.
            if (i == 1) {
                num = rnd.nextInt(255);
                key[1] = (byte) (num & 0xFF);
            } else if (i == 2) {
                numCh = rnd.nextInt(255 - num);
                key[2] = (byte) (numCh & 0xFF);
            } else if (i == 4) {
                key[4] = (byte) ((255 - num - numCh) & 0xFF);
            } else {
                key[i] = (byte) (rnd.nextInt(256) & 0xFF);
            }

        }
        currentTime = System.currentTimeMillis();
        return key;
    }

    /**
     * Both this and createLocalProxyServer refuse with C0200503 unless the last login set success.
     */
    protected byte[] getAppAttribute(String url, int type, String appName) throws PNXAuthClientException {
        if (!success) {
            throw new PNXAuthClientException("C0200503");
        }
        byte[] result = authService.getAppAttribute(url, type, appName);
        return result;

    }

    protected String createLocalProxyServer(String url, int type) throws PNXAuthClientException {
        if (!success) {
            throw new PNXAuthClientException("C0200503");
        }
        String proxyUrl = authService.createAppProxyService(url, type);
        return proxyUrl;
    }

    /**
     * Returns null instead of throwing when no successful login is recorded, as getSelectedAppInfo
     * does.
     */
    protected AuthResult getAuthResult() {
        if (!success) {
            return null;
        }
        return authService.getAuthResult();
    }

    protected AppInfo getSelectedAppInfo() {
        if (!success) {
            return null;
        }
        return authService.getSelectedAppInfo();
    }

    /**
     * Not gated on success, so a proxy can be closed even after a later failed login has cleared
     * the flag.
     */
    protected int closeLocalProxyServer(String url) throws PNXAuthClientException {
        int ret = authService.closeAppProxyService(url);
        return ret;
    }

    /**
     * Like authToken but any failure, network errors included, is printed and swallowed, leaving
     * an empty string as the result.
     */
    public String getOriginal(String ip, int port) {
        String random = "";
        try {
            random = authService.askGWServer(ip, port);

        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return random;
    }

    /**
     * Extends the base reset so each login attempt starts with success false as well as the base
     * state cleared.
     */
    @Override
    protected void reset() {
        super.reset();
        success = false;
    }

    /**
     * Used only to choose the error code when signing with the handler's key fails.
     */
    protected boolean isHardCard() {
        if (authHandler instanceof HardCardHandler) {
            return true;
        }
        return false;
    }

}
