/*
 * Routes certificate work for a hardware card to a HardCardManager: key and P10 generation,
 * certificate import, deletion, and PIN change and unblock. Entry lookups and PIN checks go
 * through a HardExtCertHandler. init creates that handler, and setStorageManager must follow it,
 * because it hands the same manager to the handler. Import methods choose between a first-time
 * import and an update by their isFirst flag, Base64-decoding key material before passing it to
 * the card. For P7b imports, genP10RequestWithSubject writes a ".hardpub" cache file per request,
 * and getPubCertFileWithP7b later pairs an incoming certificate with one of those files.
 */
package cn.com.talvevo.mctk.cert.handler;

import cn.com.talvevo.android.ida.util.ini.PKIConstant;
import cn.com.talvevo.android.ida.util.pki.keystore.HardCardManager;
import cn.com.talvevo.android.ida.util.pki.keystore.P10RequestData;
import cn.com.talvevo.android.ida.util.pki.keystore.StorageManager;
import cn.com.talvevo.android.ida.util.pki.util.SmSplitFile;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import cn.com.talvevo.mctk.cert.pojo.CertResponse;
import cn.com.talvevo.mctk.cert.pojo.PubFileVo;
import cn.com.talvevo.mctk.cert.util.CertFileUtil;
import cn.com.talvevo.mctk.common.constant.PNXConfigConstant;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.handler.AbstractCardHandler;
import cn.com.talvevo.mctk.common.init.PNXClientContext;
import cn.com.talvevo.mctk.log.config.MLog;

import java.security.cert.X509Certificate;
import java.util.List;
import java.util.UUID;

public class HardHandler extends AbstractCardHandler implements ICertHandler {

	private String TAG = getClass().getSimpleName();
	private HardCardManager hardCardManager;

	/**
	 * Static cache read by getSm2KeyEntry under the "SKF" interface; when it is null,
	 * getKeyEntryList is used instead.
	 */
	private static List<KeyEntry> keyEntryList;

	public HardHandler(PNXClientContext pnxClientContext) {
		super(pnxClientContext);
	}

	@Override
	public void init() {
		// The new handler has no card manager yet; setStorageManager supplies it.
		extHandler = new HardExtCertHandler();
	}

	@Override
	public void destory() {
		// Clears only this reference; the ext handler keeps its own.
		hardCardManager = null;
	}

	@Override
	public P10RequestData genP10Request(String alias, String dn, int keyLen)
			throws Exception {
		P10RequestData p10RequestData = null;
		try {
			// A PKIException is logged and rethrown unchanged; other exceptions propagate without
			// logging.
			p10RequestData = hardCardManager.genP10Request(alias, dn, keyLen);
		} catch (PKIException e) {
			MLog.e("genP10Request", "PKIException", e);
			throw e;
		}
		return p10RequestData;

	}

	@Override
	public P10RequestData genSM2P10Request(String alias, String dn, int keyLen)
			throws Exception {
		return null;
	}

	@Override
	public boolean delKeyEntry(String alias) throws Exception {

		boolean boo = false;
		boolean boo2 = false;
		boolean boo3 = false;

		// Certificate and key pair are removed by separate calls, and the key pair removal runs
		// even if certificate removal fails.
		boo2 = hardCardManager.DestroyCert(alias);
		if (boo2) {
			MLog.i("delKeyEntry", "del cert ok");
		} else {

			MLog.i("delKeyEntry", "del cert error");
		}

		boo3 = hardCardManager.DestroyKeyPair(alias);
		if (boo3) {
			MLog.i("delKeyEntry", "del key ok");
		} else {

			MLog.i("delKeyEntry", "del key error");
		}
		// The result reflects only the key pair removal; a failed certificate removal is logged
		// but does not change the return value.
		boo = boo3;

		return boo;

	}

	@Override
	public boolean delKeyEntry(String alias, String password) throws Exception {

		// getKeyEntry verifies the PIN first, so a wrong password throws; false is returned only
		// when the alias is not found.
		KeyEntry keyEntry = getKeyEntry(alias, password);

		if (keyEntry == null) {

			return false;
		} else {
			return delKeyEntry(alias);
		}

	}

	@Override
	public boolean changePassword(String alias, String oldpwd, String newpwd)
			throws Exception {

		// The new PIN must be non-null and at least 4 characters, so "123" is rejected before the
		// card is touched.
		if (newpwd == null || newpwd.length() < 4) {
			throw new PNXCertException("C0100702");
		}
		try {
			return hardCardManager.ChangePin(oldpwd, newpwd);
		} catch (Exception e) {
			MLog.e("changePassword", "changePassword exception", e);
			PKIException ex = (PKIException) e;
			throw new PNXClientException(ex.getErrorCode(), ex.getErrorDesc());
		}
	}

	@Override
	public KeyEntry getKeyEntry(String alias, String password) throws Exception {

		return extHandler.getKeyEntry(alias, password);
	}

	// 调用silotk 硬证书 获取session
	@Override
	public Session getSession() throws PKIException {

		return JCrypto.getInstance().openSession("JHARD_ANDROID");
	}

	@Override
	public void saveCert(String alias, X509Cert cert) throws Exception {
		hardCardManager.ImportCert(alias, cert);
	}

	@Override
	public void saveKeyCert(KeyEntry keyEntry) throws Exception {
		// A random UUID becomes the stored identifier, so each call creates a new entry rather
		// than reusing the entry's alias.
		String uuid = UUID.randomUUID().toString();
		X509Cert x = keyEntry.getCert();

		hardCardManager.ImportCertKey(uuid, x.getSubject(), x.getPublicKey(),
				keyEntry.getKey());

	}

	@Override
	public P10RequestData genUpdatedP10Request(String alias, String dn,
			KeyEntry keyEntry) throws Exception {

		// 调用底层接口 生成一个
		return hardCardManager.getOldP10Request(alias, dn, keyEntry);

	}

	@Override
	public void saveDoubleCert(String alias, X509Cert signCert,
			X509Cert envCert, String envKey, String algorithm,
			String signKeyContainer, boolean isFirst, JKeyPair mJKeyPair)
			throws Exception {
		// A first import passes the Base64-decoded envelope key and sign key container plus the
		// key pair; an update passes only the two certificates and ignores the other arguments.
		if (isFirst) {

			hardCardManager.ImportRSADoubleCert(alias, signCert, envCert,
					Base64.decode(envKey.getBytes()), algorithm,
					Base64.decode(signKeyContainer.getBytes()), mJKeyPair);

		} else {

			hardCardManager.UpdateRSADoubleCert(alias, signCert, envCert);

		}

	}

	@Override
	public KeyEntry getSm2KeyEntry(String alias, String password)
			throws Exception {

		// 先把输入的密码 保存
		setPrivateKeyPassWord(password);

		// 获取 所有的密钥
		List<KeyEntry> e;

		String keyInterfaceType = PKIConstant.getJKeyInterface();
		if ("SKF".equals(keyInterfaceType)) {
			// This is HardHandler's own static cache, separate from the one in HardExtCertHandler.
			e = keyEntryList;
			if (e == null) {
				e = getKeyEntryList();
			}
		} else {
			e = getKeyEntryList();
		}

		for (KeyEntry keyEntry : e) {

			if (keyEntry.getAilas().equals(alias)) {

				return keyEntry;
			}
		}
		return null;

	}

	@Override
	public void saveSM2DoubleCert(String alias, X509Cert signCert,
			X509Cert envCert, byte[] keyBlob, String certSN, String certPin,
			boolean isFirst) throws PKIException, Exception {
		// Same first-import versus update split as the RSA case, except that keyBlob is passed as
		// raw bytes with no decoding.
		if (isFirst) {
			hardCardManager.ImportDoubleCert(alias, signCert, envCert, keyBlob);

		} else {
			hardCardManager.UpdateDoubleCert(alias, signCert, envCert);
		}

	}

	@Override
	public void saveSM2Cert(String alias, X509Cert cert, String certSN,
			String certPin, boolean isFirst) throws PKIException, Exception {

		// The single certificate is imported in every case, whatever the value of isFirst.
		hardCardManager.ImportCert(alias, cert);
	}

	@Override
	public void setStorageManager(StorageManager storageManager) {

		// The cast requires a HardCardManager, and the next line requires init to have run so that
		// extHandler is a HardExtCertHandler.
		hardCardManager = (HardCardManager) storageManager;
		((HardExtCertHandler) extHandler).setHardCardManager(hardCardManager);
	}

	@Override
	public boolean updateSM2Pwd(KeyEntry keyEntry, String oldPwd, String newPwd)
			throws PKIException, Exception {

		return false;
	}

	@Override
	public X509Certificate getCert() throws Exception {

		return null;
	}

	@Override
	public P10RequestData genP10RequestWithSubject(String alias,
			String dn, int keyLen, String password) throws Exception {

		P10RequestData p10RequestData = null;
		try {
			 // The PIN is checked before generation, so a wrong password fails before any key is
			 // created on the card.
			 this.setPrivateKeyPassWord(password);
			p10RequestData = hardCardManager.genP10Request(alias, dn, keyLen);
			// The cache file is named after the request's CKID with the ".hardpub" suffix and
			// holds the P10 request bytes; getPubCertFileWithP7b reads these files back from the
			// cache directory.
			String path = CertFileUtil.buildFilePathByChdir(
					p10RequestData.getCKID(), ".hardpub");

			// 用新的方法生成这个硬证书的缓存文件
			SmSplitFile.createsm2File(
					p10RequestData.getP10Request().getBytes(), path);

		} catch (PKIException e) {
			MLog.e("genP10RequestWithSubject", "PKIException", e);
			throw e;
		}
		return p10RequestData;
	}

	@Override
	public void saveKeyCertWithAlias(KeyEntry keyEntry, String alias)
			throws Exception {

	}

	@Override
	public void saveRsaSignleWithP7b(String alias, X509Cert certs,
			String env_pwd) throws Exception {
		hardCardManager.ImportCert(alias, certs);

	}

	@Override
	public void saveSm2SignleWithP7b(String alias, String key, X509Cert cert,
			String pwd) throws Exception {
		hardCardManager.ImportCert(alias, cert);

	}

	@Override
	public void saveRsaDoubleWithP7b(X509Cert cert, X509Cert kencCert,
			CertResponse powzoResponse, String env_pwd, String alias)
			throws Exception {

		// The session key and encrypted private key arrive Base64-encoded in the response and are
		// decoded here; no key pair is passed.
		hardCardManager.ImportRSADoubleCert(alias, cert, kencCert,
				Base64.decode(powzoResponse
						.getDoubleEncryptedSessionKey().getBytes()),
				powzoResponse.getSessionKeyAlg(),
				Base64.decode(powzoResponse
						.getDoubleEncryptedPrivateKey().getBytes()), null);

	}

	@Override
	public void saveSm2DoubleWithP7b(String alias, String containerName,
			X509Cert cert, X509Cert kencCert, CertResponse powzoResponse,
			String pwd) throws Exception {
		hardCardManager.ImportDoubleCert(alias, cert, kencCert,
				Base64.decode(powzoResponse
						.getDoubleEncryptedPrivateKey()));

	}

	@Override
	public PubFileVo getPubCertFileWithP7b(X509Cert[] cs, String env_pwd)
			throws PNXCertException {

		// 把密码打开

		try {
			// 结合 csp 需要打开专用区域
			extHandler.setPrivateKeyPassWord(env_pwd);
		} catch (PNXClientException e) {
			MLog.e(TAG, "getPubCertFileWithP7b", e);
			// A PIN failure is rethrown as a certificate exception with the same code and
			// description.
			throw new PNXCertException(e.getErrorCode(), e.getErrorDesc());
		}
		// 1、拿到所有的 拟制文件
		List<PubFileVo> pubVos = CertFileUtil.getPubFileContent(
				PNXConfigConstant.CACHEDIR, ".hardpub");

		boolean flg = false;

		PubFileVo pubVo = null;

		// The outer loop runs over certificates and the inner one over cache files. The first
		// match ends both loops, so with a signing and an encryption certificate, if the first one
		// matches, the second is never checked.
		for (X509Cert c : cs) {

			for (PubFileVo PubVo : pubVos) {

				// 先比较下公钥
				try {

					// A file matches when its P10 alias equals the Base64 SHA1 digest of the
					// certificate's public key bytes; a failure for one pair is logged and the
					// search continues.
					if (PubVo.getP10Alias().equals(
							getAlias(c.getPublicKey().getKey()))) {

						System.out.println("pubFileAlias:" + PubVo.getP10Alias()
								+ "isMatch");
						pubVo = PubVo;
						PubVo.setCert(c);

						// 把后缀去掉 设置 别名
						PubVo.setRepacleAlias(PubVo.getFileName().replaceAll(
								".hardpub", ""));

						// The alias becomes the file name with the suffix removed, so
						// "abc.hardpub" yields "abc".
						PubVo.setAlias(PubVo.getFileName().replaceAll(
								".hardpub", ""));
						flg = true;
						break;
					}
				} catch (Exception e) {

					MLog.e("getPubCertFileWithP7b", "Exception", e);

				}


			}
			// 一个证书 做完后 - 另外一个证书 不处理
			if (flg) {
				break;
			}
		}
		// If no certificate and file pair matched, the import is refused with a mismatch error.
		if (pubVo == null) {
			throw new PNXCertException("C0100111", "导入证书失败,导入证书与p10不匹配");

		}
		return pubVo;
	}

	/**
	 * 计算公钥的 SHA1 摘要并做 Base64 编码，用作别名
	 * 
	 * @param kenc 公钥
	 * @return 别名
	 * @throws PNXCertException
	 */
	private String getAlias(byte[] kenc) throws PNXCertException {
		try {
			// The software library is initialized on every call before its session is opened, so
			// the digest does not depend on the hardware session.
			JCrypto.getInstance().initialize("JSOFT_LIB", null);
			// 打开JSOFT_LIB
			Session session = JCrypto.getInstance().openSession("JSOFT_LIB");
			Mechanism sha1 = new Mechanism("SHA1");

			byte[] hashBuf = session.digest(sha1, kenc);
			return new String(Base64.encode(hashBuf));
		} catch (PKIException e) {
			MLog.e("getAlias", "generate Cert pubkey digest error", e);
			throw new PNXCertException("C0100109", e);
		}
	}

	@Override
	public boolean unblockpincode(String ptuk,String newpin) throws Exception{
		
		// Delegates the PIN unblock to the card, using the unblock key and the new PIN.
		return hardCardManager.unblockpincode(ptuk, newpin);
	}
}
