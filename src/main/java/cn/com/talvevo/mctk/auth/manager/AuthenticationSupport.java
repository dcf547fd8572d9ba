package cn.com.talvevo.mctk.auth.manager;

import android.text.TextUtils;

import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.mctk.auth.constant.MessageCodeDesc;
import cn.com.talvevo.mctk.auth.constant.PNXClientSignMechanism;
import cn.com.talvevo.mctk.auth.exception.PNXAuthClientException;
import cn.com.talvevo.mctk.auth.handler.IAuthHandler;
import cn.com.talvevo.mctk.cert.net.MessageAssembly;
import cn.com.talvevo.mctk.common.support.PNXClientSupport;

/**
 * 证书认证支持类
 * <p>
 * 本类为应用系统提供证书认证管理服务
 * <p>
 * 使用本类的所有服务，必须先调用setAuthHandler方法 设置与认证相关的认证控制器。
 *
 * @see cn.com.talvevo.mctk.auth.handler.IAuthHandler {@link #setAuthHandler(IAuthHandler)}。
 */
public class AuthenticationSupport extends
        PNXClientSupport<AuthenticationManager> {

    public AuthenticationSupport() {
        super(new AuthenticationManager());
    }

    /**
     * 设置认证控制器
     *
     * @param handler 设置与认证相关的认证控制器
     */
    public void setAuthHandler(IAuthHandler handler) {
        pnxManager.setHandler(handler);
    }

    /**
     * 设置签名算法
     *
     * @param rsaSignType 对应RSA证书算法类型
     * @param sm2SignType 对应SM2证书算法类型
     */
    public void setSignMechanism(PNXClientSignMechanism rsaSignType, PNXClientSignMechanism sm2SignType) {
        pnxManager.setSignMechanism(rsaSignType, sm2SignType);
    }

    /**
     * 用户身份认证加密数据组装
     *
     * @param key    用来标志软证书
     * @param digest 查询密钥时传给认证控制器的参数
     * @param appId  应用标识
     * @param nonce  签名原文，为空时自动生成
     * @return 认证请求xml
     * @throws PNXAuthClientException
     */
    public String createAuthCredential(String key, String digest, String appId, String nonce)
            throws PNXAuthClientException {
        // Passing nonce through means an empty nonce makes the manager generate the original
        // itself.
        byte[] data = pnxManager.getCertSignData(key, digest, nonce);
        // A null signature is reported as C0200201 instead of producing XML with an empty
        // credential.
        if (data == null) {
            throw new PNXAuthClientException(
                    "C0200201");
        }
        // 将得到的签名值进行Base64编码
        String cert = new String(Base64.encode(data));
        // 生成认证请求xml
        if (TextUtils.isEmpty(nonce))
            return MessageAssembly.createAttachRequest(cert, appId);
        else
            return MessageAssembly.createAttachRequest(cert, appId, "1.1");
    }

    /**
     * 用户身份认证加密数据组装
     *
     * @param key    用来标志软证书
     * @param digest 查询密钥时传给认证控制器的参数
     * @param appId  应用标识
     * @return 认证请求xml
     * @throws PNXAuthClientException
     */
    public String createAuthCredential(String key, String digest, String appId)
            throws PNXAuthClientException {
        return createAuthCredential(key, digest, appId, null);
    }

    /**
     * 用户身份认证加密数据组装，可选对结果进行Base64编码
     *
     * @param key
     * @param digest
     * @param appId
     * @param isBase64
     * @return
     * @throws PNXAuthClientException
     */
    public String createAuthCredential(String key, String digest, String appId, boolean isBase64)
            throws PNXAuthClientException {
        // Always uses a generated original, because the three-argument overload passes a null
        // nonce.
        String result = createAuthCredential(key, digest, appId);
        // Encodes the whole request XML, on top of the signature that is already Base64 inside it.
        if (isBase64)
            result = new String(Base64.encode(result.getBytes()));
        return result;
    }

    @Override
    protected String getErrorInfo(String errorCode) {
        // Error text comes from the MessageCodeDesc table.
        return MessageCodeDesc.getDesc(errorCode);
    }

}
