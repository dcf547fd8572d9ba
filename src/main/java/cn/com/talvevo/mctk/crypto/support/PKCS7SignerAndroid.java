/*
 * Serializable PKCS#7 verifier whose manager keeps the roots, signature and source data as state
 * between calls. verify loads all three into the manager and then asks it to check them, so calls
 * on a shared instance overwrite each other's inputs. verifyRoot checks against one root
 * certificate or several.
 */
package cn.com.talvevo.mctk.crypto.support;

import cn.com.talvevo.mctk.common.support.PNXClientSupport;
import cn.com.talvevo.mctk.crypto.constant.CryptoExceptionCodeDec;
import cn.com.talvevo.mctk.crypto.exception.PNXCryptoException;
import cn.com.talvevo.mctk.crypto.manager.PKCS7SignerAndroidManager;

import java.io.Serializable;

public class PKCS7SignerAndroid extends PNXClientSupport<PKCS7SignerAndroidManager> implements Serializable{
	private static final long serialVersionUID = -6627590649779238955L;

	public PKCS7SignerAndroid() {
		super(new PKCS7SignerAndroidManager());
  }
	
	public boolean verify(byte[] pkcs7, byte[] original, String[] roots) throws PNXCryptoException {
		// Roots, signature and data must all be set before the argument-less verify reads them; a
		// call that skips a setter would reuse stale values.
		pnxManager.setCerts(roots);
		pnxManager.setPkcs7(pkcs7);
		pnxManager.setSrc(original);
		return pnxManager.verify();
	}

	public boolean verify(byte[] pkcs7, byte[] original) throws PNXCryptoException {
		// Passes null roots through to setCerts; how null is treated is up to the manager.
		return verify(pkcs7, original, null);
	}

	public boolean verifyRoot(String rootCert) throws PNXCryptoException {
		return pnxManager.verifyRoot(rootCert);
	}

	public boolean verifyRoot(String[] rootCerts) throws PNXCryptoException {
		return pnxManager.verifyRoot(rootCerts);
	}

	@Override
	protected String getErrorInfo(String errorCode) {
		return CryptoExceptionCodeDec.getDec(errorCode);
	}
}
