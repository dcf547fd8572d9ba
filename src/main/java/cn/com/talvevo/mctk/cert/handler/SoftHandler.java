/*
 * Handles software certificates: it builds P10 requests, stores issued certificates and keys,
 * changes key passwords and locates key entries. RSA-style paths share one keystore at
 * PNXConfigConstant.KEYSTOREFILEPATH() with a fixed store password, and keep the encryption entry
 * under the alias plus "_dle". SM2 paths instead use files named after the certificate, with
 * suffixes .p12, .jit, .doublejit, .cer and .doublecer. init must run before setStorageManager,
 * which casts extHandler to SoftCertExtHandler and passes it the KeyStoreManager, bind and
 * context. After destory, ksm is null until setStorageManager is called again.
 */
package cn.com.talvevo.mctk.cert.handler;

import android.text.TextUtils;

import cn.com.talvevo.android.ida.util.pki.keystore.KeyStoreManager;
import cn.com.talvevo.android.ida.util.pki.keystore.P10RequestData;
import cn.com.talvevo.android.ida.util.pki.keystore.StorageManager;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.ida.util.pki.util.SMFileTool;
import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import cn.com.talvevo.mctk.cert.pojo.CertResponse;
import cn.com.talvevo.mctk.cert.pojo.PubFileVo;
import cn.com.talvevo.mctk.cert.util.CertFileUtil;
import cn.com.talvevo.mctk.common.constant.PNXConfigConstant;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.handler.AbstractCardHandler;
import cn.com.talvevo.mctk.common.init.PNXClientContext;
import cn.com.talvevo.mctk.common.util.CommonUtil;
import cn.com.talvevo.mctk.common.util.file.FileUtil;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.FileOutputStream;
import java.security.cert.X509Certificate;
import java.util.List;

public class SoftHandler extends AbstractCardHandler implements
		ICertHandler {
	private KeyStoreManager ksm;
	private static final String KEYSTOREPASSWORD = "jitbks";

	public SoftHandler(PNXClientContext context) {
		super(context);
	}

	@Override
	public void init() {
		// ksm is not available yet at this point; setStorageManager supplies it to the new handler
		// later.
		this.extHandler = new SoftCertExtHandler(mContext, bind);
	}

	@Override
	public void destory() {
		this.ksm = null;
	}

	@Override
	public P10RequestData genP10Request(String attr, String alg,
			int keyLength) throws Exception {
		P10RequestData pd = new P10RequestData();
		// SM2 requests pass empty strings for the keystore path and password. Other algorithms use
		// the update variant only when the inherited getKeyEntryList returns a non-null list, that
		// is, when the keystore file already exists.
		if ("SM2".equals(alg)) {
			pd.setP10Request(ksm.genP10RequestWithSoftLib("",
					"", attr, alg, keyLength));
		} else {
			List<KeyEntry> keyEntryList = getKeyEntryList();
			if (keyEntryList == null) {
				pd.setP10Request(ksm.genP10RequestWithSoftLib(
						PNXConfigConstant.KEYSTOREFILEPATH(), KEYSTOREPASSWORD,
						attr, alg, keyLength));
			} else {
				pd.setP10Request(ksm
						.genP10Request4UpdateWithSoftLib(
								PNXConfigConstant.KEYSTOREFILEPATH(), KEYSTOREPASSWORD,
								attr, alg, keyLength));
			}
		}
		return pd;
	}

	@Override
	public boolean delKeyEntry(String alias) throws Exception {
		// The "_dle" suffix is passed so ksm can also address the encryption entry that is stored
		// under alias + "_dle".
		return ksm.delAlias(PNXConfigConstant.KEYSTOREFILEPATH(),
				KEYSTOREPASSWORD, alias, "_dle");
	}

	@Override
	public boolean delKeyEntry(String alias, String password)
			throws Exception {
		// The read works as a password check: a wrong password throws here, so nothing is deleted.
		getKeyEntry(alias, password);// 若能读出证书则删除
		return delKeyEntry(alias);
	}

	@Override
	public boolean changePassword(String alias, String oldPassword,
			String newPassword) throws Exception {
		if (TextUtils.isEmpty(alias)) {
			throw new NullPointerException("cert alias con't be null.");
		}
		// Both entries are read with the old password before deletion, because afterwards they
		// exist only in these local variables until they are saved again.
		KeyEntry keyEntry = getKeyEntry(alias, oldPassword);
		KeyEntry enckeyentry = null;
		String delAlias = alias + "_dle";
		if (ksm.getCertEntry(PNXConfigConstant.KEYSTOREFILEPATH(), KEYSTOREPASSWORD,
				delAlias) != null) {
			enckeyentry = getKeyEntry(delAlias, oldPassword);
			MLog.i("changePassword", "alias==>" + enckeyentry.getAilas()
					+ ",dle is exist");

		}

		delKeyEntry(alias);
		// This must come before saveKeyCert so that the re-saved key is stored under the new
		// password.
		setPrivateKeyPassWord(newPassword);
		saveKeyCert(keyEntry);
		if (enckeyentry != null) {
			// The encryption entry is written back under the same "_dle" alias it was read from.
			ksm.saveEnvCertToKeyStore(PNXConfigConstant.KEYSTOREFILEPATH(),
					KEYSTOREPASSWORD, enckeyentry, delAlias);
			MLog.e("changepwdenckeyEntry", "alias==>" + enckeyentry.getAilas()
					+ "   save success");

		}

		return true;
	}

	@Override
	public void saveCert(String filePath, X509Cert cert) throws Exception {
		ksm.setKeyCertWithSoftLib(PNXConfigConstant.KEYSTOREFILEPATH() , KEYSTOREPASSWORD , cert);
	}

	@Override
	public void saveKeyCert(KeyEntry keyEntry) throws Exception {
		// The single certificate is wrapped as a one-element chain for addKeyCertWithPfx.
		ksm.addKeyCertWithPfx(PNXConfigConstant.KEYSTOREFILEPATH(),
				KEYSTOREPASSWORD, keyEntry.getKey(),
				new X509Cert[] { keyEntry.getCert() });
	}
	
	/**
	 * 将证书和私钥保存到指定路径
	 */
	public void saveKeyCert(KeyEntry keyEntry,String path) throws Exception {
		ksm.addKeyCertWithPfx(path,
				KEYSTOREPASSWORD, keyEntry.getKey(),
				new X509Cert[] { keyEntry.getCert() });
	}

	@Override
	public void finalizes() {
		boolean isTF;
		try {
			// Failures while finalizing the "JHARD_ANDROID" provider are only logged, so callers
			// never see an exception from here.
			isTF = JCrypto.getInstance().finalize("JHARD_ANDROID" , "PKITOOL");
			MLog.i("Softfinalizes","isTF:" + isTF);
		} catch (Exception e) {
			MLog.e("finalizes","in softHandler .Finalize hard card exception.", e);
		}
	}

	@Override
	public P10RequestData genUpdatedP10Request(String attr,
			String alg, KeyEntry ke) throws Exception {
		P10RequestData pd = new P10RequestData();
		List<KeyEntry> list = getKeyEntryList();

		// An update request needs an existing keystore; a null list means the file is missing.
		if (list == null) {
			throw new Exception("不存在bks文件");

		} else {
			String b = ksm.genUpdatedP10Request(attr, alg,
					ke, PNXConfigConstant.KEYSTOREFILEPATH(), KEYSTOREPASSWORD);
			pd.setP10Request(b);
		}

		return pd;

	}

	@Override
	public void saveDoubleCert(String path, X509Cert x509,
			X509Cert encX509, String alg, String pfxPwd,
			String caBase64, boolean isServerGenKey, JKeyPair jkeyPair)
			throws Exception {
		// Server-generated keys are stored with the PFX password, the CA and the key pair.
		// Otherwise only the signing and encryption certificates are handed over, through the
		// ByDelay variant.
		if (isServerGenKey) {
			ksm.setDoubleKeyCertWithSoftLib(
					PNXConfigConstant.KEYSTOREFILEPATH(),
					"_dle", KEYSTOREPASSWORD, x509, encX509,
					alg, pfxPwd, caBase64, jkeyPair);
		} else {
			ksm.setDoubleKeyCertWithSoftLibByDelay(
					PNXConfigConstant.KEYSTOREFILEPATH(),
					"_dle", KEYSTOREPASSWORD, x509, encX509);
		}
	}

	@Override
	public KeyEntry getSm2KeyEntry(String fileName, String pwd)
			throws Exception {
		
		// With no .p12 file, a keystore alias is tried first; any Throwable from that attempt is
		// swallowed so the split-file check still runs. If neither source yields an entry, null is
		// returned.
		String p12FileName = CertFileUtil.buildFilePathByChdir(fileName,
				".p12");
		KeyEntry ketEntry = null;
		if (CertFileUtil.isFileExist(p12FileName)) {
			try {
				ketEntry = CertFileUtil.loadSM2KeyEntry(pwd,
						p12FileName, mContext, bind);
			} catch (PNXCertException e) {
				// Only a PNXCertException from the .p12 load can reach this catch, and it is
				// logged and rethrown unchanged.
				MLog.i("getSm2KeyEntry",
						" sm2 key entry exception" , e);
				throw e;
			}
		} else {
			try {
				ketEntry = getKeyEntry(fileName, pwd);
				if (ketEntry != null)
					return ketEntry;
			} catch (Throwable e) {
				e.printStackTrace();
			}
			if (CertFileUtil.isSm2SplitFileVerify(fileName)) {
					ketEntry = CertFileUtil.loadSM2SplitFile(fileName, pwd,
							mContext, bind);
			}
		}
		return ketEntry;
	}

	@Override
	public P10RequestData genSM2P10Request(String attr, String alg,
			int keyLen) throws Exception {
		P10RequestData p10 = new P10RequestData();
		p10.setP10Request(ksm.genSM2P10RequestWithSoftLib("", attr, alg,
				keyLen));
		return p10;
	}

	@Override
	public void saveSM2DoubleCert(String alias, X509Cert x509,
			X509Cert x509enc, byte[] encKey, String pwd, String fileName,
			boolean isDelay) throws PKIException, Exception {
		// The converted name is the base for every file path below; the .cer and .doublecer
		// targets are the same in all three branches.
		String p12FileName = FileUtil.convertBase64Biagonal(fileName);
		String certFilePath = CertFileUtil.buildFilePathByChdir(
						p12FileName, ".cer");
		String doublecerFile = CertFileUtil.buildFilePathByChdir(p12FileName,
				".doublecer");
		// When isDelay is true, the new pair is written to the .jit and .doublejit files together
		// with encKey.
		if (isDelay) {
			String p12File = CertFileUtil.buildFilePathByChdir(p12FileName,
					".jit");
			String doubleP12File = CertFileUtil.buildFilePathByChdir(
					p12FileName,
							".doublejit");
			ksm.setDoubleSM2KeyCertWithSoftLib(p12File,
					certFilePath, doubleP12File, doublecerFile, pwd, x509,
					x509enc, encKey);
		} else {
			// If both the .p12 and .doublep12 files exist, they are converted and then deleted.
			// Otherwise the existing .jit and .doublejit split files are loaded so their keys can
			// be written back alongside the certificates.
			if (CertFileUtil.isFileExist(CertFileUtil.buildFilePathByChdir(
							p12FileName, ".p12"))
					&& CertFileUtil.isFileExist(CertFileUtil.buildFilePathByChdir(
							p12FileName, ".doublep12"))) {
					String p12File = CertFileUtil.buildFilePathByChdir(
							p12FileName,
							".p12");
					String doubleP12File = CertFileUtil.buildFilePathByChdir(
							p12FileName,
							".doublep12");
					ksm.setDoubleSM2KeyCertWithSoftLibByDelay(
							p12File, certFilePath, doubleP12File, doublecerFile, pwd,
						x509, x509enc);
					// The deletion is reached only if the write above did not throw, so a failed
					// conversion leaves the .p12 files in place.
					FileUtil.deleteFile(p12File);
					FileUtil.deleteFile(doubleP12File);
			} else {
				String p12File = CertFileUtil.buildFilePathByChdir(
						p12FileName, ".jit");
				String doubleP12File = CertFileUtil.buildFilePathByChdir(
						p12FileName,
								".doublejit");
				KeyEntry keyEntrySign = CertFileUtil.loadSM2SplitFile(
						p12FileName, pwd, mContext, bind);
				// The second load names ".doublejit" explicitly to read the encryption half of the
				// split pair.
				KeyEntry keyEntryEnc = CertFileUtil.loadSM2SplitFile(
						p12FileName, pwd, mContext, bind,
								".doublejit");
				ksm.setSplitDoubleSM2KeyCertWithDelay(
						keyEntrySign.getKey(), keyEntryEnc.getKey(),
						p12File, certFilePath,
						doubleP12File, doublecerFile, pwd, x509, x509enc);
			}
		}
	}

	@Override
	public void saveSM2Cert(String alias, X509Cert x509, String alg,
			String fileName, boolean isDelay) throws PKIException, Exception {
		fileName = FileUtil.convertBase64Biagonal(fileName);
		String certFilePath = CertFileUtil.buildFilePathByChdir(
				fileName,
				".cer");
		// When isDelay is false and neither a .p12 nor a verified .jit split file exists, nothing
		// is written and no error is raised.
		if (isDelay) {
			String p12File = CertFileUtil.buildFilePathByChdir(fileName,
					".jit");
			ksm.setSM2KeyCertWithSoftLib(p12File, certFilePath, alg, x509,
					null, null);
		} else {
			if (CertFileUtil.isFileExist(CertFileUtil.buildFilePathByChdir(
					fileName,
					".p12"))) {
					String p12File = CertFileUtil.buildFilePathByChdir(
							fileName,
							".p12");
					ksm.setSM2KeyCertWithSoftLibByDelay(
							p12File,
							certFilePath, alg, x509);
					// The .p12 file is deleted only after setSM2KeyCertWithSoftLibByDelay returns
					// without throwing.
					FileUtil.deleteFile(p12File);
				} else if (CertFileUtil
							.isSm2SplitFileVerify(fileName, ".jit")) {
						KeyEntry keyEntrySign = CertFileUtil
							.loadSM2SplitFile(fileName, alg, mContext, bind);
						String p12File = CertFileUtil
								.buildFilePathByChdir(fileName,
									".jit");
						ksm.setSplitSM2KeyCertByDelay(
								p12File, keyEntrySign.getKey(), certFilePath, alg,
							x509);
					}
		}

	}

	@Override
	public boolean updateSM2Pwd(KeyEntry keyEntry, String fileName,
			String pwdFlag) throws Exception {
		// A failure to derive the password is logged and rethrown, so no file is written.
		if (bind.equals("1")) {
			try {
				String genPwd = CommonUtil.genPassWord(mContext,
						pwdFlag);
				pwdFlag = genPwd;
			} catch (PNXClientException e) {
				MLog.e("updateSM2Pwd", "PNXClientException" , e);
				throw e;
			}

		}
		// The SM2 file is rebuilt from the entry's certificate and key under the new password and
		// written to fileName exactly as given, with no suffix added.
		byte[] bytes = SMFileTool.genSM2FileFromJIT(pwdFlag,
				keyEntry.getCert(), keyEntry.getKey());
		FileOutputStream fop = new FileOutputStream(fileName);
		fop.write(bytes);
		fop.close();
		MLog.i("updatePwd", "sm2 update pwd success");
		return true;
	}

	@Override
	public void saveKeyCertWithAlias(KeyEntry keyEntry, String alias)
			throws Exception {
		ksm.addKeyCertWithPfxWithalias(PNXConfigConstant.KEYSTOREFILEPATH(), KEYSTOREPASSWORD,
				keyEntry.getKey(), new X509Cert[] { keyEntry.getCert() }, alias);
	}

	/**
	 * Alias is Base64(SHA-1(encoded public key)), so the same public key always yields the same
	 * alias. JSOFT_LIB is initialized on every call before a session is opened.
	 */
	private String getAlias(byte[] encoded) throws PNXCertException {
		String alias = "";
		try {
			JCrypto.getInstance().initialize("JSOFT_LIB", null);
			byte[] digest = JCrypto.getInstance().openSession("JSOFT_LIB")
					.digest(new Mechanism("SHA1"), encoded);
			alias = new String(Base64.encode(digest));
		} catch (PKIException e) {
			MLog.e("getAlias", "generate Cert pubkey digest error", e);
			throw new PNXCertException("C0100109", e);
		}
		return alias;
	}

	@Override
	public P10RequestData genP10RequestWithSubject(String signalg,
			String enckeygen, int encKeyLen, String subject)
			throws Exception {
		// The signing key pair goes into the fixed "tmp" name with .softpri and .softpub suffixes,
		// so each call reuses the same pair of paths.
		String sigPrivatefile = CertFileUtil.buildFilePathByChdir(
				"tmp", ".softpri");
		String sigPubfile = CertFileUtil.buildFilePathByChdir(
				"tmp", ".softpub");
		P10RequestData p10 = new P10RequestData();
		p10.setP10Request(ksm.genP10RequestWithSubject(sigPubfile,
				sigPrivatefile, subject, signalg, enckeygen, encKeyLen));
		return p10;
	}

	@Override
	public void saveRsaSignleWithP7b(final String alias,
			final X509Cert sigCert, final String p7bData)
			throws PNXCertException {
		try {

			// Any failure is reduced to C0100103 without a cause; only its toString text is
			// logged.
			ksm.setKeyCertWithP7b(PNXConfigConstant.KEYSTOREFILEPATH(),
					KEYSTOREPASSWORD, alias, sigCert, p7bData);
		} catch (Exception e) {
			MLog.e("saveRsaSignleWithP7b", e.toString());
			throw new PNXCertException("C0100103");
		}

	}

	@Override
	public void saveSm2SignleWithP7b(final String pubFilePath,
			final String p7bData, final X509Cert sigCert, String pwd)
			throws PNXCertException {
		String sigFilePath = CertFileUtil.buildFilePathByChdir(
				pubFilePath, ".jit");
		String signCerPath = CertFileUtil.buildFilePathByChdir(
				pubFilePath, ".cer");

		try {
			ksm.setSM2KeyCertWithP7b(sigFilePath, signCerPath, pwd, sigCert,
					p7bData);
		} catch (Exception e) {
			MLog.e("saveSm2SignleWithP7b", "Exception" , e);
			throw new PNXCertException("C0100103");
		}

	}

	@Override
	public void saveRsaDoubleWithP7b(final X509Cert sigCert,
			final X509Cert encCert, final CertResponse certResponse,
			String caBase64, String encKeyAlg) throws PNXCertException {
		try {
			ksm.setDoubleKeyCertWithP7b(PNXConfigConstant.KEYSTOREFILEPATH(),
					"_dle", KEYSTOREPASSWORD, sigCert, encCert,
					certResponse.getDoubleEncryptedSessionKey(),
					certResponse.getSessionKeyAlg(),
					certResponse.getDoubleEncryptedPrivateKey(), caBase64,
					encKeyAlg);
		} catch (Exception e) {
			MLog.e("saveRsaDoubleWithP7b", "Exception" , e );
			throw new PNXCertException("C0100103");
		}

	}

	@Override
	public void saveSm2DoubleWithP7b(final String pubFilePath,
			String pfxPwd, final X509Cert sigCert, final X509Cert encCert,
			CertResponse certResponse, String caBase64)
			throws PNXCertException {
		String sigFilePath = CertFileUtil.buildFilePathByChdir(
				pubFilePath, ".jit");
		String signCerPath = CertFileUtil.buildFilePathByChdir(
				pubFilePath, ".cer");
		String encFilePath = CertFileUtil
				.buildFilePathByChdir(pubFilePath,
						".doublejit");
		String encCerPath = CertFileUtil
				.buildFilePathByChdir(pubFilePath,
						".doublecer");
		try {
			// Only the Base64-decoded encrypted private key is taken from the response; unlike the
			// RSA path, no session key or session algorithm is passed.
			ksm.setDoubleSM2KeyCertWithP7b(sigFilePath, signCerPath,
					encFilePath, encCerPath, pfxPwd, sigCert, encCert,
					Base64
							.decode(certResponse.getDoubleEncryptedPrivateKey()),
					caBase64);
		} catch (Exception e) {
			MLog.e("saveSm2DoubleWithP7b", "exception" , e);
			throw new PNXCertException("C0100103");
		}
	}

	@Override
	public PubFileVo getPubCertFileWithP7b(X509Cert[] certChain,
			String rootCaCert) throws PNXCertException {
		boolean isSuccess = false;
		PubFileVo pubFileVo = null;
		// Each certificate in the chain is compared with every cached .softpub record by
		// public-key alias, and the first match wins. For example, a chain [sign, CA] whose first
		// certificate matches a record stops after the first outer pass.
		List<PubFileVo> pubFilePath = CertFileUtil
				.getPubFileContent(PNXConfigConstant.CACHEDIR,
						".softpub");
		for (X509Cert cert : certChain) {

			for (PubFileVo pubFile : pubFilePath) {// 接收p10,生成地pubFile
				try {
					if (pubFile.getP10Alias().equals(
							getAlias(cert.getPublicKey().getKey()))) {
						System.out.println("pubFileAlias:"
								+ pubFile.getP10Alias() + "isMatch");
						// A matching record that fails isEquals(rootCaCert) raises C0100701, which
						// the catch below rethrows instead of skipping.
						if (!pubFile.isEquals(rootCaCert)) {
							MLog.e("getPubCertFileWithP7b",
									"pubFile:" + pubFile + ",pwd error");
							throw new PNXCertException(
									"C0100701",
									"密码错误");
						}
						pubFileVo = pubFile;
						pubFile.setCert(cert);
						pubFile.setAlias(pubFile.getP10Alias());
						// A Base64 alias can contain "/", which is replaced by "-" so the alias
						// can be used where a slash would not be allowed.
						pubFile.setRepacleAlias(pubFile.getAlias().replaceAll(
								"/", "-"));
						isSuccess = true;
						break;
					}
				} catch (Exception e) {
					MLog.e("getPubCertFileWithP7b", "exception" , e);
					// Only C0100701 escapes the loop; any other failure, such as a digest error,
					// just skips that record.
					if (e instanceof PNXCertException
							&& "C0100701"
									.equals(((PNXCertException) e)
											.getErrorCode())) {
						throw (PNXCertException) e;
					}
				}
			}
			if (isSuccess) {
				break;
			}

		}
		if (pubFileVo == null) {
			throw new PNXCertException("C0100111", "导入证书失败,导入证书与p10不匹配");
		}
		return pubFileVo;
	}

	@Override
	public void setStorageManager(StorageManager storageManager) {
		// extHandler must already hold a SoftCertExtHandler from init; otherwise the call on sceh
		// fails with a NullPointerException.
		this.ksm = (KeyStoreManager) storageManager;
		SoftCertExtHandler sceh = (SoftCertExtHandler) extHandler;
		sceh.setSoftCardManager(this.ksm);
		sceh.setBind(this.bind);
		sceh.setContext(this.mContext);
	}

	@Override
	public X509Certificate getCert() throws Exception {
		X509Certificate x509ce = null;
		return x509ce;
	}

	@Override
	public boolean unblockpincode(String ptuk, String newpin) {
		return false;
	}

}
