package cn.com.talvevo.mctk.cert.handler;

import cn.com.talvevo.android.ida.util.pki.keystore.P10RequestData;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import cn.com.talvevo.mctk.cert.pojo.CertResponse;
import cn.com.talvevo.mctk.cert.pojo.PubFileVo;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.handler.ICommonExtHandler;
import cn.com.talvevo.mctk.common.handler.ILoadEnv;
import cn.com.talvevo.mctk.common.handler.ISessionHandler;

import java.security.cert.X509Certificate;

/**
 * 证书接口处理器
 * 
 */
public interface ICertHandler extends ICommonExtHandler,ILoadEnv,ISessionHandler{

	/**
	 * 生成P10
	 * @param alias 证书标识
	 * @param subject
	 * @param keyLen
	 * @return
	 * @throws Exception
	 */
	public P10RequestData genP10Request(String alias, String subject, int keyLen) throws Exception;

	/**
	 * 保存rsa 双证书
	 * @param alias
	 * @param signcert
	 * @param envcert
	 * @param alias_evp
	 * @param evpPriKey
	 * @param env_pwd
	 * @param flag 是否是首次导入
	 * @param  mJKeyPair
	 * @throws Exception
	 */
	public void saveDoubleCert(String alias, X509Cert signcert, X509Cert envcert, String alias_evp, String evpPriKey,
			String env_pwd, boolean flag, JKeyPair mJKeyPair) throws Exception;

	/**
	 * 生成p10 并校验密码
	 * @param alias 证书标识
	 * @param subject
	 * @param keyLen
	 * @param password
	 * @return
	 * @throws Exception
	 */
	public P10RequestData genP10RequestWithSubject(String alias, String subject, int keyLen,String password) throws Exception;

	/**
	 * 修改sm2 密码
	 * @param signKeyEntry
	 * @param dbPwd
	 * @param pwd
	 * @throws PKIException
	 * @throws Exception
	 */
	public boolean updateSM2Pwd(KeyEntry signKeyEntry, String dbPwd, String pwd) throws PKIException, Exception;

	/**
	 * 获取公钥密钥
	 * 
	 * @param alias
	 *            证书标识
	 * @return 密钥对对象
	 */
	@Override
	public KeyEntry getPublicKeyEntry(String alias) throws PNXClientException, Exception;

	/**
	 * 获取公钥密钥
	 * 
	 * @param alias
	 *            证书标识
	 * @return 密钥对对象
	 */
	@Override
	public KeyEntry getPublicEncKeyEntry(String alias) throws PNXClientException, Exception;

	/**
	 * 删除 某个证书相关的 对象
	 * @param alias
	 * @return
	 * @throws Exception
	 */
	public boolean delKeyEntry(String alias) throws Exception;

	/**
	 * 删除 某个证书相关的 对象
	 * @param alias
	 * @param pwd
	 * @return
	 * @throws Exception
	 */
	public boolean delKeyEntry(String alias, String pwd) throws Exception;

	/**
	 * 修改密码
	 * @param alias 证书标识
	 * @param oldpwd 旧密码
	 * @param newpwd 新密码
	 * @return
	 * @throws Exception
	 */
	public boolean changePassword(String alias, String oldpwd, String newpwd) throws Exception;

	/**
	 * 保存 RSA 单证书
	 * @param alias
	 * @param certs
	 * @param pwd 密码  
	 * @throws Exception
	 */
	public void saveRsaSignleWithP7b(String alias, X509Cert certs, String pwd) throws Exception;

	/**
	 * SM2 证书 保存 单证书
	 * @param alias
	 * @param key
	 * @param cert
	 * @param pwd 密码  
	 * @throws Exception
	 */
	public void saveSm2SignleWithP7b(String alias, String key, X509Cert cert, String pwd) throws Exception;

	/**
	 * Imports an RSA encryption certificate together with the double-encrypted session and private
	 * keys carried in the response.
	 */
	public void saveRsaDoubleWithP7b(X509Cert cert, X509Cert encCert, CertResponse powzoResponse,
			String containerName, String pwd) throws Exception;

	/**
	 * 
	 * SM2双证书 保存
	 * @param alias
	 * @param key
	 * @param cert 签名证书
	 * @param encCert 加密证书
	 * @param powzoResponse
	 * @param pwd 密码  
	 * @throws Exception
	 */
	public void saveSm2DoubleWithP7b(String alias, String key, X509Cert cert, X509Cert encCert,
			CertResponse powzoResponse,  String pwd) throws Exception;

	/**
	 * Finds the pending P10 that one of the given certificates answers, and throws
	 * PNXCertException when none matches.
	 */
	public PubFileVo getPubCertFileWithP7b(X509Cert[] cs, String env_pwd) throws PNXCertException;
	
	// 解锁 PIN 码
	public boolean unblockpincode(String ptuk,String newpin) throws Exception;

	/**
	 * Stores a single certificate under the given alias.
	 */
	public void saveCert(String signKeyAlias, X509Cert signCert) throws Exception;

	/**
	 * Builds a renewal request for an existing key entry under a new subject DN.
	 */
	public P10RequestData genUpdatedP10Request(String usrAlias, String subDN, KeyEntry signKeyEntry) throws Exception;

	public void saveKeyCert(KeyEntry signKeyEntry) throws Exception;

	/**
	 * isFirst selects a full import of certificates and key blob versus replacing only the
	 * certificates.
	 */
	public void saveSM2DoubleCert(String signKeyAlias, X509Cert signCert, X509Cert encCert, byte[] encPriKeyBytes,
			String containerName, String pwd, boolean isFirst) throws PKIException, Exception;

	public void saveSM2Cert(String signKeyAlias, X509Cert signCert, String containerName, String pwd, boolean isFirst)
			throws PKIException, Exception;

	/**
	 * Generates an SM2 certificate request; implementations may return null when SM2 generation is
	 * not supported.
	 */
	public P10RequestData genSM2P10Request(String sn, String dn, int KeyLength) throws Exception;

	public KeyEntry getSm2KeyEntry(String alias, String pwd) throws Exception;

	/**
	 * Implementations may return null when no certificate is available this way.
	 */
	public X509Certificate getCert() throws Exception;

	public void saveKeyCertWithAlias(final KeyEntry keyEntry, final String alias) throws Exception;
	
}
