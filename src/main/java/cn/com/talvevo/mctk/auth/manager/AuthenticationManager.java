/*
 * Produces PKCS7 signatures using a key and certificate fetched from the injected auth handler,
 * picking the RSA or SM2 signing mechanism from the certificate type. setHandler must run before
 * any signing, because getP7SignData asks the handler for both the key entry and the crypto
 * session. getCertSignData generates an original when none is given and delegates to
 * getP7SignData, which signs and maps each failure to an error code. getErrorDesc turns the stored
 * error code into a message through MessageCodeDesc.
 */
package cn.com.talvevo.mctk.auth.manager;

import android.text.TextUtils;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.P7Param;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.ida.util.pki.pkcs.PKCS7;
import cn.com.talvevo.mctk.auth.constant.MessageCodeDesc;
import cn.com.talvevo.mctk.auth.constant.PNXClientSignMechanism;
import cn.com.talvevo.mctk.auth.exception.PNXAuthClientException;
import cn.com.talvevo.mctk.auth.handler.HardCardHandler;
import cn.com.talvevo.mctk.auth.handler.IAuthHandler;
import cn.com.talvevo.mctk.common.manager.BaseManager;
import cn.com.talvevo.mctk.common.util.CommonUtil;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.IOException;

/**
 * 证书认证管理类
 * <p>
 * 本类为使用用户密钥进行证书签名的管理类。
 */
public class AuthenticationManager extends BaseManager {

    private String TAG = getClass().getSimpleName();

    IAuthHandler authHandler;

    protected PNXClientSignMechanism rsaSignType = PNXClientSignMechanism.SHA256_RSA;
    protected PNXClientSignMechanism sm2SignType = PNXClientSignMechanism.SM3_SM2;

    /**
     * A null handler fails on the next line; the handler receives the bind and context values the
     * manager holds at the moment of this call.
     */
    public void setHandler(IAuthHandler handler) {
        this.authHandler = handler;
        authHandler.setBind(bind);
        authHandler.setContext(context);
    }

    /**
     * 设置签名算法
     *
     * @param rsaSignType 对应RSA证书算法类型
     * @param sm2SignType 对应SM2证书算法类型
     */
    public void setSignMechanism(PNXClientSignMechanism rsaSignType, PNXClientSignMechanism sm2SignType) {
        // A null argument, or one whose encryption mechanism is not "RSA", is ignored and the
        // current value kept, so passing an SM2 mechanism here leaves SHA256_RSA in place.
        if (rsaSignType != null && "RSA".equals(rsaSignType.getEncrptyMechanism())) {
            this.rsaSignType = rsaSignType;
        }
        // Same rule for the SM2 slot: only a mechanism reporting "SM2" replaces the SM3_SM2
        // default.
        if (sm2SignType != null && "SM2".equals(sm2SignType.getEncrptyMechanism())) {
            this.sm2SignType = sm2SignType;
        }
    }


    /**
     * 生成证书签名值
     *
     * @param keyId  当使用USBKey或者软证书时，这里指“应用名称”，当使用HardCard时，这里指“容器名称”
     * @param digest 查询密钥时传给认证控制器的参数
     * @return P7格式的签名值
     * @throws PNXAuthClientException
     */
    protected byte[] getCertSignData(String keyId, String digest)
            throws PNXAuthClientException {
        return getCertSignData(keyId, digest, null);
    }

    /**
     * 生成证书签名值
     * <p>
     * 用户根据设置的认证控制器，获取应用的密钥和证书进行签名，生成签名值。
     *
     * @param keyId    当使用USBKey或者软证书时，这里指“应用名称”，当使用HardCard时，这里指“容器名称”
     * @param digest   查询密钥时传给认证控制器的参数
     * @param original 签名原文，为空时自动生成
     * @return P7格式的签名值
     * @throws PNXAuthClientException
     */
    protected byte[] getCertSignData(String keyId, String digest,
                                     String original) throws PNXAuthClientException {
        // TextUtils.isEmpty treats both null and "" as empty, so either one gets a generated
        // original.
        if (TextUtils.isEmpty(original)) {
            original = CommonUtil.genOriginal();
        }
        return getP7SignData(keyId, original, digest);
    }

    /**
     * 获取P7签名结果
     * <p>
     * 利用session和key，用PKCS7签名进行签名。SM2证书使用SM2签名算法。
     *
     * @param keyId    密钥Id
     * @param original 数字原文
     * @param digest   查询密钥时传给认证控制器的参数
     * @return PKCS7签名值
     * @throws PNXAuthClientException
     */
    protected byte[] getP7SignData(String keyId, String original, String digest)
            throws PNXAuthClientException {

        reset();
        // The RSA mechanism is the default and is swapped for the SM2 one only when the queried
        // certificate is SM2.
        String signMethod = rsaSignType.getSignMechanism();
        try {
            KeyEntry entry = authHandler.queryKeyEntry(keyId, digest);
            boolean isSM2 = false;
            P7Param[] p7params = new P7Param[1];
            // isSM2 also switches the PKCS7 object to its SM format through setIsSMP7, so the
            // mechanism and the P7 format always change together.
            if (CommonUtil.isSM2Cert(entry.getCert())) {
                signMethod = sm2SignType.getSignMechanism();
                isSM2 = true;
            }

            Session sesssion = authHandler.getSession();
            Mechanism mech = new Mechanism(signMethod);
            PKCS7 p7 = new PKCS7(sesssion);
            p7.setIsSMP7(isSM2);
            p7params[0] = new P7Param();
            // The signer's own certificate is the only one placed in the chain; the remaining sign
            // parameters are passed as null.
            p7params[0].SetSignParam(entry.getKey(), mech, new X509Cert[]{entry.getCert()},
                    null, null, null);
            // 进行PKCS7签名
            return p7.genP7_Sign(original.getBytes(), p7params, true);
        } catch (PNXAuthClientException pe) {
            // Handler failures keep their own code, which is recorded through setErrorCode before
            // rethrowing; the other branches throw a new exception with a fixed code and never
            // call setErrorCode.
            MLog.e("getP7SignData", "PNXAuthClientException", pe);
            setErrorCode(pe.getErrorCode());
            throw pe;
        } catch (IOException e) {
            MLog.e(TAG, "CertSign IOException", e);
            throw new PNXAuthClientException(
                    "C0200001", e);
        } catch (PKIException e) {
            MLog.e(TAG, "CertSign PKIException", e);
            e.printStackTrace();
            throw new PNXAuthClientException(
                    "C0200002", e);
        } catch (Exception e) {
            MLog.e(TAG, "CertSign Exception", e);

            // The catch-all code depends on the handler: a HardCardHandler gives C0200701, any
            // other handler C0200202.
            String code = isHardCard() ? "C0200701"
                    : "C0200202";
            throw new PNXAuthClientException(code, e);
        }
    }


    /**
     * 判断当前认证方式是否为硬认证
     *
     * @return
     */
    protected boolean isHardCard() {
        if (authHandler instanceof HardCardHandler) {
            return true;
        }
        return false;
    }

    /**
     * 获取错误信息
     */
    public String getErrorDesc() {
        String code = getErrorCode();
        // A null or empty code yields "" without a lookup.
        if (code != null && code.length() > 0) {
            return MessageCodeDesc.getDesc(code);
        }
        return "";
    }

}
