/*
 * Reads certificates and private keys from a keystore file at
 * CertConfigConstant.KEYSTOREFILEPATH() through a KeyStoreManager, and returns them as KeyEntry
 * objects. Every keystore call passes the same fixed store password, while the per-key password is
 * pushed into ksm with setPrivateKeyPassWord before a key is read. When bind is "1", the caller's
 * password is replaced by CommonUtil.genPassWord(context, password). ksm, context and bind must be
 * set by a constructor or by the setters before any lookup, because every method dereferences ksm
 * or calls bind.equals.
 */
package cn.com.talvevo.mctk.cert.handler;

import android.content.Context;

import cn.com.talvevo.android.ida.util.pki.keystore.KeyStoreManager;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.keystore.KeyEntry;
import cn.com.talvevo.mctk.cert.constant.CertConfigConstant;
import cn.com.talvevo.mctk.cert.util.CertFileUtil;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.handler.ICommonExtHandler;
import cn.com.talvevo.mctk.common.util.CommonUtil;
import cn.com.talvevo.mctk.common.util.file.FileUtil;
import cn.com.talvevo.mctk.log.config.MLog;

import java.util.List;

public class SoftCertExtHandler implements ICommonExtHandler {
	private String TAG = this.getClass().getSimpleName();
	private static final String KEYSTOREPASSWORD = "jitbks";
	private Context context;
	private String bind;
	private KeyStoreManager ksm;

	public SoftCertExtHandler() {

	}

	public SoftCertExtHandler(Context context, String bind) {
		this.context = context;
		this.bind = bind;

	}

	public SoftCertExtHandler(Context context, String bind,
			KeyStoreManager ksm) {
		this.ksm = ksm;
		this.context = context;
		this.bind = bind;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setBind(String bind) {
		this.bind = bind;
	}

	@Override
	public List<KeyEntry> getKeyEntryList() throws Exception {
		// A missing keystore file gives null, not an empty list, so callers can tell "no keystore
		// yet" apart from "keystore with no entries".
		if (!FileUtil.isFileExist(CertConfigConstant.KEYSTOREFILEPATH()))
			return null;
		List<KeyEntry> list = ksm.getKeyEntryList(CertConfigConstant.KEYSTOREFILEPATH(), KEYSTOREPASSWORD);
		return list;
	}

	@Override
	public KeyEntry getKeyEntry(String alias, String password)
			throws PNXClientException {
		boolean isgetBckey = false;
		JKey pivKey = null;
		X509Cert cert = null;
		try {
			// Try the derived password first, then fall back to the other form
			String defaultPwd;
			// With bind "1", the derived password is tried first and the raw one is kept as the
			// fallback; otherwise the raw password is tried first and the derived one is the
			// fallback.
			if (bind.equals("1")) {
				String genPwd = CommonUtil.genPassWord(context,
						password);
				defaultPwd = password;
				password = genPwd;
			} else {
				defaultPwd = CommonUtil.genPassWord(context, password);
			}
			ksm.setPrivateKeyPassWord(password);
			// A failure reading the certificate is not retried; it goes straight to the outer
			// catch and becomes C0000202.
			cert = ksm.getCertEntry(CertConfigConstant.KEYSTOREFILEPATH(),
					KEYSTOREPASSWORD, alias);
			try {
				pivKey = ksm.getJKey(CertConfigConstant.KEYSTOREFILEPATH(),
						KEYSTOREPASSWORD, alias);
			} catch (Exception e) {
				MLog.e("getKeyEntry", "Exception", e);
				isgetBckey = true;
			}

			// Retries the key once with the other password form; ksm keeps whichever password was
			// set last.
			if (isgetBckey) {
				try {
					ksm.setPrivateKeyPassWord(defaultPwd);
					pivKey = ksm.getJKey(CertConfigConstant.KEYSTOREFILEPATH(),
							KEYSTOREPASSWORD, alias);
				} catch (Exception e) {
					MLog.e("getKeyEntry", "Exception", e);
					// A second failure leaves this block, and the outer catch wraps it as
					// C0000202.
					throw e;
				}
			}

			KeyEntry keyEntry = new KeyEntry();
			keyEntry.setAilas(alias);
			keyEntry.setCert(cert);
			keyEntry.setKey(pivKey);
			return keyEntry;
		} catch (Exception e) {
			MLog.e(TAG,
					"Read keyStorage fail,May be a wrong password", e);
			throw new PNXClientException(
					"C0000202", e);

		}

	}

	@Override
	public void setPrivateKeyPassWord(String password)
			throws PNXClientException {
		// Applies the same bind rule as getKeyEntry, but without any fallback: the one password
		// that results is the one ksm uses.
		if (bind.equals("1")) {
			try {
				String genPwd = CommonUtil.genPassWord(context,
						password);
				password = genPwd;
			} catch (PNXClientException e) {
				e.printStackTrace();
				throw new PNXClientException(
						"C0000202", e);
			}

		}
		ksm.setPrivateKeyPassWord(password);

	}

	@Override
	public KeyEntry getPublicKeyEntry(String alias) throws PNXClientException {
		try {
			X509Cert cert = ksm.getCertEntry(CertConfigConstant.KEYSTOREFILEPATH(),
					KEYSTOREPASSWORD, alias);
			// A missing certificate causes a NullPointerException here, which the catch reports as
			// C0000202.
			JKey pubKey = cert.getPublicKey();
			KeyEntry keyEntry = new KeyEntry();
			keyEntry.setAilas(alias);
			keyEntry.setCert(cert);
			keyEntry.setKey(pubKey);
			return keyEntry;
		} catch (Exception e) {
			MLog.e("getPublicKeyEntry",
					"Read keyStorage fail May be a wrong password", e);
			throw new PNXClientException(
					"C0000202", e);
		}

	}

	@Override
	public KeyEntry getPublicEncKeyEntry(String alias) throws Exception {
		try {

			X509Cert cert = ksm.getCertEntry(CertConfigConstant.KEYSTOREFILEPATH(),
					KEYSTOREPASSWORD, alias);
			// Unlike getPublicKeyEntry, a missing certificate is reported as null rather than as
			// an exception.
			if (cert == null) {
				MLog.i("getPublicEncKeyEntry",
						"x509Cert  cert is null......");
				return null;
			}
			JKey pubKey = cert.getPublicKey();
			KeyEntry keyEntry = new KeyEntry();
			keyEntry.setAilas(alias);
			keyEntry.setCert(cert);
			keyEntry.setKey(pubKey);
			return keyEntry;
		} catch (Exception e) {
			MLog.e("getPublicEncKeyEntry",
					"Read keyStorage fail May be a wrong password",
					e);
			throw new PNXClientException(
					"C0000202", e);
		}

	}

	@Override
	public KeyEntry queryKeyEntry(String fileName, String pwd) throws Exception {
		// Lookup order: the name.p12 file first, then the SM2 split files, and finally a keystore
		// alias equal to fileName.
		String p12FileName = FileUtil.buildFilePathByChdir(fileName,
				".p12");
		if (FileUtil.isFileExist(p12FileName)) {
			return CertFileUtil.loadSM2File(p12FileName, pwd, context, bind);
		} else if (CertFileUtil.isSm2SplitFileExists(fileName)) {
			return CertFileUtil.loadSM2SplitFile(fileName, pwd, context, bind);
		} else {
			return getKeyEntry(fileName, pwd);
		}
	}

	public void setSoftCardManager(KeyStoreManager ksm) {
		this.ksm = ksm;
	}

}
