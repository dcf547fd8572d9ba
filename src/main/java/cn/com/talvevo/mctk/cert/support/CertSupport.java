/*
 * Exposes the SDK's certificate operations and passes each one to an ICertHandler, which
 * setCertHandler must supply first. Requesting a P10 and importing the returned P7B form a pair.
 * The import asks the handler for the saved public-key file that matches the chain and password,
 * stores the certificate and key, and then deletes the saved files. Listing maps the handler's key
 * entries to CertEntry values, while deletion and PIN unblocking pass straight through. Handler
 * failures are logged and rethrown as PNXCertException with an operation-specific code.
 */
package cn.com.talvevo.mctk.cert.support;

import android.content.Context;

import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.ida.util.pki.pkcs.P7B;
import cn.com.talvevo.mctk.cert.constant.CertExceptionCode;
import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import cn.com.talvevo.mctk.cert.handler.ICertHandler;
import cn.com.talvevo.mctk.cert.pojo.CertEntry;
import cn.com.talvevo.mctk.cert.pojo.CertResponse;
import cn.com.talvevo.mctk.cert.pojo.PubFileVo;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 证书业务接口：申请证书（P10）、导入CA签发的证书（P7B）、查询和删除证书。
 * 具体的密钥与证书存储由证书处理器（软证书或硬件设备）完成。
 */
public class CertSupport {
	private static final String TAG = "CertSupport";

	private Context context;
	private String bind;
	/**
	 * This is null until setCertHandler is called. Without it, calls that reach the handler fail,
	 * some wrapped as PNXCertException and some as a bare NullPointerException.
	 */
	private ICertHandler certHandler;

	public void setbind(Context context, String bind) {
		this.context = context;
		this.bind = bind;
	}

	public void setCertHandler(ICertHandler certHandler) {
		this.certHandler = certHandler;
	}

	/**
	 * 产生密钥对和P10证书申请。私钥用password以3DES加密留存，公钥文件（.softpub）留存P10，
	 * 导入证书时据此匹配。
	 *
	 * @param subject  证书主题，如 "CN=张三,O=机构,C=CN"
	 * @param password 保护私钥的口令
	 * @param keyLen   密钥长度，如 2048
	 * @param alg      密钥算法，"RSA" 或 "SM2"
	 * @return Base64编码的P10
	 */
	public String requestP10WitchCredential(String subject, String password, int keyLen, String alg)
			throws PNXCertException {
		// A null or empty password is refused with C0100101 before the handler is asked to
		// generate anything.
		if (password == null || password.length() == 0) {
			throw new PNXCertException(CertExceptionCode.C0100101);
		}
		try {
			// Only the P10 text of the handler's result is returned to the caller.
			return certHandler.genP10RequestWithSubject(subject, alg, keyLen, password).getP10Request();
		} catch (Exception e) {
			// Any exception from the handler becomes C0100108, with the cause kept.
			MLog.e(TAG, "requestP10WitchCredential", e);
			throw new PNXCertException(CertExceptionCode.C0100108, e);
		}
	}

	/**
	 * 导入CA签发的证书链：按公钥找到申请时留存的公钥文件，核对口令后，用留存的私钥和签名证书
	 * 存入证书库；带加密证书时（双证）同时存入加密证书和CA下发的加密私钥。成功后删除留存文件。
	 *
	 * @param password                  申请时的口令
	 * @param alg                       "RSA" 或 "SM2"
	 * @param signP7b                   签名证书链（P7B，DER或Base64）
	 * @param encCertP7b                加密证书链，单证时为null
	 * @param doubleEncryptedSessionKey 加密私钥的会话密钥（加密后），单证时为null
	 * @param sessionKeyAlg             会话密钥算法，单证时为null
	 * @param doubleEncryptedPrivateKey 加密证书的私钥（加密后），单证时为null
	 * @return 导入成功为true
	 */
	public boolean importCertWithP7b(String password, String alg, String signP7b, String encCertP7b,
			String doubleEncryptedSessionKey, String sessionKeyAlg, String doubleEncryptedPrivateKey)
			throws PNXCertException {
		if (password == null || password.length() == 0) {
			throw new PNXCertException(CertExceptionCode.C0100101);
		}
		X509Cert[] chain;
		try {
			// A parse failure becomes C0100001 before the handler is touched.
			chain = new P7B().parseP7b(signP7b.getBytes());
		} catch (Exception e) {
			MLog.e(TAG, "importCertWithP7b", e);
			throw new PNXCertException(CertExceptionCode.C0100001, e);
		}
		// This call is outside the try, so exceptions from the lookup reach the caller unwrapped,
		// and a null result makes getPath throw NullPointerException.
		PubFileVo pubFile = certHandler.getPubCertFileWithP7b(chain, password);
		String pubPath = pubFile.getPath();
		// Strips the extension so the private-key file shares the base name. Example:
		// /data/a/k1.softpub gives base /data/a/k1 and priKeyPath /data/a/k1.softpri. A path with
		// no dot makes lastIndexOf return -1, and substring then throws.
		String base = pubPath.substring(0, pubPath.lastIndexOf('.'));
		String priKeyPath = base + ".softpri";
		try {
			// A null encryption chain means a single certificate, so only the signing certificate
			// and the stored private key are saved.
			if (encCertP7b == null) {
				// Any algorithm other than SM2 (case-insensitive) takes the RSA path, and only the
				// SM2 calls also receive the base name.
				if ("SM2".equalsIgnoreCase(alg)) {
					certHandler.saveSm2SignleWithP7b(base, priKeyPath, pubFile.getCert(), password);
				} else {
					certHandler.saveRsaSignleWithP7b(priKeyPath, pubFile.getCert(), password);
				}
			} else {
				// Only the first certificate of the encryption chain is used. An empty chain
				// throws here, and that becomes C0100111.
				X509Cert encCert = new P7B().parseP7b(encCertP7b.getBytes())[0];
				// The response object only carries the three encrypted-key values to the handler,
				// and its other fields stay null.
				CertResponse response = new CertResponse();
				response.setDoubleEncryptedSessionKey(doubleEncryptedSessionKey);
				response.setSessionKeyAlg(sessionKeyAlg);
				response.setDoubleEncryptedPrivateKey(doubleEncryptedPrivateKey);
				if ("SM2".equalsIgnoreCase(alg)) {
					certHandler.saveSm2DoubleWithP7b(base, password, pubFile.getCert(), encCert, response,
							priKeyPath);
				} else {
					certHandler.saveRsaDoubleWithP7b(pubFile.getCert(), encCert, response, password, priKeyPath);
				}
			}
		} catch (PNXCertException e) {
			// A PNXCertException from the handler passes through unchanged, so its own code is
			// kept. Anything else becomes C0100111.
			throw e;
		} catch (Exception e) {
			MLog.e(TAG, "importCertWithP7b", e);
			throw new PNXCertException(CertExceptionCode.C0100111, e);
		}
		// Both files are deleted only after a successful save, so after any exception above they
		// remain for a later import. The delete results are ignored, and true is returned even if
		// a file remains.
		new File(pubPath).delete();
		new File(priKeyPath).delete();
		return true;
	}

	/**
	 * 证书库中的证书；没有证书库时为空列表。
	 */
	public List<CertEntry> getCertList() throws PNXCertException {
		List<CertEntry> list = new ArrayList<CertEntry>();
		List<KeyEntry> entries;
		try {
			entries = certHandler.getKeyEntryList();
		} catch (Exception e) {
			MLog.e(TAG, "getCertList", e);
			throw new PNXCertException(CertExceptionCode.C0100002, e);
		}
		// A null list from the handler gives an empty list rather than null.
		if (entries == null) {
			return list;
		}
		for (KeyEntry entry : entries) {
			// The certificate is read without a null check, so an entry with no certificate throws
			// NullPointerException outside the try, unwrapped.
			X509Cert cert = entry.getCert();
			CertEntry certEntry = new CertEntry();
			certEntry.setAilas(entry.getAilas());
			certEntry.setSubject(cert.getSubject());
			certEntry.setIssuer(cert.getIssuer());
			certEntry.setStringSerialNumber(cert.getStringSerialNumber());
			certEntry.setNotBefore(cert.getNotBefore());
			certEntry.setNotAfter(cert.getNotAfter());
			list.add(certEntry);
		}
		return list;
	}

	/**
	 * 删除证书；口令错误时不删除并抛出异常。
	 */
	public boolean deleteCert(String alias, String password) throws PNXCertException {
		try {
			// The handler decides whether the password matches. Its false result is returned as
			// is, and its exception becomes C0100202.
			return certHandler.delKeyEntry(alias, password);
		} catch (Exception e) {
			MLog.e(TAG, "deleteCert", e);
			throw new PNXCertException(CertExceptionCode.C0100202, e);
		}
	}

	/**
	 * 解锁用户PIN（硬件设备）；软证书无PIN可解，返回false。
	 */
	public boolean unLockUserPin(String newPin) throws PNXCertException {
		try {
			// The first argument is passed as null, so only the new PIN is supplied. Any exception
			// becomes C0100701.
			return certHandler.unblockpincode(null, newPin);
		} catch (Exception e) {
			MLog.e(TAG, "unLockUserPin", e);
			throw new PNXCertException(CertExceptionCode.C0100701, e);
		}
	}
}
